/*
 * Keeps duration, start date, expiry date and message as plain, unparsed strings.
 */
package com.sky.malayalambible.model

data class createSubData(
    val duration: String,
    val expirydate: String,
    val message: String,
    val startdate: String
)
