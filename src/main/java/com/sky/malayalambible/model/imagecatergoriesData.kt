/*
 * One image of Image_Show's reply, carrying its category_id, all strings.
 */
package com.sky.malayalambible.model

data class imagecatergoriesData(
    val category_id: String,
    val image: String,
    val image_id: String,
    val image_name: String
)
