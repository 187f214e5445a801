/*
 * Takes download completion and error callbacks, whose bodies are empty, so neither outcome, even
 * a null error, has any effect.
 */
package com.fenmenix.ui

import com.downloader.Error
import com.downloader.OnDownloadListener

class MainScreenActivityDownfileDownloadIdClosure5 : OnDownloadListener {
    override fun onDownloadComplete() {

    }

    override fun onError(error: Error?) {

    }

}
