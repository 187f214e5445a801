package com.fenmenix.ui

import android.content.DialogInterface

object DismissNoAction:(DialogInterface) -> Unit{//Unit is similar to Void in java
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
