/*
 * Extension functions on MainFrag run a camera screen built on CameraView. They wire the buttons,
 * the camera callbacks, flash, zoom, the photo countdown, the recording timer and the recent-media
 * thumbnail. initCamera registers a listener that routes finished photos and videos into
 * setMediaRecent and notifyMedia. Its frame processor samples preview frames and passes them
 * through checkQr, scaleBitmap and detectBarCode to show any decoded text, which the tvResultQR
 * click opens as a website after an interstitial. The mutable state below is top-level, so it
 * lives for the whole process and is shared by every MainFrag instance rather than reset with a
 * fragment.
 */
package com.tech.catti_camera.framework.presentation.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.YuvImage
import android.hardware.Camera
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.minenex.ads.AdInter1
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Mode
import com.otaliastudios.cameraview.filter.Filters
import com.otaliastudios.cameraview.frame.Frame
import com.otaliastudios.cameraview.frame.FrameProcessor
import com.otaliastudios.cameraview.gesture.Gesture
import com.otaliastudios.cameraview.gesture.GestureAction
import com.tech.catti_camera.R
import com.tech.catti_camera.business.domain.Media
import com.google.zxing.BinaryBitmap
import com.google.zxing.ChecksumException
import com.google.zxing.FormatException
import com.google.zxing.LuminanceSource
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Reader
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.tech.catti_camera.util.Constants
import com.tech.catti_camera.util.FileUtils
import com.tech.catti_camera.util.ImageUtils
import com.tech.catti_camera.util.PermissionUtils
import com.tech.catti_camera.util.TimeUtils
import com.tech.catti_camera.util.convertDpToPx
import com.tech.catti_camera.util.safeDelay
import com.tech.catti_camera.util.setPreventDoubleClickScaleView
import com.tech.catti_camera.views.ViewGesture
import com.tech.catti_camera.views.helper.CenterRcv

import java.io.ByteArrayOutputStream
import java.io.File

import kotlin.math.roundToLong

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Permission-denied dialog kept across calls of checkPermission, which reuses it while its owner
 * activity matches and dismisses it once permission is granted.
 */
private var dialogSetting: AlertDialog? = null

/**
 * Index into allFilters, copied from posRcvFilterCurrent by setFilter.
 */
private var currentFilter = 0
/**
 * setFilter indexes this array directly, so posRcvFilterCurrent must stay within 0 until its size.
 */
private val allFilters = Filters.values()

/**
 * True from onVideoRecordingStart to onVideoRecordingEnd; scrollTypeCamera ignores swipes while it
 * is set.
 */
private var videoTaking = false
/**
 * Cleared by animAlphaShow and set again when animAlphaHide finishes, so mode swipes are blocked
 * while the blur overlay is up.
 */
private var allowScroll = true
/**
 * Time of the last QR attempt; checkQr needs more than 2000 ms since this value, and because it
 * starts at load time the first attempt waits too.
 */
private var timeCheckQr: Long = System.currentTimeMillis()

/**
 * Kept so stopTimer can cancel the running photo countdown.
 */
var timer: CountDownTimer? = null

/**
 * Seconds shown for the current recording; countDownStart resets it and each tick adds one.
 */
private var second = 0
/**
 * Bound to the main looper so the recording tick can update header views.
 */
private val handler = Handler(Looper.getMainLooper())

/**
 * The pending recording tick; countDownStop removes it from handler.
 */
private var runnable: Runnable? = null

/**
 * True while the photo countdown runs; the capture button reads it to decide between cancelling
 * and starting.
 */
var countingTimer = false
/**
 * Rebuilt by changeCam with a 90° rotation for the back camera and 270° for the front one.
 */
var matrixBlur: Matrix = Matrix()
/**
 * Image that changeCam puts into imgBlur while the camera switches.
 */
var bitmapBlur: Bitmap? = null
/**
 * Set in onVideoTaken just before a slow-motion clip is handed to the editor.
 */
private var exporting = false

fun MainFrag.initOnClick() {
    binding.tvResultQR.setPreventDoubleClickScaleView(1000) {
        requireActivity().supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
                    super.onFragmentPaused(fm, f)
                    if (f is AdInter1) {
                        Constants.qrTextResult?.run {
                            if (startsWith("http://") || startsWith("https://")) {
                                goToWebsiteFromQr(f)
                            }
                        }
                        requireActivity().supportFragmentManager.unregisterFragmentLifecycleCallbacks(
                            this
                        )
                    }
                }
            }, true
        )
        Constants.checkInter = true
        // All four ad callbacks are empty here; opening the link depends only on the lifecycle
        // callback above.
        this.showAdInter(
            "Internal_Chung",
            12000L,
            null,
            {

            }, {

            }, {

            }, {

            },
            false
        )
    }

    // Hiding tvResultQR also re-enables scanning, since checkQr only runs while that view is
    // INVISIBLE.
    binding.imgCloseResult.setPreventDoubleClickScaleView(1000) {
        binding.tvResultQR.visibility = View.INVISIBLE
        binding.imgCloseResult.visibility = View.INVISIBLE
    }

    binding.imImageRecent.setPreventDoubleClickScaleView(1000) {
        navToGallery()
    }

    // In posSlow or posVideo the button starts or stops recording, and posSlow records with
    // takeVideoSnapshot. In the other modes it starts the photo countdown, or cancels one already
    // running.
    binding.imCapture.setPreventDoubleClickScaleView(500) {
        if (typeCameraAdapter.posSelected == posSlow || typeCameraAdapter.posSelected == posVideo) {
            if (binding.camera.isTakingVideo) {
                binding.camera.stopVideo()
            } else {
                binding.header.setDefaultVideo()
                val fileVideo = FileUtils.newFileVideo()
                // If newFileVideo gives null, nothing is recorded and the header has already been
                // reset.
                fileVideo?.let {
                    if (typeCameraAdapter.posSelected == posSlow) {
                        binding.camera.takeVideoSnapshot(it)
                    } else {
                        binding.camera.takeVideo(it)
                    }
                }
            }
        } else {
            if (countingTimer) {
                stopTimer()
            } else {
                countDownTakePicture()
            }
        }
    }

    binding.imChangeCamera.setPreventDoubleClickScaleView(1000) {
        // Switching facing is ignored while a picture or video is being taken.
        if (!binding.camera.isTakingPicture && !binding.camera.isTakingVideo) {
            binding.camera.toggleFacing()
            // Runs after toggleFacing, so changeCam sees the new facing; true/true mirrors the
            // overlay and uses the longer 1500 ms hide delay.
            changeCam(true, true)
            binding.header.setDefaultFlash()

            // Uses posRcvCurrent, not the adapter's posSelected, to decide whether the header is
            // reset to the picture layout.
            if (posRcvCurrent == posImage || posRcvCurrent == posPortrait || posRcvCurrent == posSquare) {
                binding.header.hideChooseTimer()
                binding.header.setViewFlash(false)
                binding.header.setViewPicture(true)
                binding.header.hideChooseHdr()
                binding.header.setViewFlash(false)
                binding.header.setViewPicture(true)
            }
        }
    }
    // A true flag shows the zoom views and slides the filter panel down by the height of vBgBottom
    // while hiding it. A false flag shows the panel and moves it up by that height.
    binding.header.setCamera(binding.camera) {
        if (it) {
            setViewZoom(View.VISIBLE)
            binding.viewFilter.root.visibility = View.GONE
            binding.viewFilter.root.animate()
                .translationY(binding.vBgBottom.height.toFloat()).setDuration(500L).start()
        } else {
            setViewZoom(View.GONE)
            binding.viewFilter.root.visibility = View.VISIBLE
            binding.viewFilter.root.animate().translationY(-binding.vBgBottom.height.toFloat())
                .setDuration(500L).start()
        }
    }
    // A left swipe moves the mode selection to a lower index, a right swipe to a higher one.
    binding.vGesture.setListenGesture(object : ViewGesture.IListenGesture {
        override fun toLeft() {
            scrollTypeCamera(true)
        }

        override fun toRight() {
            scrollTypeCamera(false)
        }
    })
}

/**
 * Swipes do nothing while recording, while the filter panel is visible, or while allowScroll is
 * false. The index is clamped to 0 and itemCount - 1, so a left swipe at position 0 leaves the
 * selection unchanged.
 */
private fun MainFrag.scrollTypeCamera(toLeft: Boolean) {
    if (!videoTaking && binding.viewFilter.root.visibility != View.VISIBLE) {
        if (allowScroll) {
            if (toLeft) {
                if (typeCameraAdapter.posSelected > 0) {
                    typeCameraAdapter.posSelected--
                }
            } else {
                if (typeCameraAdapter.posSelected < typeCameraAdapter.itemCount - 1) {
                    typeCameraAdapter.posSelected++
                }
            }
        }
    }
}

/**
 * Moves the view to absolute x and y over 200 ms.
 */
private fun animate(view: View, x: Float, y: Float) {
    view.animate().x(x).y(y).setDuration(200L).start()
}

private fun MainFrag.navToGallery() {
    // The first callback navigates after 110 ms and clears Constants.fileVideo. The third
    // navigates at once and leaves Constants.fileVideo as it is.
    this.showAdInter(
        "Internal_Chung",
        12000L,
        null,
        {
            safeDelay(110L) {
                safeNav(R.id.mainFrag, R.id.action_mainFrag_to_galleryFrag)
                Constants.fileVideo = null
            }
        }, {

        }, {
            safeNav(R.id.mainFrag, R.id.action_mainFrag_to_galleryFrag)
        }, {

        },
        false
    )
}

internal fun MainFrag.navToScanResult() {
    safeNav(R.id.mainFrag, R.id.action_mainFrag_to_scanResultFrag)
}

/**
 * Target of the slow-motion path, after onVideoTaken has stored the clip and its duration in
 * Constants.
 */
internal fun MainFrag.navToEdit() {
    safeNav(R.id.mainFrag, R.id.action_mainFrag_to_editVideoFragment)
}


fun MainFrag.initCamera() {
    // The camera starts in posImage mode with flash off, pinch mapped to zoom and tap mapped to
    // autofocus.
    typeCameraSelected(posImage)

    setFlashOff()
    binding.camera.mapGesture(Gesture.PINCH, GestureAction.ZOOM)
    binding.camera.mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS)

    binding.camera.addCameraListener(object : CameraListener() {

        override fun onPictureTaken(result: PictureResult) {
            super.onPictureTaken(result)

            // The bitmap is bounded to 2000 x 2000. A null bitmap or a detached fragment saves
            // nothing, and posSquare crops through ImageUtils.squareBitmap before saving.
            result.toBitmap(2000, 2000) {
                Log.d("onPictureTaken: ", "dd" + it)
                it?.let {
                    context?.let { ctx ->
                        val file = if (typeCameraAdapter.posSelected != posSquare) {
                            FileUtils.save(ctx, it)
                        } else {
                            val btmSquare = ImageUtils.squareBitmap(it)
                            FileUtils.save(ctx, btmSquare)
                        }
                        // The saved file feeds both the thumbnail and the in-memory media list.
                        setMediaRecent(file!!.path)
                        notifyMedia(file.path, false)
                    }

                }
            }
        }

        override fun onVideoTaken(result: VideoResult) {
            super.onVideoTaken(result)
            // Slow-motion clips go to the editor through Constants instead of the media list.
            // Other videos are scanned into the media store, shown as the thumbnail and prepended
            // to listMedia.
            if (typeCameraAdapter.posSelected == posSlow) {
                context?.run {
                    exporting = true
                    Constants.fileVideo = result.file
                    // The metadata duration is in milliseconds, so a 10.5 s clip stores 10500f.
                    Constants.durationVideo = getDuration(result.file.absolutePath)
                    Constants.checkInter = true
                    this@initCamera.showAdInter("Internal_Chung", 12000L, null, {
                        safeDelay(100L) {
                            navToEdit()
                        }
                    }, {

                    }, {
                        navToEdit()
                    }, {

                    }, false)
                }
                // Returning here keeps the slow-motion clip out of the recent thumbnail and
                // listMedia.
                return
            }
            context?.let {
                this@initCamera.setMediaRecent(result.file.toString())
                FileUtils.scanFileOutput(it, result.file.toString())

                notifyMedia(result.file.path, true)
            }
        }

        override fun onVideoRecordingStart() {
            super.onVideoRecordingStart()
            videoTaking = true
            // Hides the mode list, camera switch and thumbnail for the whole recording, then
            // starts the seconds counter.
            setShowRcvTypeCamera(View.GONE)
            countDownStart()
            Timber.e("..")
        }

        // Falls back to 1.0f when the duration key is absent or anything throws.
        fun getDuration(pathVideo: String): Float {
            var durationMs = 1.0f
            try {
                val mmr = MediaMetadataRetriever()
                mmr.setDataSource(this@initCamera.context, Uri.fromFile(File(pathVideo)))
                val duration =
                    mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                durationMs = duration?.toFloat() ?: 1.0F
                mmr.release()
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            return durationMs
        }

        override fun onVideoRecordingEnd() {
            super.onVideoRecordingEnd()
            // Restores the controls hidden at recording start and clears the counter and progress
            // arc.
            setShowRcvTypeCamera(View.VISIBLE)
            countDownStop()
            videoTaking = false
            Timber.e("..")
        }

        override fun onZoomChanged(
            newValue: Float,
            bounds: FloatArray,
            fingers: Array<PointF>?
        ) {
            super.onZoomChanged(newValue, bounds, fingers)
            // The zoom value is rounded to two decimals and mapped to 1 + value * 5. For example,
            // 0.37 gives 2.85, which is cut to 2.8 and shown as 2.8x; 0 shows 1.0x and 1 shows
            // 6.0x.
            var result = ((1 + (newValue * 100.0).roundToLong() / 100.0 * 5)).toString()
            result = when {
                result.length > 3 -> result.substring(0, 3)
                result.length < 2 -> "${result}0"
                else -> result
            }
            binding.tvZoom.text = "${result}x"
        }
    })

    binding.camera.addFrameProcessor(object : FrameProcessor {
        // Compared with frame.time, so both must be measured on the same clock for the 200 ms gate
        // to hold.
        private var lastTime = System.currentTimeMillis()
        override fun process(frame: Frame, matrix: Matrix) {
            Log.e("TAG", "process: ")
            val newTime = frame.time
            val delay = newTime - lastTime
            // Only handle a frame every 200 ms
            if (delay > 200) {
                lastTime = newTime
                // Only NV21 frames carrying byte arrays are scanned; any other format or data
                // class is skipped.
                if (frame.format == ImageFormat.NV21 && frame.dataClass == ByteArray::class.java) {
                    val data = frame.getData<ByteArray>()
                    val yuvImage =
                        YuvImage(
                            data,
                            frame.format,
                            frame.size.width,
                            frame.size.height,
                            null
                        )

                    // The whole frame is encoded to JPEG at quality 100 on the processor thread,
                    // then decoded on the IO dispatcher so this callback returns sooner.
                    val out = ByteArrayOutputStream()
                    yuvImage.compressToJpeg(
                        Rect(0, 0, frame.size.width, frame.size.height),
                        100,
                        out
                    )
                    // Tied to viewModelSelectVideo's viewModelScope, so pending decodes are
                    // cancelled when that view model is cleared.
                    viewModelSelectVideo.viewModelScope.launch(Dispatchers.IO) {
                        val bytes = out.toByteArray()
                        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                        if (bitmap != null) {
                            checkQr(bitmap)
                        }
                    }
                }
            }
        }
    })
}

fun MainFrag.checkQr(bm: Bitmap) {
    Log.e("TAG", "checkQr: $timeCheckQr")
    // Runs on the IO dispatcher. It only proceeds if more than 2 s have passed, no result is on
    // screen and a photo mode (posImage, posPortrait, posSquare) is selected.
    if ((System.currentTimeMillis() - timeCheckQr) > 2000 && binding.tvResultQR.visibility == View.INVISIBLE) {
        if (typeCameraAdapter.posSelected == posImage || typeCameraAdapter.posSelected == posPortrait || typeCameraAdapter.posSelected == posSquare) {
            // The timestamp is updated before decoding, so a failed attempt also waits 2 s before
            // the next one.
            timeCheckQr = System.currentTimeMillis()
            // With positive bounds scaleBitmap never returns null, so the assertion holds; 400 x
            // 400 keeps the decode small.
            val bitmap = scaleBitmap(bm, 400, 400)!!
            val text = detectBarCode(bitmap)
            if (text != null) {
                Constants.qrTextResult = text
                // The text is stored in Constants for the result click, and the views are updated
                // on the main dispatcher.
                viewModelSelectVideo.viewModelScope.launch(Dispatchers.Main) {
                    binding.tvResultQR.visibility = View.VISIBLE
                    binding.tvResultQR.text = text
                    binding.imgCloseResult.visibility = View.VISIBLE
                }
            }
        }
    }
}

/**
 * Copies the ARGB pixels into an RGBLuminanceSource, binarizes them with HybridBinarizer and
 * decodes with QRCodeReader, so only QR codes are found. Not-found, checksum and format errors
 * return null; any other exception propagates to the caller.
 */
fun detectBarCode(bitmap: Bitmap): String? {
    var baos: ByteArrayOutputStream = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
    val pixels = IntArray(bitmap.width * bitmap.height)
    bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)

    val source: LuminanceSource =
        RGBLuminanceSource(bitmap.width, bitmap.height, pixels)

    val reader: Reader = QRCodeReader()
    return try {
        val result =
            reader.decode(BinaryBitmap(HybridBinarizer(source)))
        Timber.e("result.getText() " + result.text)
        result.text
    } catch (e: NotFoundException) {
        e.printStackTrace()
        null
    } catch (e: ChecksumException) {
        e.printStackTrace()
        null
    } catch (e: FormatException) {
        e.printStackTrace()
        null
    }
}

fun MainFrag.setFlashOff() {
    binding.camera.flash = Flash.OFF
}

/**
 * Uses TORCH, which keeps the light on continuously rather than firing only at capture.
 */
fun MainFrag.setFlashOn() {
    binding.camera.flash = Flash.TORCH
}

fun MainFrag.setFlashAuto() {
    binding.camera.flash = Flash.AUTO
}

/**
 * Fits the image inside maxWidth x maxHeight while keeping its aspect ratio, and can also enlarge
 * it. With a 400 x 400 box, 1280 x 720 has a ratio of 1.78, so the height becomes 400 / 1.78 = 225
 * and the result is 400 x 225; 720 x 1280 gives 225 x 400. Non-positive bounds return the original
 * bitmap.
 */
fun scaleBitmap(image: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap? {
    if (maxHeight > 0 && maxWidth > 0) {
        val width = image.width
        val height = image.height
        val ratioBitmap = width.toFloat() / height.toFloat()
        val ratioMax = maxWidth.toFloat() / maxHeight.toFloat()
        var finalWidth = maxWidth
        var finalHeight = maxHeight
        if (ratioMax > ratioBitmap) {
            finalWidth = (maxHeight.toFloat() * ratioBitmap).toInt()
        } else {
            finalHeight = (maxWidth.toFloat() / ratioBitmap).toInt()
        }
        return Bitmap.createScaledBitmap(image, finalWidth, finalHeight, true)
    } else {
        return image
    }
}

fun MainFrag.checkPermission() {
    activity?.run {
        PermissionUtils.checkPermission(
            this,
            {
                // On grant the camera is closed and reopened with listenerDrawFrame, media is
                // reloaded and any open denial dialog is dismissed.
                binding.camera.close()
                viewModelSelectVideo.getAllImageAndVideoNew()
                binding.camera.open(listenerDrawFrame)

                dialogSetting?.dismiss()

            },
            {
                // The dialog is built once per activity and reused, and it is shown only if it is
                // not already showing, so repeated denials never stack dialogs.
                if (dialogSetting?.ownerActivity != this) {
                    val builder: AlertDialog.Builder =
                        AlertDialog.Builder(
                            this
                        )
                    builder.setMessage(resources.getString(R.string.please_grants_permission))
                        .setCancelable(false)
                        .setPositiveButton(
                            resources.getString(R.string.go_to_setting)
                        ) { dialog, id ->
                            dialog.dismiss()
                            // Opens the system app-details settings page for this package, so the
                            // user can grant the permission there.
                            val intent =
                                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            intent.data = Uri.fromParts("package", packageName, null)
                            this@checkPermission.startActivity(intent)
                        }
                    // Setting the owner lets the ownerActivity check reuse this dialog on later
                    // denials in the same activity.
                    dialogSetting = builder.create().apply { setOwnerActivity(this@run) }
                }
                if (dialogSetting != null && dialogSetting?.isShowing == false) {
                    dialogSetting?.show()
                }
            }
        )
    }
}

fun MainFrag.scrollRcvCenter(pos: Int) {
    val centerRcv = CenterRcv()
    // The cast requires rcvTypeCamera to use a LinearLayoutManager, otherwise it throws
    // ClassCastException.
    val layoutManager: LinearLayoutManager = (binding.rcvTypeCamera.layoutManager) as LinearLayoutManager
    centerRcv.scrollToCenter(layoutManager, binding.rcvTypeCamera, pos)
}

fun MainFrag.setZoom(visibility: Int) {
    setViewZoom(visibility)
    // Zoom 0 is the unzoomed state, which matches the 1.0x label from the onZoomChanged formula.
    binding.camera.zoom = 0f
    binding.tvZoom.text = "1.0x"

    // Pinch is mapped to zoom only while the zoom views are visible, and disabled otherwise.
    if (visibility == View.VISIBLE) {
        binding.camera.mapGesture(Gesture.PINCH, GestureAction.ZOOM)
    } else {
        binding.camera.mapGesture(Gesture.PINCH, GestureAction.NONE)
    }
}

fun MainFrag.setViewZoom(visibility: Int) {
    binding.tvZoom.visibility = visibility
    binding.vBgZoom.visibility = visibility
}

/**
 * Hidden together during recording so the mode, facing and gallery cannot change mid-capture.
 */
fun MainFrag.setShowRcvTypeCamera(visibility: Int) {
    binding.rcvTypeCamera.visibility = visibility
    binding.imChangeCamera.visibility = visibility
    binding.imImageRecent.visibility = visibility
}

fun MainFrag.initViewVideo() {
    binding.camera.mode = Mode.VIDEO
    binding.imCapture.setImageResource(R.drawable.ic_take_video)
    binding.header.setDefaultVideo()
}

fun MainFrag.initViewPicture() {
    binding.camera.mode = Mode.PICTURE
    binding.imCapture.setImageResource(R.drawable.ic_take_photo)
    binding.header.setDefaultPicture()
}

/**
 * The runnable reschedules itself before doing anything else, so an exception in the body does not
 * stop the ticking. The first run is immediate, showing 1 at once. In posSlow the 11th run, about
 * 10 s in, stops the video, which matches the 10 s progress arc.
 */
private fun MainFrag.countDownStart() {
    second = 0
    runnable = object : Runnable {
        override fun run() {
            try {
                handler.postDelayed(this, 1000)
                second++
                binding.header.setTimeVideo(TimeUtils.formatSeconds(second)!!)
                if (posRcvCurrent == posSlow && second > 10) {
                    if (binding.camera.isTakingVideo) {
                        binding.camera.stopVideo()
                    }
                    countDownStop()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    handler.postDelayed(runnable!!, 0)
    if (posRcvCurrent == posSlow) showProgressSlow()
}

/**
 * Animates the arc from 0 to 1 over 10 s, the same span as the posSlow recording limit.
 */
private fun MainFrag.showProgressSlow() {
    binding.progressSlowVideo.visibility = View.VISIBLE
    binding.progressSlowVideo.arcProportion = 0f

    ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 10 * 1000L
        addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            binding.progressSlowVideo.arcProportion = value
        }
    }.start()
}

/**
 * Hides the arc, removes the pending tick and resets the header time to zero.
 */
private fun MainFrag.countDownStop() {
    binding.progressSlowVideo.visibility = View.GONE
    runnable?.let {
        handler.removeCallbacks(it)
    }
    binding.header.setTimeVideo(TimeUtils.formatSeconds(0)!!)
}

/**
 * Loads the path with Glide into the thumbnail, center-cropped with 8 dp rounded corners; nothing
 * happens while the fragment has no context.
 */
fun MainFrag.setMediaRecent(path: String) {
    context?.run {
        Glide.with(this).load(path)
            .transform(
                CenterCrop(),
                RoundedCorners(this@setMediaRecent.convertDpToPx(8))
            ).into(binding.imImageRecent)
    }
}

/**
 * Reads the current facing, so it must be called after any toggle. The back camera gets 90° and
 * the front 270°. toggleCam picks which facing mirrors imgBlur: back is 180° when toggling and 0°
 * otherwise, and front is the reverse.
 */
fun MainFrag.changeCam(toggleCam: Boolean, changeTypeCam: Boolean) {
    matrixBlur = Matrix()
    when (binding.camera.facing) {
        Facing.BACK -> {
            matrixBlur.postRotate(90f)
            if (toggleCam) binding.imgBlur.rotationY = 180f
            else binding.imgBlur.rotationY = 0f
        }
        Facing.FRONT -> {
            if (toggleCam) binding.imgBlur.rotationY = 0f
            else binding.imgBlur.rotationY = 180f
            matrixBlur.postRotate(270f)

        }
    }
    binding.imgBlur.setImageBitmap(bitmapBlur)
    binding.imgBlur.animAlphaShow(changeTypeCam)
}

/**
 * True only when moving between the video group (posVideo, posSlow) and the photo group
 * (posSquare, posPortrait, posImage). From posVideo to posImage gives true, and from posImage to
 * posSquare gives false.
 */
fun MainFrag.isChangeTypeCam(posNew: Int): Boolean {
    return if (posRcvCurrent == posVideo || posRcvCurrent == posSlow) {
        posNew == posSquare || posNew == posPortrait || posNew == posImage
    } else posNew == posVideo || posNew == posSlow
}


fun setAllowScrollCam(allow: Boolean) {
    allowScroll = allow
}

/**
 * Fades to transparent over 100 ms but leaves the view VISIBLE; mode swipes are allowed again when
 * the fade ends.
 */
fun View.animAlphaHide() {
    animate().alpha(0f).setDuration(100)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                setAllowScrollCam(true)
            }
        })
}

/**
 * Blocks mode swipes and fades the view in over 100 ms. When the fade starts, it schedules
 * animAlphaHide after 1500 ms for a change between photo and video, or 300 ms otherwise.
 */
fun View.animAlphaShow(
    changeTypeCam: Boolean
) {
    setAllowScrollCam(false)
    visibility = View.VISIBLE
    val timeDelay = if (changeTypeCam) 1500 else 300
    animate().alpha(1f).setDuration(100)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({ this@animAlphaShow.animAlphaHide() }, timeDelay.toLong())
            }
        })
}

fun MainFrag.openCam() {
    // Opens a camera through the legacy android.hardware.Camera API; the returned instance is not
    // kept.
    Camera.open()
}

fun MainFrag.countDownTakePicture() {
    // The header timer is in seconds. Zero takes the picture at once, passing whether a non-zero
    // filter position is selected.
    val timeCountDown = binding.header.getTimer()
    if (timeCountDown == 0) {
        binding.camera.takePicture(posRcvFilterCurrent != 0)
    } else {
        var time = binding.header.getTimer()
        setViewCountTimer(true)
        setTextCountTimer(time)
        // The label starts at the header value and counts down by one on each tick using its own
        // counter, not millisUntilFinished. The picture is taken in onFinish.
        timer = object : CountDownTimer(time * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                setTextCountTimer(time)
                time--
            }

            override fun onFinish() {
                binding.camera.takePicture(posRcvFilterCurrent != 0)
                setViewCountTimer(false)
            }
        }
        timer?.start()
    }
}

/**
 * Cancelling skips the pending capture and restores the normal controls.
 */
fun MainFrag.stopTimer() {
    timer?.cancel()
    setViewCountTimer(false)
}

/**
 * The only place that sets countingTimer. While counting, the capture icon becomes a stop button
 * and the side controls are hidden. Afterwards the zoom views come back only if portrait mode is
 * not selected.
 */
fun MainFrag.setViewCountTimer(counting: Boolean) {
    countingTimer = counting
    if (countingTimer) {
        binding.flTime.visibility = View.VISIBLE
        binding.header.setViewCountingTimer(true)
        binding.imCapture.setImageResource(R.drawable.stop_cap)
        binding.imImageRecent.visibility = View.INVISIBLE
        binding.imChangeCamera.visibility = View.INVISIBLE
        binding.tvZoom.visibility = View.INVISIBLE
        binding.vBgZoom.visibility = View.INVISIBLE
    } else {
        binding.flTime.visibility = View.GONE
        binding.header.setViewCountingTimer(false)
        binding.imCapture.setImageResource(R.drawable.ic_take_photo)
        binding.imImageRecent.visibility = View.VISIBLE
        binding.imChangeCamera.visibility = View.VISIBLE
        if (typeCameraAdapter.posSelected != posPortrait) {
            binding.tvZoom.visibility = View.VISIBLE
            binding.vBgZoom.visibility = View.VISIBLE
        }
    }
}

fun MainFrag.setTextCountTimer(time: Int) {
    binding.tvTimer.text = "$time"
}


fun MainFrag.setFilter() {
    // A new filter instance is created from the enum entry on each call.
    currentFilter = posRcvFilterCurrent
    binding.camera.filter = allFilters[currentFilter].newInstance()
}

fun MainFrag.saveBitmapFilter() {
}

fun MainFrag.notifyMedia(path: String, isVideo: Boolean) {
    // Prepends an entry whose three path fields all hold the saved path; type is 1 for video and 0
    // otherwise, and the timestamp is the current time.
    listMedia.add(
        0,
        Media(
            0,
            0,
            "",
            if (isVideo) 1 else 0,
            "",
            path,
            path,
            path,
            0L,
            false,
            System.currentTimeMillis(),
            "",
            0L,
            0L,
            false,
            0L
        )
    )
    // postValue can be called off the main thread and publishes the same listMedia instance, not a
    // copy.
    viewModelSelectVideo._dataLocal.postValue(listMedia)
}

private fun startAnimTimer() {

}
