package com.sky.malayalambible.Entity.roomEntity

data class MarkAsReadEntity (
    var  id: Int,
    var booknumber:Int,
    var chapternumber:Int,
)
