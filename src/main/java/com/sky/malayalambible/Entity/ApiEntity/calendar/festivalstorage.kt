/*
 * Pairs the list of Data entries with result, message and image_url strings.
 */
package com.sky.malayalambible.Entity.ApiEntity.calendar

data class festivalstorage(
    val data: List<Data>,
    val image_url: String,
    val message: String,
    val result: String
)
