// Stand-in for the app's backend (part of stubs/server): login, device check by OTP, passwords, sign-up and child users, balance, home screen
package stubserver

import java.util.Locale
import java.util.UUID
import kotlin.random.Random

fun StubServer.accountRoutes() {
    route("mobile_new/login") { f ->
        val user = state.users.find { it.username == f["username"] && it.password == f["password"] }
            ?: return@route fail("Invalid username or password")
        val device = f["appToken"] ?: ""
        if (device in user.devices) {
            user.devices.remove(device)
            success("Login successful", state.startSession(user))
        } else {
            user.tempToken = UUID.randomUUID().toString()
            user.otp = "%06d".format(Random.nextInt(1000000))
            // No SMS is sent here, though the reply says one was. The OTP only goes to standard
            // output, and registerApp checks the app's entry against the copy kept in user.otp.
            println("OTP for ${user.username}: ${user.otp}")
            reply("Register", "OTP sent to your registered mobile number",
                mapOf("tempToken" to user.tempToken, "extraData" to user.mobile, "userId" to user.userId, "version" to VERSION))
        }
    }
    route("mobile_new/registerApp") { f ->
        val user = state.user(f["userId"])
        if (user?.tempToken == null || user.tempToken != f["tempToken"]) return@route fail("Session expired, please login again")
        if (user.otp != f["otp"]) return@route fail("Invalid OTP")
        user.tempToken = null
        user.otp = null
        success("Device registered", state.startSession(user))
    }
    route("mobile_new/getBalance") { f ->
        val user = state.session(f) ?: return@route loginError()
        success("Balance", money(user.balance))
    }
    route("mobile_new/forgotPassword") { f ->
        val user = state.users.find { it.username == f["username"] && it.email.equals(f["email"], true) }
            ?: return@route fail("Username and email do not match")
        user.password = newPassword(user)
        user.changePassword = "Yes"
        success("A new password has been sent to your registered mobile number")
    }
    route("mobile_new/changePassword") { f ->
        val user = state.session(f) ?: return@route loginError()
        if (user.password != f["oldPassword"]) return@route fail("Old password is wrong")
        val password = f["newPassword"].orEmpty()
        if (password.isEmpty() || password == user.password) return@route fail("Enter a new password")
        user.password = password
        user.changePassword = "No"
        user.androidToken = null
        success("Password changed, please login again")
    }
    route("mobile_new/signup") { f ->
        val missing = listOf("firmName", "personName", "email", "mobile", "city", "password").any { f[it].isNullOrBlank() }
        if (missing || state.states.none { it.Id == f["stateId"] }) return@route fail("Fill in all the fields")
        state.taken(f["mobile"], f["email"])?.let { return@route fail(it) }
        val user = state.newUser("Retailer", "0", f, f["firmName"]!!, f["personName"]!!, f["password"]!!)
        user.city = f["city"]!!
        success("Registration successful. Login with username ${user.username}")
    }
    route("mobile_new/register") { f ->
        val me = state.session(f) ?: return@route loginError()
        val type = f["user_type"]
        val allowed = if (me.userType == "Distributor") listOf("Reseller", "Retailer") else if (me.userType == "Reseller") listOf("Retailer") else listOf()
        if (type !in allowed) return@route fail("You can not add a $type")
        if (!me.signed(f["token"], f["pname"], f["fname"], f["email"], f["mobile"], f["address"], f["cityId"], f["stateId"], f["pincode"], type))
            return@route fail("Invalid checksum")
        if (listOf("pname", "fname", "email", "mobile", "address", "pincode").any { f[it].isNullOrBlank() } ||
            state.cities.none { it.Id == f["cityId"] && it.stateId == f["stateId"] }) return@route fail("Fill in all the fields")
        state.taken(f["mobile"], f["email"])?.let { return@route fail(it) }
        val user = state.newUser(type!!, me.id, f, f["fname"]!!, f["pname"]!!, "")
        user.password = newPassword(user)
        user.changePassword = "Yes"
        user.address = f["address"]!!
        user.city = state.cities.first { it.Id == f["cityId"] }.Name
        user.pincode = f["pincode"]!!
        success("$type ${user.firmName} registered. Username ${user.username}, the password is sent by SMS")
    }
    route("mobile_new/getStates") { f ->
        // the sign-up form asks before any login ("1", "1234"); a logged-in user's session is checked
        if (state.user(f["userId"]) != null && state.session(f) == null) return@route loginError()
        success("States", state.states.map { mapOf("Id" to it.Id, "Name" to it.Name) })
    }
    route("mobile_new/getCities") { f ->
        state.session(f) ?: return@route loginError()
        success("Cities", state.cities.filter { it.stateId == f["stateId"] }.map { mapOf("Id" to it.Id, "Name" to it.Name) })
    }
    route("mobile_new/getUsers") { f ->
        val me = state.session(f) ?: return@route loginError()
        success("Users", state.children(me).map {
            mapOf("bi_id" to it.id, "bi_parent_id" to it.parentId, "bi_scheme_id" to "1", "e_usertype" to it.userType,
                "v_email" to it.email, "v_firm_name" to it.firmName, "v_mobile_no" to it.mobile)
        })
    }
    route("mobile_new/getProfile") { f ->
        val me = state.session(f) ?: return@route loginError()
        success("Profile", mapOf("userId" to me.userId, "personName" to me.personName, "firmName" to me.firmName,
            "email" to me.email, "mobile" to me.mobile, "userType" to me.userType, "balance" to money(me.balance)))
    }
    route("mobile_shopping_new/getSliderImages") { f ->
        state.session(f) ?: return@route loginError()
        val s = state.slider
        success("Slider", mapOf("type" to s.type, "slideImages" to s.images.map { mapOf("imageUrl" to url(it)) },
            "videoInfo" to mapOf("videoUrl" to s.videoUrl.let { if (it.isEmpty()) it else url(it) }, "thumbnail" to s.thumbnail)))
    }
    route("mobile_new/getPaymentStatus") { f ->
        val me = state.session(f) ?: return@route loginError()
        val p = state.payments.find { it.id == f["orderId"] && it.userId == me.id } ?: return@route fail("Order not found")
        success(when (p.status) {
            "Success" -> "Payment of Rs ${money(p.amount)} received, order ${p.id}"
            else -> "Payment of Rs ${money(p.amount)} is pending, order ${p.id}"
        })
    }
    route("mobile_new/getAlertMessage") { f ->
        state.session(f) ?: return@route loginError()
        success(state.alertMessage)
    }
}

const val VERSION = "2"

// a new session token, which is also the device's token for its next login
fun State.startSession(user: User): Map<String, Any?> {
    user.androidToken = UUID.randomUUID().toString()
    user.devices.add(user.androidToken!!)
    return loginData(user)
}

fun loginData(user: User) = mapOf(
    "androidToken" to user.androidToken, "changePassword" to user.changePassword, "circleId" to user.circleId,
    "personName" to user.personName, "userId" to user.userId, "userType" to user.userType, "version" to VERSION,
    "originalUserId" to user.id, "showAddMoney" to "Yes", "extraData" to user.mobile
)

// a password a real server would send by SMS: printed, and kept in the user
fun newPassword(user: User): String = "%08d".format(Random.nextInt(100000000)).also { println("New password for ${user.username}: $it") }

fun State.taken(mobile: String?, email: String?): String? = when {
    users.any { it.mobile == mobile || it.username == mobile } -> "Mobile number $mobile is already registered"
    users.any { it.email.equals(email, true) } -> "Email $email is already registered"
    else -> null
}

// a user who logs in with the mobile number; the first login from any device asks for an OTP
fun State.newUser(type: String, parentId: String, f: Fields, firm: String, person: String, password: String): User {
    val prefix = mapOf("Distributor" to "DST", "Reseller" to "RSL")[type] ?: "RTL"
    val user = User(id = newId(), userId = prefix + UUID.randomUUID().toString().replace("-", "").take(17), username = f["mobile"]!!,
        password = password, email = f["email"]!!, personName = person, firmName = firm, mobile = f["mobile"]!!, userType = type,
        parentId = parentId, circleId = byId(parentId)?.circleId ?: circles.first().circleId, stateId = f["stateId"]!!)
    users.add(user)
    return user
}

fun money(amount: Double) = "%.2f".format(Locale.US, amount)

fun reply(status: String, message: String, data: Any? = null) = mapOf("status" to status, "message" to message, "data" to data)
fun success(message: String, data: Any? = null) = reply("Success", message, data)
fun fail(message: String) = reply("Error", message)
fun loginError() = reply("LoginError", "Your session has expired, please login again")
