/*
 * User record with a token and user_id, all kept as strings.
 */
package com.sky.malayalambible.model

data class loginData(
    val email: String,
    val name: String,
    val profile_image_url: String,
    val token: String,
    val user_id: String
)
