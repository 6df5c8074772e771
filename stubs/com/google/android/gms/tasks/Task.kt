// Stand-in for Play services' Task (com.google.android.gms.tasks.Task): a result that completes once; its
// listeners run on the main thread, as the real ones do.
package com.google.android.gms.tasks

import android.os.Handler
import android.os.Looper

class Task<T> {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val listeners = mutableListOf<(Task<T>) -> Unit>()
    private var complete = false

    var isSuccessful = false
        private set

    fun addOnCompleteListener(listener: (Task<T>) -> Unit): Task<T> {
        mainHandler.post { if (complete) listener(this) else listeners.add(listener) }
        return this
    }

    fun complete(successful: Boolean): Task<T> {
        mainHandler.post {
            complete = true
            isSuccessful = successful
            listeners.forEach { it(this) }
            listeners.clear()
        }
        return this
    }
}
