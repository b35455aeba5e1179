/*
 * Reply of Api.Image_Show: image items plus message and result strings.
 */
package com.sky.malayalambible.model

data class imagecatergories(
    val `data`: List<imagecatergoriesData>,
    val message: String,
    val result: String
)
