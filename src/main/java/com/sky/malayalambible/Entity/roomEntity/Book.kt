package com.sky.malayalambible.Entity.roomEntity

data class Book(
    var book_num: Int,
    var title: String,
    var short_title: Int,
    var chapter_count: Int
)
