/*
 * One item of videolist. All fields, the duration included, are strings from the JSON.
 */
package com.sky.malayalambible.modell.video

data class videoData(
    val copyright: String,
    val sub_category_id: String,
    val thumb_image: String,
    val video_duration: String,
    val video_id: String,
    val video_name: String,
    val video_url: String
)
