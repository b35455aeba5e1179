/*
 * Plain value, not a Room table, pairing an id and name with a Compose Painter.
 */
package com.sky.malayalambible.Entity.roomEntity

import androidx.compose.ui.graphics.painter.Painter

data class SettingEntity(
    val id:Int,
    val img: Painter,
    val name:String
)
