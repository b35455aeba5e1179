/*
 * Pairs a display name with a GPUImage filter and its preview bitmap.
 */
package com.sky.malayalambible.view

import android.graphics.Bitmap
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

data class ImageFilter(
    val name: String = "",
    val filter: GPUImageFilter,
    val filterPreview: Bitmap
)
