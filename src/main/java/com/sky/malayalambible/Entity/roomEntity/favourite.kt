package com.sky.malayalambible.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

//IMAGE FAVOURITE DATA
@Entity(tableName = "favourite")
data class favourite(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    var image_id: String,
    var favourite_imageurl: String,
    var timestamp: Long,
)
