/*
 * Builds Compose pieces for the wallpaper screen: a dialog shown only while a shared flag is true,
 * and a modal bottom sheet layout whose sheet holds cards of action buttons. Callers own all state
 * and pass it in as MutableState, PagerState or ModalBottomSheetState values. The dialog reads and
 * clears its flag and hands the other values to its body. MainScreen passes its sheet state down
 * to BottomSheet so the cancel button can act on it from a coroutine scope.
 */
package com.sky.malayalambible.view.wallpaper

import android.graphics.Bitmap
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.google.accompanist.pager.PagerState
import com.sky.malayalambible.Entity.gentral_model.nativead_model
import com.sky.malayalambible.MainActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextButton
import androidx.compose.runtime.rememberCoroutineScope

@Composable
fun wallpapersetalert(mainActivity: MainActivity,openDialog:MutableState<Boolean>,urlwithad:ArrayList<nativead_model>,getindex:PagerState,circlealert:MutableState<Boolean>,
                      bitmapshare:MutableState<Bitmap?>,openDialog1:MutableState<Boolean>){
    // Nothing is composed while the flag is false; setting it to true anywhere recomposes this and
    // shows the dialog.
    if (openDialog.value) {
        // Only the buttons slot is filled, so the card is the whole dialog body; back or an
        // outside tap clears the flag, and the next recomposition removes the dialog.
        AlertDialog(
            onDismissRequest = {
                openDialog.value = false
            },
            buttons = {
                Card(modifier = Modifier
                    .width(300.dp)
                    .wrapContentHeight()) {

                    // The factory takes the shared flags and the pager state and returns a
                    // composable, which is invoked at once inside the card.
                    WallpaperDownloadWallpapersetalertClosure2x1(mainActivity,openDialog,urlwithad,getindex,circlealert)()

                }
            }
        )
    }
}


@Composable
fun MainScreen(sheetState: ModalBottomSheetState, navController: NavController, mainActivity: MainActivity) {
    // A transparent sheet background lets the rounded cards in BottomSheet show their own shapes.
    ModalBottomSheetLayout(

        sheetContent = {

            BottomSheet(navController, sheetState, mainActivity)
        },
        sheetState = sheetState,
        sheetBackgroundColor = Color.Transparent

    ) {
        // remember keeps one Animatable across recompositions, so the value is not reset to 0.
        var animValue = remember { androidx.compose.animation.core.Animatable(0f) }
        // Keyed on Unit, this runs once when the content enters composition and animates from 0 to
        // 1 over 500 ms.
        LaunchedEffect(key1 = Unit) {
            animValue.animateTo(1f, animationSpec = tween(500, easing = FastOutSlowInEasing))
        }

    }
}

// The wallpaper's info sheet: terms, privacy policy, report by e-mail, and cancel.
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheet(navController: NavController, sheetState: ModalBottomSheetState, mainActivity: MainActivity) {
    // This scope is cancelled when BottomSheet leaves composition; it goes with sheetState to the
    // last button's click handler.
    val coroutineScope = rememberCoroutineScope()
    Column(Modifier.fillMaxWidth().padding(10.dp)) {
        Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(10.dp)) {
            Column {
                // The first two click handlers get only the NavController and the third only the
                // activity; each label factory gets the activity and is invoked with the button's
                // RowScope.
                TextButton(WallpaperDownloadBottomSheetClosure1x1x1x1(navController), Modifier.fillMaxWidth()) {
                    WallpaperDownloadBottomSheetClosure1x1x1x2(mainActivity)(this)
                }
                TextButton(WallpaperDownloadBottomSheetClosure1x1x1x3(navController), Modifier.fillMaxWidth()) {
                    WallpaperDownloadBottomSheetClosure1x1x1x4(mainActivity)(this)
                }
                TextButton(WallpaperDownloadBottomSheetClosure1x1x1x5x1(mainActivity), Modifier.fillMaxWidth()) {
                    WallpaperDownloadBottomSheetClosure1x1x1x6(mainActivity)(this)
                }
            }
        }
        // Padding on all sides of an empty Spacer gives a 10 dp gap between the two cards.
        Spacer(Modifier.padding(5.dp))
        Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(10.dp)) {
            TextButton(WallpaperDownloadBottomSheetClosure1x2x1(coroutineScope, sheetState)) {
                WallpaperDownloadBottomSheetClosure1x2x2(mainActivity)(this)
            }
        }
    }
}
