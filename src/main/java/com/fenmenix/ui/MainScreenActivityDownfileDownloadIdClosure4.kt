/*
 * Receives downloader progress updates and discards each Progress value passed in.
 */
package com.fenmenix.ui

import com.downloader.OnProgressListener
import com.downloader.Progress

class MainScreenActivityDownfileDownloadIdClosure4 : OnProgressListener {
    override fun onProgress(progress: Progress) {

    }
}
