/*
 * Drives the shop screens under Robolectric against the stub server reached through `server`: each
 * test seeds `server.state`, works the screens, and reads the state back to check what the app
 * sent. `retailerWithCart` logs in as the retailer and resets that user's cart, kept under the key
 * "3". Screens load asynchronously, so every check that follows a load sits inside `waitFor`. The
 * test moves between screens itself: it takes the started intent, opens the next activity from it,
 * and delivers any result with `receiveResult`. `inDialog` reads the dialog that is showing at
 * that moment.
 */
package com.fenmenix.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.appyvet.materialrangebar.RangeBar
import com.fenmenix.R
import com.fenmenix.ServerTest
import com.fenmenix.model.response.Products
import com.fenmenix.utils.INTENT_KEY
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubserver.CartItem
import stubserver.Order
import stubserver.OrderItem

class ShopTest : ServerTest() {

    // an intent as the next screen gets it: its extras copied through a parcel (Robolectric would hand on the same objects)
    private fun parcelled(intent: Intent?): Intent = Parcel.obtain().let { p ->
        intent!!.writeToParcel(p, 0)
        // Writing leaves the parcel's position at its end. Without rewinding to 0,
        // `createFromParcel` would read past the written data.
        p.setDataPosition(0)
        Intent.CREATOR.createFromParcel(p).also { p.recycle() }
    }

    /**
     * Product names in the order the list's rows are bound, read from each row's `tv_productName`.
     */
    private fun names(list: ProductListActivity) = rows(list, R.id.rv_productList).map { it.findViewById<TextView>(R.id.tv_productName).text.toString() }

    /**
     * Calls `nextStarted` until it gives null, so any launch left over from the login cannot be
     * taken for one this test causes. The cart of user "3" is then replaced outright. With no
     * arguments the cart is an empty list.
     */
    private fun retailerWithCart(vararg items: Pair<String, Int>) {
        loginAsRetailer()
        while (nextStarted() != null) Unit
        server.state.carts["3"] = items.map { CartItem(it.first, it.second) }.toMutableList()
    }

    /**
     * Returns only once the first page has arrived, so callers can count rows straight away.
     */
    private fun productList(): ProductListActivity = start<ProductListActivity>().also { list -> waitFor { list.items.isNotEmpty() } }

    // the view with this text in the showing dialog (CustomDialog's message and buttons)
    private fun inDialog(text: String): View? {
        // Depth-first search that returns the first `TextView` whose whole text matches exactly. A
        // view that only contains the text does not count.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Null when no dialog was ever shown, when the latest one has been dismissed, or when
        // nothing in it matches.
        return ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { find(it) }
    }

    @Test
    fun productListShowsTheNextPageAsItScrolls() {
        retailerWithCart()
        val list = productList()
        // The first page holds 10 products. A far scroll asks for the next page, which adds the
        // last 2 of the seeded products, giving 12.
        assertEquals(10, names(list).size)
        assertEquals("Mi 18W Fast Charger", names(list)[0])
        assertTrue(shows(list, "Rs. 499.00"))
        list.findViewById<RecyclerView>(R.id.rv_productList).scrollBy(0, 100000)
        waitFor { names(list).size == 12 }
        assertEquals(listOf("Ambrane 20000mAh Power Bank", "boAt Energyshroom PB300"), names(list).takeLast(2))

        // a full last page: the next, empty one leaves the list as it is
        server.state.products = server.state.products.take(10)
        // With exactly 10 products the first page is full, so the scroll still asks for a second
        // page and gets none back.
        val full = productList()
        full.findViewById<RecyclerView>(R.id.rv_productList).scrollBy(0, 100000)
        // Waiting on either flag lets the wait end even if the empty page wrongly closed the
        // screen. `assertFalse` then tells the two cases apart.
        waitFor { full.isLastPage || full.isFinishing }
        assertFalse(full.isFinishing)
    }

    @Test
    fun searchShowsTheMatchesClearingReloadsAndNoMatchCloses() {
        retailerWithCart()
        val list = productList()
        val search = list.findViewById<SearchView>(R.id.searchProduct)
        // The query is submitted (`true`) and matches two products.
        search.setQuery("power", true)
        waitFor { names(list) == listOf("Mi Power Bank 10000mAh", "Ambrane 20000mAh Power Bank") }
        // Clearing the query without submitting it is enough to bring back the first unfiltered
        // page of 10.
        search.setQuery("", false)
        waitFor { names(list).size == 10 }
        search.setQuery("tripod", true)
        // A query that matches nothing closes the list rather than showing it empty.
        waitFor { list.isFinishing }
        assertTrue(shows(list, "Product not found"))
    }

    @Test
    fun sortPopupReordersTheList() {
        retailerWithCart()
        val list = productList()
        click(list, R.id.ll_sort)
        // Runs the queued main-thread work so the popup is actually shown before its rows are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(list.popupWindow.isShowing)
        val sortRows = list.popupWindow.contentView.findViewById<RecyclerView>(R.id.rv_sort_by)
        assertEquals("Price - High To Low", sortRows.getChildAt(1).findViewById<TextView>(R.id.tv_sort_by).text.toString())
        // Row 1 is the high-to-low price sort. Ticking its box closes the popup and reloads the
        // list, putting the most expensive product first.
        sortRows.getChildAt(1).findViewById<CheckBox>(R.id.cb_sortBy).performClick()
        assertFalse(list.popupWindow.isShowing)
        waitFor { names(list).firstOrNull() == "Ambrane 20000mAh Power Bank" }

        click(list, R.id.ll_sort)
        shadowOf(Looper.getMainLooper()).idle()
        // Here the whole row is tapped rather than its check box. The rows found at the first
        // opening are used again.
        sortRows.getChildAt(2).findViewById<View>(R.id.ll_sortByValue).performClick()
        waitFor { names(list).firstOrNull() == "Clear Back Case" }
    }

    @Test
    fun filterByCategoryBrandAndPriceComesBackToTheList() {
        retailerWithCart()
        val list = productList()
        click(list, R.id.ll_filter)
        // The list starts the filter screen for a result, so the request code is checked before
        // the screen is opened from that intent.
        val asked = shadowOf(list).nextStartedActivityForResult
        assertEquals(ProductListActivity.FILTER_REQUEST, asked.requestCode)
        val filter = open<FilterActivity>(parcelled(asked.intent))
        // Category and brand chips are built only after the server's lists arrive.
        waitFor { filter.brandHashMap.isNotEmpty() }
        // Every chip of both groups, each cast to `CheckBox`.
        fun chips(f: FilterActivity) = listOf(R.id.chipGroupCategory, R.id.chipGroupBrand).map { f.findViewById<ViewGroup>(it) }
            .flatMap { g -> (0 until g.childCount).map { g.getChildAt(it) as CheckBox } }
        chips(filter).filter { it.text in setOf("Power Banks", "Chargers", "Mi") }.forEach { it.performClick() }
        // Limits the price to 400–1200. Together with the two categories and one brand, that
        // leaves the two products asserted below.
        filter.findViewById<RangeBar>(R.id.rangeBar).setRangePinsByValue(400f, 1200f)
        click(filter, R.id.btn_apply)
        // The filter's result goes back to the list by hand. It is parcelled first, as it would be
        // across screens.
        shadowOf(list).receiveResult(asked.intent, shadowOf(filter).resultCode, parcelled(shadowOf(filter).resultIntent))
        waitFor { names(list) == listOf("Mi 18W Fast Charger", "Mi Power Bank 10000mAh") }

        // it opens again as it was left; cleared, the list shows everything
        click(list, R.id.ll_filter)
        val again = shadowOf(list).nextStartedActivityForResult
        val second = open<FilterActivity>(parcelled(again.intent))
        // The second request intent carries the earlier choices, so the same three chips come back
        // checked and the minimum price comes back as the text "400".
        assertEquals(setOf("Power Banks", "Chargers", "Mi"), chips(second).filter { it.isChecked }.map { it.text.toString() }.toSet())
        assertEquals("400", second.minPrice)
        // Clear, then apply, returns a result that removes every filter, so the list goes back to
        // its first page of 10.
        click(second, R.id.btn_clear)
        click(second, R.id.btn_apply)
        shadowOf(list).receiveResult(again.intent, shadowOf(second).resultCode, parcelled(shadowOf(second).resultIntent))
        waitFor { names(list).size == 10 }
    }

    @Test
    fun productDetailShowsImagesRelatedProductsAndTheViewer() {
        retailerWithCart()
        // Tapping the first product row starts the detail screen, which the test opens from that
        // intent.
        rows(productList(), R.id.rv_productList)[0].performClick()
        val detail = open<ProductDetailActivity>(awaitStarted())
        // The related products load after the product itself; the wait keeps the asserts below
        // from running early.
        waitFor { detail.relatedProductList.isNotEmpty() }
        assertEquals("Mi 18W Fast Charger", detail.findViewById<TextView>(R.id.tv_title).text.toString())
        assertTrue(shows(detail, "Chargers") && shows(detail, "Rs.499.00") && shows(detail, "18W USB wall charger with Type-C cable"))
        assertEquals(listOf("Samsung 25W Adapter", "Ambrane Car Charger"),
            rows(detail, R.id.rv_relatedProducts).map { it.findViewById<TextView>(R.id.tv_productName).text.toString() })

        // the main image moves on every 2 s; a thumbnail picks it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Two seconds of main-looper time move the main image from index 0 to 1. Tapping thumbnail
        // 0 sets it straight back.
        assertEquals(1, detail.currentImage)
        rows(detail, R.id.rv_productImage)[0].performClick()
        assertEquals(0, detail.currentImage)

        click(detail, R.id.iv_product)
        // Tapping the main image starts the viewer with the product's image list, here two
        // server-hosted images.
        val viewer = open<ProductImageViewerActivity>(nextStarted()!!)
        assertEquals(listOf(server.url("static/p101a.png"), server.url("static/p101b.png")), viewer.productImageList)
        // The page counter shows current position and total: "1/2", then "2/2" after moving the
        // pager to item 1.
        assertTrue(shows(viewer, "1/2"))
        viewer.findViewById<ViewPager>(R.id.vp_productImage).currentItem = 1
        assertTrue(shows(viewer, "2/2"))

        rows(detail, R.id.rv_relatedProducts)[1].performClick()
        // Tapping a related product starts a new detail screen with that product as a serializable
        // extra.
        assertEquals("103", (nextStarted()!!.getSerializableExtra(INTENT_KEY.ProductData.toString()) as Products).productId)
    }

    @Test
    fun addToCartPutsTheMinimumThenOneMoreAndTheListShowsTheBadge() {
        retailerWithCart()
        // The last constructor value, 2, is the quantity the first add puts in the cart, as the
        // assert below shows.
        val product = Products("106", "Mi Basic Earphones", "", "299.00", 2)
        val detail = start<ProductDetailActivity>(Intent().putExtra(INTENT_KEY.ProductData.toString(), product))
        click(detail, R.id.btn_addToCart)
        waitFor { shows(detail, "Mi Basic Earphones added to your cart") }
        // First add: one cart line with quantity 2. Second add: the same line goes to 3, not a new
        // line.
        assertEquals(2, server.state.carts["3"]!!.single().qty)
        click(detail, R.id.btn_addToCart)
        waitFor { server.state.carts["3"]!!.single().qty == 3 }

        val badge = productList().findViewById<TextView>(R.id.tv_cartBadge)
        waitFor { badge.visibility == View.VISIBLE }
        // The badge counts cart lines, not units: one line of 3 items shows "1".
        assertEquals("1", badge.text.toString())
    }

    @Test
    fun cartChangesQuantitiesAndRemovesAfterTheConfirmation() {
        retailerWithCart("109" to 2, "103" to 1)
        val list = productList()
        click(list, R.id.iv_cart)
        // The cart is started for a result, so the list can react when the cart closes.
        assertEquals(ProductListActivity.CART_REQUEST, shadowOf(list).nextStartedActivityForResult.requestCode)
        val cart = open<CartListActivity>(awaitStarted())
        waitFor { rows(cart, R.id.rv_cartList).size == 2 }
        // 647 = product 109 at 149 × 2 plus product 103 at 349 × 1. At 500 or more, shipping is 0.
        assertTrue(shows(cart, "Rs.647.00") && shows(cart, "Rs.0"))
        fun row(i: Int) = rows(cart, R.id.rv_cartList)[i]
        fun qty(i: Int) = row(i).findViewById<TextView>(R.id.tv_quantity).text.toString()

        row(0).findViewById<View>(R.id.iv_plus).performClick()
        waitFor { qty(0) == "3" }
        row(0).findViewById<View>(R.id.iv_minus).performClick()
        waitFor { qty(0) == "2" }
        row(0).findViewById<View>(R.id.iv_minus).performClick() // at its minimum of 2: no call
        // The server still has 2, so the minus tap at the minimum sent nothing.
        assertEquals(2, server.state.carts["3"]!![0].qty)

        row(1).findViewById<View>(R.id.iv_remove).performClick()
        // Remove asks for confirmation first. "No" leaves the row, and the second tap asks again.
        assertTrue(inDialog("Do you want to remove this item from the cart?") != null)
        inDialog("No")!!.performClick()
        row(1).findViewById<View>(R.id.iv_remove).performClick()
        inDialog("Yes")!!.performClick()
        waitFor { rows(cart, R.id.rv_cartList).size == 1 }
        assertEquals(listOf("109"), server.state.carts["3"]!!.map { it.productId })
        // under Rs 500: shipping and its note
        assertTrue(shows(cart, "Rs.298.00") && shows(cart, "Rs.50") && shows(cart, "Rs.348.00"))
        // After removing 103 only 298 is left. Being under 500, it adds 50 shipping, so the total
        // is 348.
        assertTrue(shows(cart, "Free delivery on orders of Rs 500 or more"))
    }

    @Test
    fun checkoutOffersTheWalletOnlyWhenTheBalanceCoversTheTotal() {
        retailerWithCart("101" to 1)
        // Product 101 at 549 × 2 = 1098 fits the retailer's 1500 balance, so the wallet is
        // offered. Product 111 at 1499 × 2 = 2998 does not, so card or net banking is offered.
        for ((item, offer) in listOf("101" to "Pay by Wallet", "111" to "Credit / Debit Card / Net Banking")) {
            server.state.carts["3"] = mutableListOf(CartItem(item, 2))
            val cart = start<CartListActivity>()
            waitFor { rows(cart, R.id.rv_cartList).isNotEmpty() }
            click(cart, R.id.btn_checkout)
            val asked = awaitStarted()
            assertEquals(CheckoutActivity::class.java.name, asked.component!!.className)
            // The offered option travels to checkout as the "radioButtonText" extra.
            assertEquals(offer, asked.getStringExtra("radioButtonText"))
        }
    }

    /**
     * Opens checkout, fills every address field, picks the payment button `pay`, and places the
     * order. Callers then wait for the outcome.
     */
    private fun checkout(intent: Intent, pay: Int): CheckoutActivity = open<CheckoutActivity>(intent).also { c ->
        waitFor { c.stateList.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idle() // the spinner picks its first state
        // The first state in the list is chosen by default. Its id, "1", is what the placed order
        // records.
        assertEquals("Maharashtra", (c.findViewById<Spinner>(R.id.sp_state).selectedView as TextView).text.toString())
        listOf(R.id.et_fullName to "Rekha Patel", R.id.et_mobileNo to "9800000003", R.id.et_addressLine1 to "Shop 4",
            R.id.et_addressLine2 to "Andheri West", R.id.et_pinCode to "400058", R.id.et_city to "Mumbai").forEach { type(c, it.first, it.second) }
        click(c, pay)
        click(c, R.id.btn_placeOrder)
    }

    /**
     * A checkout intent carrying only the option the cart would have offered, used to open
     * checkout without going through the cart.
     */
    private fun payBy(text: String) = Intent(RuntimeEnvironment.getApplication(), CheckoutActivity::class.java).putExtra("radioButtonText", text)

    @Test
    fun cashOnDeliveryPlacesTheOrderAndTheListAsksForMore() {
        retailerWithCart("104" to 2)
        val list = productList()
        click(list, R.id.iv_cart)
        val toCart = awaitStarted()
        val cart = open<CartListActivity>(toCart)
        waitFor { rows(cart, R.id.rv_cartList).isNotEmpty() }
        click(cart, R.id.btn_checkout)
        val toCheckout = awaitStarted()
        // 104 × 2 = 798, within the balance, so the wallet option is offered too, but cash on
        // delivery is picked.
        val checkout = checkout(toCheckout, R.id.rbCod)
        assertEquals("Pay by Wallet", checkout.findViewById<RadioButton>(R.id.rbPayment).text.toString())
        waitFor { inDialog("Go to Products") != null }
        val order = server.state.orders.last()
        assertTrue(inDialog("Order #${order.id} placed, pay Rs 798.00 on delivery") != null)
        assertEquals(listOf("COD", "Placed", "Mumbai", "1"), listOf(order.paymentMode, order.status, order.city, order.stateId))
        // Placing the order deletes the user's cart on the server.
        assertTrue(server.state.carts["3"] == null)

        inDialog("Go to Products")!!.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(checkout).resultCode)
        // `RESULT_OK` from checkout makes the cart finish. Its own result then makes the list
        // prompt for more and reset the badge to "0".
        shadowOf(cart).receiveResult(toCheckout, Activity.RESULT_OK, null)
        assertTrue(cart.isFinishing)
        shadowOf(list).receiveResult(toCart, shadowOf(cart).resultCode, null)
        assertTrue(shows(list, "Purchase more items to continue"))
        assertEquals("0", list.findViewById<TextView>(R.id.tv_cartBadge).text.toString())
    }

    @Test
    fun addressFormIsCheckedFieldByFieldAndAnEmptyCartIsRefused() {
        retailerWithCart()
        val checkout = open<CheckoutActivity>(payBy("Pay by Wallet"))
        waitFor { checkout.stateList.isNotEmpty() }
        // Each entry is (field id to text) to expected error. The error must show before the text
        // is typed, so every placing attempt fails on the next field in order. The short mobile
        // number (5 digits) and pin (4 digits) each trigger their length error on the following
        // attempt.
        val steps = listOf(
            R.id.et_fullName to "Rekha Patel" to "Enter full name", R.id.et_mobileNo to "98000" to "Enter mobile number",
            R.id.et_mobileNo to "9800000003" to "Enter a valid 10 digit mobile number",
            R.id.et_addressLine1 to "Shop 4" to "Enter address line 1", R.id.et_addressLine2 to "Andheri" to "Enter address line 2",
            R.id.et_pinCode to "4000" to "Enter pin code", R.id.et_pinCode to "400058" to "Enter a valid 6 digit pin code",
            R.id.et_city to "Mumbai" to "Enter city")
        // `field.first` is the view id and `field.second` the text typed after the error is seen.
        for ((field, error) in steps) {
            click(checkout, R.id.btn_placeOrder)
            assertTrue(error, shows(checkout, error))
            type(checkout, field.first, field.second)
        }
        click(checkout, R.id.btn_placeOrder)
        // With the address complete, a payment option is still required.
        assertTrue(shows(checkout, "Choose an option to pay"))
        click(checkout, R.id.rbCod)
        click(checkout, R.id.btn_placeOrder)
        // The cart is empty, so the order is refused, and the cart screen shows the same message.
        waitFor { shows(checkout, "Your cart is empty") }
        val cart = start<CartListActivity>()
        waitFor { shows(cart, "Your cart is empty") }
    }

    @Test
    fun walletPaymentPlacesThePaidOrder() {
        retailerWithCart("101" to 1)
        checkout(payBy("Pay by Wallet"), R.id.rbPayment)
        waitFor { inDialog("Go to Products") != null }
        val order = server.state.orders.last()
        assertTrue(inDialog("Order #${order.id} placed, Rs 549.00 paid from your wallet") != null)
        assertEquals(listOf("Wallet", "Placed"), listOf(order.paymentMode, order.status))
        // 1500 − 549 for one unit of product 101 leaves 951.
        assertEquals(951.0, server.state.byId("3")!!.balance, 0.0)
    }

    @Test
    fun gatewayPaymentStaysUnpaidUntilTheGatewayIsPaid() {
        retailerWithCart("111" to 2)
        val checkout = checkout(payBy("Credit / Debit Card / Net Banking"), R.id.rbPayment)
        val flipper = checkout.findViewById<ViewFlipper>(R.id.viewFlipper)
        // The gateway page appears as the flipper's second child. Its HTML is loaded as data, and
        // its total is 111 × 2 = 2998.
        waitFor { flipper.displayedChild == 1 }
        val web = checkout.findViewById<WebView>(R.id.paymentWebview)
        val page = shadowOf(web).lastLoadDataWithBaseURL.data
        assertTrue(page.contains("Rs 2998.00"))
        assertEquals("Make Payment", checkout.findViewById<TextView>(R.id.tv_title).text.toString())
        val order = server.state.orders.last()

        // the gateway sends the payer back before paying, then after
        val back = Regex("href=\"([^\"]+)\"").find(page)!!.groupValues[1]
        shadowOf(web).webViewClient.onPageStarted(web, back, null)
        // Returning flips back to the form and asks the server for the order's status, which is
        // still unpaid.
        assertEquals(0, flipper.displayedChild)
        waitFor { shows(checkout, "Payment for order #${order.id} is pending") }
        assertEquals("Payment Pending", order.status)
        // Only after the server marks the order paid does the same return link turn the order into
        // "Placed".
        server.markPaid(checkout.orderId!!)
        shadowOf(web).webViewClient.onPageStarted(web, back, null)
        waitFor { inDialog("Payment received, order #${order.id} placed") != null }
        assertEquals("Placed", order.status)
    }

    @Test
    fun orderHistoryPagesAndOpensAnOrdersItems() {
        retailerWithCart()
        // Adds ten one-item orders for user 3, so the history has more than one page to load.
        repeat(10) { server.state.orders.add(Order("3", listOf(OrderItem("103", 1, 349.0))).apply { id = "${3000 + it}"; created = "2020-01-0${it % 9 + 1} 10:00:00" }) }
        val history = start<OrderHistoryActivity>()
        // The first page shows 10 orders. The next page brings one more, giving 11.
        waitFor { rows(history, R.id.rv_orderList).size == 10 }
        assertTrue(listOf("#1401", "Rs.994.00", "Delivered", "6").all { shows(history, it) })
        // a page that failed to come is asked for again on the next scroll
        server.stop()
        history.findViewById<RecyclerView>(R.id.rv_orderList).scrollBy(0, 100000)
        // With the server stopped, the next-page request fails and shows an error instead of
        // marking the list finished.
        waitFor { shows(history, "Something went wrong") }
        server.start()
        // A one-pixel scroll back is enough to ask for the failed page again.
        history.findViewById<RecyclerView>(R.id.rv_orderList).scrollBy(0, -1)
        waitFor { rows(history, R.id.rv_orderList).size == 11 }

        rows(history, R.id.rv_orderList)[0].performClick()
        val started = nextStarted()!!
        // The order number goes to the detail screen as a string extra.
        assertEquals("1401", started.getStringExtra(INTENT_KEY.OrderNo.toString()))
        val detail = open<OrderDetailActivity>(started)
        waitFor { rows(detail, R.id.rv_orderItems).size == 2 }
        assertTrue(listOf("Mi 18W Fast Charger", "Clear Back Case", "Rs.99.00", "5", "495.00").all { shows(detail, it) })

        // a full last page: the next, empty one leaves the list as it is
        server.state.orders.removeAt(server.state.orders.size - 1)
        val full = start<OrderHistoryActivity>()
        waitFor { rows(full, R.id.rv_orderList).size == 10 }
        full.findViewById<RecyclerView>(R.id.rv_orderList).scrollBy(0, 100000)
        waitFor { full.isLastPage || full.isFinishing }
        assertFalse(full.isFinishing)

        // no orders: a toast, and the screen closes
        server.state.orders.clear()
        val none = start<OrderHistoryActivity>()
        // An empty history closes the screen and says so in a toast.
        waitFor { none.isFinishing }
        assertEquals("No orders found", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun favouritesShowTheLoadedProductsAndOpenTheirDetail() {
        retailerWithCart()
        click(productList(), R.id.iv_favorite)
        val favourites = open<FavoriteListActivity>(nextStarted()!!)
        // The favourites screen lists the same 10 products that the product list loaded.
        assertEquals(10, rows(favourites, R.id.rv_favoriteList).size)
        assertTrue(shows(favourites, "Mi 18W Fast Charger"))
        // The tap goes to the row's `rl_product` view, not the row itself.
        rows(favourites, R.id.rv_favoriteList)[1].findViewById<View>(R.id.rl_product).performClick()
        assertEquals("102", (nextStarted()!!.getSerializableExtra(INTENT_KEY.ProductData.toString()) as Products).productId)
    }

    @Test
    fun aStaleSessionGoesBackToTheLogin() {
        retailerWithCart()
        // Changing the stored token on the server makes the app's saved session stale.
        server.state.byId("3")!!.androidToken = "signed-in-elsewhere"
        for (screen in listOf(ProductListActivity::class.java, CartListActivity::class.java, CheckoutActivity::class.java,
                FilterActivity::class.java, OrderHistoryActivity::class.java)) {
            // Built with `setup`, so each screen runs its first call and gets the stale-session
            // answer.
            val opened = Robolectric.buildActivity(screen, Intent(RuntimeEnvironment.getApplication(), screen)).setup().get()
            assertEquals(LoginActivity::class.java.name, awaitStarted().component!!.className)
            waitFor { opened.isFinishing }
            // Clears any further launches so the next screen's check starts empty.
            while (nextStarted() != null) Unit
        }
    }
}
