/*
 * Checks the splash screen's choice between login and home, the login form's checks and messages,
 * the remembered credentials, and the home screen for both user types. `splashOpens` builds the
 * splash screen, lets two seconds of main-looper time pass, and returns the class of the screen it
 * started. Tests set `UserPref` fields directly to put the app in a given state. Those values
 * carry over between calls within a test.
 */
package com.fenmenix.ui

import android.os.Looper
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenmenix.R
import com.fenmenix.ServerTest
import com.fenmenix.utils.pref.UserPref
import java.time.Duration
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class StartAndLoginTest : ServerTest() {

    private fun splashOpens(): String {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Advances the main looper by the splash delay, without which nothing is started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return awaitStarted().component!!.className
    }

    @Test
    fun splashOpensHomeOnlyWithinADayOfTheLastLogin() {
        assertEquals(LoginActivity::class.java.name, splashOpens())

        UserPref.userLogin = true
        // 3600000 ms is one hour, well within a day, so a logged-in user goes home.
        UserPref.lastLoginTime = Calendar.getInstance().timeInMillis - 3600000
        assertEquals(MainScreenActivity::class.java.name, splashOpens())

        // 86400000 ms is 24 hours; one ms more puts the last login just over a day ago, so login
        // is asked again.
        UserPref.lastLoginTime = Calendar.getInstance().timeInMillis - 86400000 - 1
        assertEquals(LoginActivity::class.java.name, splashOpens())
    }

    @Test
    fun loginFieldsAreCheckedBeforeAnyCall() {
        val login = start<LoginActivity>()
        // Checks run in order (username present, username length, password present, password
        // length), each stopping at the first failure. "ret" has 3 characters and "abc" has 3.
        click(login, R.id.btnLogin)
        assertTrue(shows(login, "Enter username"))
        type(login, R.id.etUserid, "ret")
        click(login, R.id.btnLogin)
        assertTrue(shows(login, "Username must be more than 5 character"))
        type(login, R.id.etUserid, "retailer1")
        click(login, R.id.btnLogin)
        assertTrue(shows(login, "Enter password"))
        type(login, R.id.etPassword, "abc")
        click(login, R.id.btnLogin)
        assertTrue(shows(login, "Password must be more than 5 character"))
        // No screen is started while any check fails.
        assertEquals(null, nextStarted())
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        val login = start<LoginActivity>()
        type(login, R.id.etUserid, "retailer1")
        type(login, R.id.etPassword, "wrong-pass")
        click(login, R.id.btnLogin)
        waitFor { shows(login, "Invalid username or password") }
        assertEquals(null, nextStarted())
        // not remembered, so the password is not kept
        assertEquals(null, UserPref.password)
    }

    @Test
    fun knownDeviceReachesHomeWithTheUsersHeaderAndTiles() {
        val home = loginAsRetailer()
        assertEquals("Welcome Rekha Patel", home.findViewById<TextView>(R.id.text_username).text.toString())
        assertEquals("Logged in as Retailer", home.findViewById<TextView>(R.id.text_user_type).text.toString())
        assertTrue(home.findViewById<TextView>(R.id.text_user_last_login).text.startsWith("Last Logged In On :"))
        assertTrue(shows(home, "Recharge"))
        // "Add Balance" and "Add User" appear only for the distributor.
        assertFalse(shows(home, "Add Balance"))

        val distributorHome = loginAsDistributor()
        assertTrue(shows(distributorHome, "Add Balance"))
        assertTrue(shows(distributorHome, "Add User"))
    }

    @Test
    fun rememberMeFillsTheFieldsOnTheNextStart() {
        val login = start<LoginActivity>()
        login.findViewById<CheckBox>(R.id.checkRemember).isChecked = true
        type(login, R.id.etUserid, "retailer1")
        type(login, R.id.etPassword, "retl@123")
        // Set before the click, so the login runs with this token and username already in
        // `UserPref`.
        UserPref.userToken = "device-retl-1"
        UserPref.username = "retailer1"
        click(login, R.id.btnLogin)
        awaitStarted()

        // A fresh login screen reads the remembered values back into its fields and check box.
        val next = start<LoginActivity>()
        assertEquals("retailer1", next.findViewById<TextView>(R.id.etUserid).text.toString())
        assertEquals("retl@123", next.findViewById<TextView>(R.id.etPassword).text.toString())
        assertTrue(next.findViewById<CheckBox>(R.id.checkRemember).isChecked)
    }

    @Test
    fun eachHomeTileOpensItsScreen() {
        val home = loginAsDistributor()
        val tiles = home.findViewById<RecyclerView>(R.id.lvMenulist)
        val expected = mapOf(
            "Recharge" to RechargeTypeActivity::class, "Bill Pay" to BillPayCategoryActivity::class,
            "Mobile Accessories" to ProductListActivity::class, "Reports" to ReportsTypeActivity::class,
            "Check Status" to CheckStatusActivity::class, "Recent Recharges" to RechargeHistoryActivity::class,
            "Add Balance" to AddBalanceActivity::class, "Add User" to RegisterUserActivity::class,
            "Payment Request" to PaymentActivity::class, "Complains" to ComplainGroupActivity::class,
            "Extras" to ExtrasActivity::class
        )
        // Clears the launches from logging in, so each tap below is matched with its own started
        // intent.
        while (nextStarted() != null) Unit
        // The distributor gets all 11 tiles.
        assertEquals(expected.size, tiles.childCount)
        for (i in 0 until tiles.childCount) {
            val row = tiles.getChildAt(i)
            val name = row.findViewById<TextView>(R.id.tv_manu_name).text.toString()
            row.performClick()
            // The tile name is the assertion message, so a failure names the tile.
            assertEquals(name, expected[name]!!.java.name, nextStarted()?.component?.className)
        }
    }
}
