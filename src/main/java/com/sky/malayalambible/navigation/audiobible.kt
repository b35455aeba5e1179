/*
 * Holds one audio Bible payload: its Data body and a result string.
 */
package com.sky.malayalambible.navigation

import com.sky.malayalambible.Entity.ApiEntity.audiobible.Data

data class audiobible(
                val `data`: Data,
                val result: String
)
