// Stand-in for Html2Pdf (io.github.lucasfsc.html2pdf), plain stand-in for the renderer: there is no WebView printing
// here, so the HTML it is given is written into the file as it is; then onSuccess, or onFailed on an IOException.
package io.github.lucasfsc.html2pdf

import android.content.Context
import java.io.File
import java.io.IOException

class Html2Pdf private constructor(private val html: String, private val file: File) {

    interface OnCompleteConversion {
        fun onSuccess()
        fun onFailed()
    }

    fun convertToPdf(listener: OnCompleteConversion) {
        try {
            file.writeText(html)
        } catch (e: IOException) {
            listener.onFailed()
            return
        }
        listener.onSuccess()
    }

    companion object {
        class Builder {
            private var html: String? = null
            private var file: File? = null

            fun context(context: Context): Builder = this

            fun html(html: String): Builder = apply { this.html = html }

            fun file(file: File): Builder = apply { this.file = file }

            fun build(): Html2Pdf = Html2Pdf(html!!, file!!)
        }
    }
}
