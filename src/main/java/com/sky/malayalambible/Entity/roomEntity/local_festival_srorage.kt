package com.sky.malayalambible.Entity.roomEntity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

//Festivals of the calendar, as the server sends them (Entity.ApiEntity.calendar.Data) with their month and day
@Entity(tableName = "localfestival")
data class local_festival_srorage(
    @PrimaryKey(autoGenerate = true)
    var id: Int,
    var background_image: String,
    var book_number: String,
    var calendar_id: String,
    var category_id: String,
    var chapter_number: String,
    var country: String,
    var district: String,
    var fasting_end_date: Long,
    var fasting_start_date: Long,
    @ColumnInfo(name = "festival_Date")
    var festivel_date: Long,
    var festivel_description: String,
    var festivel_image: String,
    var festivel_short_description: String,
    var festivel_title: String,
    var festivel_type: String,
    var last_fetched_year: String,
    var state: String,
    var theme_color: String,
    var verse_number: String,
    var year: String,
    var month: String,
    var date: String,
)
