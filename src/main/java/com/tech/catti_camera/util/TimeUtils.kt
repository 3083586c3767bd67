/*
 * Formats seconds as minutes and seconds. Milliseconds are cut to whole seconds first, so 125999
 * ms gives 125 s and "02:05".
 */
package com.tech.catti_camera.util

object TimeUtils {
    /**
     * Minutes and seconds, e.g. 75 gives "01:15".
     */
    fun formatSeconds(seconds: Int): String? {
        return String.format("%02d:%02d", seconds / 60, seconds % 60)
    }

    fun formatMillisToTimeProgress(millis: Long): String {
        return formatSeconds((millis / 1000).toInt())!!
    }
}
