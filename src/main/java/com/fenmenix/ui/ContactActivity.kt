/*
 * Shows the contact screen in a data-bound layout whose toolbar has a title, a back button and a
 * logout button. onCreate inflates the binding before any toolbar view is used. Back uses the
 * normal back behaviour. Logout asks for confirmation first and, on Yes, opens the login screen in
 * a fresh task.
 */
package com.fenmenix.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.fenmenix.R
import com.fenmenix.databinding.ActivityContactBinding
import org.jetbrains.anko.alert
import org.jetbrains.anko.clearTask
import org.jetbrains.anko.clearTop
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask
import org.jetbrains.anko.singleTop

class ContactActivity : AppCompatActivity() {

    lateinit var mBinding:ActivityContactBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding=DataBindingUtil.setContentView(this,R.layout.activity_contact)
        mBinding.toolbar.tvTitle.text=getString(R.string.contact_us)
        mBinding.toolbar.imageBack.setOnClickListener {
            onBackPressed()
        }

        mBinding.toolbar.imgLogout.setOnClickListener {
            alert {
                title = "Acme Wallet"
                message = "Do you want to logout?"
                positiveButton("Yes") {
                    // Together, newTask and clearTask remove every activity in the task, so Back
                    // from the login screen cannot return here. finish then closes this screen as
                    // well.
                    startActivity(intentFor<LoginActivity>().singleTop().clearTop().newTask().clearTask())
                    finish()
                }
                negativeButton("No") { it.dismiss() }
            }.show()
        }
    }
}
