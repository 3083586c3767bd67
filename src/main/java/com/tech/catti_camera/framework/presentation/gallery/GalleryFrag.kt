/*
 * Shows a list of media items in a full-screen pager, with a horizontal thumbnail strip
 * underneath, and keeps the two in step. The list arrives from viewModelSelectVideo._dataLocal
 * into listShow, and both views are rebuilt from it whenever its size changes. Selecting a page
 * centers the strip on that item, and scrolling the strip moves the pager once the centered
 * thumbnail changes. When either view settles on a video, a ControlVideo event is posted on the
 * default EventBus. Deletion removes the file, either through a system request or directly, then
 * drops the entry from listShow and refreshes both views while the `listen` flag mutes their
 * callbacks.
 */
package com.tech.catti_camera.framework.presentation.gallery

import android.app.Activity.RESULT_OK
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.RequestManager
import com.tech.catti_camera.R
import com.tech.catti_camera.business.domain.Folder
import com.tech.catti_camera.business.domain.Media
import com.tech.catti_camera.business.domain.isFavorite
import com.tech.catti_camera.business.domain.isImage
import com.tech.catti_camera.databinding.FragmentGalleryBinding
import com.tech.catti_camera.framework.datasource.cache.model.ControlVideo
import com.tech.catti_camera.framework.datasource.cache.model.PictureDetail
import com.tech.catti_camera.framework.presentation.common.BaseFragment
import com.tech.catti_camera.framework.presentation.gallery.adapter.ImageThumbBottomAdapter
import com.tech.catti_camera.framework.presentation.gallery.adapter.PagerAdapterMediaFragment
import com.tech.catti_camera.interfaces.IMediaClick
import com.tech.catti_camera.interfaces.IResultDialogDeleteImage
import com.tech.catti_camera.util.GetInfoMedia
import com.tech.catti_camera.util.PrefUtil
import com.tech.catti_camera.util.startVibrator
import com.tech.catti_camera.views.helper.CenterRcv
import com.tech.catti_camera.views.helper.WrapContentLinearLayoutManager
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper
import org.greenrobot.eventbus.EventBus
import java.io.File

class GalleryFrag(
    val glide: RequestManager,
    val prefUtil: PrefUtil
) :
    BaseFragment<FragmentGalleryBinding>(FragmentGalleryBinding::inflate), IResultDialogDeleteImage,
    IMediaClick {
    /**
     * Position of the current item in listShow. It is seeded from the arguments, updated by page
     * selection and thumbnail taps, and read by delete to choose which entry to remove.
     */
    var index = 0
    private var bucketname: String? = null
    private var changeFavorite: Boolean = false
    /**
     * Set on every pause and consumed on the next resume, so that onResume calls
     * setPauseOrPlayVideo once after each pause.
     */
    private var checkTaskManager = false
    var scrollDone = false
    private var deleted = false

    /**
     * Starts false, so the first centered-thumbnail change coming from the strip only arms this
     * flag and does not move the pager.
     */
    private var allowMovePager = false
    var type = "Gallery"
    /**
     * The same list instance is handed to both adapters and is mutated in place by the data
     * observer and by delete.
     */
    val listShow: ArrayList<Media> = arrayListOf()
    var pagerAdapter: PagerAdapterMediaFragment? = null
    private var thumbBottomAdapter: ImageThumbBottomAdapter? = null
    private var mediaSlow: Media? = null
    /**
     * Starts at -1, so the first center computed by the strip always counts as a change.
     */
    private var posCenterOld = -1
    /**
     * While true, strip scroll events are ignored. It is cleared the first time the strip goes
     * idle.
     */
    private var isFirstLoad = true
    /**
     * Cleared by a thumbnail tap so that the page selection which follows does not re-center the
     * strip again. It is set back to true when the strip goes idle.
     */
    private var isAllowListenEventScrollPager = true
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Registered as a field initializer, which satisfies the rule that result launchers must be
     * registered before the fragment is started. On RESULT_OK it removes the entry at the current
     * index.
     */
    private val requestDelete =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                delete(index)
            }
        }
    /**
     * Gate for pager and strip callbacks. delete turns it off for 1000 ms so the events fired
     * while both views rebuild do not change the selection.
     */
    var listen = true

    override fun recover() {

    }

    override fun init(view: View) {
        if (arguments != null) {
            // Starting position and bucket name come from the arguments, with defaults of 0 and
            // null.
            index = requireArguments().getInt("KEY_SENT_PICTURE", 0)
            bucketname = requireArguments().getString("BUCKET_NAME", null)
        }
        deleted = false

        Log.e("TAG", "init: ")
        initView()
        initData()
        initOnClick(this)
        showRating(this)
    }

    companion object {
        /**
         * Shared by every instance of this fragment. It is set true right after the pager is
         * configured and cleared on the pager's first scroll-state change.
         */
        var FIRST_INIT = true
    }

    override fun onResume() {
        super.onResume()
        // This runs whether or not the video was actually toggled during onPause.
        if (checkTaskManager) {
            checkTaskManager = false
            setPauseOrPlayVideo(this)
        }
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // Only toggles when a video is marked as playing, yet checkTaskManager is set
        // unconditionally afterwards.
        if (isPlayVideo) setPauseOrPlayVideo(this)
        checkTaskManager = true
    }

    private fun initView() {
        // On every layout pass, the pager's current measured height is written into its existing
        // layout params object, pinning its height to that value.
        binding.pagerPhotos.viewTreeObserver.addOnGlobalLayoutListener {
            val params: ViewGroup.LayoutParams = binding.pagerPhotos.layoutParams
            params.height = binding.pagerPhotos.height
        }
    }

    private fun initData() {
        // When the video control reports that playback has finished, the play/pause toggle is
        // triggered.
        viewModelSelectVideo.controlVideo.observe(viewLifecycleOwner) { video ->
            if (video.isControlVideoFinish) {
                setPauseOrPlayVideo(this)
            }
        }

        viewModelSelectVideo._dataLocal.observe(viewLifecycleOwner) { list ->
            var check = false
            // Only a change in size triggers a rebuild. A new list with the same size but
            // different contents leaves listShow and both views untouched.
            if (list.size != listShow.size) {
                listShow.clear()
                listShow.addAll(list)
                check = true
            }

            if (check) {
                initPager()
                initRcvThumbBottom()
            }

            mediaSlow = null

        }
    }

    private fun initPager() {
        context?.let { context ->
            checkShowViewSelect()
            pagerAdapter = PagerAdapterMediaFragment(
                childFragmentManager,
                lifecycle,
                listShow,
                context
            )
            binding.pagerPhotos.adapter = pagerAdapter
            // Clamps a stale index to the list. For example, with 3 items and index 5 the index
            // becomes 2, and with an empty list it becomes -1, which skips the header update.
            if (index >= listShow.size) {
                index = listShow.size - 1
            }
            if (index != -1) {
                val pictureShow: Media = listShow[index]
                changeItemImage(pictureShow)
            }

            // The pager keeps only the callback of its latest setup.
            pageChangeCallback?.let { binding.pagerPhotos.unregisterOnPageChangeCallback(it) }
            pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                // Records the new index, vibrates, then refreshes the header and bottom bar and
                // centers the strip, unless `listen` is off or the selection came from a thumbnail
                // tap.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    index = position
                    this@GalleryFrag.context?.let { context ->
                        context.startVibrator()
                    }
                    if (index >= 0 && index < listShow.size) {
                        if (listen) {
                            val pictureShow: Media = listShow[index]
                            changeItemImage(pictureShow)
                            if (isAllowListenEventScrollPager) {
                                // The strip's item count is checked because the strip can lag
                                // behind listShow.
                                if (index >= 0 && binding.rcvThumbImageBottom.layoutManager!!.itemCount > index) {
                                    CenterRcv().scrollToCenter(
                                            (binding.rcvThumbImageBottom.layoutManager as LinearLayoutManager),
                                            binding.rcvThumbImageBottom,
                                            index
                                        )
                                }

                            }
                        }
                    }

                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    // Only a settled pager starts playback: a video at the current item is
                    // announced with the current mute state, and the pause icon is synced with
                    // isPlayVideo.
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        if (listShow[binding.pagerPhotos.currentItem].isImage() == Folder.IS_VIDEO) {
                            isPlayVideo = true
                            EventBus.getDefault().post(
                                ControlVideo(
                                    true,
                                    listShow[binding.pagerPhotos.currentItem].path,
                                    isMute
                                )
                            )
                        } else isPlayVideo = false
                        binding.inBottom.imgPauseVideo.setImageResource(if (isPlayVideo) R.drawable.ic_pause_video else R.drawable.ic_play_video)

                    }
                    // Cleared on any scroll-state change, not only on idle.
                    FIRST_INIT = false
                }
            }.also { binding.pagerPhotos.registerOnPageChangeCallback(it) }

            binding.pagerPhotos.setCurrentItem(index, false)

            // Set after setCurrentItem, so the flag is true again after every pager setup.
            FIRST_INIT = true
        }
    }

    private fun initRcvThumbBottom() {


        context?.let { context ->
            thumbBottomAdapter = ImageThumbBottomAdapter(
                context,
                listShow,
                this
            )
            binding.rcvThumbImageBottom.layoutManager =
                WrapContentLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.rcvThumbImageBottom.adapter = thumbBottomAdapter

            OverScrollDecoratorHelper.setUpOverScroll(
                binding.rcvThumbImageBottom,
                OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL
            )

            val itemAnimator: RecyclerView.ItemAnimator? =
                binding.rcvThumbImageBottom.itemAnimator
            // Turning off change animations makes notifyItemRangeChanged rebind thumbnails without
            // the default cross-fade.
            if (itemAnimator is SimpleItemAnimator) {
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }

            binding.rcvThumbImageBottom.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                // Syncs the pager from the strip, but only after the first idle and only while
                // `listen` is on.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (!isFirstLoad) {
                        if (listShow.size > 0 && listen) {
                            var posCenter = binding.rcvThumbImageBottom.getPos()
                            // no centered position found: fall back to the last item
                            if (posCenter == -1) {
                                posCenter = listShow.size - 1
                            }

                            // Example: posCenterOld is -1 and the first center is 4, so only
                            // allowMovePager is armed. When the center later becomes 5, the pager
                            // smooth-scrolls to 5.
                            if (posCenterOld != posCenter) {
                                if (allowMovePager) {
                                    binding.pagerPhotos.setCurrentItem(posCenter, true)
                                }
                                allowMovePager = true

                                // This reads the pager's current item rather than posCenter, so on
                                // the arming pass it reflects the page already shown.
                                if (binding.pagerPhotos.currentItem >= 0 && binding.pagerPhotos.currentItem < listShow.size) {
                                    if (listShow[binding.pagerPhotos.currentItem].isImage() == Folder.IS_VIDEO) {
                                        isPlayVideo = true
                                        EventBus.getDefault().post(
                                            ControlVideo(
                                                true,
                                                listShow[binding.pagerPhotos.currentItem].path, isMute
                                            )
                                        )
                                    } else isPlayVideo = false
                                    binding.inBottom.imgPauseVideo.setImageResource(if (isPlayVideo) R.drawable.ic_pause_video else R.drawable.ic_play_video)

                                }
                            }
                            // Recorded on every scroll event, so the pager is moved only once per
                            // change in the centered item.
                            posCenterOld = posCenter

                        }
                    }

                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Idle is the point where strip-driven syncing becomes active and pager-driven
                    // centering is re-enabled.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        isFirstLoad = false
                        isAllowListenEventScrollPager = true
                    }
                }
            })
        }
    }

    /**
     * Fills the header and bottom bar for one item. The date is shown, the location view is hidden
     * and handed to getAddressPicture, the mute and pause buttons appear only for videos, and the
     * favorite icon is filled when isFavorite() returns 1.
     */
    private fun changeItemImage(pictureShow: Media) {
        context?.let { context ->
            binding.inHeader.tvTime.text = pictureShow.dateSelect
            binding.inHeader.tvLocation.visibility = View.GONE
            binding.inBottom.imgMute.visibility =
                if (pictureShow.isImage() == Folder.IS_VIDEO) View.VISIBLE else View.GONE
            binding.inBottom.imgPauseVideo.visibility =
                if (pictureShow.isImage() == Folder.IS_VIDEO) View.VISIBLE else View.GONE
            binding.inBottom.imgFavorite.setImageResource(
                if (pictureShow.isFavorite() == 1) R.drawable.ic_favorite_green else R.drawable.ic_favorite_boder_green
            )
            GetInfoMedia.getAddressPicture(
                context,
                pictureShow.path,
                binding.inHeader.tvLocation
            )
        }
    }

    override fun delete(isDelete: Boolean) {
        if (index >= 0 && index < listShow.size) {
            val file = File(listShow[index].path)
            // Below API 30 the file is deleted directly, and the list entry is removed only when
            // File.delete() succeeded.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                createRequestActionMediaAPI30(
                    this@GalleryFrag,
                    file.path,
                    requestDelete
                )
            } else {
                if (file.delete()) delete(index)
            }
        }
    }

    /**
     * Order matters here: `listen` goes off before the entry is removed and the pager adapter is
     * reattached, so the page callbacks fired by the rebuild are ignored.
     */
    private fun delete(index: Int) {
        listen = false
        listShow.removeAt(index)
        checkShowViewSelect()
        binding.pagerPhotos.adapter = pagerAdapter
        // The item that followed the deleted one now sits at the same index. ViewPager2 clamps
        // out-of-range positions, so deleting index 4 of 5 shows index 3.
        binding.pagerPhotos.setCurrentItem(index, false)

        // The range change after the removal rebinds the remaining thumbnails so that their
        // positions match listShow again.
        thumbBottomAdapter!!.notifyItemRemoved(index)
        thumbBottomAdapter!!.notifyItemRangeChanged(0, listShow.size)
        // getOrNull leaves the header unchanged when the last item has been deleted.
        listShow.getOrNull(binding.pagerPhotos.currentItem)?.let { changeItemImage(it) }
        // Posted so that centering runs after the strip has laid out without the removed item.
        binding.rcvThumbImageBottom.post {
            CenterRcv().scrollToCenter(
                binding.rcvThumbImageBottom.layoutManager as LinearLayoutManager,
                binding.rcvThumbImageBottom,
                binding.pagerPhotos.currentItem
            )
        }
        Handler(Looper.getMainLooper()).postDelayed({ listen = true }, 1000)
    }


    /**
     * Handles a thumbnail tap. It centers the strip on the tapped item, and the resulting strip
     * scroll moves the pager through onScrolled.
     */
    override fun image(position: Int, media: Media) {
        index = position
        isAllowListenEventScrollPager = false
        if (index >= 0 && binding.rcvThumbImageBottom.layoutManager!!.itemCount > index) {
            CenterRcv().scrollToCenter(
                (binding.rcvThumbImageBottom.layoutManager as LinearLayoutManager),
                binding.rcvThumbImageBottom,
                index
            )
        }
    }

    private fun checkShowViewSelect() {
        // The selection marker is hidden, not removed, when there is nothing to show.
        if (listShow.size == 0) {
            binding.vSelect.visibility = View.INVISIBLE
        } else {
            binding.vSelect.visibility = View.VISIBLE
        }
    }

    /**
     * True while the current item is a video expected to be playing. It drives the pause icon and
     * is read by onPause.
     */
    var isPlayVideo = false
    /**
     * Passed in every ControlVideo event posted here.
     */
    var isMute = true

    fun videoPlay(video: PictureDetail) {
    }

    override fun subscribeObserver(view: View) {

    }
}
