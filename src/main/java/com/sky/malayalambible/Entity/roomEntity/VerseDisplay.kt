/*
 * Room entity for versedisplay, tying a category to a verse location.
 */
package com.sky.malayalambible.Entity.roomEntity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Book_Id, Chapter and Verse use columns booknum, chapternum and versenum; Verse is stored as
 * text, and only timestamp is var.
 */
@Entity(tableName = "versedisplay")
data class VerseDisplay(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val Category_Name: String,
    val Category_Id: Int,
    val Book: String,
    @ColumnInfo(name = "booknum") val Book_Id: Int,
    @ColumnInfo(name = "chapternum") val Chapter: Int,
    @ColumnInfo(name = "versenum") val Verse: String,
    var timestamp: Long
)
