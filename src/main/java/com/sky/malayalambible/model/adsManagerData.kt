/*
 * Holds one set of ad configuration values as thirteen non-null strings, covering banner,
 * interstitial, native, rewarded and app-open units.
 */
package com.sky.malayalambible.model

/**
 * As a data class, two instances holding the same thirteen strings compare equal.
 */
data class adsManagerData(
    val ad_app_id: String,
    val ad_app_type: String,
    val ad_banner_id: String,
    val ad_interstitial_id: String,
    val ad_interstitial_video_id: String,
    val ad_native_advanced_id: String,
    val ad_native_advanced_video_id: String,
    val ad_rewarded_interstitial_id: String,
    val ad_rewards_id: String,
    val app_open_id: String,
    val multiple_banner_id: String,
    val multiple_interstitial_id: String,
    val multiple_native_advanced_id: String
)
