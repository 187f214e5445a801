/*
 * Shows a transaction search screen with the same toolbar behaviour as the contact screen: back
 * returns to the previous screen, and logout, after a Yes/No prompt, opens the login screen in a
 * cleared task. The binding is set in onCreate before its toolbar views are used, because reading
 * the lateinit field earlier throws.
 */
package com.fenmenix.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.fenmenix.R
import com.fenmenix.databinding.ActivitySearchTansactionBinding
import org.jetbrains.anko.alert
import org.jetbrains.anko.clearTask
import org.jetbrains.anko.clearTop
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask
import org.jetbrains.anko.singleTop

class DummyActivity : AppCompatActivity() {
    private lateinit var mBinding: ActivitySearchTansactionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search_tansaction)
        mBinding.toolbar.tvTitle.text = "Search Transaction"
        mBinding.toolbar.imageBack.setOnClickListener {
            onBackPressed()
        }

        mBinding.toolbar.imgLogout.setOnClickListener {
            alert {
                title = "Acme Wallet"
                message = "Do you want to logout?"
                positiveButton("Yes") {
                    startActivity(intentFor<LoginActivity>().singleTop().clearTop().newTask().clearTask())
                    finish()
                }
                // No only closes the dialog, so the user stays on this screen still logged in.
                negativeButton("No") { it.dismiss() }
            }.show()
        }
    }
}
