/*
 * Receives the downloader's pause callback and takes no action when paused.
 */
package com.fenmenix.ui

import com.downloader.OnPauseListener

class MainScreenActivityDownfileDownloadIdClosure2 : OnPauseListener {
    override fun onPause() {

    }
}
