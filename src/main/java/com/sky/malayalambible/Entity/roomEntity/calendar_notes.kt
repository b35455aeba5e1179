/*
 * Room row of calendar_notes: a note with its date, month and year, plus a millisecond timestamp
 * stored as date_adder.
 */
package com.sky.malayalambible.Entity.roomEntity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "calendar_notes")
data class calendar_notes(
    @PrimaryKey(autoGenerate = true)
    var id: Int,
    var date: Int,
    var month: String,
    var year: Int,
    var title: String,
    var note: String,
    @ColumnInfo(name = "date_adder")
    var dateinmillisecond: Long,
)
