// Stand-in for the app's backend (part of stubs/server): the accessories shop: products (filter, search, sort, pages), cart, checkout (COD, wallet or gateway), orders
package stubserver

fun StubServer.shopRoutes() {
    route("mobile_shopping_new/getProducts") { f ->
        state.session(f) ?: return@route loginError()
        fun ids(name: String) = f[name].orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() }
        val cats = ids("catIds")
        val brands = ids("brandIds")
        val min = f["minPrice"]?.toDoubleOrNull()
        val max = f["maxPrice"]?.toDoubleOrNull()
        val search = f["search"].orEmpty().trim()
        val found = state.products.filter {
            (cats.isEmpty() || it.categoryId in cats) && (brands.isEmpty() || it.brandId in brands) &&
                    (min == null || it.price >= min) && (max == null || it.price <= max) && it.product.contains(search, true)
        }
        val sorted = when (f["sortBy"]) {
            "price-high-low" -> found.sortedByDescending { it.price }
            "price-low-high" -> found.sortedBy { it.price }
            "newest" -> found.reversed()
            else -> found
        }
        val page = sorted.drop(f["skip"]?.toIntOrNull() ?: 0).take(f["limit"]?.toIntOrNull() ?: sorted.size)
        success(if (page.isEmpty()) "No products found" else "Products", mapOf("products" to page.map { productRow(it) }))
    }
    route("mobile_shopping_new/getProductDetail") { f ->
        state.session(f) ?: return@route loginError()
        val p = state.products.find { it.productId == f["productId"] } ?: return@route fail("No such product")
        success("Product", mapOf("category" to state.categories.find { it.categoryId == p.categoryId }?.category.orEmpty(),
            "description" to p.description, "price" to money(p.price), "images" to p.images.map { url(it) },
            "relatedProducts" to state.products.filter { it.categoryId == p.categoryId && it !== p }.map { productRow(it) }))
    }
    route("mobile_shopping_new/getFilters") { f ->
        state.session(f) ?: return@route loginError()
        success("Filters", mapOf(
            "categories" to state.categories.map { mapOf("categoryId" to it.categoryId, "category" to it.category, "selected" to false) },
            "brands" to state.brands.map { mapOf("brandId" to it.brandId, "brand" to it.brand, "selected" to false) }))
    }
    route("mobile_shopping_new/getMyCart") { f ->
        val me = state.session(f) ?: return@route loginError()
        success(if (state.carts[me.id].isNullOrEmpty()) "Your cart is empty" else "Cart", cart(me))
    }
    route("mobile_shopping_new/addToCart") { f ->
        val me = state.session(f) ?: return@route loginError()
        val p = state.products.find { it.productId == f["productId"] } ?: return@route fail("No such product")
        val qty = f["qty"]?.toIntOrNull()?.takeIf { it > 0 } ?: return@route fail("Enter a quantity")
        val items = state.carts.getOrPut(me.id) { ArrayList() }
        val item = items.find { it.productId == p.productId }
        if (item == null) items.add(CartItem(p.productId, maxOf(qty, p.minQty))) else item.qty += qty
        success("${p.product} added to your cart", cart(me))
    }
    route("mobile_shopping_new/updateToCart") { f ->
        val me = state.session(f) ?: return@route loginError()
        val item = state.carts[me.id]?.find { it.productId == f["productId"] } ?: return@route fail("Not in your cart")
        val p = state.products.first { it.productId == item.productId }
        val qty = f["qty"]?.toIntOrNull() ?: return@route fail("Enter a quantity")
        if (qty < p.minQty) return@route fail("The minimum quantity of ${p.product} is ${p.minQty}")
        item.qty = qty
        success("Cart updated", cart(me))
    }
    route("mobile_shopping_new/removeFromCart") { f ->
        val me = state.session(f) ?: return@route loginError()
        if (state.carts[me.id]?.removeAll { it.productId == f["productId"] } != true) return@route fail("Not in your cart")
        success("Removed from your cart", cart(me))
    }
    // COD; "Payment" from the wallet when it covers the total, else at the gateway (status "Payment" with its page)
    route("mobile_shopping_new/doCheckout") { f ->
        val me = state.session(f) ?: return@route loginError()
        val fields = listOf("txtFullName", "txtAddressLine1", "txtAddressLine2", "txtCity", "txtMobileNumber", "txtPincode")
        if (fields.any { f[it].isNullOrBlank() } || state.states.none { it.Id == f["stateId"] }) return@route fail("Fill in the delivery address")
        val items = state.carts[me.id].orEmpty()
        if (items.isEmpty()) return@route fail("Your cart is empty")
        val mode = f["cmbPaymentMode"]
        if (mode != "COD" && mode != "Payment") return@route fail("Choose how to pay")
        val o = Order(userId = me.id, items = items.map { i -> OrderItem(i.productId, i.qty, state.products.first { it.productId == i.productId }.price) },
            fullName = f["txtFullName"]!!, mobile = f["txtMobileNumber"]!!, address1 = f["txtAddressLine1"]!!,
            address2 = f["txtAddressLine2"]!!, city = f["txtCity"]!!, stateId = f["stateId"]!!, pincode = f["txtPincode"]!!)
        o.shipping = shipping(o.subtotal())
        o.paymentMode = if (mode == "COD") "COD" else if (o.total() <= me.balance) "Wallet" else "Online"
        o.status = if (o.paymentMode == "Online") "Payment Pending" else "Placed"
        o.id = state.newId()
        o.created = now()
        state.orders.add(o)
        state.carts.remove(me.id)
        when (o.paymentMode) {
            "COD" -> success("Order #${o.id} placed, pay Rs ${money(o.total())} on delivery")
            "Wallet" -> {
                state.payOrder(o, true)
                success("Order #${o.id} placed, Rs ${money(o.total())} paid from your wallet")
            }
            else -> {
                val p = state.newPayment(me, o.total(), "Shop", o.id)
                reply("Payment", gatewayPage(p, "https://merchant-return.example/return?orderId=${p.id}"), mapOf("orderId" to p.id))
            }
        }
    }
    route("mobile_shopping_new/getOrderStatus") { f ->
        val me = state.session(f) ?: return@route loginError()
        val p = state.payments.find { it.id == f["orderId"] && it.userId == me.id && it.purpose == "Shop" } ?: return@route fail("Order not found")
        when (p.status) {
            "Success" -> success("Payment received, order #${p.orderNo} placed")
            else -> fail("Payment for order #${p.orderNo} is pending")
        }
    }
    route("mobile_shopping_new/getMyOrders") { f ->
        val me = state.session(f) ?: return@route loginError()
        val mine = state.orders.filter { it.userId == me.id }.sortedBy { it.created }.reversed()
        val page = mine.drop(f["skip"]?.toIntOrNull() ?: 0).take(f["limit"]?.toIntOrNull() ?: mine.size)
        success(if (page.isEmpty()) "No orders found" else "Orders", page.map {
            mapOf("orderNo" to it.id, "FullName" to it.fullName, "MobileNo" to it.mobile, "OrderStatus" to it.status,
                "TotalAmount" to money(it.total()), "TotalItems" to it.items.sumOf { i -> i.qty }.toString(), "OrderedOn" to it.created,
                "UpdatedOn" to it.created, "Address1" to it.address1, "Address2" to it.address2, "City" to it.city,
                "State" to state.states.find { s -> s.Id == it.stateId }?.Name.orEmpty(), "Country" to "India",
                "Pincode" to it.pincode, "InvoicePDF" to "")
        })
    }
    route("mobile_shopping_new/getOrderDetails") { f ->
        val me = state.session(f) ?: return@route loginError()
        val o = state.orders.find { it.id == f["orderNo"] && it.userId == me.id } ?: return@route fail("No such order")
        success("Order #${o.id}", o.items.map { i ->
            val p = state.products.first { it.productId == i.productId }
            mapOf("productId" to p.productId, "product" to p.product, "category" to state.categories.find { it.categoryId == p.categoryId }?.category,
                "description" to p.description, "price" to money(i.price), "minQty" to p.minQty, "qty" to i.qty,
                "total" to money(i.price * i.qty), "image" to p.images.firstOrNull()?.let { url(it) }.orEmpty())
        })
    }
}

fun StubServer.productRow(p: Product) = mapOf("productId" to p.productId, "product" to p.product,
    "image" to p.images.firstOrNull()?.let { url(it) }.orEmpty(), "price" to money(p.price), "minQty" to p.minQty)

// free delivery from Rs 500
fun shipping(subtotal: Double) = if (subtotal == 0.0 || subtotal >= 500) 0 else 50

fun StubServer.cart(u: User): Map<String, Any> {
    val items = state.carts[u.id].orEmpty()
    val subtotal = items.sumOf { i -> i.qty * state.products.first { it.productId == i.productId }.price }
    val ship = shipping(subtotal)
    return mapOf("cart" to items.map { i ->
        val p = state.products.first { it.productId == i.productId }
        mapOf("productId" to p.productId, "product" to p.product, "price" to money(p.price), "qty" to i.qty, "minQty" to p.minQty,
            "image" to p.images.firstOrNull()?.let { url(it) }.orEmpty())
    }, "other" to mapOf("subtotal" to money(subtotal), "shippingCharge" to ship, "grandTotal" to money(subtotal + ship),
        "note" to if (ship > 0) "Free delivery on orders of Rs 500 or more" else ""))
}
