/*
 * Shared helpers used from screens: checking connectivity and showing an error toast when offline,
 * showing plain toasts, hiding the soft keyboard, making sure the app directory exists, requesting
 * external storage permissions with an optional explanatory snackbar, and reporting failed
 * requests. Each function stands alone and keeps no state of its own. errorMessage reads the
 * logged-in user from UserPref and sends the details to Crashlytics. checkPermission leaves the
 * grant result to the activity's permission callback.
 */
package com.fenmenix.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.ConnectivityManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.crashlytics.android.Crashlytics
import com.google.android.material.snackbar.Snackbar
import com.fenmenix.R
import com.fenmenix.utils.pref.UserPref
import es.dmoral.toasty.Toasty
import io.fabric.sdk.android.Fabric
import java.io.File
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException

//Extensions of Context
fun Context?.isInternet(): Boolean {
    // A null receiver returns false with no toast, so callers can pass a context that may be
    // absent.
    if (this == null) return false

    val connMgr = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val networkInfo = connMgr.activeNetworkInfo
    // Online only when an active network exists and reports connected; a missing or
    // still-connecting network counts as offline.
    val isInternetOn = networkInfo != null && networkInfo.isConnected

    if(!isInternetOn) {
        // Toast failures are printed and swallowed, so the caller still gets the false result.
        try {
            Toasty.error(this, getString(R.string.internet_connection_error), Toast.LENGTH_LONG, false).show()
        }
        catch (exception: Throwable) {
            exception.printStackTrace()
        }
    }
    return isInternetOn
}

fun Fragment?.isInternet(): Boolean {
    if (this == null) return false

    // If the fragment is detached, activity is null and the safe cast yields null. The chain below
    // then ends with networkInfo null, so the result is false.
    val connMgr = activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    val networkInfo = connMgr?.activeNetworkInfo
    val isInternetOn = networkInfo != null && networkInfo.isConnected

    if(!isInternetOn) {
        try {
            // context!! throws when the fragment is detached; the Throwable catch below absorbs
            // that and the method still returns false.
            Toasty.error(context!!, getString(R.string.internet_connection_error), Toast.LENGTH_LONG, false).show()

        }
        catch (exception: Throwable) {
            exception.printStackTrace()
        }
    }

    return isInternetOn
}


fun Context.showToast(message:String) {
    // Uses applicationContext rather than the receiver, so any Context can call this, including a
    // finishing activity.
    Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show();
}

fun hideSoftKeyBoard(context: Context, view: View) {
    try {
        val inputMethodManager = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown by forcing. Any failure, such as
        // the service cast, is printed and ignored.
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


fun checkOrCreateAppDir() {
    val dir = File(ApplicationDirectory.APP_DIR)
    if (!dir.exists()) {
        // mkdirs also creates missing parent folders; its result is not checked.
        dir.mkdirs()
    }
}

fun checkPermission(activity: Activity, view: View) {

    // Each check returns PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1), so the sum is 0 only
    // when both are granted. For example, granted read plus denied write gives -1 and enters the
    // block.
    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
            + ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        != PackageManager.PERMISSION_GRANTED
    ) {

        // Do something, when permissions not granted
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
            || ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            // If we should give explanation of requested permissions

            // Show a snackbar here with request explanation
            val snackbar = Snackbar.make(
                view,
                "Please Grant Permissions to prevent to access application",
                Snackbar.LENGTH_INDEFINITE
            ).setAction("ENABLE", View.OnClickListener {
                // The request runs only when the user taps ENABLE. The outcome arrives in the
                // activity's permission callback under request code 111, the same code used by the
                // direct request below.
                ActivityCompat.requestPermissions(
                    activity, arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), 111
                )
            })
            val snackbarView = snackbar.view
            snackbar.setActionTextColor(Color.WHITE)
            snackbarView.setBackgroundColor(
                ContextCompat.getColor(
                    view.context,
                    R.color.colorPrimary
                )
            )
            snackbar.show()
        } else {
            // When no rationale is needed, the system dialog is requested at once.
            ActivityCompat.requestPermissions(
                activity, arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), 111
            )
        }
    }
}

fun errorMessage(
    activity: Context,
    view: View,
    t: Throwable,
    key: String,
    request: String
) {
    // Crashlytics is set up through Fabric on every call, before any value is recorded.
    Fabric.with(activity, Crashlytics())
    // Any throwable other than a socket timeout or a connection failure lands here. It shows the
    // generic error and records the user, request and throwable details under key.
    if (t !is SocketTimeoutException && t !is ConnectException) {
        AppAlert.show(view, R.string.something_wrong)
        Crashlytics.setString(
            key, "UserId: " + UserPref.loginUser?.userId + "\n" +
                    "UserName: " + UserPref.username + "\n" +
                    "Request: $request\n" +
                    "Message: ${t.message}\n" +
                    "LocalizeMessage: ${t.localizedMessage}\n" +
                    "StackTrace: ${t.stackTrace}\n" +
                    "Cause: ${t.cause}\n" +
                    "FullStackTrace: ${t.fillInStackTrace()}\n")
    } else if (t !is SocketTimeoutException && t !is TimeoutException) {
        // Only ConnectException reaches this branch: the first test sends everything else above,
        // and SocketTimeoutException fails this test. So a failed connection also gets the generic
        // message and is recorded.
        AppAlert.show(view, R.string.something_wrong)
        Crashlytics.setString(
            key, "UserId: " + UserPref.loginUser?.userId + "\n" +
                    "UserName: " + UserPref.username + "\n" +
                    "Request: $request\n" +
                    "Message: ${t.message}\n" +
                    "LocalizeMessage: ${t.localizedMessage}\n" +
                    "StackTrace: ${t.stackTrace}\n" +
                    "Cause: ${t.cause}\n" +
                    "FullStackTrace: ${t.fillInStackTrace()}\n")
    } else {
        // Only SocketTimeoutException reaches here; it shows the poor-connection message and
        // records nothing.
        AppAlert.show(view, R.string.poor_connection)
    }
}
