package com.fenmenix.utils

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import com.fenmenix.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

// Dates as the screens show them and as the API takes them (yyyy-MM-dd)
private const val API_DATE = "yyyy-MM-dd"

fun Date.formatTo(pattern: String): String = SimpleDateFormat(pattern, Locale.ENGLISH).format(this)

fun Calendar.formatTo(pattern: String): String = time.formatTo(pattern)

fun getCurrentDate(): String = Date().formatTo(API_DATE)

fun getCalculatedDate(days: Int): String =
    Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, days) }.formatTo(API_DATE)

// dd-MMM-yyyy as the report filters show it -> yyyy-MM-dd
infix fun Context.formatToApiDate(date: String): String =
    SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).parse(date)?.formatTo(API_DATE) ?: date

// yyyy-MM-dd HH:mm:ss from the server -> dd MMM yyyy
fun formatDate(context: Context, date: String): String =
    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(date)?.formatTo("dd MMM yyyy") ?: date

fun Activity.openDatePicker(onDateSelected: (Date) -> Unit) {
    val calendar = Calendar.getInstance()
    DatePickerDialog(
        this, R.style.datePickerTheme, { _, year, month, day ->
            calendar.set(year, month, day)
            onDateSelected(calendar.time)
        },
        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
    ).show()
}
