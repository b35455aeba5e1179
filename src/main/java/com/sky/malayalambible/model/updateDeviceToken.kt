/*
 * Reply of Api.sendPosts: the server's message and result strings.
 */
package com.sky.malayalambible.model

data class updateDeviceToken(
    val message: String,
    val result: String
)
