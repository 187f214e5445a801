// Stand-in for PRDownloader (com.downloader): the listener interfaces and the Progress/Error values they get.
package com.downloader

interface OnStartOrResumeListener {
    fun onStartOrResume()
}

interface OnPauseListener {
    fun onPause()
}

interface OnCancelListener {
    fun onCancel()
}

interface OnProgressListener {
    fun onProgress(progress: Progress)
}

interface OnDownloadListener {
    fun onDownloadComplete()
    fun onError(error: Error?)
}

class Progress(val currentBytes: Long, val totalBytes: Long)

class Error(val isServerError: Boolean, val isConnectionError: Boolean)
