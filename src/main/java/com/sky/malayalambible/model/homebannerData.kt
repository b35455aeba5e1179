/*
 * Describes one banner row that Room persists, holding image, target book, chapter and verse,
 * festival, promotion, video and subscription fields.
 */
package com.sky.malayalambible.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room stores rows in table "banner"; an id of 0 counts as unset on insert, so Room assigns a
 * fresh key. Start and end dates are Long values, while festivel_date stays a String.
 */
@Entity(tableName = "banner")
data class homebannerData(@PrimaryKey(autoGenerate = true) val id: Int,
                val banner_date_is_available: String,

                val banner_end_date : Long,
                val banner_id : String,
                    val banner_image_url : String,
                    val banner_name : String,
                    val banner_start_date : Long,
                    val banner_type : String,
                    val banner_type_name : String,
                    val book_number : String,
                          val chapter_number : String,
                          val feature_name : String,
                          val festivel_date : String,
                          val festivel_name : String,
                          val festivel_web_url : String,
                          val is_active : String,
                          val promotion_name : String,
                          val promotion_web_url : String,
                          val subscription_type : String,
                          val verse_number : String,
                          val video_type : String,
                          val video_url : String)
