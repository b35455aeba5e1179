/*
 * Room entity in table Marker; each row records a book and chapter number.
 */
package com.sky.malayalambible.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Marker")
data class MarkAsReadEntity (
    @PrimaryKey(autoGenerate = true) var  id: Int,
    var booknumber:Int,
    var chapternumber:Int,
)
