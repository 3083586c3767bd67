package com.tech.catti_camera

import android.graphics.Bitmap
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.Properties

/**
 * Starts the app in Robolectric (README's start command): does the host's part, lets the splash
 * pass, saves a picture of the window under target/ and says which screen it shows. The app's
 * stored settings are kept in target/app-state between runs, as a device keeps them. The screen is
 * the picture's size, so that the app lays itself out once for it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w540dp-h960dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    private val state = File("target/app-state.properties")
    private val prefFiles = listOf("catti_camera", "mmkv.default", "language_setting")

    @Test
    fun launch() {
        TestHost.setUp()
        restore()
        val activity = TestHost.launch(TestHost.prefs().getBoolean("isFirstOpen", true))
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerMain) as NavHostFragment).navController
        val screen = activity.resources.getResourceEntryName(nav.currentDestination!!.id)
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 540, 960)
        val bitmap = Bitmap.createBitmap(540, 960, Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        val png = File("target/screen-$screen.png").absoluteFile
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: $screen\nPicture: $png")
        save()
        TestHost.tearDown()
    }

    private fun restore() {
        if (!state.exists()) return
        val properties = Properties().apply { state.reader().use { load(it) } }
        for (name in properties.stringPropertyNames()) {
            val (file, key) = name.split("/", limit = 2)
            val (type, value) = properties.getProperty(name).split(":", limit = 2)
            val editor = TestHost.app.getSharedPreferences(file, 0).edit()
            when (type) {
                "Boolean" -> editor.putBoolean(key, value.toBoolean())
                "Int" -> editor.putInt(key, value.toInt())
                else -> editor.putString(key, value)
            }
            editor.commit()
        }
    }

    private fun save() {
        val properties = Properties()
        for (file in prefFiles) {
            for ((key, value) in TestHost.app.getSharedPreferences(file, 0).all) {
                properties.setProperty("$file/$key", value!!::class.simpleName + ":" + value)
            }
        }
        state.writer().use { properties.store(it, "app settings kept between runs") }
    }
}
