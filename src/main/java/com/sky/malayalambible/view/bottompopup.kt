package com.sky.malayalambible.view

data class bottompopup(
    val Icon:Int,
    val title:String
)
