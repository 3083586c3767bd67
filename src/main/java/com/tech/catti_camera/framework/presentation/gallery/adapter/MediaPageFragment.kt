/*
 * Shows one gallery item: a picture loaded into imgPhoto by Glide, or a video in video2 that
 * starts, pauses, mutes or unmutes on ControlVideo events from the default EventBus. newInstance
 * stores the path and the video flag in the arguments, and path and isVideo read them back on each
 * access. The page receives events only between onStart and onStop, and it ignores any event whose
 * path is not its own. When a video ends, the page writes a ControlVideo built from (true, true)
 * to the activity-scoped ImageViewModel.
 */
package com.tech.catti_camera.framework.presentation.gallery.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.tech.catti_camera.databinding.ItemPhotoPagerBinding
import com.tech.catti_camera.framework.datasource.cache.model.ControlVideo
import com.tech.catti_camera.util.ImageViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One gallery page: a picture in imgPhoto, or a video in video2 driven by the gallery's
 * ControlVideo events for its path.
 */
class MediaPageFragment : Fragment() {
    private lateinit var binding: ItemPhotoPagerBinding
    private val viewModel: ImageViewModel by activityViewModels()
    /**
     * A fragment built without newInstance has no arguments, so requireArguments throws here.
     */
    private val path get() = requireArguments().getString(KEY_PATH)!!
    private val isVideo get() = requireArguments().getBoolean(KEY_VIDEO)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ItemPhotoPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A video page hides fl1 and shows flView. A picture page keeps the inflated layout and
        // only fills imgPhoto.
        if (isVideo) {
            binding.fl1.visibility = View.GONE
            binding.flView.visibility = View.VISIBLE
            binding.video2.setVideoPath(path)
            // The end of playback is reported through the shared view model and not through
            // EventBus, so observers of controlVideo anywhere in the activity see it.
            binding.video2.setOnCompletionListener {
                viewModel.controlVideo.value = ControlVideo(true, true)
            }
        } else {
            Glide.with(this).load(path).into(binding.imgPhoto)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration follows onStart and onStop, so a stopped page misses every event posted
        // while it is stopped.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onControlVideo(event: ControlVideo) {
        // Every registered page gets each event. This check lets only the video page with the same
        // path act on it.
        if (!isVideo || event.path != path) return
        // The first true flag wins. An event with isChangePager set only applies isMute and starts
        // playback, whatever isControlPlay or isControlVolume say.
        when {
            event.isChangePager -> {
                binding.video2.setIsMuteWhenStart(event.isMute)
                binding.video2.start()
            }
            event.isControlPlay -> if (event.isPlay) binding.video2.start() else binding.video2.pause()
            event.isControlVolume -> if (event.isMute) binding.video2.mute() else binding.video2.unMute()
        }
    }

    companion object {
        private const val KEY_PATH = "path"
        private const val KEY_VIDEO = "video"

        /**
         * This is the only place that writes KEY_PATH and KEY_VIDEO, which path and isVideo depend
         * on.
         */
        fun newInstance(path: String, isVideo: Boolean) = MediaPageFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_PATH, path)
                putBoolean(KEY_VIDEO, isVideo)
            }
        }
    }
}
