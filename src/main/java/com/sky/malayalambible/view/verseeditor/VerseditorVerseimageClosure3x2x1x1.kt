/*
 * Composable for one cell of an image picker, keyed by a fixed index. Cell 0 shows an upload icon:
 * a click opens the system content picker for images and records 0 in the shared indexxx state.
 * Every other cell shows view model image index-1 loaded by Coil: a click records its index and,
 * 800 ms later, opens the share bottom sheet. indexxx and imageview sit in AtomicReference holders
 * that are read at click or composition time, so both must be set by then.
 */
package com.sky.malayalambible.view.verseeditor

import android.net.Uri
import android.os.Handler
import android.os.Looper

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import coil.compose.rememberAsyncImagePainter

import com.sky.malayalambible.R
import com.sky.malayalambible.viewModel.Apiviewmodel_viewmodel.images_viewmodel

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class VerseditorVerseimageClosure3x2x1x1(
    private val index: Int,
    private val imageview: AtomicReference<images_viewmodel?>,
    private val launcher: ManagedActivityResultLauncher<String, Uri?>,
    private val indexxx: AtomicReference<MutableState<Int>?>,
    private val coroutineScope: CoroutineScope,
    private val ShareBottomSheet: ModalBottomSheetState
) {
    @Composable
    operator fun invoke() {
        // Index 0 is the upload cell; n maps to images[n-1].
        if (index==0)
        {
            Image(
                painter = painterResource(id = R.drawable.upload_gray),
                contentDescription = null,

                contentScale = ContentScale.FillBounds,

                modifier = Modifier

                    .clickable {

                        // The picker result comes back later through the launcher's callback, so
                        // setting indexxx just after launch still happens before any result
                        // arrives.
                        launcher.launch("image/*")

                        indexxx.get()!!.value = index
                    }
            )
        } else {
            // get()!! throws if the view model reference is still null.
            val painter = rememberAsyncImagePainter(
                model =

                imageview.get()!!.images.get(index -1).image,
            )
            Image(
                painter = painter,
                contentDescription = "",
                modifier = Modifier

                    .clickable(onClick = {
                        indexxx.get()!!.value = index
                        // expand the share sheet after a short delay
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({

                            // The handler runs on the main thread; show() is a suspend function,
                            // so it is launched in the given scope.
                            coroutineScope.launch {
                                ShareBottomSheet.show()
                            }


                        }, 800)


                    }),

                contentScale = ContentScale.FillBounds
            )
        }
    }
}
