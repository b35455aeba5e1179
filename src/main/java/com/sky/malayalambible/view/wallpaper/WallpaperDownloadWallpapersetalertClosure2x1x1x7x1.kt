package com.sky.malayalambible.view.wallpaper

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class WallpaperDownloadWallpapersetalertClosure2x1x1x7x1(
    private val openDialog: MutableState<Boolean>
) : Lambda<Unit>(0), kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        dismiss()
    }
    fun dismiss() {
        openDialog.value = false
    }
}
