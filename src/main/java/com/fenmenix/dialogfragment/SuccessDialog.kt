/*
 * Shows a full-width status dialog whose title, message and icon come from the "title" and
 * "message" argument strings. onCreateView inflates the layout, binds the views through initView,
 * fills in the texts and picks the icon by matching the title. It then routes both the back icon
 * and the OK button to this class's onClick. onClick forwards either tap to the listener given to
 * setOnClickListener, and onStart sizes the window once the dialog exists.
 */
package com.fenmenix.dialogfragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.fenmenix.R

class SuccessDialog : DialogFragment(), View.OnClickListener {

    private var mRootView: View? = null
    private var tvTitle: TextView? = null
    private var ivBack: ImageView? = null
    private var btnOky: Button? = null
    private var tvMessage: TextView? = null
    private var ivStatusImage: ImageView? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mRootView = inflater.inflate(R.layout.dialog_recharge_success, container, false)

        // initView reads from mRootView, so it must run after the inflate above; the !! calls
        // below rely on these ids existing in the layout.
        initView()
        tvMessage!!.text = arguments?.getString("message")
        tvTitle!!.text = arguments?.getString("title")

        // The match is exact and case-sensitive, so any other title, or a missing one, leaves
        // whatever icon the layout provides.
        if (arguments?.getString("title").equals("Success")){
            ivStatusImage?.setImageResource(R.drawable.ic_success)
        }else if (arguments?.getString("title").equals("Pending")){
            ivStatusImage?.setImageResource(R.drawable.ic_pending)
        }else if (arguments?.getString("title").equals("Failure")){
            ivStatusImage?.setImageResource(R.drawable.ic_failer)
        }

        ivBack!!.setOnClickListener(this)
        btnOky!!.setOnClickListener(this)

        return mRootView
    }


    private var onDialogClickListener: SuccessDialogListener? = null

    /**
     * The listener is held only in this field; with none set, taps on the back icon or the OK
     * button do nothing.
     */
    fun setOnClickListener(listener: SuccessDialogListener?) {
        onDialogClickListener = listener
    }



    private fun initView() {
        tvTitle = mRootView!!.findViewById(R.id.tvRechargeHistoryTxt)
        ivBack = mRootView!!.findViewById(R.id.ivBack)
        btnOky = mRootView!!.findViewById(R.id.btnOky)
        tvMessage = mRootView!!.findViewById(R.id.tvMessage)
        ivStatusImage = mRootView!!.findViewById(R.id.ivStatusImage)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart, when the dialog and its window exist; the width fills the parent
        // and the height follows the content.
        dialog!!.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack, R.id.btnOky -> {
                // Both views trigger the same callback, and the dialog does not dismiss itself, so
                // closing it is left to the listener.
                onDialogClickListener?.onSuccessDialogClick()
            }
        }
    }


    interface SuccessDialogListener {
        fun onSuccessDialogClick()
    }

    companion object {
        val TAG: String = SuccessDialog::class.java.simpleName
        /**
         * A null bundle leaves arguments unset, so the title and message both resolve to null.
         */
        fun newInstance(bundle: Bundle?): SuccessDialog {
            val f = SuccessDialog()
            if (bundle != null) {
                f.arguments = bundle
            }
            return f
        }
    }
}
