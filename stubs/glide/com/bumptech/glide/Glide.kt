// Stand-in for Glide (com.bumptech.glide): with(context).load(url or resId).error(resId).into(imageView).
// A resource is set directly; a URL is fetched with OkHttp off the main thread and its bitmap set on the main
// thread, or the error drawable if that fails. A newer load into the same ImageView wins over an older one.
package com.bumptech.glide

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.WeakHashMap

object Glide {
    internal val client = OkHttpClient()
    internal val latest = WeakHashMap<ImageView, RequestBuilder>()

    @JvmStatic
    fun with(context: Context): RequestManager = RequestManager(context)
}

/**
 * The context is ignored here, while Glide ties loads to its lifecycle.
 */
class RequestManager internal constructor(val context: Context) {
    fun load(url: String?): RequestBuilder = RequestBuilder(url, 0)

    fun load(resId: Int): RequestBuilder = RequestBuilder(null, resId)
}

class RequestBuilder internal constructor(private val url: String?, private val resId: Int) {
    private var errorId = 0

    fun error(resId: Int): RequestBuilder {
        errorId = resId
        return this
    }

    fun into(view: ImageView) {
        Glide.latest[view] = this
        when {
            resId != 0 -> view.setImageResource(resId)
            url.isNullOrEmpty() -> showError(view)
            else -> {
                // The view keeps its old image until the fetch ends, while Glide clears it to the
                // placeholder at once.
                val main = Handler(Looper.getMainLooper())
                val request = try {
                    Request.Builder().url(url).build()
                } catch (e: IllegalArgumentException) {
                    showError(view)
                    return
                }
                // There is no cache here: each load fetches again and decodes at full size, unlike
                // Glide.
                Glide.client.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        main.post { if (Glide.latest[view] === this@RequestBuilder) showError(view) }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        val bitmap = response.use { if (it.isSuccessful) it.body?.bytes() else null }
                            ?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
                        main.post {
                            if (Glide.latest[view] === this@RequestBuilder) {
                                if (bitmap != null) view.setImageBitmap(bitmap) else showError(view)
                            }
                        }
                    }
                })
            }
        }
    }

    private fun showError(view: ImageView) {
        if (errorId != 0) view.setImageResource(errorId)
    }
}
