/*
 * Prints a fixed marker line to standard output each time the download starts or resumes.
 */
package com.fenmenix.ui

import com.downloader.OnStartOrResumeListener

class MainScreenActivityDownfileDownloadIdClosure : OnStartOrResumeListener{
    override fun onStartOrResume() {
        println("??????????????????? start")
    }
}
