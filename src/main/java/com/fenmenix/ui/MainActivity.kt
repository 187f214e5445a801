/*
 * A splash screen that asks Google Play whether a newer build exists before routing the user. If
 * an immediate update is available and allowed, the Play update flow starts and its outcome
 * returns through onActivityResult, which shows a toast and closes the screen unless the update
 * was accepted. Otherwise the login flag and last login time in UserPref choose between the main
 * screen and the login screen. This screen then finishes, so Back does not return to it.
 */
package com.fenmenix.ui

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.OnSuccessListener
import com.livinglifetechway.k4kotlin.getColorCompat
import com.livinglifetechway.k4kotlin.orZero
import com.fenmenix.R
import com.fenmenix.utils.pref.UserPref
import com.fenmenix.utils.showToast
import org.jetbrains.anko.startActivity
import java.util.Calendar

class MainActivity : AppCompatActivity() {
    companion object {
        /**
         * Ties the update flow to its result: startUpdateFlowForResult sends this code and
         * onActivityResult compares against it, so both must see the same value.
         */
        var MY_REQUEST_CODE = 101
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView below, because requesting a window feature after content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // The status bar colour setter exists only from Lollipop on, so older devices keep the
        // default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.statusBarColor = getColorCompat(android.R.color.transparent)
        }
        setContentView(R.layout.activity_main)
        val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(applicationContext)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener(object : OnSuccessListener<AppUpdateInfo> {
            override fun onSuccess(appUpdateInfo: AppUpdateInfo) {
                // Both checks must pass to start the blocking update flow; any other availability
                // state, or an update that only allows the flexible type, goes to the normal start
                // below.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                ) {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        this@MainActivity,
                        MainActivity.MY_REQUEST_CODE
                    )
                } else {
                    // Keeps the splash visible for 2000 ms before routing; the failure listener
                    // routes at once, with no such wait.
                    Handler().postDelayed({
                        // Comparing with true makes a null flag behave like false, so the user
                        // goes to login.
                        if (UserPref.userLogin == true) {
                            val calendar = Calendar.getInstance()
                            // a login stays valid for one day
                            if (calendar.timeInMillis < UserPref.lastLoginTime.orZero() + 86400000) {
                                startActivity<MainScreenActivity>()
                                // Finishing removes the splash from the back stack, so Back from
                                // the next screen leaves the app.
                                finish()
                            } else {
                                startActivity<LoginActivity>()
                                finish()
                            }
                        } else {
                            startActivity<LoginActivity>()
                            finish()
                        }
                    }, 2000)
                }
            }
        })
        // no update info (no store service, offline): go on as when no update is available
        appUpdateInfoTask.addOnFailureListener {
            if (UserPref.userLogin == true && Calendar.getInstance().timeInMillis < UserPref.lastLoginTime.orZero() + 86400000)
                startActivity<MainScreenActivity>() else startActivity<LoginActivity>()
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with any other request code are ignored here, and the finish check below skips
        // them too.
        when (requestCode) {
            // The first branch catches any code other than the three named ones, so every outcome
            // of the update flow shows exactly one message.
            MY_REQUEST_CODE -> if (resultCode != Activity.RESULT_OK && resultCode != Activity.RESULT_CANCELED && resultCode != ActivityResult.RESULT_IN_APP_UPDATE_FAILED) {
                Log.e("CheckUpdate==>","Update flow failed! Result code: $resultCode")
                var msg=resources.getString(R.string.msg_update_failed)
                showToast(msg)
            }else if(resultCode==Activity.RESULT_OK){
                var msg=resources.getString(R.string.msg_accept_update)
                showToast(msg)
            }else if(resultCode==Activity.RESULT_CANCELED){
                var msg=resources.getString(R.string.msg_cancle_update)
                showToast(msg)
            }else if(resultCode==ActivityResult.RESULT_IN_APP_UPDATE_FAILED){
                var msg=resources.getString(R.string.msg_in_app_update_failed)
                showToast(msg)
            }
        }
        // the update is required: without it the app closes
        if (requestCode == MY_REQUEST_CODE && resultCode != Activity.RESULT_OK) finish()
    }

}
