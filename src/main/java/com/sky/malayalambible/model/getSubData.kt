/*
 * A plain value holder for one subscription purchase: device, transaction, product, receipt,
 * dates, duration, bundle, app version and user, all kept as strings.
 */
package com.sky.malayalambible.model

/**
 * Every one of the twelve fields is a non-null String, even the duration and dates, so callers
 * must parse numbers themselves; equality and copy cover all twelve fields.
 */
data class getSubData(val device_type : String,
                      val transaction_id : String,
                      val duration : String,
                      val durationtype: String,
                      val enddate : String,
                      val product_id : String,
                      val purchase_time : String,
                      val receipt_data : String,
                      val startdate : String,
                      val bundle_id : String,
                      val app_version : String,
                      val user_id : String)
