/*
 * Reply of Api.reportApi: the server's message and result, both strings.
 */
package com.sky.malayalambible.Entity.ApiEntity.reportApi

data class report_Api(
    val message: String,
    val result: String
)
