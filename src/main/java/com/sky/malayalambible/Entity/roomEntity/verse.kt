package com.sky.malayalambible.Entity.roomEntity

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Fts4

//Table for verse
@Fts4(notIndexed = ["id", "booknum", "chapternum", "versenum"])
@Entity(tableName = "verse")
data class verse(
    val id: Int,
    @NonNull
    @ColumnInfo(name = "booknum")
    val book_num: Int,
    @NonNull
    @ColumnInfo(name = "chapternum")
    val chapter_num: Int,
    @NonNull
    @ColumnInfo(name = "versenum")
    val verse_num: Int,
    @NonNull
    @ColumnInfo
    val content: String,
)
