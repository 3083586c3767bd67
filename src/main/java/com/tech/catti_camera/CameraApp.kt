/*
 * Application class that prepares process-wide services once at start: MMKV storage, language
 * switching, fonts, the colour palette, logging and the vibration setting.
 */
package com.tech.catti_camera

import android.app.Application
import com.hjq.language.MultiLanguages
import com.minenex.common.ColorUtil
import com.minenex.common.TypeFaceUtil
import com.tech.catti_camera.util.Constants
import com.tech.catti_camera.util.MyDebugTree
import com.tech.catti_camera.util.PrefUtil
import com.tencent.mmkv.MMKV
import dagger.hilt.android.HiltAndroidApp
import timber.log.Timber
import javax.inject.Inject

/**
 * Sets up what every screen assumes is ready before it runs.
 */
@HiltAndroidApp(Application::class)
class CameraApp : Hilt_CameraApp() {

    @Inject
    lateinit var prefUtil: PrefUtil

    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
        MultiLanguages.init(this)
        TypeFaceUtil.instant!!.initTypeFace(this)
        // Read only for its side effect: the getter creates the single ColorUtil now.
        ColorUtil.instant
        Timber.plant(MyDebugTree())
        // prefUtil is usable here because Hilt injects the application's fields during
        // super.onCreate().
        Constants.useVibrator = prefUtil.useVibrator
    }
}
