/*
 * Shows a bill payment receipt built from Intent string extras and lets the user return to the
 * main screen or save the receipt as a JPEG. onCreate binds the layout, then setInfo fills every
 * field and hideInfo collapses the bill section when fetchBill is "No". Both read the Intent, so
 * they must run after the binding exists. The download button snapshots the receipt layout into a
 * bitmap and passes it to SaveImage, which names the file from the txnRefNo extra.
 */
package com.fenmenix.ui

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.fenmenix.R
import com.fenmenix.databinding.ActivityBbpsPaymentSuccessBinding
import com.fenmenix.model.response.BbpsMakePaymentResp
import com.fenmenix.utils.AppAlert
import org.jetbrains.anko.startActivity
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date

class BillPaymentSuccessfulActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var mBinding : ActivityBbpsPaymentSuccessBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_bbps_payment_success)
        setInfo()
        hideInfo()

        mBinding.ivBack.setOnClickListener(this)
        mBinding.btnHome.setOnClickListener(this)
        mBinding.btnDownload.setOnClickListener(this)
    }

    fun setInfo(){
        // billParams is a JSON object; each key becomes a label row and its string value the
        // matching value row.
        val billParams = JSONObject(intent.getStringExtra("billParams"))
        var keys = billParams.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            // Each row is inflated without a parent and then added to llBillerField, so rows
            // appear in the order the JSONObject iterator yields keys.
            val field = layoutInflater.inflate(R.layout.view_bbps_payment_success, null)
            val textLabel = field.findViewById(R.id.tv_label) as TextView
            val textViewValue = field.findViewById(R.id.tv_value) as TextView
            textLabel.text = key
            textViewValue.text = billParams.getString(key)
            mBinding.llBillerField.addView(field)
        }
        mBinding.tvCategory.text = intent.getStringExtra("category")
        mBinding.tvBbpsRefId.text = intent.getStringExtra("transactionId")
        mBinding.tvBillerId.text = intent.getStringExtra("billerId")
        mBinding.tvBillerName.text = intent.getStringExtra("billerName")
        // The comparison is exact and case-sensitive, so only "Yes" fills the bill fields; any
        // other value, including a missing extra, sets the customer name to "BBPS".
        if (intent.getStringExtra("fetchBill").equals("Yes")){
            mBinding.tvCustomerName.text = intent.getStringExtra("customerName")
            mBinding.tvBillDate.text = intent.getStringExtra("billDate")
            mBinding.tvBillPeriod.text = intent.getStringExtra("billPeriod")
            // An absent or empty bill number is shown as "NA".
            if (intent.getStringExtra("billNumber") != null && intent.getStringExtra("billNumber").length > 0) {
                mBinding.tvBillNumber.text = intent.getStringExtra("billNumber")
            }else{
                mBinding.tvBillNumber.text = "NA"
            }
            mBinding.tvDueDate.text = intent.getStringExtra("dueDate")
        }
        else{
            mBinding.tvCustomerName.text = "BBPS"
        }
        mBinding.tvMobileNo.text = intent.getStringExtra("mobileNumber")
        mBinding.tvTrnStatus.text = intent.getStringExtra("status")
        mBinding.tvApprovalNumber.text = intent.getStringExtra("approvalNumber")
        // The time is taken when the receipt opens, not from the payment reply.
        mBinding.tvTransactionsTime.text = getTransactionTime()
        // The amount string is parsed and shown with two decimals, so "150" becomes "150.00". The
        // total repeats it because the convenience fee is fixed at "0".
        mBinding.tvAmount.text = String.format("%.2f", intent.getStringExtra("amount").toDouble())
        mBinding.tvTotalPayment.text = mBinding.tvAmount.text
        mBinding.tvCustConveFees.text = "0"
        mBinding.tvInitiatingChannel.text = "Agent"
        mBinding.tvPaymentMode.text = "CASH"
    }

    override fun onClick(view: View?) {
        // The back arrow and Home do the same thing: open MainScreenActivity and finish this
        // screen so the receipt is not left on the back stack.
        when (view?.id) {
            R.id.iv_back -> {
                startActivity<MainScreenActivity>()
                finish()
            }
            R.id.btnHome -> {
                startActivity<MainScreenActivity>()
                finish()
            }
            R.id.btnDownload -> {
                // The drawing cache must be enabled and built before drawingCache returns a bitmap
                // of the receipt as currently rendered.
                mBinding.llReceipt.isDrawingCacheEnabled = true
                mBinding.llReceipt.buildDrawingCache()
                val bitmap = mBinding.llReceipt.drawingCache
                SaveImage(bitmap)
            }
        }
    }


    fun hideInfo(){
        if (intent.getStringExtra("fetchBill").equals("No")) {
            mBinding.llBillInfo.visibility = View.GONE
        }
    }

    fun getTransactionTime(): String {
        // The pattern gives a two-digit day, an abbreviated month, a four-digit year and a 12-hour
        // clock with an AM/PM marker, using the default locale.
        val sdf = SimpleDateFormat("dd MMM yyyy hh:mm:ss a")
        return sdf.format(Date())

    }

    // Writes the receipt snapshot as a JPEG into the external Download folder.
    private fun SaveImage(finalBitmap: Bitmap) {
        val root = Environment.getExternalStorageDirectory().getAbsolutePath()
        val myDir = File("$root/Download")
        myDir.mkdirs()
        // The file name is a fixed prefix plus txnRefNo, so saving the same transaction again
        // replaces the earlier file after the delete below.
        val fname = "ACME" + intent.getStringExtra("txnRefNo") + ".jpg"
        val file = File(myDir, fname)
        if (file.exists()) file.delete()
        try {
            val out = FileOutputStream(file)
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
            // The stream is flushed and closed only after compress succeeds. Any exception is
            // reported to the user as a generic failure message.
            out.flush()
            out.close()
            AppAlert.show(mBinding.root, "Save Receipt in Download")
        } catch (e: Exception) {
            e.printStackTrace()
            AppAlert.show(mBinding.root, getString(R.string.something_wrong))
        }

    }

}

// the reply of makePayment as the receipt reads it
fun Intent.putPaymentExtras(data: BbpsMakePaymentResp.Data?): Intent = putExtra("status", data?.Status)
    .putExtra("transactionId", data?.ProviderId).putExtra("txnRefNo", data?.ProviderId).putExtra("approvalNumber", data?.OperatorId)
