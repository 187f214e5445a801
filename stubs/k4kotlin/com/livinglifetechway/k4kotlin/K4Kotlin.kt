// Stand-in for k4kotlin (com.livinglifetechway.k4kotlin): only the helpers the app calls.
package com.livinglifetechway.k4kotlin

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0L

fun Boolean?.orFalse(): Boolean = this ?: false

fun Context.getColorCompat(colorRes: Int): Int = getColor(colorRes)

fun Context.toastNow(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

var EditText.value: String
    get() = text.toString()
    set(value) = setText(value)

fun Activity.hideKeyboard() {
    val view = currentFocus ?: window.decorView
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}

