/*
 * Holds a login response: its loginData payload, an error text and a numeric result code.
 */
package com.sky.malayalambible.model

data class Loginpage(
    val data: loginData,
    val error: String,
    val result: Int
)
