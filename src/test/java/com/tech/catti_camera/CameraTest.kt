package com.tech.catti_camera

import android.graphics.BitmapFactory
import com.tech.catti_camera.framework.presentation.main.MainFrag
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraTest {
    @Before
    fun setUp() = TestHost.setUp()

    @After
    fun tearDown() = TestHost.tearDown()

    private fun gomin() = File(TestHost.dcim, "Gomin").listFiles().orEmpty().toList()

    @Test
    fun captureSavesPictureAndShowsIt() {
        val frag = TestHost.screen(TestHost.launch()) as MainFrag
        assertTrue(frag.binding.camera.isOpened)
        TestHost.touch(frag.binding.imCapture)
        TestHost.waitFor { gomin().isNotEmpty() }
        val picture = gomin().single()
        assertTrue(BitmapFactory.decodeFile(picture.path) != null)
        assertEquals(picture.path, frag.listMedia[0].path)
        assertEquals(picture.path, frag.viewModelSelectVideo.dataLocal.value!![0].path)
    }
}
