/*
 * Draws one tile of an image grid, picked by index, for a variant that also tracks a bitmap held
 * in circlealert. Index 0 shows the upload icon and launches the system picker for any image type;
 * higher indexes show remote images from the images_viewmodel list. Any click stores the tile's
 * index in the shared imageindex state, and a click on a remote tile first clears circlealert to
 * null.
 */
package com.sky.malayalambible.view.verseeditor

import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.rememberAsyncImagePainter
import com.sky.malayalambible.R
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.viewModel.Apiviewmodel_viewmodel.images_viewmodel
import java.util.concurrent.atomic.AtomicReference

internal class ImageeditingpageImageeditClosure1x6x2x1x4(
    private val index: Int,
    private val imageview: AtomicReference<images_viewmodel?>,
    private val launcher: ManagedActivityResultLauncher<String, Uri?>,
    private val imageindex: AtomicReference<MutableState<Int>?>,
    private val circlealert: MutableState<Bitmap?>,
) {
    @Composable
    operator fun invoke() {
        // Slot 0 opens the image picker; picking another slot also clears the current bitmap
        if (index == 0) {
            val painter = painterResource(R.drawable.upload_gray)
            val contentScale = ContentScale.FillBounds
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.clickable {
                    // The picker's result arrives later, after this handler has already stored 0
                    // in imageindex.
                    launcher.launch("image/*")
                    imageindex.get()!!.value = index
                },
                contentScale = contentScale
            )
        } else {
            // Shifted by one because slot 0 is the upload tile: index 1 shows images[0] and index
            // 3 shows images[2], so the list needs at least index entries.
            val imageurl = imageview.get()!!.images[index - 1].image
            // Coil loads the URL asynchronously and keeps the same painter across recompositions.
            val painter = rememberAsyncImagePainter(imageurl)
            val contentScale1 = ContentScale.FillBounds
            Image(
                painter = painter,
                contentDescription = "",
                modifier = Modifier.clickable {
                    utils.position = 0
                    // Cleared before imageindex changes, so by the time the new slot is recorded
                    // circlealert already holds null.
                    circlealert.value = null
                    imageindex.get()!!.value = index
                },
                contentScale = contentScale1
            )
        }
    }
}
