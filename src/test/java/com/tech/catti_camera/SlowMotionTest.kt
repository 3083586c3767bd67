/*
 * Tests the slow-motion flow: recording in slow mode, the edit screen that plays a clip at a
 * chosen speed, and the ServiceExportVideo export that writes the slowed file. It also tests the
 * SlowMotion helpers on their own. Test clips are made with ffmpeg and measured with ffprobe, so
 * both must be on the host's path. export() builds the export service from the start request the
 * edit screen sent. Its progress is read from the KEY_BUNDLE_TYPE extra of the broadcasts it
 * sends. Clips and outputs live in Gomin under TestHost.dcim.
 */
package com.tech.catti_camera

import android.animation.ValueAnimator
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View
import androidx.navigation.fragment.findNavController
import com.minenex.ads.AdInter1
import com.tech.catti_camera.business.domain.Media
import com.tech.catti_camera.framework.MainActivity
import com.tech.catti_camera.framework.presentation.export.EditVideoFragment
import com.tech.catti_camera.framework.presentation.export.ExportFragment
import com.tech.catti_camera.framework.presentation.export.ServiceExportVideo
import com.tech.catti_camera.framework.presentation.main.MainFrag
import com.tech.catti_camera.util.Constants
import minenex.tech.draw_cartoon.framework.presentation.export.SlowMotion
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SlowMotionTest {
    /**
     * Created on every access, so helpers can write into it first.
     */
    private val gomin get() = File(TestHost.dcim, "Gomin").apply { mkdirs() }

    @Before
    fun setUp() = TestHost.setUp()

    @After
    fun tearDown() = TestHost.tearDown()

    /** A test clip made by ffmpeg, with a tone when audio. */
    private fun clip(seconds: Int, audio: Boolean = false): File {
        // Always writes clip.mp4, which -y overwrites. The testsrc pattern is 320×240 at 30 fps,
        // and with audio a sine input of the same length is added as a second stream.
        val file = File(gomin, "clip.mp4")
        val tone = if (audio) listOf("-f", "lavfi", "-i", "sine=duration=$seconds") else emptyList()
        val command = listOf("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "testsrc=duration=$seconds:size=320x240:rate=30") +
            tone + listOf("-pix_fmt", "yuv420p", file.path)
        // A non-zero ffmpeg exit code fails the test here, before a missing clip could cause a
        // less clear error later.
        assertEquals(0, ProcessBuilder(command).start().waitFor())
        return file
    }

    /**
     * Prints the given entry as bare values without a header; durations come back in seconds, e.g.
     * 2.000000.
     */
    private fun probe(file: File, entry: String): String =
        String(ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entry, "-of", "csv=p=0", file.path).start().inputStream.readBytes()).trim()

    /**
     * Type code of each broadcast sent so far, or -1 where the extra is missing.
     */
    private fun types() = shadowOf(TestHost.app).broadcastIntents.map { it.getIntExtra("KEY_BUNDLE_TYPE", -1) }

    /** The edit screen for clip, reached the way the camera screen goes there. */
    private fun edit(clip: File): EditVideoFragment {
        // Stores the clip and its length in milliseconds (2.000000 s becomes 2000f), then takes
        // the camera screen's navigation action to the edit screen.
        Constants.fileVideo = clip
        Constants.durationVideo = probe(clip, "format=duration").toFloat() * 1000
        val activity = TestHost.launch()
        (TestHost.screen(activity) as MainFrag).findNavController().navigate(R.id.action_mainFrag_to_editVideoFragment)
        // Half a second of host time lets the edit screen open and its player start.
        TestHost.idle(500)
        return TestHost.screen(activity) as EditVideoFragment
    }

    /** Starts the export service the edit screen asked for, as the system does. */
    private fun export(edit: EditVideoFragment) =
        TestHost.tap(edit.binding.btnExport).let {
            assertTrue(TestHost.screen(edit.requireActivity() as MainActivity) is ExportFragment)
            // startCommand(0, 1) means no flags and start id 1; the controller is returned so that
            // later starts can reach the same service.
            Robolectric.buildService(ServiceExportVideo::class.java, shadowOf(TestHost.app).nextStartedService).create().startCommand(0, 1)
        }

    @Test
    fun slowModeStopsAfterTenSecondsThenEditScreenShows() {
        val frag = TestHost.screen(TestHost.launch()) as MainFrag
        // posSlow is the slow-motion mode's position in the mode list.
        TestHost.chooseMode(frag, frag.posSlow)
        // animations off, as the device setting does: the 10 s arc's frames would move the host's clock
        ReflectionHelpers.callStaticMethod<Unit>(ValueAnimator::class.java, "setDurationScale", ReflectionHelpers.ClassParameter.from(Float::class.java, 0f))
        // The touch starts recording into one new file in Gomin, which the next line takes.
        TestHost.touch(frag.binding.imCapture)
        val file = File(gomin, gomin.list()!!.single())
        // Gives Robolectric's metadata retriever a 10000 ms duration for that file's data source.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(TestHost.app, Uri.fromFile(file)), MediaMetadataRetriever.METADATA_KEY_DURATION, "10000")
        // Five seconds in, the progress bar shows and recording continues; by eleven seconds
        // recording has stopped.
        TestHost.idle(5000)
        assertEquals(View.VISIBLE, frag.binding.progressSlowVideo.visibility)
        assertTrue(frag.binding.camera.isTakingVideo)
        TestHost.idle(6000)
        assertFalse(frag.binding.camera.isTakingVideo)
        // The file and the 10000 ms length reach Constants; after the interstitial's SHOW_TIME
        // plus 200 ms, the edit screen shows.
        TestHost.waitFor { Constants.fileVideo != null }
        assertEquals(file, Constants.fileVideo)
        assertEquals(10000f, Constants.durationVideo)
        TestHost.idle(AdInter1.SHOW_TIME + 200)
        assertTrue(TestHost.screen(frag.requireActivity() as MainActivity) is EditVideoFragment)
    }

    @Test
    fun editScreenPlaysPausesAndChoosesSpeed() {
        // A 2 s clip plays at once at the default speed of 0.5. Play pauses it, and 0.25 sets both
        // the fragment's speed and the player's.
        val edit = edit(clip(2))
        val activity = edit.requireActivity() as MainActivity
        assertTrue(edit.player.playWhenReady)
        assertEquals("00:02", edit.binding.tvDuration.text.toString())
        assertEquals(0.5f, edit.player.playbackParameters.speed)
        TestHost.tap(edit.binding.btnPlay)
        assertFalse(edit.player.playWhenReady)
        TestHost.tap(edit.binding.tvSpeed025)
        assertEquals(0.25f, edit.speed)
        assertEquals(0.25f, edit.player.playbackParameters.speed)
        // Back leads to the camera screen.
        TestHost.tap(edit.binding.btnBack)
        assertTrue(TestHost.screen(activity) is MainFrag)
    }

    @Test
    fun exportWritesSlowedFileUnderTheNextFreeName() {
        // A slowmotion_video.mp4 that already exists makes the export take the next free name,
        // slowmotion_video1.mp4.
        File(gomin, "slowmotion_video.mp4").writeText("taken")
        val edit = edit(clip(2))
        val activity = edit.requireActivity() as MainActivity
        export(edit)
        TestHost.waitFor { TestHost.screen(activity) !is ExportFragment }
        val slowed = File(gomin, "slowmotion_video1.mp4")
        // 2 s at the default 0.5 speed gives 4 s, within 0.3 s.
        assertEquals(4.0, probe(slowed, "format=duration").toDouble(), 0.3)
        // Broadcast types 0, 1 and 2 must all have been sent, and the toast must name the output
        // path.
        assertTrue(types().containsAll(listOf(0, 1, 2)))
        assertTrue(ShadowToast.getTextOfLatestToast().contains(slowed.path))
        // A further service start follows, carrying no extras.
        assertEquals(null, shadowOf(TestHost.app).nextStartedService.extras)
    }

    @Test
    fun finishInNotificationOrBackConfirmStopsExport() {
        // A 40 s clip keeps the export running long enough to interrupt it once type 1 has been
        // broadcast.
        val edit = edit(clip(40))
        val activity = edit.requireActivity() as MainActivity
        val service = export(edit)
        TestHost.waitFor { 1 in types() }
        // A MainActivity intent with action 1 makes the app send a new service start. It is given
        // to the same service as start id 2, after which the service must have stopped itself.
        TestHost.newIntent(Intent(activity, MainActivity::class.java).setAction("1"))
        service.withIntent(shadowOf(TestHost.app).nextStartedService).startCommand(0, 2)
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        // No type 2 broadcast may arrive in the second after the stop.
        TestHost.run(1000)
        assertFalse(2 in types())
        // Back on the export screen asks for confirmation; OK sends another service start with no
        // extras and returns to the edit screen.
        activity.onBackPressedDispatcher.onBackPressed()
        TestHost.tap(ShadowAlertDialog.getLatestDialog().findViewById(R.id.btnOk))
        assertEquals(null, shadowOf(TestHost.app).nextStartedService.extras)
        assertTrue(TestHost.screen(activity) is EditVideoFragment)
    }

    @Test
    fun missingClipOrSpeedOutOfRangeEndsInErrorWithoutFile() {
        val clip = clip(2)
        // Two failing cases: a path with no file at speed 0.5, and a real clip at speed 8. The
        // service is started directly, with the Media passed as Gson JSON.
        for ((path, speed) in listOf(File(gomin, "gone.mp4").path to 0.5f, clip.path to 8f)) {
            val media = Media(0, 0, "x", 1, "mp4", "", path, "", 0, false, 0, "", 0, 0, false, 2000)
            val intent = Intent(TestHost.app, ServiceExportVideo::class.java).putExtra("KEY_SERVICE", 0)
                .putExtra("KEY_BUNDLE_MEDIA", com.google.gson.Gson().toJson(media))
                .putExtra("KEY_BUNDLE_END_TIME", 2000f).putExtra("KEY_BUNDLE_SPEED_INFO", speed)
            Robolectric.buildService(ServiceExportVideo::class.java, intent).create().startCommand(0, 1)
            TestHost.idle()
            // Each run's last broadcast must be type 4, and no slowmotion file may be left in
            // Gomin.
            assertEquals(4, types().last())
        }
        assertFalse(gomin.list()!!.any { it.startsWith("slowmotion") })
    }

    @Test
    fun slowVideoSplitsAtempoAndDropsAudioWhenMuted() {
        val clip = clip(2, audio = true)
        // Tells Robolectric's metadata retriever that the clip has audio.
        ShadowMediaMetadataRetriever.addMetadata(clip.path, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes")
        val media = Media(0, 0, "clip", 1, "mp4", "", clip.path, "", 0, false, 0, "", 0, 0, false, 2000)
        for (mute in listOf(false, true)) {
            val out = File(gomin, "out$mute.mp4")
            var done = false
            // The third callback is the one that sets done. A 2 s clip at 0.25 speed over 0 to
            // 2000 ms lasts 8 s, within 0.3 s.
            SlowMotion.justSlowVideo(out, 8000, media, 0.25f, 0f, 2000f, mute, {}, {}, { done = true }, {}, {}, {}, {})
            TestHost.waitFor { done }
            assertEquals(8.0, probe(out, "format=duration").toDouble(), 0.3)
            // ffprobe lists one codec type per stream; an audio stream must exist exactly when
            // mute is false.
            val audio = probe(out, "stream=codec_type").lines().contains("audio")
            assertEquals(!mute, audio)
        }
        // getTextByMs(2750) gives whole seconds, 2. getTextByMsCut(3723456) splits the time as
        // 3600000 + 120000 + 3456, giving 01:02:03.456.
        assertEquals("2", SlowMotion.getTextByMs(2750))
        assertEquals("01:02:03.456", SlowMotion.getTextByMsCut(3723456))
    }

    @Test
    fun cutMusicKeepsTheSpanAndReportsProgressAgainstIt() {
        // A 3 s sine tone written as m4a by ffmpeg.
        val music = File(gomin, "music.m4a")
        assertEquals(0, ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "sine=duration=3", music.path).start().waitFor())
        val media = Media(0, 0, "music", 2, "m4a", "", music.path, "", 0, false, 0, "", 0, 0, false, 3000)
        val progress = mutableListOf<Int>()
        var cut: File? = null
        // Cutting 1000 to 2500 ms must give a 1.5 s file, within 0.1 s, and every progress value
        // reported must lie between 0 and 100.
        SlowMotion.cutMusic(TestHost.app, music.path, media, 1000f, 2500f, { progress += it }, {}, { cut = it }, {}, {}, {}, {})
        TestHost.waitFor { cut != null }
        assertEquals(1.5, probe(cut!!, "format=duration").toDouble(), 0.1)
        assertTrue(progress.isNotEmpty() && progress.all { it in 0..100 })
    }
}
