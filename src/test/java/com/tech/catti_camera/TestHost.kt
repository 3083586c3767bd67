package com.tech.catti_camera

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import com.android.providers.media.MediaProvider
import com.bumptech.glide.Glide
import com.tech.catti_camera.framework.MainActivity
import com.tech.catti_camera.framework.di.AppModule
import com.tech.catti_camera.framework.presentation.main.MainFrag
import com.tech.catti_camera.framework.presentation.main.countingTimer
import com.tech.catti_camera.framework.presentation.main.setAllowScrollCam
import com.tech.catti_camera.util.Constants
import com.tech.catti_camera.util.PermissionUtils
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.util.ReflectionHelpers
import timber.log.Timber
import java.io.File
import java.time.Duration
import java.util.Locale

/**
 * The host's part for the launcher and the tests: external storage in ./sdcard (the app builds
 * "sdcard/..." paths), the media provider stand-in, the permissions a user grants, and a clock to
 * move.
 */
object TestHost {
    val sdcard: File = File("sdcard").absoluteFile
    val dcim: File get() = File(sdcard, "DCIM")
    val app: Application get() = RuntimeEnvironment.getApplication()
    private var controller: ActivityController<MainActivity>? = null

    fun setUp(grant: Boolean = true) {
        sdcard.deleteRecursively()
        dcim.mkdirs()
        ShadowEnvironment.setExternalStorageDirectory(sdcard.toPath())
        ShadowEnvironment.setExternalStoragePublicDirectory(sdcard.toPath())
        Robolectric.setupContentProvider(MediaProvider::class.java, MediaStore.AUTHORITY)
        if (grant) shadowOf(app).grantPermissions(*PermissionUtils.permissions())
        else shadowOf(app).denyPermissions(*PermissionUtils.permissions())
        // the app's debounce times are process-wide; a new test starts a new clock
        for (name in listOf("lastClickTime", "lastCheckTime")) {
            ReflectionHelpers.setStaticField(Class.forName("com.tech.catti_camera.util.ViewExtensionsKt"), name, 0L)
        }
        Constants.qrTextResult = null
        Constants.fileVideo = null
        Constants.useVibrator = false
        countingTimer = false
        setAllowScrollCam(true)
    }

    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        controller = null
        Glide.tearDown()
        Timber.uprootAll()
        Locale.setDefault(Locale.US)
        sdcard.deleteRecursively()
        System.clearProperty("camera.scene")
    }

    fun prefs() = app.getSharedPreferences(AppModule.PREF_NAME, Context.MODE_PRIVATE)

    /** Starts the app the way the launcher icon does and lets the splash pass. */
    fun launch(firstOpen: Boolean = false): MainActivity {
        prefs().edit().putBoolean("isFirstOpen", firstOpen).commit()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(2000)
        return controller!!.get()
    }

    /** Ends the running activity and starts MainActivity again from intent, as the system does. */
    fun restart(intent: Intent): MainActivity {
        controller?.pause()?.stop()?.destroy()
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        idle(2000)
        return controller!!.get()
    }

    /** Delivers intent to the running activity, as a notification action does. */
    fun newIntent(intent: Intent) {
        controller!!.newIntent(intent)
    }

    fun idle(millis: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** Runs the main thread until condition holds, for work done on other threads (ffmpeg, IO). */
    fun waitFor(seconds: Long = 20, condition: () -> Boolean) {
        val end = System.nanoTime() + seconds * 1_000_000_000
        while (!condition()) {
            check(System.nanoTime() < end) { "timed out" }
            Thread.sleep(20)
            idle(20)
        }
    }

    /** Lets millis pass on the wall clock and on Robolectric's together. */
    fun run(millis: Long) {
        repeat((millis / 50).toInt()) {
            Thread.sleep(50)
            idle(50)
        }
    }

    fun screen(activity: MainActivity): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerMain) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /** What the app saved in DCIM/Gomin (a video being recorded is still empty). */
    fun gomin(): List<File> = File(dcim, "Gomin").listFiles().orEmpty().filter { it.length() > 0 }

    /** Chooses a camera mode in the mode list and lets the switch overlay pass. */
    fun chooseMode(frag: MainFrag, pos: Int) {
        tap(frag.binding.rcvTypeCamera.findViewHolderForAdapterPosition(pos)!!.itemView)
        idle(2000)
    }

    /** A tap after the debounce of the app's click helpers has passed. */
    fun tap(view: View) {
        idle(600)
        view.performClick()
        idle(100)
    }

    /** A finger put down on window at (x, y), moved dx in steps and lifted, as the screen delivers it. */
    fun drag(window: View, x: Float, y: Float, dx: Float = 0f, steps: Int = 1) {
        val down = SystemClock.uptimeMillis()
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..steps) {
            idle(16)
            val action = if (i == steps) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
            window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x + dx * i / steps, y, 0))
        }
        idle(100)
    }

    /** A finger's tap on the screen where view is drawn, after the app's click debounce. */
    fun press(view: View) {
        idle(600)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        drag(view.rootView, at[0] + view.width / 2f, at[1] + view.height / 2f)
    }

    /** A tap on a view that listens to touches (setPreventDoubleClickScaleView). */
    fun touch(view: View) {
        idle(1100)
        drag(view, 1f, 1f)
    }
}
