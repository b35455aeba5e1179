package com.sky.malayalambible.Entity.roomEntity

data class Bookmarks(
    val id: Int,
    val booknum: Int,
    val chapternum: Int,
    val versenum: Int,
    val timestamp: Long
)
