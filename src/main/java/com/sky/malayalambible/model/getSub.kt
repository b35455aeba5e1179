/*
 * Pairs a getSubData payload with error and result strings, the same shape as createSub.
 */
package com.sky.malayalambible.model

data class getSub(
    val `data`: getSubData,
    val error: String,
    val result: String
)
