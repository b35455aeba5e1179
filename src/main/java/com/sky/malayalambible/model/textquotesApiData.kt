/*
 * One quote of textquotesApi, with its author and category_id.
 */
package com.sky.malayalambible.model

data class textquotesApiData(
    val author: String,
    val category_id: String,
    val quotes_id: String,
    val quotes_name: String
)
