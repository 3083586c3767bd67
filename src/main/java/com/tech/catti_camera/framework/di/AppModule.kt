/*
 * Hilt module that builds the app-wide objects: preferences and one editor on them, a Glide
 * request manager, the Room database and the data sources over it. Each provider is @Singleton in
 * SingletonComponent, so one instance serves the whole process. The media and album caches share
 * the one database and get their mappers by constructor injection.
 */
package com.tech.catti_camera.framework.di

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.tech.catti_camera.business.data.cache.abstraction.AlbumCacheDataSource
import com.tech.catti_camera.business.data.cache.abstraction.MediaCacheDataSource
import com.tech.catti_camera.business.data.util.StorageDataSource
import com.tech.catti_camera.framework.datasource.cache.database.AppDatabase
import com.tech.catti_camera.framework.datasource.cache.implementation.AlbumCacheImpl
import com.tech.catti_camera.framework.datasource.cache.implementation.MediaCacheImpl
import com.tech.catti_camera.framework.datasource.cache.mappers.AlbumEntityMapper
import com.tech.catti_camera.framework.datasource.cache.mappers.MediaEntityMapper
import com.tech.catti_camera.framework.datasource.util.StorageImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Singleton
    @Provides
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * One shared editor for every caller, so pending edits from different places mix and reach the
     * preferences only when someone calls apply or commit.
     */
    @Singleton
    @Provides
    fun provideEditor(sharedPreferences: SharedPreferences): SharedPreferences.Editor =
        sharedPreferences.edit()

    /**
     * Bound to the application context, so its requests follow the application lifecycle rather
     * than a screen's.
     */
    @Singleton
    @Provides
    fun provideGlide(@ApplicationContext context: Context): RequestManager = Glide.with(context)

    @Singleton
    @Provides
    fun provideDatabase(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, AppDatabase.DATABASE_NAME).build()

    @Singleton
    @Provides
    fun provideMediaCache(database: AppDatabase, mapper: MediaEntityMapper): MediaCacheDataSource =
        MediaCacheImpl(database.mediaDao(), mapper)

    @Singleton
    @Provides
    fun provideAlbumCache(database: AppDatabase, mapper: AlbumEntityMapper): AlbumCacheDataSource =
        AlbumCacheImpl(database.albumDao(), mapper)

    @Singleton
    @Provides
    fun provideStorage(@ApplicationContext context: Context): StorageDataSource = StorageImpl(context)

    /**
     * Name of the preferences file that provideSharedPreferences opens.
     */
    const val PREF_NAME = "catti_camera"
}
