/*
 * Sends the typed complaint id, together with the saved user's details, as a multipart request and
 * hands the reply to SearchCompainActivitySearchUserComplainClosure. A tap on Search sends only
 * when isInternet() holds; otherwise a snackbar explains and nothing is sent.
 */
package com.fenmenix.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.livinglifetechway.k4kotlin.value
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.R
import com.fenmenix.databinding.ActivitySearchCompainBinding
import com.fenmenix.model.request.SearchComplainReq
import com.fenmenix.network.ApiClient
import com.fenmenix.network.toRequestBodyMap
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.isInternet
import com.fenmenix.utils.pref.UserPref

// Search a complaint by its id; SearchCompainActivitySearchUserComplainClosure fills the details card
class SearchCompainActivity : AppCompatActivity() {

    lateinit var mBinding: ActivitySearchCompainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mBinding is assigned here, before the listeners below that reach the views through it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search_compain)
        mBinding.toolbar.tvTitle.text = "Search Complain"
        mBinding.toolbar.imageBack.setOnClickListener {
            onBackPressed()
        }
        mBinding.toolbar.imgLogout.setOnClickListener(LogoutClickListener(this))
        mBinding.btnSearch.setOnClickListener {
            if (this.isInternet())
                searchUserComplain()
            else
                AppAlert.show(mBinding.root, R.string.internet_connection_error)
        }
    }

    private fun searchUserComplain() {
        // The id is trimmed, so "  42 " goes out as "42"; an empty id is not rejected here and is
        // still sent.
        val mRequest = SearchComplainReq(
            UserPref.loginUser?.userId,
            "Android",
            UserPref.loginUser?.version,
            UserPref.loginUser?.androidToken,
            mBinding.etComplainId.value.trim()
        )
        val requestString = mRequest.toString()
        ProgressDialogUtility.show(this)
        // With no saved login the user fields are null, and toRequestBodyMap leaves such fields
        // out of the request instead of sending them empty.
        ApiClient.service.searchUserComplain(mRequest.toRequestBodyMap())
            .enqueue(RetrofitCallback(SearchCompainActivitySearchUserComplainClosure(this, requestString)))
    }
}
