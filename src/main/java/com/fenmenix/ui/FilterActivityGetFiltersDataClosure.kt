/*
 * Sets up the response handling for the filter-data request of a FilterActivity: when invoked with
 * a RetrofitCallback, it registers a completion handler, a 200 OK handler and a failure handler on
 * it. On a "Success" status it empties the activity's category and brand maps and both chip
 * groups, refills the maps from the response, then has the activity rebuild both lists. An "Error"
 * status shows the server message. A "LoginError" status clears the stored login flag and restarts
 * at LoginActivity.
 */
package com.fenmenix.ui

import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.chip.ChipGroup
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.R
import com.fenmenix.model.response.FilterResp
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.pref.UserPref
import org.jetbrains.anko.intentFor

internal class FilterActivityGetFiltersDataClosure(
    private val activity: FilterActivity,
    private val requestString: String
) : (RetrofitCallback<FilterResp>) -> Unit {

    override fun invoke(callback: RetrofitCallback<FilterResp>) {

        callback.onCompleted(FilterActivityGetFiltersDataClosure1x1)

        callback.on200Ok { call, response ->

            when (response?.body()?.status) {

                "Success" -> {

                    // Clearing the maps and the chips first makes a repeated request replace the
                    // previous filters rather than add to them.
                    activity.categoryHashMap.clear()
                    activity.brandHashMap.clear()

                    activity.findViewById<ChipGroup>(R.id.chipGroupCategory).removeAllViews()
                    activity.findViewById<ChipGroup>(R.id.chipGroupBrand).removeAllViews()

                    response?.body()?.data?.categories?.forEach {
                        if (it != null) {
                            // Items are keyed by category name, so a later item with the same name
                            // overwrites an earlier one; a non-null item with a null category
                            // throws.
                            activity.categoryHashMap[it.category!!] = it
                        }
                    }

                    response?.body()?.data?.brands?.forEach {
                        if (it != null) {
                            activity.brandHashMap[it.brand!!] = it
                        }
                    }

                    // Both lists are rebuilt only after both maps have been refilled.
                    activity.setCategoryList()
                    activity.setBrandList()
                }

                "Error" -> {

                    AppAlert.show(
                        activity.findViewById<ConstraintLayout>(R.id.ll_filterView),
                        response?.body()?.message
                    )

                }

                "LoginError" -> {
                    UserPref.userLogin = false
                    activity.startActivity(activity.intentFor<LoginActivity>().apply {
                        // These flags clear the existing task, so LoginActivity starts in a fresh
                        // back stack and back does not return here.
                        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    })
                    activity.finish()
                }

            }

        }

        // The error, the method name and the request string are passed to errorMessage; a null
        // throwable would throw here.
        callback.onFailureCallback { _, t ->
            errorMessage(
                activity.applicationContext!!, activity.findViewById<ConstraintLayout>(R.id.ll_filterView),
                t!!,
                "getFiltersData",requestString
            )
        }
    }

}
