/*
 * Holds an integer icon value and a title string as an immutable data-class pair.
 */
package com.sky.malayalambible.view

data class bottompopup(
    val icon:Int,
    val title:String
)
