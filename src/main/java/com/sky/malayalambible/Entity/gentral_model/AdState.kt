/*
 * Immutable ad result; by default neither success nor error is set.
 */
package com.sky.malayalambible.Entity.gentral_model

data class AdState(
    val isSuccess: Boolean = false,
    val isError: Boolean = false,
    val errorMessage: String? = null
)
