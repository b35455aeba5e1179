package com.sky.malayalambible.Entity.roomEntity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Fts4

//English text, the same form as verse
@Fts4(notIndexed = ["id", "booknum", "chapternum", "versenum"])
@Entity(tableName = "eng_verse")
data class eng_verse(
    val id: Int,
    @ColumnInfo(name = "booknum") val book_num: Int,
    @ColumnInfo(name = "chapternum") val chapter_num: Int,
    @ColumnInfo(name = "versenum") val verse_num: Int,
    val content: String,
)
