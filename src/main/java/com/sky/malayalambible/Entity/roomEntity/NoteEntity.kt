package com.sky.malayalambible.Entity.roomEntity

data class NoteEntity (
     var id:Int,
     var booknum:Int,
     var chapternum:Int,
     var versenum:Int,
     var Note:String,
     var timestamp: Long
    )
