/*
 * Builds the top control bar of a camera screen, with flash, HDR, timer, filter and settings
 * buttons, each of which opens a row of options. X positions for the icons and option rows are
 * captured once, in a post after the first layout. The open panel is shown by toggling visibility,
 * and icons slide between a resting x and a chooser x. setCamera must run before any click or
 * flash default, because it supplies the CameraView and the filter callback that the click
 * handlers use. The chosen timer value is kept here and read back through getTimer.
 */
package com.tech.catti_camera.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Mode
import com.tech.catti_camera.R
import com.tech.catti_camera.databinding.LayoutHeaderCameraBinding
import com.tech.catti_camera.util.DeviceDimensionsHelper
import com.tech.catti_camera.util.TimeUtils
import com.tech.catti_camera.util.setPreventDoubleClick

/**
 * The three constructors all call initView, so the binding and the deferred position capture exist
 * however the view is inflated.
 */
class HeaderCamera : ConstraintLayout {
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }


    private lateinit var ctx: Context
    /**
     * Display width in pixels, used only to spread the chooser options across the screen.
     */
    private var widthSc = 0f

    /**
     * X targets for the timer row; every one stays 0 until the post in initView runs, so
     * animations started earlier go to x = 0.
     */
    private var xChooserTimerOff = 0f
    private var xChooserTimer3 = 0f
    private var xChooserTimer10 = 0f
    private var xChooserTimerIcon = 0f
    private var xNormalTimerIcon = 0f
    private var xNormalTimerIconOff = 0f
    private var xNormalTimerText = 0f

    /**
     * The HDR chooser reuses xChooserFlash, the settings icon's x, as the slot its icon slides
     * into.
     */
    private var xNormalFlash = 0f
    private var xChooserFlash = 0f
    private var xNormalHdr = 0f

    /**
     * Only timer is ever changed; clicks compare it with these three values to decide which label
     * shows beside the timer icon.
     */
    private var timer0 = 0
    private var timer3 = 3
    private var timer10 = 10
    private var timer = timer0

    private var hdrAuto = 0
    private var hdrOn = 3
    private var hdrOff = 10
    private var hdr = hdrOff

    /**
     * Toggled on every filter click, and read before it is flipped, so the first click reports
     * false.
     */
    private var isFilterShow = false
    private lateinit var binding: LayoutHeaderCameraBinding
    private lateinit var cam: CameraView
    /**
     * Receives the filter panel's show flag; it is lateinit, so a filter click before setCamera
     * throws.
     */
    private lateinit var listenerShowFilterView: (show: Boolean) -> Unit


    private fun initView(context: Context) {
        ctx = context
        widthSc = DeviceDimensionsHelper.getDisplayWidth(ctx)

        val inflater = LayoutInflater.from(context)
        // Passing true attaches the inflated layout directly as children of this ConstraintLayout.
        binding = LayoutHeaderCameraBinding.inflate(inflater, this, true)

        // Positions depend on the laid-out views, so they are read after layout
        post {
            // With a 1080 px wide display the option labels land at x = 270, 540 and 810. The HDR
            // labels reuse the same three slots.
            xChooserTimerOff = (widthSc * 0.25).toFloat()
            xChooserTimer3 = (widthSc * 0.5).toFloat()
            xChooserTimer10 = (widthSc * 0.75).toFloat()
            xChooserTimerIcon = binding.imSetting.x
            xNormalFlash = binding.imFlashInvisible.x
            xChooserFlash = binding.imSetting.x
            // The timer icon rests 16 dp left of its invisible placeholder, and the chosen value's
            // label sits 26 dp to the right of that placeholder.
            xNormalTimerIcon = binding.imTimerInvisible.x -
                    DeviceDimensionsHelper.convertDpToPixel(context, 16f)
            xNormalTimerIconOff = binding.imTimerInvisible.x -
                    DeviceDimensionsHelper.convertDpToPixel(context, 16f)
            xNormalTimerText = binding.imTimerInvisible.x +
                    DeviceDimensionsHelper.convertDpToPixel(context, 26f)
            xNormalHdr = binding.imHdrInvisible.x
            // The invisible placeholders only mark positions; the visible icons are snapped onto
            // them.
            binding.imHdr.x = binding.imHdrInvisible.x
            binding.imTimer.x = binding.imTimerInvisible.x
            binding.tvTimerOff.x = xChooserTimerOff
            binding.tvTimer3.x = xChooserTimer3
            binding.tvTimer10.x = xChooserTimer10
            // Animates the flash icon to its resting x now that xNormalFlash is known.
            setIconFlashToLeft(false)
            binding.tvHdrAuto.x = xChooserTimerOff
            binding.tvHdrOn.x = xChooserTimer3
            binding.tvHdrOff.x = xChooserTimer10

        }
    }

    /**
     * Sets up the click handlers here rather than in initView, because several handlers
     * dereference cam and the listener.
     */
    fun setCamera(cam: CameraView, listenerShowFilterView: (show: Boolean) -> Unit) {
        this.cam = cam
        this.listenerShowFilterView = listenerShowFilterView
        setOnClick()
    }

    /**
     * The hides are posted so they queue behind the position capture in initView and use real x
     * values instead of zeros.
     */
    fun setDefaultPicture() {
        post {
            hideChooseTimer()
            hideChooseHdr()
        }
        setViewVideo(false)
        setViewFlash(false)
        setViewPicture(true)
        setIconFlashToLeft(false)
    }

    /**
     * Unlike setDefaultPicture, this runs immediately, so calling it before the first layout moves
     * views toward x = 0.
     */
    fun setDefaultVideo() {
        hideChooseTimer()
        // The !! throws if TimeUtils.formatSeconds returns null.
        setTimeVideo(TimeUtils.formatSeconds(0)!!)

        setViewFlash(false)
        setViewPicture(false)
        setViewVideo(true)

        // Hides the timer chooser labels with GONE; in picture mode they are only made INVISIBLE.
        hideAllViewTimer()
        hideChooseHdr()
        binding.imFlash.visibility = VISIBLE
        setIconFlashToLeft(true)
    }

    /**
     * When showing, the chosen timer label (3 or 10) is made visible again; with timer at 0
     * neither label appears.
     */
    fun setViewPicture(show: Boolean) {
        if (show) {
            binding.imFlash.visibility = VISIBLE
            binding.imHdr.visibility = VISIBLE
            binding.imTimer.visibility = VISIBLE
            binding.imFilter.visibility = VISIBLE
            binding.imSetting.visibility = VISIBLE
            if (timer == timer3) {
                binding.tvTimer3.visibility = VISIBLE
            } else if (timer == timer10) {
                binding.tvTimer10.visibility = VISIBLE
            }
        } else {
            binding.imHdr.visibility = GONE
            binding.imTimer.visibility = GONE
            binding.imFilter.visibility = GONE
            binding.imSetting.visibility = GONE
            // INVISIBLE keeps the labels' layout space, so their x positions stay valid for the
            // next slide.
            binding.tvTimer3.visibility = INVISIBLE
            binding.tvTimer10.visibility = INVISIBLE
        }
    }

    private fun setViewVideo(isShow: Boolean) {
        if (isShow) {
            binding.groupShowVideo.visibility = VISIBLE
        } else {
            binding.groupShowVideo.visibility = GONE
        }
    }

    /**
     * Opening the flash panel also slides the flash icon into the chooser slot; closing leaves the
     * icon where it is.
     */
    fun setViewFlash(show: Boolean) {
        if (show) {
            setIconFlashToLeft(true)
            binding.imFlash.visibility = VISIBLE
            binding.viewFlash.root.visibility = VISIBLE
        } else {
            binding.viewFlash.root.visibility = GONE
        }
    }

    /**
     * Resets the panel colours, marks Off, turns the camera flash off and then restores the mode's
     * normal row; it needs setCamera first, because cam is read.
     */
    fun setDefaultFlash() {
        context?.let {
            setViewFlash(it, false)
            binding.viewFlash.tvFlashOff.setTextColor(
                ContextCompat.getColor(
                    it,
                    R.color.color_text_yellow
                )
            )
            // Setting cam.flash here changes the live camera, not only the icon.
            cam.flash = Flash.OFF
            hideFlash()
        }
    }

    fun setTimeVideo(time: String) {
        binding.tvTimeVideo.text = time
    }

    /**
     * Closes the flash panel and chooses the row to restore from the camera's current mode.
     * Picture mode puts the flash icon back at rest, and any other mode keeps it in the left slot.
     */
    private fun hideFlash() {
        setViewFlash(false)
        if (cam.mode == Mode.PICTURE) {
            setViewPicture(true)
            setIconFlashToLeft(false)
        } else {
            setViewVideo(true)
            setIconFlashToLeft(true)
        }
    }

    /**
     * Both targets are captured in initView's post, so before that runs this animates to x = 0.
     */
    private fun setIconFlashToLeft(isLeft: Boolean) {
        if (isLeft) {
            setXView(binding.imFlash, xChooserFlash)
        } else {
            setXView(binding.imFlash, xNormalFlash)
        }
    }

    /**
     * Each handler is wrapped with setPreventDoubleClick(200L), and the 200 appears to be a
     * millisecond window that drops repeated taps.
     */
    private fun setOnClick() {
        binding.imSetting.setPreventDoubleClick(200L) {
            // findNavController walks up from this view to the hosting NavController. Navigation
            // happens only from mainFrag, and a rejected action is logged rather than thrown.
            val currentDestination = findNavController().getCurrentDestination()

            if (currentDestination?.id == R.id.mainFrag) {
                try {
                    findNavController().navigate(R.id.action_mainFrag_to_settingFragment)
                } catch (e: IllegalArgumentException) {
                    Log.e("BaseFragment.TAG", "safeNav: " + e.message)
                }
            }

        }
        // Tapping the flash icon toggles its panel. Opening it hides both the picture and video
        // rows so only the flash options remain.
        binding.imFlash.setPreventDoubleClick(200L) {
            if (binding.viewFlash.root.visibility == VISIBLE) {
                hideFlash()
            } else {
                setViewPicture(false)
                setViewVideo(false)
                setViewFlash(true)
            }
        }

        // Every flash option follows the same steps: reset all three labels to white and set the
        // icon, highlight the chosen label, apply the mode to the camera, then close the panel.
        binding.viewFlash.tvFlashAuto.setPreventDoubleClick(200L) {
            context?.let {
                setViewFlash(it, true)
                binding.viewFlash.tvFlashAuto.setTextColor(
                    ContextCompat.getColor(
                        it,
                        R.color.color_text_yellow
                    )
                )
                // Auto still shows the flash-on icon, because setViewFlash is called with true.
                cam.flash = Flash.AUTO
                hideFlash()
            }
        }
        binding.viewFlash.tvFlashOff.setPreventDoubleClick(200L) {
            context?.let {
                setViewFlash(it, false)
                binding.viewFlash.tvFlashOff.setTextColor(
                    ContextCompat.getColor(
                        it,
                        R.color.color_text_yellow
                    )
                )
                cam.flash = Flash.OFF
                hideFlash()
            }
        }
        binding.viewFlash.tvFlashOn.setPreventDoubleClick(200L) {
            context?.let {
                setViewFlash(it, true)
                binding.viewFlash.tvFlashOn.setTextColor(
                    ContextCompat.getColor(
                        it,
                        R.color.color_text_yellow
                    )
                )
                // On maps to continuous torch rather than a single flash per shot.
                cam.flash = Flash.TORCH

                hideFlash()
            }
        }

        // tvTimerOff is visible only while the chooser is open, so it serves as the open or closed
        // test.
        binding.imTimer.setPreventDoubleClick(200L) {
            if (binding.tvTimerOff.visibility == VISIBLE) {
                hideChooseTimer()
                setViewFlash(false)
                setViewPicture(true)
            } else {
                binding.imFlash.visibility = GONE
                setViewPicture(false)
                setViewFlash(false)
                showChooseTimer()
                binding.imTimer.visibility = VISIBLE
            }
        }

        // Off stores timer0, and hideChooseTimer then returns the icon to its Off position and
        // hides both value labels.
        binding.tvTimerOff.setPreventDoubleClick(200L) {
            timer = timer0
            hideChooseTimer()
            setViewTimer(false, binding.tvTimerOff)
            setViewPicture(true)
        }
        binding.tvTimer3.setPreventDoubleClick(200L) {
            timer = timer3
            hideChooseTimer()
            setViewTimer(true, binding.tvTimer3)
            setViewPicture(true)
        }
        binding.tvTimer10.setPreventDoubleClick(200L) {
            timer = timer10
            hideChooseTimer()
            setViewTimer(true, binding.tvTimer10)
            setViewPicture(true)
        }

        // tvHdrOff visibility is the open test for the HDR chooser, just as tvTimerOff is for the
        // timer.
        binding.imHdr.setPreventDoubleClick(200L) {
            if (binding.tvHdrOff.visibility == VISIBLE) {
                hideChooseHdr()
                setViewFlash(false)
                setViewPicture(true)
            } else {
                showChooseHdr()
                binding.imFlash.visibility = GONE
                setViewPicture(false)
                setViewFlash(false)
                binding.imHdr.visibility = VISIBLE
            }
        }

        // HDR choices only recolour the labels; nothing here changes the camera or the hdr field.
        binding.tvHdrAuto.setPreventDoubleClick(200L) {
            hideChooseHdr()
            setViewHdr(binding.tvHdrAuto)
            setViewPicture(true)
        }
        binding.tvHdrOn.setPreventDoubleClick(200L) {
            hideChooseHdr()
            setViewHdr(binding.tvHdrOn)
            setViewPicture(true)
        }
        binding.tvHdrOff.setPreventDoubleClick(200L) {
            hideChooseHdr()
            setViewHdr(binding.tvHdrOff)
            setViewPicture(true)
        }
        // Each tap sends the current flag, switches the icon tint between two parsed colours, then
        // flips the flag.
        binding.imFilter.setPreventDoubleClick(200L) {
            if (isFilterShow) {
                listenerShowFilterView.invoke(true)
                binding.imFilter.setColorFilter(Color.parseColor("#FFFFFF"))
            } else {
                listenerShowFilterView.invoke(false)
                binding.imFilter.setColorFilter(Color.parseColor("#F2C94C"))
            }
            isFilterShow = !isFilterShow
        }

    }


    /**
     * Overload that only resets the three flash labels to white and picks the icon; callers colour
     * the chosen label afterwards.
     */
    private fun setViewFlash(context: Context, isFlashOn: Boolean) {
        binding.viewFlash.tvFlashAuto.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.white
            )
        )
        binding.viewFlash.tvFlashOff.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.white
            )
        )
        binding.viewFlash.tvFlashOn.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.white
            )
        )
        binding.imFlash.setImageResource(
            if (isFlashOn) R.drawable.ic_flash_on
            else R.drawable.ic_flash_off
        )
    }

    /**
     * Resets all HDR labels to white and then highlights tvSelect; the highlighting must come last
     * or the reset would undo it.
     */
    private fun setViewHdr(tvSelect: TextView) {
        binding.tvHdrAuto.setTextColor(
            ContextCompat.getColor(
                ctx,
                R.color.white
            )
        )
        binding.tvHdrOn.setTextColor(
            ContextCompat.getColor(
                ctx,
                R.color.white
            )
        )
        binding.tvHdrOff.setTextColor(
            ContextCompat.getColor(
                ctx,
                R.color.white
            )
        )
        tvSelect.setTextColor(
            ContextCompat.getColor(
                ctx,
                R.color.color_text_yellow
            )
        )
    }

    /**
     * isTurnOn is not read; only tvSelect decides which label ends up highlighted.
     */
    private fun setViewTimer(isTurnOn: Boolean, tvSelect: TextView) {
        binding.tvTimerOff.setTextColor(
            ContextCompat.getColor(
                ctx,
                R.color.white
            )
        )
        binding.tvTimer3.setTextColor(
            ContextCompat.getColor(
                ctx,
                R.color.white
            )
        )
        binding.tvTimer10.setTextColor(
            ContextCompat.getColor(
                ctx,
                R.color.white
            )
        )
        tvSelect.setTextColor(
            ContextCompat.getColor(
                ctx,
                R.color.color_text_yellow
            )
        )

    }

    /**
     * Returns 0, 3 or 10, whichever of the timer options was last chosen.
     */
    fun getTimer(): Int = timer
    /**
     * INVISIBLE rather than GONE keeps the remaining icons fixed in place while a countdown runs.
     */
    fun setViewCountingTimer(counting: Boolean) {
        if (counting) {
            binding.imFlash.visibility = INVISIBLE
            binding.imHdr.visibility = INVISIBLE
            binding.imFilter.visibility = INVISIBLE
        } else {
            binding.imFlash.visibility = VISIBLE
            binding.imHdr.visibility = VISIBLE
            binding.imFilter.visibility = VISIBLE

        }
    }

    /**
     * Animates the view to the absolute x, as setXView does, on the view's own animator.
     */
    fun tranXViewTimer(view: View, x: Float) {
        view.animate().x(x).setDuration(200).start()
    }

    /**
     * A fresh ValueAnimator is started on every call. Nothing cancels an earlier one, so
     * overlapping calls on the same view both write its x.
     */
    fun setXView(view: View, x: Float) {
        val animator = ValueAnimator.ofFloat(view.x, x)
        animator.duration = 200
        animator.addUpdateListener { animation -> view.x = animation.animatedValue as Float }
        animator.start()
    }

    /**
     * Lets the first Off hide snap the icon into place at once; every later hide animates.
     */
    private var isFirst = true
    /**
     * First positions the timer icon, then the label for the chosen value, then hides the Off
     * option, which closes the chooser for the next toggle test.
     */
    fun hideChooseTimer() {
        if (timer == timer0) {
            if (isFirst) {
                isFirst = false
                binding.imTimer.x = xNormalTimerIconOff
            } else {
                tranXViewTimer(binding.imTimer, xNormalTimerIconOff)
            }
        } else {
            tranXViewTimer(binding.imTimer, xNormalTimerIcon)
        }
        // The chosen label slides next to the icon while the other value label is hidden. For
        // timer = 3, tvTimer3 moves to xNormalTimerText and tvTimer10 goes INVISIBLE.
        if (timer == timer10) {
            tranXViewTimer(binding.tvTimer10, xNormalTimerText)
            binding.tvTimer3.visibility = INVISIBLE
        } else if (timer == timer3) {
            tranXViewTimer(binding.tvTimer3, xNormalTimerText)
            binding.tvTimer10.visibility = INVISIBLE
        } else {
            // With timer at 0 the icon is animated a second time, toward xNormalTimerIcon, and
            // both value labels are hidden.
            tranXViewTimer(binding.imTimer, xNormalTimerIcon)
            binding.tvTimer10.visibility = INVISIBLE
            binding.tvTimer3.visibility = INVISIBLE
        }

        binding.tvTimerOff.visibility = INVISIBLE

    }

    /**
     * Shows all three options and slides them to their chooser slots, while the timer icon takes
     * the settings icon's x.
     */
    private fun showChooseTimer() {
        binding.tvTimerOff.visibility = VISIBLE
        binding.tvTimer10.visibility = VISIBLE
        binding.tvTimer3.visibility = VISIBLE
        tranXViewTimer(binding.imTimer, xChooserTimerIcon)
        tranXViewTimer(binding.tvTimerOff, xChooserTimerOff)
        tranXViewTimer(binding.tvTimer3, xChooserTimer3)
        tranXViewTimer(binding.tvTimer10, xChooserTimer10)
    }

    /**
     * Returns the HDR icon to its placeholder x and hides every option label.
     */
    fun hideChooseHdr() {
        setXView(binding.imHdr, xNormalHdr)
        binding.tvHdrAuto.visibility = INVISIBLE
        binding.tvHdrOn.visibility = INVISIBLE
        binding.tvHdrOff.visibility = INVISIBLE
    }

    private fun showChooseHdr() {
        // Slides into the same chooser slot the flash icon uses.
        setXView(binding.imHdr, xChooserFlash)

        binding.tvHdrAuto.visibility = VISIBLE
        binding.tvHdrOn.visibility = VISIBLE
        binding.tvHdrOff.visibility = VISIBLE
    }

    /**
     * Only labels that are currently VISIBLE become GONE; INVISIBLE ones keep their state.
     */
    private fun hideAllViewTimer() {
        if (binding.tvTimerOff.visibility == VISIBLE)
            binding.tvTimerOff.visibility = GONE
        if (binding.tvTimer3.visibility == VISIBLE)
            binding.tvTimer3.visibility = GONE
        if (binding.tvTimer10.visibility == VISIBLE)
            binding.tvTimer10.visibility = GONE
    }
}
