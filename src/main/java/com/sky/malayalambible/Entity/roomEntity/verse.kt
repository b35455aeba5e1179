package com.sky.malayalambible.Entity.roomEntity

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

//Table for verse
@Entity(tableName = "verse")
data class verse(
    @PrimaryKey val id: Int,
    @NonNull
    @ColumnInfo
    val book_num: Int,
    @NonNull
    @ColumnInfo
    val chapter_num: Int,
    @NonNull
    @ColumnInfo
    val verse_num: Int,
    @NonNull
    @ColumnInfo
    val content: String,
)
