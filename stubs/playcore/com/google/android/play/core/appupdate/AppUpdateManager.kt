// Stand-in for Play Core in-app updates (com.google.android.play.core.appupdate), plain stand-in: there is no Play
// Store here, so the update info always says that no update is available and no update flow is started.
package com.google.android.play.core.appupdate

import android.app.Activity
import android.content.Context
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.Task

class AppUpdateInfo internal constructor() {
    fun updateAvailability(): Int = UpdateAvailability.UPDATE_NOT_AVAILABLE

    fun isUpdateTypeAllowed(appUpdateType: Int): Boolean = false
}

class AppUpdateManager internal constructor() {
    val appUpdateInfo: Task<AppUpdateInfo>
        get() = Task(AppUpdateInfo())

    /**
     * Always false here; Play Core returns true when it starts the update flow.
     */
    fun startUpdateFlowForResult(appUpdateInfo: AppUpdateInfo, appUpdateType: Int, activity: Activity, requestCode: Int): Boolean = false
}

object AppUpdateManagerFactory {
    @JvmStatic
    fun create(context: Context): AppUpdateManager = AppUpdateManager()
}
