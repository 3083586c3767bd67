/*
 * Exercises the camera screen end to end under Robolectric with native graphics. Each test gets
 * MainFrag from a fresh launch and works its controls through TestHost's touch, tap, drag and mode
 * helpers. It moves the host clock with idle or waits with waitFor, then checks the fragment's
 * views, the camera's state and the files TestHost.gomin() lists. A capture is followed from the
 * file on disk to the fragment's media list, the view model's local data and the recent-picture
 * thumbnail. TestHost set-up and tear-down run around every test; the permission test runs setUp
 * again with the grant withheld.
 */
package com.tech.catti_camera

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.view.View
import androidx.core.content.ContextCompat
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Mode
import com.otaliastudios.cameraview.filter.Filters
import com.tech.catti_camera.framework.presentation.main.MainFrag
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraTest {
    @Before
    fun setUp() = TestHost.setUp()

    @After
    fun tearDown() = TestHost.tearDown()

    /**
     * Launches with TestHost's defaults and casts the shown screen, so a launch that lands
     * anywhere but the camera screen fails here with a ClassCastException.
     */
    private fun camera() = TestHost.screen(TestHost.launch()) as MainFrag

    /**
     * Drags sideways by dx from x = 200 at mid-height in two steps; a negative dx moves left. The
     * two seconds of host time that follow let the mode change finish before the caller checks it.
     */
    private fun swipe(view: View, dx: Float) {
        TestHost.drag(view, 200f, view.height / 2f, dx, steps = 2)
        TestHost.idle(2000)
    }

    @Test
    fun captureSavesPictureAndShowsIt() {
        val frag = camera()
        assertTrue(frag.binding.camera.isOpened)
        TestHost.touch(frag.binding.imCapture)
        // Capture writes its file asynchronously, so the test waits for it rather than idling a
        // fixed time; single() then fails if more than one file appeared.
        TestHost.waitFor { TestHost.gomin().isNotEmpty() }
        val picture = TestHost.gomin().single()
        // A null decode would mean the file is not a readable image.
        assertTrue(BitmapFactory.decodeFile(picture.path) != null)
        // The new picture must be at index 0 of both the fragment's list and the view model's
        // local data.
        assertEquals(picture.path, frag.listMedia[0].path)
        assertEquals(picture.path, frag.viewModelSelectVideo.dataLocal.value!![0].path)
        // The thumbnail is waited for on its own, since it may be set later than the file appears.
        TestHost.waitFor { frag.binding.imImageRecent.drawable != null }
    }

    @Test
    fun timerCountsDownAndSecondTapCancels() {
        val frag = camera()
        // Opens the timer chooser and picks 3 s; getTimer() then reports the whole number 3.
        TestHost.tap(frag.binding.header.findViewById(R.id.imTimer))
        TestHost.tap(frag.binding.header.findViewById(R.id.tvTimer3))
        assertEquals(3, frag.binding.header.getTimer())
        // With a timer set, the first touch starts a countdown in flTime instead of capturing: it
        // reads 3 at once and 2 after one second of host time.
        TestHost.touch(frag.binding.imCapture)
        assertEquals(View.VISIBLE, frag.binding.flTime.visibility)
        assertEquals("3", frag.binding.tvTimer.text.toString())
        TestHost.idle(1000)
        assertEquals("2", frag.binding.tvTimer.text.toString())
        // A second touch during the countdown cancels it. Idling 4 s, past when the 3 s timer
        // would have fired, must leave no picture written.
        TestHost.touch(frag.binding.imCapture)
        assertEquals(View.GONE, frag.binding.flTime.visibility)
        TestHost.idle(4000)
        assertTrue(TestHost.gomin().isEmpty())
        // A fresh touch runs the full countdown again; after 3 s exactly one picture is expected.
        TestHost.touch(frag.binding.imCapture)
        TestHost.idle(3000)
        TestHost.waitFor { TestHost.gomin().size == 1 }
    }

    @Test
    fun squareModeSavesSquarePicture() {
        val frag = camera()
        // posSquare is the mode list's position for square pictures; choosing it must make it the
        // current position.
        TestHost.chooseMode(frag, frag.posSquare)
        assertEquals(frag.posSquare, frag.posRcvCurrent)
        TestHost.touch(frag.binding.imCapture)
        TestHost.waitFor { TestHost.gomin().isNotEmpty() }
        val picture = BitmapFactory.decodeFile(TestHost.gomin().single().path)
        // Square mode must crop the saved file, so the decoded width equals the height.
        assertEquals(picture.width, picture.height)
    }

    @Test
    fun videoRecordsUntilSecondTap() {
        val frag = camera()
        // In video mode the capture button toggles recording: the first touch starts it and the
        // second stops it.
        TestHost.chooseMode(frag, frag.posVideo)
        assertEquals(Mode.VIDEO, frag.binding.camera.mode)
        TestHost.touch(frag.binding.imCapture)
        TestHost.idle(1000)
        assertTrue(frag.binding.camera.isTakingVideo)
        // The mode list is hidden while recording and must show again once recording stops, as the
        // last line checks.
        assertEquals(View.GONE, frag.binding.rcvTypeCamera.visibility)
        // After one second of host time the header's video clock is expected to read 00:02.
        assertEquals("00:02", frag.binding.header.findViewById<android.widget.TextView>(R.id.tvTimeVideo).text.toString())
        TestHost.touch(frag.binding.imCapture)
        // The stop is complete when listMedia's first entry is an .mp4, and its folder must be
        // Gomin under TestHost.dcim.
        TestHost.waitFor { frag.listMedia.firstOrNull()?.path?.endsWith(".mp4") == true }
        val video = File(frag.listMedia[0].path)
        assertEquals(File(TestHost.dcim, "Gomin"), video.parentFile)
        // ffprobe must be on the host's path; it prints the container duration in seconds as a
        // bare number, and more than one second shows real frames were recorded.
        val probe = ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", video.path).start()
        assertTrue(String(probe.inputStream.readBytes()).trim().toDouble() > 1.0)
        assertEquals(View.VISIBLE, frag.binding.rcvTypeCamera.visibility)
    }

    @Test
    fun swipeChangesModeExceptWhileFilterShowsOrRecording() {
        val frag = camera()
        // Starting from picture mode, a left swipe (−150) moves to video and sets Mode.VIDEO; a
        // right swipe (+150) goes back to picture.
        swipe(frag.binding.vGesture, -150f)
        assertEquals(frag.posVideo, frag.posRcvCurrent)
        assertEquals(Mode.VIDEO, frag.binding.camera.mode)
        swipe(frag.binding.vGesture, 150f)
        assertEquals(frag.posImage, frag.posRcvCurrent)
        assertEquals(Mode.PICTURE, frag.binding.camera.mode)
        // While the filter panel is open a swipe must leave the mode unchanged; the second
        // imFilter tap closes the panel.
        TestHost.tap(frag.binding.header.findViewById(R.id.imFilter))
        swipe(frag.binding.vGesture, 150f)
        assertEquals(frag.posImage, frag.posRcvCurrent)
        TestHost.tap(frag.binding.header.findViewById(R.id.imFilter))
        TestHost.chooseMode(frag, frag.posVideo)
        // During recording a swipe is ignored as well; the last touch stops recording and the wait
        // lets the video reach listMedia.
        TestHost.touch(frag.binding.imCapture)
        swipe(frag.binding.vGesture, 150f)
        assertEquals(frag.posVideo, frag.posRcvCurrent)
        TestHost.touch(frag.binding.imCapture)
        TestHost.waitFor { frag.listMedia.isNotEmpty() }
    }

    @Test
    fun headerChoosersSetFlashAndHighlightHdrAndTimer() {
        val frag = camera()
        val header = frag.binding.header
        // Chosen header options are shown in this colour.
        val yellow = ContextCompat.getColor(TestHost.app, R.color.color_text_yellow)
        // Each pass reopens the flash chooser, which must be visible, then picks one option; the
        // On option is expected to give Flash.TORCH.
        for ((option, flash) in listOf(R.id.tvFlashAuto to Flash.AUTO, R.id.tvFlashOn to Flash.TORCH, R.id.tvFlashOff to Flash.OFF)) {
            TestHost.tap(header.findViewById(R.id.imFlash))
            assertEquals(View.VISIBLE, header.findViewById<View>(R.id.viewFlash).visibility)
            TestHost.tap(header.findViewById(option))
            assertEquals(flash, frag.binding.camera.flash)
        }
        // For HDR only the highlight of its On option is checked; picking the 10 s timer
        // highlights it and makes getTimer() return 10.
        TestHost.tap(header.findViewById(R.id.imHdr))
        TestHost.tap(header.findViewById(R.id.tvHdrOn))
        assertEquals(yellow, header.findViewById<android.widget.TextView>(R.id.tvHdrOn).currentTextColor)
        TestHost.tap(header.findViewById(R.id.imTimer))
        TestHost.tap(header.findViewById(R.id.tvTimer10))
        assertEquals(yellow, header.findViewById<android.widget.TextView>(R.id.tvTimer10).currentTextColor)
        assertEquals(10, header.getTimer())
    }

    @Test
    fun filterPanelShowsPreviewsAndChoosingSetsCameraFilter() {
        val frag = camera()
        // Opening the filter panel shows viewFilter's root. The list fills asynchronously, so the
        // test waits for all 11 entries and at least three laid-out rows.
        TestHost.tap(frag.binding.header.findViewById(R.id.imFilter))
        assertEquals(View.VISIBLE, frag.binding.viewFilter.root.visibility)
        val list = frag.binding.viewFilter.rcvFilter
        TestHost.waitFor { list.adapter!!.itemCount == 11 && list.childCount > 2 }
        // 600 ms of host time lets the panel settle before positions are measured.
        TestHost.idle(600)
        // Top edge of a view in window coordinates.
        val top = { view: View -> IntArray(2).also { view.getLocationInWindow(it) }[1] }
        val item = list.getChildAt(2)
        // The third row must lie wholly inside the window and end above vBgBottom's top, so the
        // bottom bar does not cover it.
        assertTrue(top(item) >= 0 && top(item) + item.height <= top(frag.binding.vBgBottom))
        // Pressing row 2 picks black and white; its dots marker shows, while row 0's is INVISIBLE
        // and so keeps its space.
        TestHost.press(item)
        assertEquals(Filters.BLACK_AND_WHITE, frag.binding.camera.filter.type)
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById<View>(R.id.imgDots).visibility)
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById<View>(R.id.imgDots).visibility)
    }

    @Test
    fun zoomLabelFollowsCameraZoomAndFacingToggles() {
        val frag = camera()
        // Setting zoom on the camera directly must update tvZoom: 0.25 reads 2.2x and full zoom 1
        // reads 6.0x.
        frag.binding.camera.zoom = 0.25f
        assertEquals("2.2x", frag.binding.tvZoom.text.toString())
        frag.binding.camera.zoom = 1f
        assertEquals("6.0x", frag.binding.tvZoom.text.toString())
        // Switching camera flips facing to FRONT and shows imgBlur.
        TestHost.touch(frag.binding.imChangeCamera)
        assertEquals(Facing.FRONT, frag.binding.camera.facing)
        assertEquals(View.VISIBLE, frag.binding.imgBlur.visibility)
    }

    @Test
    fun refusedPermissionShowsGoToSettingDialog() {
        // Runs set-up again with the camera permission not granted, so the launch has to ask for
        // it.
        TestHost.setUp(grant = false)
        // Answers the activity's latest permission request with DENIED for every permission asked,
        // lets the looper run, and returns the alert dialog that the refusal opened.
        fun refuse(activity: android.app.Activity): AlertDialog {
            val request = shadowOf(activity).lastRequestedPermission
            assertTrue(Manifest.permission.CAMERA in request.requestedPermissions)
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
            TestHost.idle()
            return ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        }
        val activity = TestHost.launch()
        val dialog = refuse(activity)
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.go_to_setting), dialog.getButton(AlertDialog.BUTTON_POSITIVE).text)
        // A refused permission leaves the camera closed.
        assertFalse((TestHost.screen(activity) as MainFrag).binding.camera.isOpened)
        // refused again after the activity is recreated: the dialog shown is the new activity's
        val recreated = TestHost.restart(activity.intent)
        // The recreated activity asks again, and its refusal must show a new dialog whose owner is
        // the new activity.
        val again = refuse(recreated)
        assertTrue(again.isShowing)
        assertEquals(recreated, again.ownerActivity)
    }
}
