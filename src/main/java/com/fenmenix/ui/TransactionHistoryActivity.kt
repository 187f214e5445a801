/*
 * Activity whose onCreate only inflates the transaction history layout through data binding and
 * keeps that binding for its views.
 */
package com.fenmenix.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.fenmenix.R
import com.fenmenix.databinding.ActivityTransactionHistoryBinding

class TransactionHistoryActivity : AppCompatActivity() {

    private lateinit var mBinding: ActivityTransactionHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout and sets it as the content view, so mBinding is initialized before
        // any later use.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_transaction_history)

    }
}
