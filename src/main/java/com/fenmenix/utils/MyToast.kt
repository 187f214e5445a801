package com.fenmenix.utils

import android.view.View
import android.widget.Toast

// A toast that stays on screen after its activity closes
object MyToast {

    fun show(view: View, message: String) {
        Toast.makeText(view.context.applicationContext, message, Toast.LENGTH_LONG).show()
    }
}
