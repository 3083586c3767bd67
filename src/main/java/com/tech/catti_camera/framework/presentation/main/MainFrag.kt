/*
 * The camera screen holds the chosen mode (posRcvCurrent) and filter (posRcvFilterCurrent), fills
 * the mode and filter lists, and mirrors the gallery list from viewModelSelectVideo into
 * listMedia. A mode tap sets TypeCameraAdapter.posSelected, whose setter calls typeCameraSelected.
 * A filter tap records its position and then calls setFilter. listenerDrawFrame turns each frame
 * it gets into a blurred bitmap kept in bitmapBlur. onPause stops any running timer and closes the
 * camera, and onResume checks permissions again.
 */
package com.tech.catti_camera.framework.presentation.main

import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.tech.catti_camera.R
import com.tech.catti_camera.business.domain.Media
import com.tech.catti_camera.databinding.FragmentMainBinding
import com.tech.catti_camera.framework.presentation.common.BaseFragment
import com.tech.catti_camera.framework.presentation.main.adapter.FilterAdapter
import com.tech.catti_camera.framework.presentation.main.adapter.TypeCameraAdapter
import com.tech.catti_camera.util.Constants
import com.tech.catti_camera.util.PrefUtil
import com.tech.catti_camera.util.blurImage
import com.tech.catti_camera.util.openBrowser

/**
 * The camera screen; its behaviour lives in MainFragEx.
 */
class MainFrag(val glide: RequestManager, val prefUtil: PrefUtil) :
    BaseFragment<FragmentMainBinding>(FragmentMainBinding::inflate) {

    /**
     * Adapter positions are compared with these values, and init lists the mode names as slow,
     * video, photo, portrait, square. The constants must follow that same order.
     */
    val posSlow = Constants.POS_SLO
    val posVideo = Constants.POS_VIDEO
    val posImage = Constants.POS_PHOTO
    val posPortrait = Constants.POS_PORTRAIT
    val posSquare = Constants.POS_SQUARE

    /**
     * The mode the camera is set up for; typeCameraAdapter.posSelected is the one chosen.
     */
    var posRcvCurrent = posImage
    /**
     * This starts at the first filter and is updated before setFilter runs on each filter tap.
     */
    var posRcvFilterCurrent = 0
    /**
     * Only the dataLocal observer fills this list, and its first entry sets the recent-media
     * thumbnail.
     */
    val listMedia = ArrayList<Media>()

    lateinit var typeCameraAdapter: TypeCameraAdapter
    private lateinit var filterAdapter: FilterAdapter

    /**
     * Keeps a blurred copy of the latest preview frame for the overlay shown while switching.
     */
    val listenerDrawFrame: (Bitmap) -> Unit = { frame ->
        context?.let { ctx ->
            val turned = Bitmap.createBitmap(frame, 0, 0, frame.width, frame.height, matrixBlur, true)
            // createBitmap first transforms the frame with matrixBlur. If blurImage returns null,
            // the previous blurred frame is kept.
            bitmapBlur = ctx.blurImage(ctx, turned, 25f, 4) ?: bitmapBlur
        }
    }

    override fun init(view: View) {
        // The index in this list is the mode position, so it must match the Constants.POS_* values
        // above.
        val names = listOf(R.string.mode_slow, R.string.mode_video, R.string.mode_photo, R.string.mode_portrait, R.string.mode_square)
            .map { getString(it) }
        // A tap sets posSelected, and the setter calls this lambda, so every selection goes
        // through typeCameraSelected.
        typeCameraAdapter = TypeCameraAdapter(names) { typeCameraSelected(it) }
        binding.rcvTypeCamera.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rcvTypeCamera.adapter = typeCameraAdapter
        // The position is stored before setFilter runs, so setFilter sees the new choice.
        filterAdapter = FilterAdapter { position ->
            posRcvFilterCurrent = position
            setFilter()
        }
        binding.viewFilter.rcvFilter.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.viewFilter.rcvFilter.adapter = filterAdapter
        // This starts loading the previews. The listImageFilter observer below hands them to
        // filterAdapter.
        viewModelSelectVideo.getListImageFilter(requireContext().applicationContext)
        initOnClick()
        initCamera()
    }

    override fun subscribeObserver(view: View) {
        viewModelSelectVideo.listImageFilter.observe(viewLifecycleOwner) { filterAdapter.setItems(it) }
        viewModelSelectVideo.dataLocal.observe(viewLifecycleOwner) { list ->
            if (list !== listMedia) {
                listMedia.clear()
                listMedia.addAll(list)
            }
            // The first entry is used as the recent media. An empty list leaves the thumbnail as
            // it was.
            listMedia.firstOrNull()?.let { setMediaRecent(it.path) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Permissions are checked on every resume, so grants made outside the app while it was
        // paused are picked up.
        checkPermission()
    }

    override fun onPause() {
        super.onPause()
        // The timer is stopped before the camera closes, and only if one is counting.
        if (countingTimer) stopTimer()
        binding.camera.close()
    }

    /**
     * Applies mode pos: the capture icon, header and zoom follow it, and the list centres it.
     */
    fun typeCameraSelected(pos: Int) {
        // This runs before posRcvCurrent changes, so code reading it during changeCam still sees
        // the previous mode.
        changeCam(false, isChangeTypeCam(pos))
        posRcvCurrent = pos
        // The setter calls onSelected, which calls this method again. The guard ends that loop
        // once posSelected already equals pos.
        if (typeCameraAdapter.posSelected != pos) typeCameraAdapter.posSelected = pos
        scrollRcvCenter(pos)
        // Slow and video modes set up video capture, and all other modes set up picture capture.
        if (pos == posVideo || pos == posSlow) initViewVideo() else initViewPicture()
        // Zoom is hidden only in portrait mode.
        setZoom(if (pos == posPortrait) View.GONE else View.VISIBLE)
    }

    fun goToWebsiteFromQr(fragment: Fragment) {
        // This does nothing when there is no QR text. It opens the browser from the given
        // fragment's activity, or from this fragment's activity if that one is null.
        Constants.qrTextResult?.let { (fragment.activity ?: activity)?.openBrowser(it) }
    }
}
