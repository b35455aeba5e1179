package com.sky.malayalambible.Entity.roomEntity

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

//WALLPAPER FAVOURITE DATA
@Entity(tableName = "wallfavourite") //tableName in database
data class wallpaper_favourite(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    @NonNull
    @ColumnInfo
    var wall_id: String,

    @NonNull
    @ColumnInfo(name = "favourite_imageurl")
    var favourite_imageurl: String,

    @NonNull
    @ColumnInfo(name = "timestamp")
    var timestamp: Long,
)
