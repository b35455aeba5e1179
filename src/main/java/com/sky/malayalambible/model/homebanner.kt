/*
 * Wraps a list of banner records with a message and result string.
 */
package com.sky.malayalambible.model

data class homebanner(val data: List<homebannerData>,
                val message : String,
                val result : String)
