/*
 * Builds a recharge request when the recharge button is clicked, using the operator and circle
 * picked in the owning activity's spinners and the number and amount typed in its fields. After
 * validation and a connectivity check, the chosen mode selects which operator list to read. A
 * signature is hashed from the login user's id and the request fields. The request is then handed,
 * as a map and as text, to a confirmation dialog instead of being sent directly.
 */
package com.fenmenix.ui

import android.view.View
import com.livinglifetechway.k4kotlin.value
import com.fenmenix.model.request.RechargeReq
import com.fenmenix.network.toRequestBodyMap
import com.fenmenix.utils.MD5Util
import com.fenmenix.utils.isInternet
import com.fenmenix.utils.pref.UserPref
import org.jetbrains.anko.alert

/**
 * Holds the activity so its lists, binding, mode and helpers can be read inside onClick.
 */
class RechargeClickListener(val activity: MobileRechargeActivity)
    : View.OnClickListener {

    override fun onClick(v: View?) {
        with(activity) {

            // Nothing is built or shown unless the form passes isValid and a connection is
            // present.
            if (isValid() && activity.isInternet()) {

                // These start empty and stay empty if mode matches none of the five branches
                // below.
                var operatorId = ""
                var spKey = ""
                var operatorName = ""
                var service = ""
                val mode = activity.mode

                // The spinner position indexes straight into circleList, so the list order must
                // match the spinner's items.
                val circleId = circleList[mBinding.spCircle.selectedItemPosition].circleId
                when (mode) {
                    "1" -> {
                        //Mobile
                        with(mobileList[mBinding.spOperator.selectedItemPosition]) {
                            // hasSpecial fills spKey, and orEmpty turns null operator fields into
                            // empty strings for the request and signature.
                            operatorId = this.operatorId.orEmpty()
                            spKey = this.hasSpecial.orEmpty()
                            operatorName = this.operatorName.orEmpty()
                        }

                        // Each mode sends its own service code: Mobile, DTH, LL, PP or DC.
                        service = "Mobile"
                    }
                    "2" -> {
                        //DTH
                        with(dthList[mBinding.spOperator.selectedItemPosition]) {
                            operatorId = this.operatorId.orEmpty()
                            spKey = this.hasSpecial.orEmpty()
                            operatorName = this.operatorName.orEmpty()
                        }

                        service = "DTH"
                    }
                    "3" -> {

                        //LandLine
                        with(landLineList[mBinding.spOperator.selectedItemPosition]) {
                            operatorId = this.operatorId.orEmpty()
                            spKey = this.hasSpecial.orEmpty()
                            operatorName = this.operatorName.orEmpty()
                        }

                        service = "LL"
                    }
                    "4" -> {
                        //PostPaid
                        with(postPaidList[mBinding.spOperator.selectedItemPosition]) {
                            operatorId = this.operatorId.orEmpty()
                            spKey = this.hasSpecial.orEmpty()
                            operatorName = this.operatorName.orEmpty()
                        }

                        service = "PP"
                    }
                    "5" -> {
                        //Data Card
                        with(dataCardList[mBinding.spOperator.selectedItemPosition]) {
                            operatorId = this.operatorId.orEmpty()
                            spKey = this.hasSpecial.orEmpty()
                            operatorName = this.operatorName.orEmpty()
                        }

                        service = "DC"
                    }
                }


                // prefix is the first 10 characters of userId and postfix the last 10; for a
                // 14-character id ABCDEFGHIJKLMN they are ABCDEFGHIJ and EFGHIJKLMN.
                val prefix = UserPref.loginUser?.userId?.substring(0, 10)
                val postfix = UserPref.loginUser?.userId?.let {
                    it.substring(it.length - 10, it.length)
                }

                // The trimmed number and amount, operator, circle, spKey and service are joined
                // with separators between prefix and postfix, SHA-1 hashed, then MD5 hashed.
                val method = MD5Util.computeMD5Hash(
                    MD5Util.sha1(
                        "$prefix{{${mBinding.etNumber.value.trim()}||${mBinding.etAmount.value.trim()}" +
                                "||$operatorId||$circleId||$spKey||$service}}$postfix"
                    )
                ).toString()

                // cellNo and amount use the same trimmed values as the signature.
                val req = RechargeReq(
                    userId = UserPref.loginUser?.userId,
                    deviceType = "Android",
                    cellNo = mBinding.etNumber.value.trim(),
                    amount = mBinding.etAmount.value.trim(),
                    operatorId = operatorId,
                    circleId = circleId,
                    spKey = spKey,
                    method = method,
                    version = UserPref.loginUser?.version,
                    service = service,
                    latLong = "0.0,0.0",
                    androidID = "123456",
                    androidToken = UserPref.loginUser?.androidToken
                )

                // The confirmation text shows the untrimmed input.
                activity.alert(
                    MobileRechargeActivityOnCreateClosure4x1(
                        this@RechargeClickListener,
                        "Recharge No : ${mBinding.etNumber.value}",
                        "Amount : ${mBinding.etAmount.value} Rs.",
                        "Operator : $operatorName", req.toRequestBodyMap(), req.toString()
                    )
                ).show()

            }
        }


    }

}
