package com.fenmenix

import android.app.Application
import com.chibatching.kotpref.Kotpref
import com.downloader.PRDownloader
import com.fenmenix.network.ApiClient
import com.fenmenix.network.ApiClientForRechargeReceipt

// The start: prefs, downloads and both API clients are set up once, before any screen
class FenmenixApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        Kotpref.init(this)
        PRDownloader.initialize(this)
        ApiClient.initializeService(this)
        ApiClientForRechargeReceipt.initializeService(this)
    }
}
