package stubserver

import java.util.UUID
import kotlin.random.Random

// Login, device check by OTP, balance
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

fun money(amount: Double) = "%.2f".format(amount)

fun reply(status: String, message: String, data: Any? = null) = mapOf("status" to status, "message" to message, "data" to data)
fun success(message: String, data: Any? = null) = reply("Success", message, data)
fun fail(message: String) = reply("Error", message)
fun loginError() = reply("LoginError", "Your session has expired, please login again")
