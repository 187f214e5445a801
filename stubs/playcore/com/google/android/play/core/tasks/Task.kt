// Stand-in for Play Core tasks (com.google.android.play.core.tasks), plain stand-in: a task that already holds its
// result and hands it to each success listener on the main looper, as the real service answers asynchronously; it
// never fails, so a failure listener is never called.
package com.google.android.play.core.tasks

import android.os.Handler
import android.os.Looper

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}

class Task<T> internal constructor(private val result: T) {
    fun addOnSuccessListener(listener: OnSuccessListener<in T>): Task<T> {
        Handler(Looper.getMainLooper()).post { listener.onSuccess(result) }
        return this
    }

    fun addOnFailureListener(listener: OnFailureListener): Task<T> = this
}
