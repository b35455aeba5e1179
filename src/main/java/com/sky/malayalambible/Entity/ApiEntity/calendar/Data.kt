/*
 * Holds one calendar entry as immutable values: festival text and images, festival and fasting
 * dates as Long, a book, chapter and verse reference as strings, and location fields.
 */
package com.sky.malayalambible.Entity.ApiEntity.calendar

/**
 * All 22 fields are non-null, and two entries are equal only when every value matches.
 */
data class Data(
    val background_image: String,
    val book_number: String,
    val bulk_image: List<String>,
    val bulk_video: List<String>,
    val calendar_id: String,
    val category_id: String,
    val chapter_number: String,
    val country: String,
    val district: String,
    val fasting_end_date: Long,
    val fasting_start_date: Long,
    val festivel_date: Long,
    val festivel_description: String,
    val festivel_image: String,
    val festivel_short_description: String,
    val festivel_title: String,
    val festivel_type: String,
    val last_fetched_year: String,
    val state: String,
    val theme_color: String,
    val verse_number: String,
    val year: String
)
