/*
 * Defines the Room table for Dummy records, keyed by id, with its column names kept as constants
 * in the companion object.
 */
package com.tech.catti_camera.framework.datasource.cache.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.tech.catti_camera.framework.datasource.cache.model.DummyEntity.Companion.DESC
import com.tech.catti_camera.framework.datasource.cache.model.DummyEntity.Companion.ID
import com.tech.catti_camera.framework.datasource.cache.model.DummyEntity.Companion.NAME
import com.tech.catti_camera.framework.datasource.cache.model.DummyEntity.Companion.TABLE_NAME

@Entity(tableName = TABLE_NAME)
data class DummyEntity(
    @PrimaryKey
    @ColumnInfo(name = ID)
    val id: Int,
    @ColumnInfo(name = NAME)
    val name: String,
    @ColumnInfo(name = DESC)
    val desc: String
){
    companion object{
        const val TABLE_NAME = "dummy"
        /**
         * The id property is stored in a column named dummyId, so the property name and the column
         * name differ.
         */
        const val ID = "dummyId"
        const val NAME = "name"
        const val DESC = "desc"
    }
}
