/*
 * Room row in bookmark locating a verse, plus a timestamp.
 */
package com.sky.malayalambible.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Passing id 0 lets Room generate the key on insert.
 */
@Entity(tableName = "bookmark")
data class Bookmarks(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val booknum: Int,
    val chapternum: Int,
    val versenum: Int,
    val timestamp: Long
)
