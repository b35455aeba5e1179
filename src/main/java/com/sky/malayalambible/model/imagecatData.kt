/*
 * One entry of imagecatapp's list: a category's id and name.
 */
package com.sky.malayalambible.model

data class imagecatData(
    val category_id: String,
    val category_name: String
)
