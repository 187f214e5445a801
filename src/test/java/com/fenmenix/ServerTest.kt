package com.fenmenix

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.net.BindException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import com.fenmenix.ui.LoginActivity
import com.fenmenix.ui.MainScreenActivity
import com.fenmenix.utils.pref.UserPref
import stubserver.StubServer

// A test against a fresh stub server, in the app that the manifest starts (FenmenixApplication)
@RunWith(RobolectricTestRunner::class)
abstract class ServerTest {

    lateinit var server: StubServer

    @Before
    fun startServer() {
        server = startWhenPortFree()
        // as a user who has allowed the storage permissions that the login screen asks for
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    // another test run on this machine may hold the server's port for a moment
    private fun startWhenPortFree(): StubServer {
        // Retries for up to 120 s, every 100 ms; any error other than a bind failure is thrown at
        // once.
        val end = System.currentTimeMillis() + 120000
        while (true) {
            try {
                return StubServer().start()
            } catch (e: BindException) {
                // After the deadline, check throws IllegalStateException and the test fails.
                check(System.currentTimeMillis() < end) { "port ${StubServer.PORT} stays busy" }
                Thread.sleep(100)
            }
        }
    }

    @After
    fun stopServer() {
        // Frees the port for the next test.
        server.stop()
    }

    // idles the main looper (where Retrofit delivers replies) until the condition holds
    fun waitFor(condition: () -> Boolean) {
        // Gives up after 30 s.
        val end = System.currentTimeMillis() + 30000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // idle runs the main-looper tasks queued so far; the sleep gives the server thread
            // time to answer.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    inline fun <reified T : Activity> start(intent: Intent = Intent()): T =
        open(intent.setClass(RuntimeEnvironment.getApplication(), T::class.java))

    // opens the screen that an intent the app started names
    inline fun <reified T : Activity> open(intent: Intent): T {
        // A wrong screen fails here instead of building the wrong activity.
        assertEquals(T::class.java.name, intent.component?.className)
        // setup takes the activity through create, start and resume, so it is visible.
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /**
     * Each call takes the started intent out of the queue and returns the next one, or null.
     */
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    // waits for the next screen that the app starts
    fun awaitStarted(): Intent {
        var next: Intent? = null
        // The polling consumes intents; the first non-null one is kept.
        waitFor { next = nextStarted(); next != null }
        return next!!
    }

    // presses the latest alert's positive button and lets what it does run
    fun pressOk() {
        // An alert must already have been shown.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun dialogMessage(): String? = ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message?.toString() }

    // whether an alert with this message has been shown (later ones, such as a progress dialog, may cover it)
    fun dialogShown(message: String) =
        ShadowDialog.getShownDialogs().any { it is AlertDialog && shadowOf(it).message?.toString() == message }

    // every text the screen shows, the snackbar's included
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /**
     * A view that is not VISIBLE is skipped together with all its children.
     */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    fun text(activity: Activity, id: Int) = text(activity.window.decorView, id)

    /**
     * Covers only the rows currently attached to the list, not every adapter item.
     */
    fun rows(activity: Activity, id: Int): List<View> =
        activity.findViewById<RecyclerView>(id).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }

    /**
     * first throws NoSuchElementException when the server has no such user.
     */
    fun user(username: String) = server.state.users.first { it.username == username }

    /**
     * Matches substrings, not whole texts.
     */
    fun shows(activity: Activity, text: String) = texts(activity).any { text in it }

    fun type(activity: Activity, id: Int, text: String) = activity.findViewById<TextView>(id).setText(text)

    fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()

    // logs in on the login screen from a device the server knows, and opens the home screen it goes to
    fun loginAs(username: String, password: String, device: String): MainScreenActivity {
        // Set before the login screen starts so it sees this user and device token.
        UserPref.username = username
        UserPref.userToken = device
        val login = start<LoginActivity>()
        type(login, R.id.etUserid, username)
        type(login, R.id.etPassword, password)
        click(login, R.id.btnLogin)
        // Builds the started screen directly, without the class check that open does.
        return Robolectric.buildActivity(MainScreenActivity::class.java, awaitStarted()).setup().get()
    }

    /**
     * The credentials and device must match the stub server's users.
     */
    fun loginAsRetailer() = loginAs("retailer1", "retl@123", "device-retl-1")

    fun loginAsDistributor() = loginAs("distributor1", "dist@123", "device-dist-1")
}
