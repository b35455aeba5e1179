/*
 * Plain data class with no Room annotations, so no table backs it.
 */
package com.sky.malayalambible.Entity.roomEntity

data class rateus(
    var greade: String,
    var non_selecter: Int,
    var selected_image: Int,
    var text: String,
    var click_text: String,
)
