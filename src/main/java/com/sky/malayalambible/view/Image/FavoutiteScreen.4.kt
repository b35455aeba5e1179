/*
 * Shows a modal dialog holding a white, full-width card while the shared alerter flag is true, and
 * clears that flag on dismissal. The card's content is built by passing the caller's state holders
 * to FavoutiteScreenAlerterClosure2x1 and calling the result straight away, so the content and the
 * caller share the same MutableState objects.
 */
package com.sky.malayalambible.view.image

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import android.graphics.Bitmap
import android.media.MediaPlayer
import com.sky.malayalambible.Entity.roomEntity.textfavourite
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.ScreenshotState
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.viewmodel.api.Textquotes_viewmodel
import kotlinx.coroutines.CoroutineScope

@Composable
fun alerter(
    alerter: MutableState<Boolean>,
    selectedindex: MutableState<Int>,
    index: Int,
    textquoteditor: Textquotes_viewmodel,
    mainActivity: MainActivity,
    expand: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    bitmap: Bitmap?,
    tempArray: SnapshotStateList<utils.Companion.verse>,
    screenshotState: ScreenshotState,
    buttonclick: MutableState<Boolean>,
    buttonHider: MutableState<Boolean>,
    textsharehandle: MutableState<Boolean>,
    mMediaPlayer: MediaPlayer,
    alertr: MutableState<Boolean>,
    getalldata: List<textfavourite>,
    hider: MutableState<Boolean>,
    toast: MutableState<Boolean>
) {

    val context = LocalContext.current

    // When alerter.value is false nothing is emitted, so the Dialog leaves composition; setting it
    // true shows it on the next recomposition.
    if (alerter.value) {
        Dialog(
            onDismissRequest = {
                alerter.value = false
            },
        ) {

            Card(
                modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                backgroundColor = Color.White
            ) {
                // The arguments are positional and several share the type MutableState<Boolean>,
                // so swapping two of them still compiles but wires the wrong flag.
                FavoutiteScreenAlerterClosure2x1(
                    screenshotState,
                    tempArray,
                    buttonHider,
                    alerter,
                    hider,
                    mMediaPlayer,
                    selectedindex,
                    getalldata,
                    index,
                    expand,
                    mainActivity,
                    alertr,
                    coroutineScope,
                    toast,
                    textsharehandle,
                    buttonclick
                )()

            }
        }
    }
}
