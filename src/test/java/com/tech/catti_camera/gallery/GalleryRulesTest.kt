/*
 * Tests the gallery's rules at the level of single helpers and the media scan. JPEGs are written
 * with chosen EXIF GPS tags and passed to GetInfoMedia.getAddressPicture, and the HostGeocoder
 * shadow records the coordinates it was asked for and answers with a chosen address. Each test
 * reads the label and the recorded coordinates right after the call returns. The scan test
 * launches the app over files of chosen sizes and ages, then watches every list the view model
 * emits.
 */
package com.tech.catti_camera.gallery

import android.graphics.Bitmap
import android.media.ExifInterface
import android.view.View
import android.widget.TextView
import com.tech.catti_camera.TestHost
import com.tech.catti_camera.business.domain.Media
import com.tech.catti_camera.framework.presentation.main.MainFrag
import com.tech.catti_camera.util.GetInfoMedia
import com.tech.catti_camera.util.isImage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [HostGeocoder::class])
class GalleryRulesTest {
    @Before
    fun setUp() {
        TestHost.setUp()
        // HostGeocoder keeps its state in a companion object, which outlives a single test, so
        // both fields are set again here.
        HostGeocoder.address = "Somewhere"
        HostGeocoder.asked = null
    }

    @After
    fun tearDown() = TestHost.tearDown()

    /** The location text GetInfoMedia gives a JPEG with these GPS tags, starting from "before". */
    private fun located(latitude: String, longitude: String = "2/1,15/2,36/10", refs: Pair<String, String>? = null): TextView {
        // Every call overwrites the same file, so each check reads only the tags written by that
        // call.
        val file = File(TestHost.dcim, "p.jpg")
        // ExifInterface can only save tags into a file that is already a valid JPEG, so a small
        // bitmap is encoded first.
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        ExifInterface(file.path).apply {
            setAttribute(ExifInterface.TAG_GPS_LATITUDE, latitude)
            setAttribute(ExifInterface.TAG_GPS_LONGITUDE, longitude)
            // Without reference tags the expected coordinates are positive; "S" and "W" make them
            // negative.
            refs?.let {
                setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, it.first)
                setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, it.second)
            }
            saveAttributes()
        }
        // The label starts as "before" and GONE, so the test can tell whether getAddressPicture
        // changed its text, its visibility or neither.
        return TextView(TestHost.app).apply {
            text = "before"
            visibility = View.GONE
            GetInfoMedia.getAddressPicture(TestHost.app, file.path, this)
        }
    }

    @Test
    fun isImageTellsPicturesFromOtherFilesByExtension() {
        // Extensions are matched without regard to case: jpg, PNG and webp give 2, while mp4 and
        // an empty extension give 1.
        assertEquals(listOf(2, 2, 2, 1, 1), listOf("jpg", "PNG", "webp", "mp4", "").map { isImage(it) })
    }

    @Test
    fun scanKeepsFilesAbove5000BytesNewestFirstWhateverTheirNames() {
        // Writes size zero bytes and then sets the modified time age minutes back, because writing
        // the file would reset it.
        fun file(path: String, size: Int, age: Int) = File(TestHost.sdcard, path).apply {
            parentFile!!.mkdirs()
            writeBytes(ByteArray(size))
            setLastModified(System.currentTimeMillis() - age * 60_000L)
        }
        // Listed in the order expected, newest first (ages 1, 2 and 3 minutes). The two a.jpg
        // files in different folders are both kept, and 5001 bytes is the smallest size kept.
        val kept = listOf(file("DCIM/clip.mp4", 5001, 1), file("Pictures/a.jpg", 9000, 2), file("DCIM/a.jpg", 9000, 3))
        // This is the newest file, yet at exactly 5000 bytes it is dropped, so a file must be
        // larger than 5000 bytes to be kept.
        file("DCIM/small.jpg", 5000, 0)
        val camera = TestHost.screen(TestHost.launch()) as MainFrag
        // The scan runs off the main thread, so waitFor keeps pumping the looper until the camera
        // screen holds all three files.
        TestHost.waitFor { camera.listMedia.size == 3 }
        TestHost.run(300)
        assertEquals(kept, camera.viewModelSelectVideo.dataLocal.value!!.map { File(it.path).absoluteFile })
        // a scan again, as on each return to the camera: each list it shows keeps what it held
        val seen = mutableListOf<Pair<List<Media>, Int>>()
        // observeForever delivers the current value at once, so that is the first entry. Each
        // entry stores the size the list had when it was emitted.
        camera.viewModelSelectVideo.dataLocal.observeForever { seen += it to it.size }
        camera.viewModelSelectVideo.getAllImageAndVideoNew()
        // Waits for the first entry plus four more emitted by the new scan. A list changed after
        // it was emitted would then differ from its recorded size.
        TestHost.waitFor { seen.size == 5 }
        assertTrue(seen.all { (list, size) -> list.size == size })
    }

    @Test
    fun gpsExifIsReadAsDegreesMinutesSecondsSignedByItsReferencesAndMalformedClearsText() {
        // Degrees, minutes and seconds are summed: 41 + 30/60 + 18/3600 = 41.505. The default
        // longitude gives 2 + 7.5/60 + 3.6/3600.
        located("41/1,30/1,1800/100")
        assertEquals(41.505, HostGeocoder.asked!!.first, 1e-4)
        assertEquals(2 + 7.5 / 60 + 3.6 / 3600, HostGeocoder.asked!!.second, 1e-4)
        // A latitude with only two parts cannot be read, so the label is cleared to an empty
        // string rather than left as "before".
        assertEquals("", located("41/1,30/1").text.toString())
        located("41/1,30/1,1800/100", refs = "S" to "W")
        assertEquals(-41.505, HostGeocoder.asked!!.first, 1e-4)
        assertEquals(-(2 + 7.5 / 60 + 3.6 / 3600), HostGeocoder.asked!!.second, 1e-4)
    }

    @Test
    fun locationIsCutAtItsLastComma() {
        // The address is cut at its last comma; an address without a comma is kept whole; an empty
        // address leaves the label as "before" and GONE.
        for ((address, text, visibility) in listOf(
            Triple("1 Main St, Springfield, Country", "1 Main St, Springfield", View.VISIBLE),
            Triple("Springfield", "Springfield", View.VISIBLE),
            Triple("", "before", View.GONE)
        )) {
            HostGeocoder.address = address
            val view = located("41/1,30/1,0/1")
            assertEquals(text, view.text.toString())
            assertEquals(visibility, view.visibility)
        }
    }
}
