/*
 * Reply of Api.videoplay: videoData items plus message and result strings.
 */
package com.sky.malayalambible.modell.video

data class videolist(
    val `data`: List<videoData>,
    val message: String,
    val result: String
)
