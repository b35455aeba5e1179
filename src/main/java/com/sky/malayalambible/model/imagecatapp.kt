/*
 * Reply shared by Image_Ca, video, Textquotes, Textquotes1 and Wallpaper_cat.
 */
package com.sky.malayalambible.model

data class imagecatapp(
    val `data`: List<imagecatData>,
    val message: String,
    val result: String
)
