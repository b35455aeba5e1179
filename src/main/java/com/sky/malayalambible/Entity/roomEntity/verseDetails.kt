package com.sky.malayalambible.Entity.roomEntity

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

//Table for verseDetails
@Entity(tableName = "verseDetails")
data class verseDetails(
    @NonNull
    @ColumnInfo
    val Category_Name: String,
    @PrimaryKey
    val Category_Id: Int,
    @NonNull
    @ColumnInfo
    val Book: String,
    @NonNull
    @ColumnInfo
    val Book_Id: Int,
    @NonNull
    @ColumnInfo
    val Chapter: Int,
    @NonNull
    @ColumnInfo
    val Verse: String,
)
