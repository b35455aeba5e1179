/*
 * Immutable ad load result whose defaults mean neither success nor error.
 */
package com.sky.malayalambible.Utils

data class AdState(
    val isSuccess: Boolean = false,
    val isError: Boolean = false,
    val errorMessage: String? = null
)
