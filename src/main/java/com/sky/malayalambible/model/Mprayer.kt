/*
 * Holds one prayer entry: a serial number, its contents and a description.
 */
package com.sky.malayalambible.model

data class Mprayer(
    val slNo: Int,
    val contents: String,
    val description: String
)
