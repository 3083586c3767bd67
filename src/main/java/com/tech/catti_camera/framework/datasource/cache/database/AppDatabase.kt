/*
 * Declares the Room database with album, media and dummy tables at schema version 1, and exposes
 * one abstract DAO getter per table for Room to generate.
 */
package com.tech.catti_camera.framework.datasource.cache.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.tech.catti_camera.framework.datasource.cache.database.dao.AlbumDao
import com.tech.catti_camera.framework.datasource.cache.database.dao.DummyDao
import com.tech.catti_camera.framework.datasource.cache.database.dao.MediaDao
import com.tech.catti_camera.framework.datasource.cache.model.AlbumEntity
import com.tech.catti_camera.framework.datasource.cache.model.DummyEntity
import com.tech.catti_camera.framework.datasource.cache.model.MediaEntity

/**
 * With exportSchema false no schema file is written, and any entity change must raise version, or
 * Room refuses to open an existing database whose stored schema no longer matches.
 */
@Database(
    entities = [
        AlbumEntity::class,
        MediaEntity::class,
        DummyEntity::class,
    ],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase(){

    abstract fun albumDao(): AlbumDao
    abstract fun mediaDao(): MediaDao
    abstract fun dummyDao(): DummyDao

    companion object {

        const val DATABASE_NAME: String = "db_gallery"
    }
}
