/*
 * Handles the submit tap on the payment request screen. Once the activity reports valid input and
 * a connection, it reads the selected spinner positions and form fields from the activity's
 * binding, picks one of four request shapes by payment-mode position, and sends it through
 * ApiClient.service.sentPaymentRequest. Each shape carries a token built by joining the user id's
 * first and last ten characters around the form values, then passing that text through
 * MD5Util.sha1 and MD5Util.computeMD5Hash. The same request is built twice, once as a request-body
 * map for the call and once as a string for PaymentResultCallback. The activity's paymentMethods,
 * adminAccounts and allBanks lists are indexed by spinner positions, so each list must line up
 * with its spinner's items.
 */
package com.fenmenix.ui

import android.view.View
import com.livinglifetechway.k4kotlin.orZero
import com.livinglifetechway.k4kotlin.value
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.model.request.CashPaymentRequest
import com.fenmenix.model.request.ChequePaymentRequest
import com.fenmenix.model.request.ETransferPaymentRequest
import com.fenmenix.model.request.NEFTPaymentRequest
import com.fenmenix.network.ApiClient
import com.fenmenix.network.toRequestBodyMap
import com.fenmenix.utils.MD5Util
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.isInternet
import com.fenmenix.utils.pref.UserPref

/**
 * The listener keeps no state of its own; every value is read from activity and UserPref at click
 * time, so repeated taps send whatever the form holds at that moment.
 */
class PaymentRequestOnClickListener(val activity : PaymentRequestActivity) : View.OnClickListener{
    override fun onClick(v: View?) {
        // Because && short-circuits, isInternet is only consulted when isValid passes; if either
        // is false, nothing is built or sent and no dialog appears.
        if (activity.isValid()&& activity.isInternet())
        {
            // Selects the when branch: positions 1 to 4 map to the four request types, and any
            // other position falls to the else branch.
            val type = activity.mBinding.spPaymentMode.selectedItemPosition

            // Read at the same position as type, so the name in paymentMethods at index n must
            // describe the mode that branch n builds; this name is also hashed into the token.
            val strType = activity.paymentMethods[activity.mBinding.spPaymentMode.selectedItemPosition].name

            // The !! throws if the chosen admin account has no id, so the click fails before any
            // request is made or any dialog is shown.
            val bankId = activity.adminAccounts[activity.mBinding.spAdminBank.selectedItemPosition].id!!

            // Kept nullable; only the cheque and NEFT branches use it, both in their token and in
            // their request.
            val issuingBank = activity.allBanks[activity.mBinding.spUserBank.selectedItemPosition].id

            // The request key is wrapped in the first and last ten characters of the user id
            val prefix = UserPref.loginUser?.userId?.substring(0, 10)

            // The end index is the id's length and the start is ten less, so a 25-character id
            // yields substring(15, 25). Both prefix and suffix need an id of at least ten
            // characters, or substring throws. A missing user skips both calls and leaves them
            // null, which Kotlin's nullable string concatenation then writes as "null" in the key.
            val suffix =
                UserPref.loginUser?.userId?.substring(
                    UserPref.loginUser?.userId?.length.orZero() - 10,
                    UserPref.loginUser?.userId?.length.orZero()
                )

            // The chosen request object is converted with toRequestBodyMap, and only this map is
            // sent to the server.
            val details = when (type) {
                1 -> {
                    // The cash key is prefix + "{{" + fields joined by "||" + "}}" + suffix, in
                    // the order amount, deposited date, bankId, strType, remark, branch code. For
                    // example, amount 500 and bankId 7 give prefix{{500||D||7||M||R||B}}suffix for
                    // date D, mode M, remark R and branch B. Any change in field order or
                    // separators changes the token.
                    val key1 = MD5Util.sha1(
                        prefix + "{{" +
                                activity.mBinding.etAmount.value + "||" +
                                activity.mBinding.etDepositedDate.value + "||" +
                                bankId + "||" +
                                strType + "||" +
                                activity.mBinding.etRemark.value + "||"+activity.mBinding.etBranchCode.value + "}}" +
                                suffix
                    )

                    // The branch code is sent as depositedLocation, and the token is the string
                    // form of computeMD5Hash applied to the sha1 result.
                    CashPaymentRequest(
                        userId = UserPref.loginUser?.userId,
                        deviceType = "Android",
                        version = UserPref.loginUser?.version,
                        receivedAmount = activity.mBinding.etAmount.value,
                        receivedDate = activity.mBinding.etDepositedDate.value,
                        receivingBank = bankId,
                        paymentMode = strType,
                        depositedLocation = activity.mBinding.etBranchCode.value,
                        remark = activity.mBinding.etRemark.value,
                        token = MD5Util.computeMD5Hash(key1).toString(),
                        androidToken = UserPref.loginUser?.androidToken
                    )
                }

                2 -> {
                    // The cheque key adds issuingBank and then the cheque number after the remark,
                    // so it has seven fields where the cash key has six.
                    val key1 = MD5Util.sha1(
                        prefix +
                                "{{" +
                                activity.mBinding.etAmount.value + "||" +
                                activity.mBinding.etDepositedDate.value + "||" +
                                bankId + "||" +
                                strType + "||" +
                                activity.mBinding.etRemark.value + "||" +
                                issuingBank + "||" +
                                activity.mBinding.etChequeNo.value + "}}" +
                                suffix
                    )
                    // Carries the same values under this type's own field names: the admin bank as
                    // adminBank, the user's bank as userBank, the device label as type and the
                    // user's androidToken as appToken.
                    ChequePaymentRequest(
                        paymentmode = strType,
                        userId = UserPref.loginUser?.userId,
                        type = "Android",
                        version = UserPref.loginUser?.version,
                        amount = activity.mBinding.etAmount.value,
                        depositedDate = activity.mBinding.etDepositedDate.value,
                        remark = activity.mBinding.etRemark.value,
                        userBank = issuingBank,
                        chequeNo = activity.mBinding.etChequeNo.value,
                        adminBank = bankId,
                        token = MD5Util.computeMD5Hash(key1).toString(),
                        appToken = UserPref.loginUser?.androidToken
                    )

                }
                3 -> {
                    // Same field layout as the cheque key, except that the last field is the
                    // transaction number from etTxtNo rather than the cheque number.
                    val key1 = MD5Util.sha1(
                        prefix +
                                "{{" +
                                activity.mBinding.etAmount.value + "||" +
                                activity.mBinding.etDepositedDate.value + "||" +
                                bankId + "||" +
                                strType + "||" +
                                activity.mBinding.etRemark.value + "||" +
                                issuingBank + "||" +
                                activity.mBinding.etTxtNo.value + "}}" +
                                suffix
                    )

                    // Unlike the cash request, this one sends issuingBank and txnNo and has no
                    // depositedLocation.
                    NEFTPaymentRequest(
                        userId = UserPref.loginUser?.userId,
                        deviceType = "Android",
                        version = UserPref.loginUser?.version,
                        receivedAmount = activity.mBinding.etAmount.value,
                        receivedDate = activity.mBinding.etDepositedDate.value,
                        receivingBank = bankId,
                        paymentMode = strType,
                        txnNo = activity.mBinding.etTxtNo.value,
                        remark = activity.mBinding.etRemark.value,
                        issuingBank = issuingBank,
                        token = MD5Util.computeMD5Hash(key1).toString(),
                        androidToken = UserPref.loginUser?.androidToken
                    )
                }

                4 -> {
                    // Reuses etTxtNo as the last field but, unlike the NEFT key, leaves
                    // issuingBank out.
                    val key1 = MD5Util.sha1(
                        prefix +
                                "{{" +
                                activity.mBinding.etAmount.value + "||" +
                                activity.mBinding.etDepositedDate.value + "||" +
                                bankId + "||" +
                                strType + "||" +
                                activity.mBinding.etRemark.value + "||" +
                                activity.mBinding.etTxtNo.value + "}}" +
                                suffix
                    )

                    // etTxtNo goes out as refNo, the admin bank as depositBank and the version as
                    // androidVersion; no user bank is sent.
                    ETransferPaymentRequest(
                        userId = UserPref.loginUser?.userId,
                        deviceType = "Android",
                        androidVersion = UserPref.loginUser?.version,
                        depositAmt = activity.mBinding.etAmount.value,
                        depositDate = activity.mBinding.etDepositedDate.value,
                        depositBank = bankId,
                        paymentMode = strType,
                        remark = activity.mBinding.etRemark.value,
                        refNo = activity.mBinding.etTxtNo.value,
                        token = MD5Util.computeMD5Hash(key1).toString(),
                        androidToken = UserPref.loginUser?.androidToken
                    )
                }
                else -> ""
            }.toRequestBodyMap()

            // Text form of the same request, handed to the result callback
            val detailsToLog = when (type) {
                1 -> {
                    // Repeats the cash key exactly, so this token matches the one in details;
                    // editing one branch without the other would make the logged text disagree
                    // with what was sent.
                    val key1 = MD5Util.sha1(
                        prefix + "{{" +
                                activity.mBinding.etAmount.value + "||" +
                                activity.mBinding.etDepositedDate.value + "||" +
                                bankId + "||" +
                                strType + "||" +
                                activity.mBinding.etRemark.value + "||"+activity.mBinding.etBranchCode.value + "}}" +
                                suffix
                    )

                    // toString gives the request object's own string form, which becomes the text
                    // passed on in place of a request-body map.
                    CashPaymentRequest(
                        userId = UserPref.loginUser?.userId,
                        deviceType = "Android",
                        version = UserPref.loginUser?.version,
                        receivedAmount = activity.mBinding.etAmount.value,
                        receivedDate = activity.mBinding.etDepositedDate.value,
                        receivingBank = bankId,
                        paymentMode = strType,
                        depositedLocation = activity.mBinding.etBranchCode.value,
                        remark = activity.mBinding.etRemark.value,
                        token = MD5Util.computeMD5Hash(key1).toString(),
                        androidToken = UserPref.loginUser?.androidToken
                    ).toString()
                }

                2 -> {
                    // Must stay identical to the cheque key above so that the text reflects the
                    // token actually sent.
                    val key1 = MD5Util.sha1(
                        prefix +
                                "{{" +
                                activity.mBinding.etAmount.value + "||" +
                                activity.mBinding.etDepositedDate.value + "||" +
                                bankId + "||" +
                                strType + "||" +
                                activity.mBinding.etRemark.value + "||" +
                                issuingBank + "||" +
                                activity.mBinding.etChequeNo.value + "}}" +
                                suffix
                    )
                    ChequePaymentRequest(
                        paymentmode = strType,
                        userId = UserPref.loginUser?.userId,
                        type = "Android",
                        version = UserPref.loginUser?.version,
                        amount = activity.mBinding.etAmount.value,
                        depositedDate = activity.mBinding.etDepositedDate.value,
                        remark = activity.mBinding.etRemark.value,
                        userBank = issuingBank,
                        chequeNo = activity.mBinding.etChequeNo.value,
                        adminBank = bankId,
                        token = MD5Util.computeMD5Hash(key1).toString(),
                        appToken = UserPref.loginUser?.androidToken
                    ).toString()
                }
                3 -> {
                    // Must stay identical to the NEFT key above for the same reason.
                    val key1 = MD5Util.sha1(
                        prefix +
                                "{{" +
                                activity.mBinding.etAmount.value + "||" +
                                activity.mBinding.etDepositedDate.value + "||" +
                                bankId + "||" +
                                strType + "||" +
                                activity.mBinding.etRemark.value + "||" +
                                issuingBank + "||" +
                                activity.mBinding.etTxtNo.value + "}}" +
                                suffix
                    )

                    // Same values as the NEFT request that was sent, turned into text with
                    // toString.
                    NEFTPaymentRequest(
                        userId = UserPref.loginUser?.userId,
                        deviceType = "Android",
                        version = UserPref.loginUser?.version,
                        receivedAmount = activity.mBinding.etAmount.value,
                        receivedDate = activity.mBinding.etDepositedDate.value,
                        receivingBank = bankId,
                        paymentMode = strType,
                        txnNo = activity.mBinding.etTxtNo.value,
                        remark = activity.mBinding.etRemark.value,
                        issuingBank = issuingBank,
                        token = MD5Util.computeMD5Hash(key1).toString(),
                        androidToken = UserPref.loginUser?.androidToken
                    ).toString()
                }

                4 -> {
                    // Must stay identical to the e-transfer key above, including the omission of
                    // issuingBank.
                    val key1 = MD5Util.sha1(
                        prefix +
                                "{{" +
                                activity.mBinding.etAmount.value + "||" +
                                activity.mBinding.etDepositedDate.value + "||" +
                                bankId + "||" +
                                strType + "||" +
                                activity.mBinding.etRemark.value + "||" +
                                activity.mBinding.etTxtNo.value + "}}" +
                                suffix
                    )

                    // Same values as the e-transfer request that was sent, turned into text with
                    // toString.
                    ETransferPaymentRequest(
                        userId = UserPref.loginUser?.userId,
                        deviceType = "Android",
                        androidVersion = UserPref.loginUser?.version,
                        depositAmt = activity.mBinding.etAmount.value,
                        depositDate = activity.mBinding.etDepositedDate.value,
                        depositBank = bankId,
                        paymentMode = strType,
                        remark = activity.mBinding.etRemark.value,
                        refNo = activity.mBinding.etTxtNo.value,
                        token = MD5Util.computeMD5Hash(key1).toString(),
                        androidToken = UserPref.loginUser?.androidToken
                    ).toString()
                }
                else -> ""
            }

            // Shown before enqueue so it stays up while the call is in flight; this method never
            // dismisses it.
            ProgressDialogUtility.show(activity)

            // enqueue starts the call asynchronously and returns at once. PaymentResultCallback,
            // wrapped in RetrofitCallback, receives this listener and detailsToLog.
            ApiClient
                .service
                .sentPaymentRequest(details)
                .enqueue(
                    RetrofitCallback(
                        PaymentResultCallback(this, detailsToLog)
                    )
                )
        }
    }
}
