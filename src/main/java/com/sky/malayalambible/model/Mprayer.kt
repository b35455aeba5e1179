package com.sky.malayalambible.model

data class Mprayer(
    val SlNo: Int,
    val Contents: String,
    val Description: String
)
