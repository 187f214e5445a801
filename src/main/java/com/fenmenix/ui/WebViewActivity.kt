/*
 * Shows a bundled HTML asset in a WebView, titled by the "Title" intent extra, with the asset path
 * taken from the "URL" extra. onCreate shows a progress dialog, reads the asset through
 * getHtmlData and passes the text to the WebView. WebVClient dismisses the dialog once the page
 * finishes. The toolbar's logout button asks for confirmation, then restarts LoginActivity in a
 * fresh task.
 */
package com.fenmenix.ui

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.fenmenix.R
import com.fenmenix.databinding.ActivityWebviewBinding
import com.fenmenix.utils.ProgressDialogUtility
import org.jetbrains.anko.alert
import org.jetbrains.anko.clearTask
import org.jetbrains.anko.clearTop
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask
import org.jetbrains.anko.singleTop
import java.io.BufferedReader
import java.io.InputStreamReader

class WebViewActivity : AppCompatActivity(), View.OnClickListener {

    public lateinit var mBinding: ActivityWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_webview)
        mBinding.toolbar.tvTitle.text=intent.getStringExtra("Title")
        mBinding.toolbar.imageBack.setOnClickListener { onBackPressed() }
         mBinding.toolbar.imgLogout.setOnClickListener {

                alert {

                    title = "Acme Topup"
                    message = "Do you want to logout?"
                    positiveButton("Yes") {

                        // The clear-task and new-task flags remove this screen and everything
                        // beneath it, so Back cannot return here after logout.
                        startActivity(intentFor<LoginActivity>().singleTop().clearTop().newTask().clearTask())
                        finish()

                    }

                    negativeButton("No") {

                        it.dismiss()

                    }

                }.show()

         }
        // Stays up until WebVClient.onPageFinished dismisses it.
        ProgressDialogUtility.show(this)

        mBinding.webView!!.settings.javaScriptEnabled = true
        mBinding.webView!!.webViewClient = WebVClient()
        mBinding.webView!!.webChromeClient = WebChromeClient()
        mBinding.webView!!.isVerticalScrollBarEnabled = true

        // With a null base URL, relative links and images in the HTML are not resolved against the
        // assets folder.
        mBinding.webView!!.loadDataWithBaseURL(null, getHtmlData(), "text/html", "UTF-8", null)

    }

    public override fun onResume() {
        super.onResume()

    }

    override fun onClick(view: View) {

        when (view.id) {
        }


    }

    private inner class WebVClient : WebViewClient() {
        /**
         * Loading the URL here and returning true keeps each followed link inside this WebView
         * rather than handing it to another app.
         */
        override fun shouldOverrideUrlLoading(wv: WebView, url: String): Boolean {
            wv.loadUrl(url)
            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            ProgressDialogUtility.dismiss()
        }

    }

    // Reads the asset named by the "URL" extra; whatever was read before a failure is kept
    fun getHtmlData(): String {
        val stringBuilder = StringBuilder()
        try {
            val inputStream = assets.open(intent.getStringExtra("URL")!!)
            val bufferedReader = BufferedReader(InputStreamReader(inputStream))
            var line: String?

            while (true) {
                // readLine strips line endings, so lines are joined with no separator; "a" and "b"
                // on two lines become "ab".
                line = bufferedReader.readLine()
                if (line == null) break
                stringBuilder.append(line)
            }
            bufferedReader.close()
        } catch (e: Exception) {
        }

        return stringBuilder.toString()
    }
}
