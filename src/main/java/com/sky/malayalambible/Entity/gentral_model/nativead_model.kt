/*
 * Plain value pairing an image's id, URL and title with a position index.
 */
package com.sky.malayalambible.Entity.gentral_model

data class nativead_model(
    val image_id:String,
    val image_url:String,
    val image_title:String,
    val index:Int
)
