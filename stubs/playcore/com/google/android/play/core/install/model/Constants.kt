// Stand-in for Play Core install model constants (com.google.android.play.core.install.model): only those the app names.
package com.google.android.play.core.install.model

object UpdateAvailability {
    const val UPDATE_NOT_AVAILABLE = 1
    const val UPDATE_AVAILABLE = 2
}

object AppUpdateType {
    const val IMMEDIATE = 1
}

object ActivityResult {
    const val RESULT_IN_APP_UPDATE_FAILED = 1
}
