/*
 * Tests QR reading on the camera screen. filmCode writes a generated code to a PNG and names it in
 * the camera.scene system property, and the tests wait for MainFrag to show the decoded text in
 * tvResultQR. Tapping a result first shows an AdInter1 interstitial; once it has run, a web
 * address opens in a viewer while plain text opens nothing. scaleBitmap and detectBarCode are also
 * checked on their own.
 */
package com.tech.catti_camera

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.minenex.ads.AdInter1
import com.tech.catti_camera.framework.presentation.main.MainFrag
import com.tech.catti_camera.framework.presentation.main.detectBarCode
import com.tech.catti_camera.framework.presentation.main.scaleBitmap
import com.tech.catti_camera.util.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrTest {
    @Before
    fun setUp() = TestHost.setUp()

    @After
    fun tearDown() = TestHost.tearDown()

    /**
     * Encodes text as a 400×400 QR matrix and paints it row by row. Pixel index it maps to x = it
     * % 400 and y = it / 400, so index 401 is (1, 1); set cells are black and the others white.
     */
    private fun qr(text: String): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400)
        return Bitmap.createBitmap(IntArray(400 * 400) { if (matrix[it % 400, it / 400]) Color.BLACK else Color.WHITE }, 400, 400, Bitmap.Config.ARGB_8888)
    }

    /** Points the camera stand-in at a picture of a QR code holding text. */
    private fun filmCode(text: String) {
        val file = File.createTempFile("scene", ".png")
        file.outputStream().use { qr(text).compress(Bitmap.CompressFormat.PNG, 100, it) }
        System.setProperty("camera.scene", file.path)
    }

    private fun tapResult(frag: MainFrag) {
        TestHost.touch(frag.binding.tvResultQR)
        // Touching the result must add an AdInter1 fragment; idling 100 ms past its SHOW_TIME lets
        // the ad pass before the result's action is checked.
        assertTrue(frag.requireActivity().supportFragmentManager.fragments.any { it is AdInter1 })
        TestHost.idle(AdInter1.SHOW_TIME + 100)
    }

    @Test
    fun foundCodeShowsAndWebTextOpensOnceAdCloses() {
        filmCode("https://example.com/qr")
        val frag = TestHost.screen(TestHost.launch()) as MainFrag
        TestHost.waitFor { frag.binding.tvResultQR.visibility == View.VISIBLE }
        assertEquals("https://example.com/qr", frag.binding.tvResultQR.text.toString())
        assertEquals(View.VISIBLE, frag.binding.imgCloseResult.visibility)
        tapResult(frag)
        // The web text leads to an ACTION_VIEW intent carrying the text as its data.
        val opened = shadowOf(TestHost.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.com/qr", opened.dataString)

        // Closing hides the result (INVISIBLE); filming new plain text brings it back and stores
        // it in Constants.qrTextResult.
        TestHost.touch(frag.binding.imgCloseResult)
        assertEquals(View.INVISIBLE, frag.binding.tvResultQR.visibility)
        filmCode("just some text")
        TestHost.waitFor { frag.binding.tvResultQR.visibility == View.VISIBLE }
        assertEquals("just some text", Constants.qrTextResult)
        tapResult(frag)
        // Plain text starts no activity, and the result stays on screen.
        assertNull(shadowOf(TestHost.app).nextStartedActivity)
        assertEquals(View.VISIBLE, frag.binding.tvResultQR.visibility)
    }

    @Test
    fun nothingShowsWithoutCodeOrInVideoMode() {
        val frag = TestHost.screen(TestHost.launch()) as MainFrag
        // Three seconds with no code filmed must show nothing. In video mode even a filmed code
        // shows nothing and sets no result.
        TestHost.run(3000)
        assertEquals(View.INVISIBLE, frag.binding.tvResultQR.visibility)
        TestHost.chooseMode(frag, frag.posVideo)
        filmCode("https://example.com/video")
        TestHost.run(3000)
        assertEquals(View.INVISIBLE, frag.binding.tvResultQR.visibility)
        assertNull(Constants.qrTextResult)
    }

    @Test
    fun scaleBitmapKeepsRatioAndDetectBarCodeReadsOrMisses() {
        // 1920×1080 fitted into 400×400 scales by 400/1920, giving 400×225, and the tall case
        // mirrors it; a zero target width returns the same bitmap instance.
        val wide = scaleBitmap(Bitmap.createBitmap(1920, 1080, Bitmap.Config.ARGB_8888), 400, 400)!!
        assertEquals(400 to 225, wide.width to wide.height)
        val tall = scaleBitmap(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888), 400, 400)!!
        assertEquals(225 to 400, tall.width to tall.height)
        val same = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
        assertSame(same, scaleBitmap(same, 0, 400))
        // detectBarCode returns the encoded text, or null for a blank white image.
        assertEquals("hello qr", detectBarCode(qr("hello qr")))
        assertNull(detectBarCode(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }))
    }
}
