/*
 * Drives the account screens as Robolectric activities against the server from ServerTest: OTP
 * login, password change and reset, self registration, adding a child user, Extras, the drawer,
 * logout, the slider, the return from payment and an expired session. Each test types into views
 * and clicks, then follows the intents the app starts through nextStarted or awaitStarted into
 * open, which asserts the intent names the expected screen. Results are checked on the screens and
 * on the server's records through user(). waitFor idles the main looper until a reply's effect
 * shows, while idle moves the looper's clock on so timers run.
 */
package com.fenmenix.ui

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.fenmenix.R
import com.fenmenix.ServerTest
import com.fenmenix.model.response.StateResp
import com.fenmenix.utils.pref.ListPref
import com.fenmenix.utils.pref.UserPref
import com.google.android.material.textfield.TextInputLayout
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubserver.newPayment

class AccountTest : ServerTest() {

    /**
     * Advances the main looper's clock by the given seconds, so delayed posts such as the resend
     * countdown and the slider's timer run.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Unlike ServerTest.loginAs this sets no username or device token, so where the login leads
     * depends on what UserPref already holds. With none set, the device is unknown and the login
     * goes to the OTP screen.
     */
    private fun login(username: String, password: String): Intent {
        val login = start<LoginActivity>()
        type(login, R.id.etUserid, username)
        type(login, R.id.etPassword, password)
        click(login, R.id.btnLogin)
        return awaitStarted()
    }

    /**
     * Only rows currently laid out are searched, matched by their tv_manu_name text; first throws
     * if no row has that name.
     */
    private fun clickRow(list: RecyclerView, name: String) = (0 until list.childCount).map { list.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.tv_manu_name).text == name }.performClick()

    /**
     * A logout must start the login screen with FLAG_ACTIVITY_CLEAR_TASK, finish the current
     * screen and clear the login flag. open also asserts that the intent targets LoginActivity.
     */
    private fun assertLoggedOut(activity: Activity) {
        val next = awaitStarted()
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(activity.isFinishing)
        open<LoginActivity>(next)
        assertFalse(UserPref.userLogin)
    }

    @Test
    fun newDeviceIsVerifiedByTheOtpAndReachesHome() {
        val otp = open<OTPActivity>(login("retailer1", "retl@123"))
        type(otp, R.id.etOtp, "x")
        click(otp, R.id.btn_submit)
        // A wrong OTP keeps the screen open with the server's refusal shown.
        waitFor { shows(otp, "Invalid OTP") }

        val resend = otp.findViewById<View>(R.id.btn_resend)
        // Resend stays disabled until 30 seconds of looper time have passed.
        assertFalse(resend.isEnabled)
        idle(30)
        assertTrue(resend.isEnabled)
        // Resending replaces the temp token that the server holds for the user, so the two values
        // must differ.
        val tempToken = user("retailer1").tempToken
        click(otp, R.id.btn_resend)
        waitFor { shows(otp, "OTP Resend") }
        assertTrue(tempToken != user("retailer1").tempToken)

        type(otp, R.id.etOtp, server.otp("retailer1")!!)
        click(otp, R.id.btn_submit)
        // A verified OTP goes to home marked "From" = "Login" and stores the token the server now
        // holds for this user.
        assertEquals("Login", awaitStarted().getStringExtra("From"))
        assertTrue(UserPref.userLogin)
        assertEquals(user("retailer1").androidToken, UserPref.loginUser?.androidToken)
    }

    @Test
    fun otpOpensChangePasswordWhenTheServerSaysSo() {
        // For this account a correct OTP leads to the password change screen instead of home.
        val otp = open<OTPActivity>(login("retailer3", "retl3@123"))
        type(otp, R.id.etOtp, server.otp("retailer3")!!)
        click(otp, R.id.btn_submit)
        open<ChangePasswordActivity>(awaitStarted())
    }

    @Test
    fun passwordChangedFromLoginLogsInAndTheOldOneDoesNot() {
        // With a device token the server knows, this login skips the OTP and opens the password
        // change screen directly.
        UserPref.username = "retailer3"
        UserPref.userToken = "device-retl-3"
        val change = open<ChangePasswordActivity>(login("retailer3", "retl3@123"))
        type(change, R.id.etOldPassword, "retl3@123")
        type(change, R.id.etNewPassword, "joshi@2024")
        // A confirmation that differs from the new password is caught on the screen, before any
        // request is sent.
        type(change, R.id.etConfirmPassword, "joshi@2025")
        click(change, R.id.btnSubmit)
        assertTrue(shows(change, change.getString(R.string.err_password_not_match)))
        type(change, R.id.etConfirmPassword, "joshi@2024")
        click(change, R.id.btnSubmit)
        // After a successful change the app returns to login, clearing the task.
        val next = awaitStarted()
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)

        // The old password is now refused, and the new one logs in to home.
        val again = start<LoginActivity>()
        type(again, R.id.etUserid, "retailer3")
        type(again, R.id.etPassword, "retl3@123")
        click(again, R.id.btnLogin)
        waitFor { shows(again, "Invalid username or password") }
        assertEquals("Login", open<MainScreenActivity>(login("retailer3", "joshi@2024")).intent.getStringExtra("From"))
    }

    @Test
    fun changePasswordFromExtrasChecksTheOldPassword() {
        // The login gives the Extras screen a session; clicking a row starts its screen at once,
        // so nextStarted is used without waiting.
        loginAsRetailer()
        val extras = start<ExtrasActivity>()
        clickRow(extras.findViewById(R.id.rvComplain), "Change Password")
        val change = open<ChangePasswordActivity>(nextStarted()!!)
        type(change, R.id.etOldPassword, "wrong@123")
        type(change, R.id.etNewPassword, "patel@2024")
        type(change, R.id.etConfirmPassword, "patel@2024")
        click(change, R.id.btnSubmit)
        // A wrong old password is refused by the server, which leaves the stored password
        // unchanged.
        waitFor { shows(change, "Old password is wrong") }
        assertEquals("retl@123", user("retailer1").password)
    }

    @Test
    fun forgotPasswordSendsANewOneWhenUsernameAndEmailMatch() {
        val login = start<LoginActivity>()
        click(login, R.id.tvForgotPass)
        val forgot = open<ForgotPasswordActivity>(nextStarted()!!)
        type(forgot, R.id.etUsername, "retailer1")
        // The email of another account is refused as a mismatch.
        type(forgot, R.id.etEmail, "retl2@example.com")
        click(forgot, R.id.btn_submit)
        waitFor { shows(forgot, "Username and email do not match") }
        type(forgot, R.id.etEmail, "retl1@example.com")
        click(forgot, R.id.btn_submit)
        // On success the screen finishes and a toast reports where the new password went.
        waitFor { forgot.isFinishing }
        assertEquals("A new password has been sent to your registered mobile number", ShadowToast.getTextOfLatestToast())

        // The new password comes from the server's record; logging in with it from a known device
        // opens the password change screen.
        UserPref.username = "retailer1"
        UserPref.userToken = "device-retl-1"
        open<ChangePasswordActivity>(login("retailer1", user("retailer1").password))
    }

    @Test
    fun selfRegisterChecksTheFieldsAndCreatesTheAccount() {
        val login = start<LoginActivity>()
        click(login, R.id.tv_createAccount)
        val register = open<RegisterActivity>(nextStarted()!!)
        val states = register.findViewById<Spinner>(R.id.sp_state)
        // Five entries means the "Select State" placeholder at position 0 plus the four states the
        // server sent.
        waitFor { states.count == 5 }
        assertEquals("Select State", states.getItemAtPosition(0))
        // Reads the error text that the form shows on a TextInputLayout, or null when there is
        // none.
        fun error(id: Int) = register.findViewById<TextInputLayout>(id).error?.toString()

        type(register, R.id.et_firmName, "Gala Mobile Shop")
        type(register, R.id.et_personName, "Kiran Gala")
        // An email without "@" is refused under its field.
        type(register, R.id.et_emailAddress, "kiran.example.com")
        click(register, R.id.btn_register)
        assertEquals(register.getString(R.string.err_enter_valid_email_address), error(R.id.til_emailAddress))
        type(register, R.id.et_emailAddress, "kiran@example.com")
        type(register, R.id.et_mobileNo, "9822222222")
        type(register, R.id.et_password, "gala@1234")
        // Mismatched passwords show their error under the confirmation field.
        type(register, R.id.et_confirm, "gala@4321")
        click(register, R.id.btn_register)
        assertEquals(register.getString(R.string.err_password_not_match), error(R.id.til_confirm))
        type(register, R.id.et_confirm, "gala@1234")
        click(register, R.id.btn_register)
        // With the placeholder still selected, the state error view is shown instead of a request
        // being sent.
        assertEquals(View.VISIBLE, register.findViewById<View>(R.id.tv_stateErr).visibility)
        // idle(0) runs the selection callback that the spinner posts.
        states.setSelection(2)
        idle(0)
        type(register, R.id.et_cityName, "Surat")
        click(register, R.id.btn_register)
        // ProgressDialog is itself an AlertDialog, so the wait has to skip it to reach the result
        // dialog.
        waitFor { ShadowAlertDialog.getLatestAlertDialog().let { it != null && it !is ProgressDialog } }
        // The result dialog has a custom view: its first child is the message and its second child
        // is the button that closes the screen.
        val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).view as ViewGroup
        assertEquals("Registration successful. Login with username 9822222222", (dialog.getChildAt(0) as TextView).text)
        val created = user("9822222222")
        // Choosing spinner position 2 is stored as state id "2", with the typed city.
        assertEquals("2" to "Surat", created.stateId to created.city)
        assertEquals("gala@1234", created.password)
        // The form is cleared once the account is created.
        assertEquals("", register.findViewById<TextView>(R.id.et_firmName).text.toString())
        dialog.getChildAt(1).performClick()
        assertTrue(register.isFinishing)
    }

    @Test
    fun addUserInTwoStepsCreatesAChildThatGetUsersLists() {
        // Adding users requires a distributor's session; step one passes the chosen type to step
        // two and waits for a result.
        loginAsDistributor()
        val stepOne = start<RegisterUserActivity>()
        type(stepOne, R.id.etFname, "Mehta Mobiles")
        type(stepOne, R.id.etPname, "Amit Mehta")
        type(stepOne, R.id.etEmail, "amit@example.com")
        type(stepOne, R.id.etMobile, "9811111111")
        stepOne.findViewById<Spinner>(R.id.spUserType).setSelection(1)
        click(stepOne, R.id.btnNext)
        // Request code 111 and user type "Reseller", taken from spinner position 1, are what step
        // two receives.
        val forResult = shadowOf(stepOne).nextStartedActivityForResult
        assertEquals(111, forResult.requestCode)
        assertEquals("Reseller", forResult.intent.getStringExtra("user_type"))

        // Register while the states and cities can't come is refused
        server.stop()
        val offline = open<RegisterUserStepTwoActivity>(forResult.intent)
        type(offline, R.id.etAddress, "12 Ring Road")
        type(offline, R.id.etPincode, "395002")
        click(offline, R.id.btnReg)
        assertTrue(shows(offline, "Select City"))
        // The same server is started again, and a fresh step-two screen loads the states and
        // cities anew.
        server.start()
        val stepTwo = open<RegisterUserStepTwoActivity>(forResult.intent)
        val state = stepTwo.findViewById<Spinner>(R.id.spState)
        val city = stepTwo.findViewById<Spinner>(R.id.spCity)
        // Four states, and two cities for the state that is preselected.
        waitFor { state.count == 4 && city.count == 2 }
        state.setSelection(1)
        // Both city lists hold two entries, so the wait looks for the new first city name to tell
        // the reloaded list from the old one.
        waitFor { city.count == 2 && (city.getItemAtPosition(0) as StateResp).name == "Ahmedabad" }
        city.setSelection(1)
        type(stepTwo, R.id.etAddress, "12 Ring Road")
        type(stepTwo, R.id.etPincode, "395002")
        click(stepTwo, R.id.btnReg)
        waitFor { shows(stepTwo, "Reseller Mehta Mobiles registered") }
        // One more second lets the screen set RESULT_OK and finish.
        idle(1)
        assertEquals(Activity.RESULT_OK, shadowOf(stepTwo).resultCode)
        assertTrue(stepTwo.isFinishing)
        // Robolectric does not pass the result back by itself; feeding it in makes step one finish
        // too.
        shadowOf(stepOne).receiveResult(forResult.intent, Activity.RESULT_OK, null)
        assertTrue(stepOne.isFinishing)

        val child = user("9811111111")
        // The child is stored with parent id "1", the chosen type, a city and the pincode typed in
        // step two.
        assertEquals(listOf("1", "Reseller", "Surat", "395002"), listOf(child.parentId, child.userType, child.city, child.pincode))
        start<MainScreenActivity>()
        // Opening home loads the user's children into ListPref, where the new firm name must
        // appear.
        waitFor { ListPref.childUserList?.contains("Mehta Mobiles") == true }
    }

    @Test
    fun eachExtrasItemOpensItsScreen() {
        // Extras opens without a login; each row starts its screen synchronously.
        val extras = start<ExtrasActivity>()
        val list = extras.findViewById<RecyclerView>(R.id.rvComplain)
        val expected = mapOf("Change Password" to ChangePasswordActivity::class, "Contact Us" to ContactActivity::class,
            "Bank Details" to BankDetailsActivity::class, "My Margins" to MarginSurchargeActivity::class)
        for ((name, screen) in expected) {
            clickRow(list, name)
            // The row name is the assertion message, so a failure shows which item went wrong.
            assertEquals(name, screen.java.name, nextStarted()?.component?.className)
        }
        clickRow(list, "Share App")
        assertShareChooser()
    }

    /**
     * Sharing starts a chooser that wraps a send intent whose text is the app's store link.
     */
    private fun assertShareChooser() {
        val chooser = nextStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("http://play.google.com/store/apps/details?id=com.fenmenix", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun drawerChecksBalanceSharesAndOpensItsPages() {
        val home = loginAsRetailer()
        click(home, R.id.nav_check_balance)
        waitFor { shows(home, "Balance : 1500.00") }
        click(home, R.id.nav_share)
        assertShareChooser()
        click(home, R.id.nav_contact_us)
        // The contact screen's first text is its title.
        assertEquals("Contact Us", texts(open<ContactActivity>(nextStarted()!!)).first())
        click(home, R.id.nav_order_history)
        assertEquals(OrderHistoryActivity::class.java.name, nextStarted()?.component?.className)
        val pages = mapOf(R.id.nav_privacy to "Privacy Policy", R.id.nav_terms_condition to "Terms & Conditions",
            R.id.nav_about_us to "About Us", R.id.nav_return_and_cancellation to "Return & Cancellation")
        // Each page opens a WebViewActivity whose title matches the item and whose content is HTML
        // loaded through loadDataWithBaseURL; the check ignores case.
        for ((id, title) in pages) {
            click(home, id)
            val page = open<WebViewActivity>(nextStarted()!!)
            assertEquals(title, page.findViewById<TextView>(R.id.tvTitle).text.toString())
            val html = shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data
            assertTrue(title, html.contains("<html", true))
        }
    }

    @Test
    fun logoutFromTheDrawerAndFromAToolbarEndsTheSession() {
        val home = loginAsRetailer()
        click(home, R.id.nav_logout)
        // The logout asks for confirmation first, and pressOk confirms it.
        assertEquals("Do you want to logout?", dialogMessage())
        pressOk()
        assertLoggedOut(home)

        loginAsRetailer()
        // A toolbar's logout button on another screen ends the session the same way as the drawer.
        val contact = start<ContactActivity>()
        click(contact, R.id.img_logout)
        pressOk()
        assertLoggedOut(contact)
    }

    @Test
    fun sliderShowsTheImagesWithCounterAndDots() {
        val home = loginAsRetailer()
        val pager = home.findViewById<ViewPager>(R.id.vp_bannerImage)
        val counter = home.findViewById<TextView>(R.id.tv_imageCount)
        // The counter shows "1/3" once the server's three banners arrive, with one pager page and
        // one dot per banner.
        waitFor { counter.text == "1/3" }
        assertEquals(3, pager.adapter?.getCount())
        assertEquals(3, home.findViewById<LinearLayout>(R.id.ll_dotIndicator).childCount)
        // Waits until the first page's image has been decoded into a bitmap.
        waitFor { (pager.getChildAt(0) as ImageView).drawable is BitmapDrawable }
        // Each 2 seconds of looper time moves the slider on by one, wrapping from 3/3 back to 1/3.
        for (expected in listOf("2/3", "3/3", "1/3")) {
            idle(2)
            assertEquals(expected, counter.text.toString())
        }
    }

    @Test
    fun returnFromPaymentShowsItsStatusThenTheBalance() {
        loginAsRetailer()
        // The server's threads also use its state, so the order is created under its lock;
        // markPaid then settles the 500 order.
        val order = synchronized(server.state) { server.state.newPayment(user("retailer1"), 500.0, "Wallet").id }
        server.markPaid(order)
        // The extras "From" = "Payment" and OrderId are what home gets when the app returns from a
        // payment.
        val home = start<MainScreenActivity>(Intent().putExtra("From", "Payment").putExtra("OrderId", order))
        // dialogShown is used because a later progress dialog may cover the status alert.
        waitFor { dialogShown("Payment of Rs 500.00 received, order $order") }
        // The balance is refreshed afterwards: 1500 + 500 = 2000.00.
        waitFor { shows(home, "Balance : 2000.00") }
    }

    @Test
    fun staleSessionIsAnsweredLoginErrorAndGoesToLogin() {
        val home = loginAsRetailer()
        // Replacing the server's token makes the app's token stale, so the next request is
        // answered with "LoginError".
        synchronized(server.state) { user("retailer1").androidToken = "ended-elsewhere" }
        click(home, R.id.nav_check_balance)
        waitFor { shows(home, "Your session has expired, please login again") }
        assertLoggedOut(home)
    }

    @Test
    fun homeAndDummyScreensOpenWithTheirData() {
        loginAsRetailer()
        val home = start<HomeActivity>()
        // The menu lists eight items.
        assertEquals(8, home.findViewById<RecyclerView>(R.id.lvMenulist).childCount)
        // Tapping the balance text fetches the balance and writes it in its place.
        click(home, R.id.tvBalance)
        waitFor { home.findViewById<TextView>(R.id.tvBalance).text == "Balance : 1500.00" }
        clickRow(home.findViewById(R.id.lvMenulist), "Extras")
        assertEquals(ExtrasActivity::class.java.name, nextStarted()?.component?.className)

        // This screen opens without any data from the server and shows its fixed title.
        val dummy = start<DummyActivity>()
        assertEquals("Search Transaction", dummy.findViewById<TextView>(R.id.tvTitle).text.toString())
    }
}
