/*
 * Holds an ads response: a list of adsManagerData entries, a message and a result string.
 */
package com.sky.malayalambible.model

data class adsManager(
    val data: List<adsManagerData>,
    val message: String,
    val result: String
)
