/*
 * Declares suspend operations that load a Bitmap from a Uri, save a filtered Bitmap and return its
 * Uri, and list filters for an image.
 */
package com.sky.malayalambible.view

import android.graphics.Bitmap
import android.net.Uri
import java.io.FileNotFoundException

interface EditImageRepository {

    /**
     * Implementations may throw FileNotFoundException when the Uri cannot be opened.
     */
    @Throws(FileNotFoundException::class)
    suspend fun prepareImagePreview(imageUri: Uri): Bitmap

    suspend fun saveFilteredImage(filteredBitmap: Bitmap): Uri

    suspend fun getImagesFilters(image: Bitmap): List<ImageFilter>


}
