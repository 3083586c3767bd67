package com.minenex.ads.utils

import android.content.Context
import java.io.File

/**
 * Stand-in for the ad library's helpers; only the member the app calls.
 */
object Utils {
    /** Copies the asset fileName to the cache folder and returns the copy. */
    fun getFileFromAssets(context: Context, fileName: String): File {
        val file = File(context.cacheDir, fileName)
        file.parentFile?.mkdirs()
        context.assets.open(fileName).use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }
}
