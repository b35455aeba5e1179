package com.sky.malayalambible.view

import androidx.compose.runtime.mutableStateOf

// The layout theme chooser's state: the chosen layout (ApplyThemeOne/Two/Three set it and utils.APPTHEME) and
// whether the chooser popup shows.
val apptheme = mutableStateOf(utils.APPTHEME)
val select_popup = mutableStateOf(false)
