// Stand-in for Kotpref (com.chibatching.kotpref): keeps the application context the models store through.
package com.chibatching.kotpref

import android.content.Context

object Kotpref {
    internal lateinit var context: Context

    fun init(context: Context) {
        this.context = context.applicationContext
    }
}
