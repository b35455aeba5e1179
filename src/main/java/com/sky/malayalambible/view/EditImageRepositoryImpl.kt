/*
 * Implements EditImageRepository on top of a Context. It decodes a picture from a content Uri and
 * renders one preview bitmap per filter through GPUImage. It also writes a filtered bitmap as a
 * full-quality JPEG into the cache directory and returns that file's Uri.
 */
package com.sky.malayalambible.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter
import java.io.File

class EditImageRepositoryImpl(private val context: Context) : EditImageRepository {

    /**
     * !! turns a null stream from the resolver into a NullPointerException; use closes the stream
     * once decoding ends.
     */
    override suspend fun prepareImagePreview(imageUri: Uri): Bitmap =
        context.contentResolver.openInputStream(imageUri)!!.use { BitmapFactory.decodeStream(it) }

    override suspend fun saveFilteredImage(filteredBitmap: Bitmap): Uri {
        val file = File(context.cacheDir, "filtered_${System.currentTimeMillis()}.jpg")
        file.outputStream().use { filteredBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return Uri.fromFile(file)
    }

    /**
     * One GPUImage holds the source image. map runs in list order, so each setFilter is followed
     * by its own render before the next filter replaces it. The previews come out as Normal, Gray,
     * Sepia, Contrast.
     */
    override suspend fun getImagesFilters(image: Bitmap): List<ImageFilter> {
        val gpuImage = GPUImage(context).apply { setImage(image) }
        return listOf(
            "Normal" to GPUImageFilter(),
            "Gray" to GPUImageGrayscaleFilter(),
            "Sepia" to GPUImageSepiaToneFilter(),
            "Contrast" to GPUImageContrastFilter(1.5f)
        ).map { (name, filter) ->
            gpuImage.setFilter(filter)
            ImageFilter(name, filter, gpuImage.bitmapWithFilterApplied)
        }
    }
}
