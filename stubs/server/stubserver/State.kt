// Stand-in for the app's backend (part of stubs/server): the server's data: seeded from seed.json, changed by the calls
package stubserver

import com.google.gson.Gson
import java.io.File
import java.security.MessageDigest
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class User(
    var id: String = "",
    var userId: String = "",
    var username: String = "",
    var password: String = "",
    var email: String = "",
    var personName: String = "",
    var firmName: String = "",
    var mobile: String = "",
    var userType: String = "Retailer",
    var parentId: String = "0",
    var circleId: String = "",
    var balance: Double = 0.0,
    var changePassword: String = "No",
    var address: String = "",
    var city: String = "",
    var stateId: String = "",
    var pincode: String = "",
    var devices: MutableList<String> = ArrayList(),
    var androidToken: String? = null,
    var tempToken: String? = null,
    var otp: String? = null,
    var pendingDevice: String? = null
)

class Circle(var circleId: String = "", var circleName: String = "", var v_sms_format: String = "")

// service: Mobile, DTH, PP, DC, LL or EB; margins and surcharges per user type, in rupees ("Amount") or "Percentage"
class Operator(
    var operatorId: String = "",
    var operatorName: String = "",
    var service: String = "",
    var hasSpecial: String = "No",
    var operatorLogo: String = "",
    var v_sms_format: String = "",
    var marginType: String = "Percentage",
    var distributorMargin: Double = 0.0,
    var resellerMargin: Double = 0.0,
    var retailerMargin: Double = 0.0,
    var distributorSurcharge: Double = 0.0,
    var resellerSurcharge: Double = 0.0,
    var retailerSurcharge: Double = 0.0,
    var consumerID: String = "",
    var otherFields: List<OtherField> = ArrayList()
)

class OtherField(var text: String = "", var name: String = "")

class Plan(var operatorId: String = "", var circleId: String = "", var rs: String = "", var type: String = "",
           var desc: String = "", var validity: String = "", var last_update: String = "")

class DthCustomer(var operatorId: String = "", var number: String = "", var name: String = "", var plan: String = "",
                  var planAmount: String = "", var balance: Double = 0.0)

class Place(var Id: String = "", var Name: String = "", var stateId: String = "")

class AdminBank(var AC_No: String = "", var Id: String = "", var Name: String = "")

class BbpsCategory(var id: String = "", var name: String = "")

class BillerParam(var name: String = "", var dataType: String = "NUMERIC", var optional: String = "false",
                  var minLength: String = "", var maxLength: String = "", var regEx: String = "")

class Biller(var billerId: String = "", var name: String = "", var categoryId: String = "", var fetch: String = "No",
             var adhoc: String = "No", var params: List<BillerParam> = ArrayList(), var minAmount: String = "1",
             var maxAmount: String = "100000")

class Bill(var billerId: String = "", var consumerNumber: String = "", var customerName: String = "", var billAmount: String = "",
           var billDate: String = "", var billNumber: String = "", var billPeriod: String = "", var dueDate: String = "",
           var paid: Boolean = false)

class Slider(var type: String = "Image", var images: List<String> = ArrayList(), var videoUrl: String = "", var thumbnail: String = "")

class Category(var categoryId: String = "", var category: String = "")

class Brand(var brandId: String = "", var brand: String = "")

class Product(var productId: String = "", var product: String = "", var categoryId: String = "", var brandId: String = "",
              var price: Double = 0.0, var minQty: Int = 1, var description: String = "", var images: List<String> = ArrayList())

// Seeded records give daysAgo + time instead of created; load() fills created
open class Record(var id: String = "", var created: String = "", var daysAgo: Long = 0, var time: String = "10:00:00")

class Recharge(
    var userId: String = "", var number: String = "", var operatorId: String = "", var operatorName: String = "",
    var circleId: String = "", var circleName: String = "", var service: String = "", var amount: Double = 0.0,
    var disMargin: Double = 0.0, var resMargin: Double = 0.0, var retMargin: Double = 0.0, var surcharge: Double = 0.0,
    var status: String = "Success", var refunded: String = "", var mode: String = "App", var customerName: String = "",
    var customerMobile: String = "", var extra: String = "", var operatorRef: String = ""
) : Record()

// money moved between users; fromId "0" is the admin (approved payment requests, paid top-ups)
class Transfer(var fromId: String = "", var toId: String = "", var amount: Double = 0.0, var mode: String = "Wallet",
               var remark: String = "") : Record()

class PaymentRequest(
    var userId: String = "", var amount: Double = 0.0, var depositedDate: String = "", var adminBank: String = "",
    var userBank: String = "", var mode: String = "", var remark: String = "", var branchCode: String = "",
    var txnNo: String = "", var chequeNo: String = "", var status: String = "Pending", var adminRemark: String = ""
) : Record()

class Complaint(var userId: String = "", var type: String = "Other", var txnId: String = "", var message: String = "",
                var status: String = "Pending", var adminMessage: String = "", var solved: String = "") : Record()

class OrderItem(var productId: String = "", var qty: Int = 1, var price: Double = 0.0)

class Order(
    var userId: String = "", var items: List<OrderItem> = ArrayList(), var shipping: Int = 0, var paymentMode: String = "COD",
    var status: String = "Placed", var fullName: String = "", var mobile: String = "", var address1: String = "",
    var address2: String = "", var city: String = "", var stateId: String = "", var pincode: String = ""
) : Record() {
    fun subtotal() = items.sumOf { it.price * it.qty }
    fun total() = subtotal() + shipping
}

class CartItem(var productId: String = "", var qty: Int = 1)

// a payment at the gateway (doPayment, doUPIPayment, doCheckout "Payment"): Pending until a test marks it
class GatewayPayment(var userId: String = "", var amount: Double = 0.0, var purpose: String = "Wallet",
                     var orderNo: String = "", var status: String = "Pending") : Record()

// one line of a user's account ledger; ref is the recharge / transfer / order id
class Entry(var userId: String = "", var ref: String = "", var at: String = "", var particular: String = "",
            var type: String = "", var amount: Double = 0.0, var margin: Double = 0.0, var credit: Double = 0.0,
            var debit: Double = 0.0, var number: String = "", var operatorName: String = "", var status: String = "")

class State(
    var users: MutableList<User> = ArrayList(),
    var circles: List<Circle> = ArrayList(),
    var operators: List<Operator> = ArrayList(),
    var plans: List<Plan> = ArrayList(),
    var dthCustomers: List<DthCustomer> = ArrayList(),
    var alertMessage: String = "",
    var states: List<Place> = ArrayList(),
    var cities: List<Place> = ArrayList(),
    var banks: List<Place> = ArrayList(),
    var adminBanks: List<AdminBank> = ArrayList(),
    var bbpsCategories: List<BbpsCategory> = ArrayList(),
    var billers: List<Biller> = ArrayList(),
    var bills: List<Bill> = ArrayList(),
    var slider: Slider = Slider(),
    var categories: List<Category> = ArrayList(),
    var brands: List<Brand> = ArrayList(),
    var products: List<Product> = ArrayList(),
    var recharges: MutableList<Recharge> = ArrayList(),
    var transfers: MutableList<Transfer> = ArrayList(),
    var paymentRequests: MutableList<PaymentRequest> = ArrayList(),
    var complaints: MutableList<Complaint> = ArrayList(),
    var orders: MutableList<Order> = ArrayList(),
    var carts: MutableMap<String, MutableList<CartItem>> = HashMap(),
    var payments: MutableList<GatewayPayment> = ArrayList(),
    var entries: MutableList<Entry> = ArrayList(),
    var billFetches: MutableMap<String, Bill> = HashMap(),
    var lastId: Int = 2000
) {
    fun user(userId: String?): User? = users.find { it.userId == userId }

    fun byId(id: String?): User? = users.find { it.id == id }

    // the session's user, when the token sent is the one its last login or OTP gave
    fun session(f: Fields): User? {
        val token = f["androidToken"] ?: f["appToken"] ?: f["app_token"]
        return users.find { it.userId == (f["recharge_by"] ?: f["userId"]) && it.androidToken != null && it.androidToken == token }
    }

    // DthCustomerReq sends no user id: the session is found by its token alone
    fun sessionByToken(f: Fields): User? = f["appToken"]?.let { token -> users.find { it.androidToken == token } }

    fun newId(): String = (++lastId).toString()

    fun parent(u: User): User? = byId(u.parentId)
    fun ancestors(u: User): List<User> = generateSequence(parent(u)) { parent(it) }.toList()
    fun children(u: User): List<User> = users.filter { it.parentId == u.id }
    fun subtree(u: User): List<User> = listOf(u) + children(u).flatMap { subtree(it) }

    // the user a report is asked for: the caller or one below it
    fun reportUser(me: User, id: String?): User? =
        if (id.isNullOrEmpty()) me else byId(id)?.takeIf { it === me || me in ancestors(it) }

    // a ledger line; a live one also moves the balance (seeded history is already in the seeded balances)
    fun post(u: User, e: Entry, live: Boolean) {
        e.userId = u.id
        entries.add(e)
        if (live) u.balance = round(u.balance + e.credit - e.debit)
    }

    // a recharge or bill payment: the user pays amount - own margin + surcharge, each user above earns its margin
    fun charge(r: Recharge, live: Boolean) {
        val u = byId(r.userId) ?: return
        if (r.status == "Failure") return
        val cost = r.cost(u)
        post(u, Entry(ref = r.id, at = r.created, particular = "Recharge ${r.operatorName} ${r.number}", type = "Debit",
            amount = r.amount, margin = r.marginFor(u), debit = cost, number = r.number, operatorName = r.operatorName,
            status = r.status), live)
        ancestors(u).filter { r.marginFor(it) > 0 }.forEach {
            post(it, Entry(ref = r.id, at = r.created, particular = "Margin on recharge by ${u.firmName}", type = "Commission",
                amount = r.amount, margin = r.marginFor(it), credit = r.marginFor(it), number = r.number,
                operatorName = r.operatorName, status = r.status), live)
        }
        if (r.status == "Refunded") {
            post(u, Entry(ref = r.id, at = r.refunded, particular = "Refund of recharge ${r.number}", type = "Refund",
                amount = r.amount, credit = cost, number = r.number, operatorName = r.operatorName, status = r.status), live)
            ancestors(u).filter { r.marginFor(it) > 0 }.forEach {
                post(it, Entry(ref = r.id, at = r.refunded, particular = "Margin reversed on refund", type = "Refund",
                    amount = r.amount, debit = r.marginFor(it), number = r.number, operatorName = r.operatorName,
                    status = r.status), live)
            }
        }
    }

    fun transfer(t: Transfer, live: Boolean) {
        val from = byId(t.fromId)
        val to = byId(t.toId) ?: return
        if (from != null) post(from, Entry(ref = t.id, at = t.created, particular = "Balance transferred to ${to.firmName}",
            type = "Debit", amount = t.amount, debit = t.amount, status = "Success"), live)
        post(to, Entry(ref = t.id, at = t.created, particular = "Balance received from ${from?.firmName ?: ADMIN_FIRM} (${t.mode})",
            type = "Credit", amount = t.amount, credit = t.amount, status = "Success"), live)
    }

    fun payOrder(o: Order, live: Boolean) {
        val u = byId(o.userId) ?: return
        if (o.paymentMode == "Wallet") post(u, Entry(ref = o.id, at = o.created, particular = "Shop order #${o.id}",
            type = "Debit", amount = o.total(), debit = o.total(), status = o.status), live)
    }

    // the three margins of a recharge by u: each user type's margin when such a user is in u's chain
    fun setMargins(r: Recharge, u: User, op: Operator) {
        val chain = listOf(u) + ancestors(u)
        fun share(type: String, v: Double) = if (chain.any { it.userType == type }) op.value(v, r.amount) else 0.0
        r.disMargin = share("Distributor", op.distributorMargin)
        r.resMargin = share("Reseller", op.resellerMargin)
        r.retMargin = share("Retailer", op.retailerMargin)
        r.surcharge = op.value(op.surchargeFor(u.userType), r.amount)
    }

    companion object {
        const val ADMIN_FIRM = "Fenmenix Admin"
        val DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

        fun load(file: File): State = Gson().fromJson(file.readText(), State::class.java).apply {
            val seeded: List<Record> = recharges + transfers + paymentRequests + complaints + orders
            seeded.filter { it.created.isEmpty() }.forEach { it.created = "${LocalDate.now().minusDays(it.daysAgo)} ${it.time}" }
            recharges.filter { it.status == "Refunded" && it.refunded.isEmpty() }
                .forEach { it.refunded = LocalDateTime.parse(it.created, DATE_TIME).plusMinutes(30).format(DATE_TIME) }
            recharges.forEach { r ->
                val op = operators.find { it.operatorId == r.operatorId }
                if (op != null) setMargins(r, byId(r.userId)!!, op)
                r.operatorName = op?.operatorName ?: billers.find { it.billerId == r.operatorId }?.name.orEmpty()
                r.circleName = circles.find { it.circleId == r.circleId }?.circleName.orEmpty()
                r.operatorRef = "OP" + r.id
            }
            paymentRequests.filter { it.depositedDate.isEmpty() }
                .forEach { it.depositedDate = LocalDate.parse(it.created.take(10)).format(DateTimeFormatter.ofPattern("dd MMM,yyyy", Locale.ENGLISH)) }
            complaints.filter { it.status == "Solved" && it.solved.isEmpty() }.forEach { it.solved = it.created.take(10) + " 18:00:00" }
            // the ledger of the seeded history, in time order
            val history = recharges.map { it.created to { charge(it, false) } } + transfers.map { it.created to { transfer(it, false) } } +
                    orders.map { it.created to { payOrder(it, false) } }
            history.sortedBy { it.first }.forEach { it.second() }
            entries.sortBy { it.at }
        }

        fun hash(algorithm: String, text: String): String =
            MessageDigest.getInstance(algorithm).digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

        // MD5(SHA1(first 10 chars of userId + "{{a||b||...}}" + last 10 chars of userId))
        fun checksum(userId: String, vararg fields: String?): String =
            hash("MD5", hash("SHA-1", userId.take(10) + "{{" + fields.joinToString("||") + "}}" + userId.takeLast(10)))
    }
}

fun Recharge.marginFor(u: User): Double = when (u.userType) {
    "Distributor" -> disMargin
    "Reseller" -> resMargin
    else -> retMargin
}

fun Recharge.cost(u: User): Double = round(amount - marginFor(u) + surcharge)

fun Operator.value(v: Double, amount: Double) = round(if (marginType == "Percentage") amount * v / 100 else v)

fun Operator.surchargeFor(userType: String) = when (userType) {
    "Distributor" -> distributorSurcharge
    "Reseller" -> resellerSurcharge
    else -> retailerSurcharge
}

fun round(v: Double) = Math.round(v * 100) / 100.0

fun now(): String = LocalDateTime.now().format(State.DATE_TIME)

// a datetime "yyyy-MM-dd HH:mm:ss" within the dates yyyy-MM-dd sent ("" = open)
fun within(at: String, from: String?, to: String?): Boolean {
    val day = at.take(10)
    return (from.isNullOrEmpty() || day >= from) && (to.isNullOrEmpty() || day <= to)
}

// the sender's checksum over the fields the app hashes
fun User.signed(sent: String?, vararg fields: String?) = sent == State.checksum(userId, *fields)

// a positive amount sent, or null
fun Fields.amount(name: String = "amount"): Double? = this[name]?.trim()?.toDoubleOrNull()?.takeIf { it > 0 }
