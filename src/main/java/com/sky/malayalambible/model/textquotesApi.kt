/*
 * Reply of Api.Textedit and Textedit1: quotes plus message and result.
 */
package com.sky.malayalambible.model

data class textquotesApi(
    val `data`: List<textquotesApiData>,
    val message: String,
    val result: String
)
