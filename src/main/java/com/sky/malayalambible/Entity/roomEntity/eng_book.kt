package com.sky.malayalambible.Entity.roomEntity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

//English book list, the same form as Book
@Entity(tableName = "ENGbook")
data class eng_book(
    @PrimaryKey @ColumnInfo(name = "id") var book_num: Int,
    @ColumnInfo(name = "book") var title: String,
    @ColumnInfo(name = "name") var short_title: Int,
    @ColumnInfo(name = "chapters") var chapter_count: Int
)
