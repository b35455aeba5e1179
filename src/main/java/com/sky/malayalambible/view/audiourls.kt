/*
 * Pairs an audio URL with a display name for one playable item.
 */
package com.sky.malayalambible.view

data class audiourls(
    val url: String,
    val name: String
)
