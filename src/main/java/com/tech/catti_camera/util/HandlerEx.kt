package com.tech.catti_camera.util

import android.os.Handler
import android.os.Looper
import android.util.Log

/**
 * Executes the [action] on the main thread with an optional [delayMillis].
 */
fun safeDelay(delayMillis: Long = 0, action: () -> Unit) {
    // Posting to the main looper lets callers on any thread touch views; a zero delay still runs
    // after the current message finishes.
    Handler(Looper.getMainLooper()).postDelayed({
        try {
            action()
        }catch (ex:Exception){
            Log.e("AppDebug", "safeDelay: $ex", )
        }
    }, delayMillis)
}
