// Stand-in for PRDownloader (com.downloader): download(url, dirPath, fileName).build()...start(listener) really
// fetches the URL with OkHttp on a background thread into dirPath/fileName and calls the listeners on the main
// thread. Nothing here pauses or cancels a download, so the pause and cancel listeners are never called.
package com.downloader

import android.content.Context
import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger

object PRDownloader {
    internal val client = OkHttpClient()
    internal val ids = AtomicInteger()
    internal var context: Context? = null

    @JvmStatic
    fun initialize(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun download(url: String, dirPath: String, fileName: String): DownloadRequestBuilder =
        DownloadRequestBuilder(url, dirPath, fileName)
}

class DownloadRequestBuilder internal constructor(
    private val url: String, private val dirPath: String, private val fileName: String
) {
    fun build(): DownloadRequest = DownloadRequest(url, dirPath, fileName)
}

class DownloadRequest internal constructor(
    private val url: String, private val dirPath: String, private val fileName: String
) {
    private var onStartOrResume: OnStartOrResumeListener? = null
    private var onProgress: OnProgressListener? = null

    fun setOnStartOrResumeListener(listener: OnStartOrResumeListener): DownloadRequest = apply { onStartOrResume = listener }

    fun setOnPauseListener(listener: OnPauseListener): DownloadRequest = this

    fun setOnCancelListener(listener: OnCancelListener): DownloadRequest = this

    fun setOnProgressListener(listener: OnProgressListener): DownloadRequest = apply { onProgress = listener }

    fun start(listener: OnDownloadListener): Int {
        // Ids here count up from 1 with each start, while PRDownloader derives the id from url,
        // dirPath and fileName, so the same download keeps the same id.
        val id = PRDownloader.ids.incrementAndGet()
        val main = Handler(Looper.getMainLooper())
        Thread {
            main.post { onStartOrResume?.onStartOrResume() }
            val error = try {
                val request = Request.Builder().url(url).build()
                PRDownloader.client.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) {
                        Error(isServerError = true, isConnectionError = false)
                    } else {
                        val body = response.body!!
                        val total = body.contentLength()
                        File(dirPath).mkdirs()
                        // Bytes go straight into the final file, while PRDownloader writes a
                        // temporary file, renames it when done and can resume from it.
                        File(dirPath, fileName).outputStream().use { out ->
                            val input = body.byteStream()
                            val buffer = ByteArray(8192)
                            var done = 0L
                            while (true) {
                                val n = input.read(buffer)
                                if (n < 0) break
                                out.write(buffer, 0, n)
                                done += n
                                val progress = Progress(done, total)
                                main.post { onProgress?.onProgress(progress) }
                            }
                        }
                        null
                    }
                }
            } catch (e: IOException) {
                Error(isServerError = false, isConnectionError = true)
            } catch (e: IllegalArgumentException) {
                Error(isServerError = false, isConnectionError = true)
            }
            main.post { if (error == null) listener.onDownloadComplete() else listener.onError(error) }
        }.start()
        return id
    }
}
