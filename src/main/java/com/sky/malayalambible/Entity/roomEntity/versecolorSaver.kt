/*
 * Room entity storing one colour string per verse, located by booknum, chapternum and versenum,
 * plus a Long timestamp.
 */
package com.sky.malayalambible.Entity.roomEntity

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The caller must supply id, since its primary key has no autoGenerate.
 */
@Entity(tableName = "versecolorSaver") //tableName in database
data class versecolorSaver(
    @PrimaryKey
    var id:Int,
    @NonNull
    @ColumnInfo
    var booknum: Int,

    @NonNull
    @ColumnInfo
    var chapternum:Int,

    @NonNull
    @ColumnInfo
    var versenum: Int,

    @NonNull
    @ColumnInfo(name = "verseColor")
    var verseColor: String,

    @NonNull
    @ColumnInfo(name = "timestamp")
    var timestamp: Long,
)
