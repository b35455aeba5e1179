/*
 * Packages a composable that acts on a shared index: slot 0 means a user-picked image, and higher
 * values pick a stored image from the view model. For slot 0, once a Uri is set, the image is
 * decoded into the shared bitmap state and the app navigates to the image editor. Otherwise the
 * chosen stored image is loaded and drawn to fill the whole area.
 */
package com.sky.malayalambible.view.verseeditor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.navigation.NavHostController

import coil.compose.rememberAsyncImagePainter

import com.sky.malayalambible.navigation.Screen
import com.sky.malayalambible.viewModel.Apiviewmodel_viewmodel.images_viewmodel

import java.util.concurrent.atomic.AtomicReference

class VerseditorShareBottomSheetvClosure2x1(
    private val index: MutableState<Int>,
    private val imageview: images_viewmodel,
    private val imageUri: MutableState<Uri?>,
    private val bitmap: MutableState<Bitmap?>,
    private val context: AtomicReference<Context?>,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke() {
        if (index.value==0)
        {

            imageUri.value?.let {

                // once per picked image, not on every recomposition
                LaunchedEffect(it) {
                // Below S_V2 the MediaStore decoder is used, otherwise ImageDecoder; either way
                // the result lands in the shared bitmap before navigation.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S_V2) {
                    bitmap.value = MediaStore.Images.Media
                        .getBitmap(context.get()!!.contentResolver, it)

                } else {
                    val source = ImageDecoder
                        .createSource(context.get()!!.contentResolver, it)
                    bitmap.value = ImageDecoder.decodeBitmap(source)
                }

                // The route is built from literal pieces, so index 0 gives the route plus " /0
                // /0", spaces included.
                navController.navigate(Screen.Imageeditor.route+" /0"+" /"+index.value)
                }

            }

        } else {
            // The index is offset by one because 0 is the picked-image slot, so index 3 reads
            // images[2]; any index past the list size throws.
            val painter = rememberAsyncImagePainter(
                model = imageview.images.get(index.value-1).image,
            )
            // FillBounds stretches the image to both dimensions, so its aspect ratio is not kept.
            Image(
                painter = painter,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(),
                contentScale = ContentScale.FillBounds
            )
        }


    }
}
