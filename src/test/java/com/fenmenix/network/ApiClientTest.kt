/*
 * Calls the Retrofit service directly and synchronously with execute() against the server that
 * ServerTest starts, with no screen involved. The tests cover login from a known device, a wrong
 * password, the OTP flow for a new device, and a token going stale after a second login.
 */
package com.fenmenix.network

import com.fenmenix.ServerTest
import com.fenmenix.model.request.CommonReq
import com.fenmenix.model.request.LoginReq
import com.fenmenix.model.request.OTPReq
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

// The network layer as the Application class sets it up, against the stub server
class ApiClientTest : ServerTest() {

    /**
     * Sends the platform "Android", version "2" and coordinates "0.0,0.0" with the given device
     * token; body()!! fails the test when the reply has no body.
     */
    private fun login(username: String, password: String, device: String) =
        ApiClient.service.loginUser(LoginReq(username, password, "Android", "2", device, "0.0,0.0").toRequestBodyMap())
            .execute().body()!!

    @Test
    fun knownDeviceLogsInAndItsTokenReadsTheBalance() {
        val reply = login("retailer1", "retl@123", "device-retl-1")
        assertEquals("Success", reply.status)
        assertEquals("Retailer", reply.data?.userType)

        val user = reply.data!!
        // The balance request is authenticated by the user id, version and token that the login
        // reply returned.
        val balance = ApiClient.service.checkBalance(
            CommonReq(user.userId, "Android", user.version, user.androidToken).toRequestBodyMap()
        ).execute().body()!!
        assertEquals("Success", balance.status)
        assertEquals("1500.00", balance.data)
    }

    @Test
    fun wrongPasswordIsRefused() {
        val reply = login("retailer1", "wrong-pass", "device-retl-1")
        assertEquals("Error", reply.status)
        assertEquals("Invalid username or password", reply.message)
    }

    @Test
    fun newDeviceVerifiesItsOtp() {
        // An empty device token gets "Register" instead of a session; the reply carries the
        // pending user's extra data and temp token that the OTP request needs.
        val reply = login("retailer1", "retl@123", "")
        assertEquals("Register", reply.status)
        val pending = reply.data!!

        fun verify(otp: String) = ApiClient.service.verifyOTP(
            OTPReq("0", "0", pending.extraData, "", "0.0,0.0", "Test", "", "", otp, pending.tempToken, "Android", pending.userId, "2")
                .toRequestBodyMap()
        ).execute().body()!!

        // A wrong OTP is refused first; the real one is then read back from the server by
        // username.
        assertEquals("Error", verify("000000x").status)
        val verified = verify(server.otp("retailer1")!!)
        assertEquals("Success", verified.status)
        assertEquals("Rekha Patel", verified.data?.personName)
        // the token it gives is the device's own from now on
        assertEquals("Success", login("retailer1", "retl@123", verified.data?.androidToken!!).status)
    }

    @Test
    fun staleTokenIsALoginError() {
        val first = login("retailer1", "retl@123", "device-retl-1").data!!
        // Each login issues a new token, so the first login's token stops working; the server
        // answers with a "LoginError" status, not an HTTP failure.
        val second = login("retailer1", "retl@123", first.androidToken!!).data!!
        assertNotEquals(first.androidToken, second.androidToken)

        val balance = ApiClient.service.checkBalance(
            CommonReq(first.userId, "Android", first.version, first.androidToken).toRequestBodyMap()
        ).execute().body()!!
        assertEquals("LoginError", balance.status)
    }
}
