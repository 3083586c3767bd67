/*
 * Robolectric tests of AddMedia and MoveMedia on the database, caches and storage that AppModule
 * provides. TestHost prepares and clears the app around each test. Each test seeds an album
 * through AlbumCacheDataSource, collects an interactor's flow to the end with toList, then checks
 * the album's sizeImage and urlAlbum. picture() writes a real file under TestHost.dcim, so each
 * Media path points at an existing file.
 */
package com.tech.catti_camera

import com.tech.catti_camera.business.data.DataState
import com.tech.catti_camera.business.data.cache.abstraction.AlbumCacheDataSource
import com.tech.catti_camera.business.data.cache.abstraction.MediaCacheDataSource
import com.tech.catti_camera.business.domain.Album
import com.tech.catti_camera.business.domain.Media
import com.tech.catti_camera.business.interactors.media.AddMedia
import com.tech.catti_camera.business.interactors.media.MoveMedia
import com.tech.catti_camera.framework.datasource.cache.database.AppDatabase
import com.tech.catti_camera.framework.datasource.cache.mappers.AlbumEntityMapper
import com.tech.catti_camera.framework.datasource.cache.mappers.MediaEntityMapper
import com.tech.catti_camera.framework.di.AppModule
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The album and media rules, on the app's own database and storage as AppModule provides them. */
@RunWith(RobolectricTestRunner::class)
class AlbumMediaTest {
    private lateinit var database: AppDatabase
    private lateinit var albums: AlbumCacheDataSource
    private lateinit var medias: MediaCacheDataSource

    @Before
    fun setUp() {
        // This must run first, because the database is built from TestHost.app.
        TestHost.setUp()
        database = AppModule.provideDatabase(TestHost.app)
        albums = AppModule.provideAlbumCache(database, AlbumEntityMapper())
        medias = AppModule.provideMediaCache(database, MediaEntityMapper())
    }

    @After
    fun tearDown() {
        // The database is closed before TestHost clears the app.
        database.close()
        TestHost.tearDown()
    }

    /**
     * Each file holds its own name, so every picture has its own non-empty file.
     */
    private fun picture(name: String) = Media(0, 0, name, 2, "jpg", "",
        File(TestHost.dcim, name).apply { writeText(name) }.path, "", 0, false, 0, "", 0, 0, false, 0)

    @Test
    fun addingToAnAlbumEndsOnSuccessAndAListIsReportedBack() = runBlocking {
        // The album gets one single add and one list add of two, so its count must end at 3.
        albums.addAlbum(Album(1, "Trip", 0, 0, "default", 0, 0))
        val addMedia = AddMedia(albums, medias, AppModule.provideStorage(TestHost.app))
        // Only the flow's last emitted state is checked.
        assertTrue(addMedia.addMedia(1, picture("a.jpg")).toList().last() is DataState.Success)
        val added = addMedia.addListMedia(1, listOf(picture("b.jpg"), picture("c.jpg"))).toList().last()
        // The last state's data must list the added media in the order they were given.
        assertEquals(listOf("b.jpg", "c.jpg"), added.data!!.map { it.name })
        assertEquals(3, albums.getAlbumById(1)!!.sizeImage)
    }

    @Test
    fun movingIntoTheAlbumItIsInKeepsTheAlbumsCounts() = runBlocking {
        // The album is seeded with a count of 2 to match the two media inserted below.
        albums.addAlbum(Album(1, "Trip", 0, 2, "default", 0, 0))
        // The ids are set explicitly so the media can be moved and read back by id.
        medias.addMedia(picture("a.jpg").apply { id = 1; idAlbum = 1 })
        medias.addMedia(picture("b.jpg").apply { id = 2; idAlbum = 1 })
        val moveMedia = MoveMedia(albums, medias)
        // Both moves target album 1, which already holds the media.
        moveMedia.moveMedia(1, 1).toList()
        moveMedia.moveListMedia(listOf(medias.getMediaById(2)!!), 1).toList()
        // Nothing entered or left the album, so its count stays 2.
        assertEquals(2, albums.getAlbumById(1)!!.sizeImage)
        // The album's url must be the path of the media moved last.
        assertEquals(medias.getMediaById(2)!!.path, albums.getAlbumById(1)!!.urlAlbum)
    }
}
