/*
 * Room entity for the notes table, attaching note text to a verse.
 */
package com.sky.malayalambible.Entity.roomEntity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * timestamp is stored in column notermillis; id 0 lets Room generate the key.
 */
@Entity(tableName = "notes")
data class NoteEntity (
     @PrimaryKey(autoGenerate = true) var id:Int,
     var booknum:Int,
     var chapternum:Int,
     var versenum:Int,
     var Note:String,
     @ColumnInfo(name = "notermillis") var timestamp: Long
    )
