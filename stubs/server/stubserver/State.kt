package stubserver

import com.google.gson.Gson
import java.io.File
import java.security.MessageDigest

// The server's data: seeded from seed.json, changed by the calls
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
    var devices: MutableList<String> = ArrayList(),
    var androidToken: String? = null,
    var tempToken: String? = null,
    var otp: String? = null,
    var pendingDevice: String? = null
)

class State(
    var users: MutableList<User> = ArrayList()
) {
    fun user(userId: String?): User? = users.find { it.userId == userId }

    // the session's user, when the token sent is the one its last login or OTP gave
    fun session(f: Fields): User? {
        val token = f["androidToken"] ?: f["appToken"] ?: f["app_token"]
        return users.find { it.userId == (f["userId"] ?: f["recharge_by"]) && it.androidToken != null && it.androidToken == token }
    }

    companion object {
        fun load(file: File): State = Gson().fromJson(file.readText(), State::class.java)

        fun hash(algorithm: String, text: String): String =
            MessageDigest.getInstance(algorithm).digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

        // MD5(SHA1(first 10 chars of userId + "{{a||b||...}}" + last 10 chars of userId))
        fun checksum(userId: String, vararg fields: String?): String =
            hash("MD5", hash("SHA-1", userId.take(10) + "{{" + fields.joinToString("||") + "}}" + userId.takeLast(10)))
    }
}
