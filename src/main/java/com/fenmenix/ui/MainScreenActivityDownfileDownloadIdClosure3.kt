/*
 * Receives the downloader's cancel callback and does nothing when cancelled.
 */
package com.fenmenix.ui

import com.downloader.OnCancelListener

class MainScreenActivityDownfileDownloadIdClosure3 : OnCancelListener {
    override fun onCancel() {

    }
}
