/*
 * Wraps a createSubData payload together with error and result strings in one object.
 */
package com.sky.malayalambible.model

data class createSub(
    val `data`: createSubData,
    val error: String,
    val result: String
)
