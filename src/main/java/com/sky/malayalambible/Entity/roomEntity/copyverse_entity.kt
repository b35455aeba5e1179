/*
 * Room row of table "copyverseeee": a copied verse's text, with its book, chapter and verse
 * numbers and a color. Room generates id.
 */
package com.sky.malayalambible.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "copyverseeee")
data class copyverse_entity(
    @PrimaryKey(autoGenerate = true)
    var id: Int?,
    var booknumber: Int?,
    var chapternumber: Int?,
    var versenumber: Int?,
    var copyverse: String,
    var versecolor: String?,
)
