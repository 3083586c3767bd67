/*
 * Extension helpers for Android views, contexts and fragments: RenderScript blur, fade and
 * rotation animations, visibility and colour shortcuts, dp conversion, store, browser and email
 * intents, vibration feedback and debounced clicks. Two top-level timestamps hold shared state:
 * lastCheckTime gates checkTime and so startVibrator, and lastClickTime is shared by every view
 * wired through setPreventDoubleClickItem. The other two click helpers keep a timestamp per
 * listener. Every click helper calls startVibrator before its own debounce check, so vibration
 * runs on a separate 100 ms gate.
 */
package com.tech.catti_camera.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.StrictMode
import android.os.SystemClock.elapsedRealtime
import android.os.VibrationEffect
import android.os.Vibrator
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.tech.catti_camera.business.domain.Folder
import java.util.Locale
import java.util.TimeZone

/**
 * Shrinks the bitmap by ratio, blurs the smaller copy with the RenderScript blur intrinsic and
 * returns it without scaling it back up. For example, 1080x1920 with ratio 4 gives a 270x480
 * result. The RenderScript context is built from mContext, not from the receiver.
 */
fun Context.blurImage(
        mContext: Context?, bitmap: Bitmap,
        radius: Float,
        ratio: Int
): Bitmap? {
    try {
        // Integer division sets the target size. A ratio of 0 throws ArithmeticException, and a
        // side that comes out as 0 (width 3, ratio 4) makes createScaledBitmap throw. The catches
        // below turn both into null.
        val bitmapScale = Bitmap.createScaledBitmap(
                bitmap,
                bitmap.width / ratio, bitmap.height / ratio, true
        )
        //Let's create an empty bitmap with the same size of the bitmap we want to blur
        val bitmapBlur = Bitmap.createBitmap(
                bitmapScale.width,
                bitmapScale.height,
                bitmapScale.config
        )
        val rs = RenderScript.create(mContext)
        //Allocate memory for Renderscript to work with
        val input =
                Allocation.createFromBitmap(
                        rs,
                        bitmapScale
                )
        val output = Allocation.createTyped(rs, input.type)
        //Load up an instance of the specific script that we want to use.
        val script =
                ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        script.setInput(input)
        //Apply the radius.. min 0 < r <= 25
        script.setRadius(radius)
        //Execute the script.
        script.forEach(output)
        //Copy to our blurred bitmap.
        output.copyTo(bitmapBlur)
        // The script, its allocations and the RenderScript context are freed after each blur.
        script.destroy()
        input.destroy()
        output.destroy()
        rs.destroy()
        if (!bitmapScale.isRecycled) {
            bitmapScale.recycle()
        }
        return bitmapBlur
    } catch (e: OutOfMemoryError) {
        return null
    } catch (e: Exception) {
        return null
    }
}

/**
 * Resolves the theme's actionBarSize attribute into pixels for the current display. For example,
 * 56dp at density 3 gives 168. Returns 0 when the attribute cannot be resolved.
 */
fun Context.getActionBarHeight(): Int {
    val tv = TypedValue()
    val value =
            theme != null && theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)
    return if (value) {
        TypedValue.complexToDimensionPixelSize(
                tv.data,
                resources.displayMetrics
        )
    } else {
        0
    }
}

/**
 * Shared by every listener made by setPreventDoubleClickItem. The other two click helpers declare
 * their own field with this name, which shadows this one.
 */
private var lastClickTime: Long = 0
private var lastCheckTime: Long = 0
/**
 * Runs action only when debounceTime ms have passed since the last call that actually ran. Skipped
 * calls do not move the timestamp. With the 100 ms window, a run at t=0 blocks t=80, but a call at
 * t=120 runs. The single timestamp is shared by every caller, whatever debounceTime each one
 * passes.
 */
fun checkTime(
        debounceTime: Long = 500,
        action: () -> Unit
) {
    if (elapsedRealtime() - lastCheckTime < debounceTime) {
        return
    } else {
        action()
    }
    lastCheckTime = elapsedRealtime()
}

/**
 * Plays a one-shot vibration of time ms at default amplitude, at most once per 100 ms. checkTime
 * still records the time when the Constants setting turns vibration off, because the lambda itself
 * runs.
 */
fun Context.startVibrator(
        time: Long = 50
) {
    checkTime(debounceTime = 100) {
        if (Constants.isUseVibrator()) {
            (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(
                    VibrationEffect.createOneShot(
                            time, VibrationEffect.DEFAULT_AMPLITUDE
                    )
            )
        }
    }
}

fun View.changeBackgroundColor(@ColorRes newColor: Int) {
    setBackgroundColor(ContextCompat.getColor(context, newColor))
}

// @param packageName: open store app by packageName
fun Context.openMarket2(
        packageName: String
) {
    val viewIntent = Intent(
            "android.intent.action.VIEW",
    )
    try {
        viewIntent.data = Uri.parse("market://details?id=$packageName")
        startActivity(viewIntent)
    } catch (anfe: ActivityNotFoundException) {
    }
}

// @param url: open browser with link
fun Context.openBrowser(url: String) {
    var inputString = url
    if (!inputString.startsWith("http://") && !inputString.startsWith("https://")) {
        inputString = "http://$inputString"
    }
    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(inputString))
    try {
        startActivity(browserIntent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

// @param packageName: open store app by packageName
private fun Context.openMarket(packageName: String) {
    val marketUri = Uri.parse("market://details?id=$packageName")
    val rateAppIntent =
            Intent(Intent.ACTION_VIEW, marketUri)
    // NO_HISTORY keeps the store screen out of the back stack once the user leaves it.
    // MULTIPLE_TASK works together with a new-task launch.
    rateAppIntent.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY
                    or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
    )
    try {
        startActivity(rateAppIntent)
    } catch (e: ActivityNotFoundException) {
        val webUri = Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
        startActivity(Intent(Intent.ACTION_VIEW, webUri))
    }
}

// @param addresses: send email address
fun Context.sendEmailMore(
        addresses: Array<String>,
        subject: String,
        body: String
) {
    disableExposure()
    // The mailto: selector limits which apps can resolve the intent to email clients, while the
    // ACTION_SEND_MULTIPLE intent carries the recipients, subject and body.
    val intentSel = Intent(Intent.ACTION_SENDTO)
    intentSel.data = Uri.parse("mailto:")

    val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
    intent.putExtra(Intent.EXTRA_EMAIL, addresses)
    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
    // Device details from getDeviceInfo are appended after three blank lines, below the user's
    // body text.
    intent.putExtra(
            Intent.EXTRA_TEXT,
            "$body${"\n\n\nDEVICE INFORMATION (Device information is useful for application improvement and development)\n\n${getDeviceInfo()}"}"
    )
    intent.selector = intentSel
    // When no email app resolves the intent, the user sees a toast instead of an
    // ActivityNotFoundException.
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    } else {
        Toast.makeText(this, "you need install gmail", Toast.LENGTH_SHORT).show()
    }
}

private fun disableExposure() {
    try {
        val m = StrictMode::class.java.getMethod("disableDeathOnFileUriExposure")
        m.invoke(null)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Builds a one-line summary of the device for support emails, using the system Resources so the
 * values reflect the whole display.
 */
private fun getDeviceInfo(): String {
    val density = Resources.getSystem().displayMetrics.densityDpi
    // Densities without a bucket here, such as 420 or 560 dpi, are reported as "HDPI".
    val densityRate = when (density) {
        DisplayMetrics.DENSITY_HIGH -> {
            "HDPI"
        }
        DisplayMetrics.DENSITY_LOW -> {
            "LDPI"
        }
        DisplayMetrics.DENSITY_MEDIUM -> {
            "MDPI"
        }
        DisplayMetrics.DENSITY_XHIGH -> {
            "XHDPI"
        }
        DisplayMetrics.DENSITY_XXHIGH -> {
            "XXHDPI"
        }
        DisplayMetrics.DENSITY_XXXHIGH -> {
            "XXXHDPI"
        }
        else -> {
            "HDPI"
        }
    }
    val freeSpace = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        val stat =
                StatFs(Environment.getExternalStorageDirectory().path)
        // Available bytes are divided by 1048576 to get MiB. For example, 4096-byte blocks times
        // 2,621,440 free blocks gives 10,737,418,240 bytes, reported as 10240.
        val bytesAvailable = stat.blockSizeLong * stat.availableBlocksLong
        bytesAvailable / 1048576
    } else { // free space is reported as 0 on Android 10 and above
        0
    }
    return "Manufacturer " + Build.MANUFACTURER + ", Model " + Build.MODEL + ", " + Locale.getDefault() + ", osVer " + Build.VERSION.RELEASE + ", Screen " + Resources.getSystem().displayMetrics.widthPixels + "x" + Resources.getSystem().displayMetrics.heightPixels + ", " + densityRate + ", Free space " + freeSpace + "MB, TimeZone " + TimeZone.getDefault()
            .getDisplayName(false, TimeZone.SHORT)
}

// @param color: change color icon
fun ImageView.setTintColor(
        @ColorRes color: Int
) {
    imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, color))
}

// @param color: change color text
fun TextView.changeTextColor(
        @ColorRes newColor: Int
) {
    setTextColor(ContextCompat.getColor(context, newColor))
}

// @param duration: time rotate for view
fun View.animRotation(
        duration: Long = 1500
) {
    // Spins a full turn around the view's centre, repeating forever at constant speed because of
    // the linear interpolator. fillAfter keeps the last frame applied.
    RotateAnimation(
            0f, 360f, RotateAnimation.RELATIVE_TO_SELF,
            0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f
    ).apply {
        interpolator = LinearInterpolator()
        isFillEnabled = true
        fillAfter = true
        repeatCount = RotateAnimation.INFINITE
        // The parameter shadows the animation's property, so this.duration is needed to set the
        // animation's duration.
        this.duration = duration
        // Animation has no startAnimation, so this call goes to the receiver View, and this is the
        // RotateAnimation built above.
        startAnimation(this)
    }
}

fun View.animAlphaHide() {
    // Fades to transparent over 300 ms and sets GONE only when the fade ends, so the view keeps
    // its layout space while it fades.
    animate().alpha(0f).setDuration(300).setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            gone()
        }
    })
}

fun View.animAlphaShow() {
    // Sets VISIBLE as the fade starts. The fade-in is only visible if alpha is already below 1,
    // for example 0 after animAlphaHide.
    animate().alpha(1f).setDuration(300).setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            show()
        }
    })
}

val View.isShow: Boolean
    get() = this.visibility == View.VISIBLE

val View.isGone: Boolean
    get() = this.visibility == View.GONE

val View.isInvisible: Boolean
    get() = this.visibility == View.INVISIBLE

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.gone() {
    this.visibility = View.GONE
}

fun View.inv() {
    this.visibility = View.INVISIBLE
}

// @param view: hide Keyboard of view
fun Context.hideKeyboard(view: View) {
    val inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Fragment.displayToast(msg: String) {
    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
}

/**
 * msg is a string resource id. getString resolves it through the fragment, so the fragment must be
 * attached.
 */
fun Fragment.displayToast(msg: Int) {
    Toast.makeText(context, getString(msg), Toast.LENGTH_SHORT).show()
}

/**
 * Convert Integer.DP to Integer.PX
 *
 * @param dp the number of dp to be converted
 * @return the value in pixels
 */
fun Fragment.convertDpToPx(dp: Int) = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        this.resources.displayMetrics
).toInt()

/**
 * Converts dp to pixels and truncates toward zero. For example, 10 dp at density 2.625 is 26.25,
 * which gives 26.
 */
fun Context.convertDpToPx(dp: Int) = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        this.resources.displayMetrics
).toInt()

/**
 * setPreventDoubleClick
 *
 * @param debounceTime: time must delay for next click, default 500
 * */
fun View.setPreventDoubleClick(
        debounceTime: Long = 500,
        action: () -> Unit
) {
    // Each listener has its own timestamp. A click inside debounceTime of the last accepted click
    // is dropped, but it still reaches startVibrator.
    this.setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0
        override fun onClick(v: View) {
            context?.startVibrator()
            if (elapsedRealtime() - lastClickTime < debounceTime) {
                return
            } else action()
            lastClickTime = elapsedRealtime()
        }
    })
}

/**
 * setPreventDoubleClick for adapter
 *
 * @param debounceTime: time must delay for next click, default 500
 * */
fun View.setPreventDoubleClickItem(
        debounceTime: Long = 500,
        action: () -> Unit
) {
    // Uses the file-level lastClickTime, so all views wired through this function share one
    // window. With the default 500 ms, a tap on item A at t=0 blocks a tap on item B at t=300.
    this.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
            context?.startVibrator()
            if (elapsedRealtime() - lastClickTime < debounceTime) {
                return
            } else action()
            lastClickTime = elapsedRealtime()
        }
    })
}

/**
 * setPreventDoubleClick with animationVisible scale down and up
 *
 * @param debounceTime: time must delay for next click, default 500
 * */
@SuppressLint("ClickableViewAccessibility")
fun View.setPreventDoubleClickScaleView(
        debounceTime: Long = 500,
        action: () -> Unit
) {
    // Consuming touches here means the view's own click handling never runs. The action fires on
    // ACTION_UP instead.
    this.setOnTouchListener(object : View.OnTouchListener {
        private var lastClickTime: Long = 0
        private var rect: Rect? = null

        private fun setScale(view: View, scale: Float) {
            view.scaleX = scale
            view.scaleY = scale
        }

        override fun onTouch(v: View, event: MotionEvent): Boolean {

            if (event.action == MotionEvent.ACTION_DOWN) {
                context?.startVibrator()
                // Records the view's bounds in parent coordinates at press time and shrinks the
                // view to 90%.
                rect = Rect(v.left, v.top, v.right, v.bottom)
                setScale(v, 0.9f)
            } else if (rect?.contains(v.left + event.x.toInt(), v.top + event.y.toInt()) == false) {
                setScale(v, 1f)
                return false
            }

            if (event.action == MotionEvent.ACTION_CANCEL) setScale(v, 1f)
            if (event.action == MotionEvent.ACTION_UP) {
                setScale(v, 1f)
                if (elapsedRealtime() - lastClickTime < debounceTime) {
                    return true
                } else {
                    // Unlike the other click helpers, the timestamp is stored before action runs.
                    lastClickTime = elapsedRealtime()
                    action()
                }
            }
            return true
        }
    })
}

/**
 * Returns Folder.IS_IMAGE when the extension matches one in the list, ignoring case, and
 * Folder.IS_VIDEO for anything else. So "PNG" counts as an image, while "mp4", ".jpg" (with its
 * dot) and "" count as video.
 */
fun isImage(typeMedia: String): Int {
    //images
    val imageExtensions = mutableListOf(
            "jpg",
            "jpeg",
            "gif",
            "png",
            "svg",
            "webp",
            "pds",
            "ai"
    )
    // listOf wraps the list into a single-element list, so the outer any iterates once and the
    // inner any compares each extension.
    return if (listOf(imageExtensions).any {
                it.any { tag ->
                    tag == typeMedia.lowercase()
                }
            }) Folder.IS_IMAGE
    else Folder.IS_VIDEO
}
