package com.sky.malayalambible.Entity.roomEntity

data class VerseDisplay(
    val id: Int,
    val Category_Name: String,
    val Category_Id: Int,
    val Book: String,
    val Book_Id: Int,
    val Chapter: Int,
    val Verse: String,
    var timestamp: Long
)
