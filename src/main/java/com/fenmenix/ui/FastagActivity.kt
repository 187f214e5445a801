/*
 * Shows a screen whose toolbar title comes from the launching intent's "title" extra, with logout
 * hidden and back wired to normal back navigation. init looks up views, so it must run after
 * setContentView.
 */
package com.fenmenix.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.fenmenix.R

class FastagActivity : AppCompatActivity(), View.OnClickListener {

    private var title: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fastag)
        init()
    }

    fun init() {
        // If there are no extras or no "title" key, the title stays empty.
        intent.extras?.let { title = it.getString("title") ?: "" }
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<ImageView>(R.id.img_logout).visibility=View.GONE

        findViewById<ImageView>(R.id.image_back).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.image_back -> onBackPressed()
        }
    }

}
