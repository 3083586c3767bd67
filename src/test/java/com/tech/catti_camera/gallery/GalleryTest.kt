/*
 * Drives the gallery screen end to end under Robolectric. Real JPEGs (some with GPS tags) and
 * ffmpeg clips are written to DCIM/Camera with backdated times, the app is launched, and the
 * gallery is opened from the camera screen's recent thumbnail. Each test then acts through taps,
 * drags and dialogs and checks the pager, the thumbnail strip, the header, the files on disk and
 * the started intents. Deletion goes through the MediaProvider's delete request, and the test
 * confirms it the way the system dialog's OK would. HostGeocoder supplies place names, and the
 * shared TestHost resets storage and app state around every test.
 */
package com.tech.catti_camera.gallery

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.location.Address
import android.location.Geocoder
import android.media.ExifInterface
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.android.providers.media.MediaProvider
import com.minenex.ads.AdInter1
import com.tech.catti_camera.R
import com.tech.catti_camera.TestHost
import com.tech.catti_camera.business.domain.isFavorite
import com.tech.catti_camera.framework.MainActivity
import com.tech.catti_camera.framework.presentation.gallery.GalleryFrag
import com.tech.catti_camera.framework.presentation.main.MainFrag
import com.tech.catti_camera.views.VideoPlayer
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowVideoView
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.random.Random

/**
 * The host's geocoding service for the gallery tests: answers every place with [address] and keeps
 * the place it was asked about.
 */
@Implements(Geocoder::class)
class HostGeocoder {
    /**
     * Robolectric calls this in place of Geocoder.getFromLocation for every Geocoder the app
     * creates.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> {
        asked = latitude to longitude
        // A null address gives an Address with no address line at all, not an empty one.
        return listOf(Address(Locale.US).apply { address?.let { setAddressLine(0, it) } })
    }

    /**
     * The fields are static, so the tests and every shadow instance share one value; setUp resets
     * them.
     */
    companion object {
        var address: String? = null
        var asked: Pair<Double, Double>? = null
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [HostGeocoder::class])
class GalleryTest {
    @Before
    fun setUp() {
        TestHost.setUp()
        // By default no place name is known, so no picture gets a location label.
        HostGeocoder.address = null
    }

    @After
    fun tearDown() = TestHost.tearDown()

    /**
     * The modified time is set after write runs, because writing would reset it. The gallery
     * orders items by this time.
     */
    private fun media(name: String, age: Int, write: (File) -> Unit) = File(TestHost.dcim, "Camera/$name").also {
        it.parentFile!!.mkdirs()
        write(it)
        it.setLastModified(System.currentTimeMillis() - age * 60_000L)
    }

    /** A noisy JPEG in DCIM/Camera, modified age minutes ago. */
    private fun picture(name: String, age: Int, gps: Boolean = false) = media("$name.jpg", age) { file ->
        val bitmap = Bitmap.createBitmap(IntArray(128 * 128) { Random.nextInt() }, 128, 128, Bitmap.Config.ARGB_8888)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The GPS values decode to latitude 41.505 and longitude 2.25.
        if (gps) ExifInterface(file.path).apply {
            setAttribute(ExifInterface.TAG_GPS_LATITUDE, "41/1,30/1,1800/100")
            setAttribute(ExifInterface.TAG_GPS_LONGITUDE, "2/1,15/1,0/1")
            saveAttributes()
        }
    }

    /** A one-second clip made by ffmpeg. */
    private fun video(name: String, age: Int) = media("$name.mp4", age) {
        // The command is split on spaces, so ffmpeg must be on the PATH and the file path must
        // contain no spaces. A non-zero exit fails the test.
        val command = "ffmpeg -y -loglevel error -f lavfi -i testsrc=duration=1:size=160x120 -pix_fmt yuv420p ${it.path}"
        assertEquals(0, ProcessBuilder(command.split(" ")).start().waitFor())
    }

    /** Opens the gallery from the camera screen's recent thumbnail once it lists count items. */
    private fun open(camera: MainFrag, count: Int): GalleryFrag {
        TestHost.waitFor { camera.listMedia.size == count }
        // touch waits 1100 ms first, since the thumbnail reacts to touch events with its own
        // debounce rather than to clicks.
        TestHost.touch(camera.binding.imImageRecent)
        // Lets AdInter1.SHOW_TIME plus 500 ms of looper time pass before the screen shown is read.
        TestHost.idle(AdInter1.SHOW_TIME + 500)
        val frag = TestHost.screen(camera.requireActivity() as MainActivity) as GalleryFrag
        // The gallery loads its list asynchronously, so the test waits until it holds the same
        // count as the camera screen.
        TestHost.waitFor { frag.listShow.size == count }
        TestHost.idle(1000)
        return frag
    }

    private fun gallery(count: Int) = open(TestHost.screen(TestHost.launch()) as MainFrag, count)

    private fun back(frag: GalleryFrag): MainFrag {
        val activity = frag.requireActivity() as MainActivity
        TestHost.tap(frag.binding.inHeader.imgBack)
        // Reads the screen shown after the tap, which must be the camera fragment.
        return TestHost.screen(activity) as MainFrag
    }

    /** The adapter position of the thumbnail centred in the strip, -1 when none is. */
    private fun centred(frag: GalleryFrag): Int {
        val strip = frag.binding.rcvThumbImageBottom
        val child = strip.findChildViewUnder(strip.width / 2f, strip.height / 2f)!!
        // The child is centred only if its left and right edges sum to the strip's width. For
        // example, with a 1000 px strip a child from 450 to 550 is centred.
        return if (child.left + child.right == strip.width) strip.getChildAdapterPosition(child) else -1
    }

    /**
     * sameAs compares pixels, so this checks which icon is drawn, not which resource was set.
     */
    private fun shows(view: ImageView, icon: Int) =
        (view.drawable as BitmapDrawable).bitmap.sameAs((view.context.getDrawable(icon) as BitmapDrawable).bitmap)

    /**
     * Absolute paths let the list be compared with the File objects the tests created.
     */
    private fun paths(frag: GalleryFrag) = frag.listShow.map { File(it.path).absoluteFile }

    /**
     * Returns the latest dialog only if it is still showing and contains a rate button, so a
     * closed or unrelated dialog yields null.
     */
    private fun rateDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.btnRate) != null }

    @Test
    fun opensNewestFirstAndPagerAndStripFollowEachOther() {
        // Ages 3, 2 and 1 minutes make c newest, so the gallery order is the reverse of this list.
        val files = listOf(picture("a", 3), video("b", 2), picture("c", 1))
        val frag = gallery(3)
        assertEquals(files.reversed(), paths(frag))
        assertEquals(3, frag.binding.pagerPhotos.adapter!!.itemCount)
        assertEquals(3, frag.binding.rcvThumbImageBottom.adapter!!.itemCount)
        val pager = frag.binding.pagerPhotos
        assertTrue(pager.height > 0)
        assertEquals(0, centred(frag))
        val at = IntArray(2).also { pager.getLocationInWindow(it) }
        // Swipes left from 80% of the pager's width across 60% of it in 10 moves, enough to turn
        // to the next page.
        TestHost.drag(pager.rootView, at[0] + pager.width * 0.8f, at[1] + pager.height / 2f, -pager.width * 0.6f, steps = 10)
        TestHost.idle(1000)
        assertEquals(1, frag.binding.pagerPhotos.currentItem)
        assertEquals(1, centred(frag))
        // Tapping thumbnail 2 and then 0 shows that both forward and backward jumps move the pager
        // and centre the strip.
        for (pos in listOf(2, 0)) {
            TestHost.tap(frag.binding.rcvThumbImageBottom.findViewHolderForAdapterPosition(pos)!!.itemView)
            TestHost.idle(1000)
            assertEquals(pos, frag.binding.pagerPhotos.currentItem)
            assertEquals(pos, centred(frag))
        }
    }

    @Test
    fun headerShowsDateAndGeocodedPlaceOfGpsPictures() {
        // The GPS picture is newest, so it opens first and its address appears cut at the last
        // comma.
        HostGeocoder.address = "1 Main St, Springfield, Country"
        val plain = picture("plain", 2)
        picture("gps", 1, gps = true)
        val frag = gallery(2)
        val header = frag.binding.inHeader
        assertEquals("1 Main St, Springfield", header.tvLocation.text.toString())
        assertEquals(View.VISIBLE, header.tvLocation.visibility)
        frag.binding.pagerPhotos.setCurrentItem(1, false)
        TestHost.idle(1000)
        // The plain picture shows its modified date as dd/MM/yyyy and hides the location label.
        assertEquals(SimpleDateFormat("dd/MM/yyyy").format(plain.lastModified()), header.tvTime.text.toString())
        assertEquals(View.GONE, header.tvLocation.visibility)
    }

    @Test
    fun videoPageTogglesPlaybackAndSound() {
        // The clip is newest, so the gallery opens on the video page.
        video("clip", 1)
        picture("a", 2)
        val frag = gallery(2)
        val bottom = frag.binding.inBottom
        assertEquals(View.VISIBLE, bottom.imgPauseVideo.visibility)
        assertEquals(View.VISIBLE, bottom.imgMute.visibility)
        val player = frag.binding.pagerPhotos.findViewById<VideoPlayer>(R.id.video2)
        // Calls the video view's prepared listener with a MediaPlayer the test keeps, so its
        // volume can be read afterwards.
        val sound = MediaPlayer().also { shadowOf(player).onPreparedListener.onPrepared(it) }
        // Once prepared, the clip is not playing and the button shows the play icon.
        assertTrue(shows(bottom.imgPauseVideo, R.drawable.ic_play_video))
        assertNotEquals(ShadowVideoView.START, shadowOf(player).currentVideoState)
        TestHost.tap(bottom.imgPauseVideo)
        assertTrue(shows(bottom.imgPauseVideo, R.drawable.ic_pause_video))
        assertEquals(ShadowVideoView.START, shadowOf(player).currentVideoState)
        TestHost.tap(bottom.imgPauseVideo)
        assertTrue(shows(bottom.imgPauseVideo, R.drawable.ic_play_video))
        assertEquals(ShadowVideoView.PAUSE, shadowOf(player).currentVideoState)
        // A volume of 0 before the mute button is tapped shows that playback starts muted.
        assertEquals(0f, shadowOf(sound).leftVolume)
        TestHost.tap(bottom.imgMute)
        assertFalse(frag.isMute)
        assertTrue(shows(bottom.imgMute, R.drawable.ic_unmute))
        assertEquals(1f, shadowOf(sound).leftVolume)
        // On a picture page the pause button is hidden.
        frag.binding.pagerPhotos.setCurrentItem(1, false)
        TestHost.idle(1000)
        assertEquals(View.GONE, bottom.imgPauseVideo.visibility)
    }

    @Test
    fun deleteAsksThenCancelKeepsAndConfirmRemovesThroughSystemRequest() {
        HostGeocoder.address = "1 Main St, Springfield, Country"
        val files = listOf(video("v", 1), picture("g", 2, gps = true), picture("q", 3))
        val frag = gallery(3)
        val activity = frag.requireActivity()
        val header = frag.binding.inHeader
        // The first deletion is cancelled: the dialog closes and the newest file stays on disk.
        TestHost.tap(frag.binding.inBottom.imgDelete)
        TestHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(files[0].exists())
        fun deleteShown(left: List<File>, shown: Int) {
            TestHost.tap(frag.binding.inBottom.imgDelete)
            TestHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnDelete))
            // The app asks for deletion through an IntentSender, which Robolectric records instead
            // of showing the system dialog.
            val request = shadowOf(activity).lastIntentSenderRequest
            // Performs the system dialog's OK, which deletes the files the request names.
            MediaProvider.confirmDeleteRequest(activity, shadowOf(TestHost.app).nextStartedActivity) // the system dialog's OK
            // Sends RESULT_OK back under the request's code, so the app's result callback runs as
            // it would after the real dialog.
            activity.activityResultRegistry.dispatchResult(request.requestCode, Activity.RESULT_OK, null)
            TestHost.idle(1500)
            assertEquals(left, paths(frag))
            assertEquals(left, files.filter { it.exists() })
            assertEquals(left.size, frag.binding.pagerPhotos.adapter!!.itemCount)
            assertEquals(left.size, frag.binding.rcvThumbImageBottom.adapter!!.itemCount)
            assertEquals(shown, frag.binding.pagerPhotos.currentItem)
            assertEquals(shown, centred(frag))
            assertEquals(SimpleDateFormat("dd/MM/yyyy").format(left[shown].lastModified()), header.tvTime.text.toString())
        }
        val place = {
            assertEquals("1 Main St, Springfield", header.tvLocation.text.toString())
            assertEquals(View.VISIBLE, header.tvLocation.visibility)
        }
        // Deleting v, the newest, leaves g and q. The pager stays at 0, now showing g, whose GPS
        // label must appear.
        deleteShown(files.drop(1), 0)
        place()
        // g is a picture, so the video pause button is hidden after the list shrinks.
        assertEquals(View.GONE, frag.binding.inBottom.imgPauseVideo.visibility)
        TestHost.tap(frag.binding.rcvThumbImageBottom.findViewHolderForAdapterPosition(1)!!.itemView)
        TestHost.idle(1000)
        assertEquals(1, frag.binding.pagerPhotos.currentItem)
        assertEquals(View.GONE, header.tvLocation.visibility)
        // Sharing after a deletion must send q, the item now shown, not a file matched by its old
        // position.
        TestHost.tap(frag.binding.inBottom.imgShare)
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Uri.parse("content://com.tech.catti_camera/external/DCIM/Camera/q.jpg"), send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        // Deleting q from position 1 leaves only g, shown at position 0.
        deleteShown(listOf(files[1]), 0)
        place()
    }

    @Test
    fun favouriteIsKeptForTheReloadedGalleryUntilToggledAgain() {
        picture("a", 1)
        var frag = gallery(1)
        // The lambda reads the frag variable each time, so it follows the fragment reopened after
        // every restart.
        val icon = { frag.binding.inBottom.imgFavorite }
        assertTrue(shows(icon(), R.drawable.ic_favorite_boder_green))
        for (favourite in listOf(1, 0)) {
            TestHost.tap(icon())
            val shown = if (favourite == 1) R.drawable.ic_favorite_green else R.drawable.ic_favorite_boder_green
            TestHost.waitFor { shows(icon(), shown) }
            // Restarts the activity and reopens the gallery, so the favourite state must come from
            // storage rather than from the previous screen.
            frag = open(TestHost.screen(TestHost.restart(Intent(TestHost.app, MainActivity::class.java))) as MainFrag, 1)
            // isFavorite is 1 after the first tap and 0 after the second.
            assertEquals(favourite, frag.listShow[0].isFavorite())
            assertTrue(shows(icon(), shown))
        }
    }

    @Test
    fun shareSendsCurrentFileThroughFileProvider() {
        picture("a", 1)
        val frag = gallery(1)
        TestHost.tap(frag.binding.inBottom.imgShare)
        // The app wraps the send in a chooser; the inner ACTION_SEND intent is read from its
        // EXTRA_INTENT.
        val chooser = shadowOf(frag.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        // The file is shared through a content uri under the app's own authority, not as a file
        // path.
        assertEquals(Uri.parse("content://com.tech.catti_camera/external/DCIM/Camera/a.jpg"), send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun backReturnsToCamera() {
        picture("a", 1)
        val camera = back(gallery(1))
        // Back must return to the camera screen with its camera open again.
        assertTrue(camera.binding.camera.isOpened)
    }

    @Test
    fun rateDialogMarksStarsAndRateWithFourOrMoreOpensStoreOnce() {
        picture("a", 1)
        var frag = gallery(1)
        val stars = listOf(R.id.ivStar1, R.id.ivStar2, R.id.ivStar3, R.id.ivStar4, R.id.ivStar5)
        // Closing and then rating are tried in turn. The dialog appears on both opens, so only
        // rating stops it.
        for (button in listOf(R.id.btnClose, R.id.btnRate)) {
            val dialog = rateDialog()!!
            // Pressing the fourth star turns on stars one to four and leaves the fifth off.
            TestHost.press(dialog.findViewById(R.id.ivStar4))
            assertEquals(listOf(true, true, true, true, false), stars.map { shows(dialog.findViewById(it), R.drawable.ic_star_on) })
            TestHost.press(dialog.findViewById(button))
            assertFalse(dialog.isShowing)
            // Only the rate button stores true under "Rate"; closing leaves it false.
            assertEquals(button == R.id.btnRate, TestHost.prefs().getBoolean("Rate", false))
            frag = open(back(frag), 1)
        }
        // Rating with four stars opens the app's store page.
        assertEquals(Uri.parse("market://details?id=com.tech.catti_camera"), shadowOf(TestHost.app).nextStartedActivity.data)
        // After rating, reopening the gallery shows no rate dialog.
        assertEquals(null, rateDialog())
    }
}
