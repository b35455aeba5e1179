/*
 * Room row of the "videos" table. Room fills id on insert, video_id is kept in the column videoid,
 * and the other fields use their own names as column names.
 */
package com.sky.malayalambible.Entity.roomEntity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "videos")
data class VideoEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int,
    @ColumnInfo(name = "videoid")
    var video_id: String,
    var video_thumb_img_url: String,
    var video_title: String,
    var video_url: String,
    var video_type: String,
    var video_duration: String,
)
