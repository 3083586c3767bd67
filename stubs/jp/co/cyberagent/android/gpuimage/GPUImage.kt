package jp.co.cyberagent.android.gpuimage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

/**
 * Stand-in for GPUImage, a GL renderer that cannot run here; only the members the app calls. The
 * image comes back with the filter's colour change where one ColorMatrix expresses it, else
 * unchanged.
 */
class GPUImage(private val context: Context) {
    private var image: Bitmap? = null
    private var filter: GPUImageFilter = GPUImageFilter()

    fun setImage(bitmap: Bitmap) {
        image = bitmap
    }

    fun setFilter(filter: GPUImageFilter) {
        this.filter = filter
    }

    val bitmapWithFilterApplied: Bitmap
        get() {
            val source = image!!
            val matrix = filter.colorMatrix() ?: return source.copy(Bitmap.Config.ARGB_8888, false)
            val result = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
            val paint = Paint().apply { colorFilter = ColorMatrixColorFilter(matrix) }
            Canvas(result).drawBitmap(source, 0f, 0f, paint)
            return result
        }
}
