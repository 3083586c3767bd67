/*
 * Loads images into ImageViews with Glide, crops bitmaps to squares, and builds a filter preview
 * list by rendering one bundled drawable through a fixed set of GPUImage filters. In the preview
 * list, the first entry is the unfiltered image. Each later entry pairs a filter with a name
 * string taken from the same position in a parallel list. The crop helpers return new bitmaps cut
 * from the source with Bitmap.createBitmap.
 */
package com.tech.catti_camera.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.tech.catti_camera.R
import com.tech.catti_camera.framework.datasource.cache.model.ItemFilter
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDilationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.helper.FilterManager

object ImageUtils {

    fun setImage(image: ImageView, drawable_image: Int) {
        Glide.with(image.context).load(drawable_image).into(image)
    }

    fun setImage(image: ImageView, uri_image: Uri) {
        Glide.with(image.context).load(uri_image).into(image)
    }

    /**
     * Glide first shows a thumbnail at 1% of the size, then the full load resized to width by
     * height; a failed or null load shows black.
     */
    fun setImage(image: ImageView, uri_image: Uri?, width: Int, height: Int) {
        Glide.with(image.context).load(uri_image).thumbnail(0.01f).override(width, height).error(R.color.black).into(image)
    }

    fun setImage(image: ImageView, url_image: String?) {
        Glide.with(image.context).load(url_image).error(R.color.black).into(image)
    }

    fun setImage(image: ImageView, bitmap_image: Bitmap?) {
        Glide.with(image.context).load(bitmap_image).error(R.color.black).into(image)
    }

    /**
     * Cuts the centred square whose side is the shorter dimension; for a 400x300 source the x
     * offset is 200 - 150 = 50, giving a 300x300 crop from (50, 0).
     */
    fun centerBitmap(srcBmp: Bitmap): Bitmap {
        val dstBmp: Bitmap
        if (srcBmp.width >= srcBmp.height) {

            dstBmp = Bitmap.createBitmap(
                    srcBmp,
                    srcBmp.width / 2 - srcBmp.height / 2,
                    0,
                    srcBmp.height,
                    srcBmp.height
            )

        } else {

            dstBmp = Bitmap.createBitmap(
                    srcBmp,
                    0,
                    srcBmp.height / 2 - srcBmp.width / 2,
                    srcBmp.width,
                    srcBmp.width
            )
        }
        return dstBmp
    }

    /**
     * Unlike centerBitmap, this keeps the top-left corner: a 300x400 source gives a 300x300 crop
     * from (0, 0), dropping the bottom 100 rows.
     */
    fun squareBitmap(srcBmp: Bitmap): Bitmap {
        return if (srcBmp.width <= srcBmp.height) {
            Bitmap.createBitmap(srcBmp, 0, 0, srcBmp.width, srcBmp.width)
        } else {
            Bitmap.createBitmap(srcBmp, 0, 0, srcBmp.height, srcBmp.height)
        }
    }

    fun getListFilterPreview(context: Context): ArrayList<ItemFilter> {
        val listFilter = ArrayList<ItemFilter>()
        FilterManager.init(context)
        val mImage = BitmapFactory.decodeResource(context.resources, R.drawable.h)
        val listGPUFilter = ArrayList<GPUImageFilter>()
        listGPUFilter.add(GPUImageMonochromeFilter())
        listGPUFilter.add(GPUImageGrayscaleFilter())
        listGPUFilter.add(GPUImageDilationFilter())
        listGPUFilter.add(GPUImageRGBFilter(1.5f, 1.0f, 1.5f))
        listGPUFilter.add(GPUImageRGBFilter(1.0f, 1.0f, 0.5f))
        listGPUFilter.add(GPUImageSaturationFilter(0.3f))
        listGPUFilter.add(GPUImageContrastFilter(2.0f))
        listGPUFilter.add(GPUImageRGBFilter(1.0f, 1.0f, 8.0f))
        listGPUFilter.add(GPUImageContrastFilter(4.0f))
        listGPUFilter.add(GPUImageRGBFilter(1.5f, 0.8f, 0.8f))

        // The unfiltered bitmap takes index 0, so filter i ends up at listFilter index i + 1.
        listFilter.add(ItemFilter(mImage, context.getString(R.string.filter_normal)))

        // Names match listGPUFilter by position and both hold ten entries; adding a filter without
        // a name makes listNameFilter[index] throw IndexOutOfBoundsException.
        val listNameFilter = ArrayList<String>()
        listNameFilter.add(context.getString(R.string.filter_sepia))
        listNameFilter.add(context.getString(R.string.filter_black_white))
        listNameFilter.add(context.getString(R.string.filter_documentary))
        listNameFilter.add(context.getString(R.string.filter_hue))
        listNameFilter.add(context.getString(R.string.filter_temperature))
        listNameFilter.add(context.getString(R.string.filter_saturation))
        listNameFilter.add(context.getString(R.string.filter_contrast))
        listNameFilter.add(context.getString(R.string.filter_crossProcess))
        listNameFilter.add(context.getString(R.string.filter_gamma))
        listNameFilter.add(context.getString(R.string.filter_tint))

        // One GPUImage is reused, and each setFilter replaces the previous filter; every
        // bitmapWithFilterApplied call renders only the current filter onto the image set here, so
        // effects do not stack.
        val gpuImage = GPUImage(context)
        gpuImage.setImage(mImage)
        for (index in listGPUFilter.indices) {
            gpuImage.setFilter(listGPUFilter[index])
            listFilter.add(ItemFilter(gpuImage.bitmapWithFilterApplied, listNameFilter[index]))
        }
        return listFilter
    }

}
