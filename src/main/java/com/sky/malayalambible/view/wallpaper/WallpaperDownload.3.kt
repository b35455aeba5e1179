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
import com.sky.malayalambible.view.image.BottomSheetimage

@Composable
fun wallpapersetalert(mainActivity: MainActivity,openDialog:MutableState<Boolean>,urlwithad:ArrayList<nativead_model>,getindex:PagerState,circlealert:MutableState<Boolean>,
                      bitmapshare:MutableState<Bitmap?>,openDialog1:MutableState<Boolean>){
    if (openDialog.value) {
        AlertDialog(
            onDismissRequest = {
                openDialog.value = false
            },
            buttons = {
                Card(modifier = Modifier
                    .width(300.dp)
                    .wrapContentHeight()) {

                    WallpaperDownloadWallpapersetalertClosure2x1(mainActivity,openDialog,urlwithad,getindex,circlealert)

                }
            }
        )
    }
}


@Composable
fun MainScreen(sheetState: ModalBottomSheetState, navController: NavController, mainActivity: MainActivity) {
    ModalBottomSheetLayout(

        sheetContent = {

            BottomSheetimage(navController, sheetState, mainActivity)
        },
        sheetState = sheetState,
        sheetBackgroundColor = Color.Transparent

    ) {
        var animValue = remember { androidx.compose.animation.core.Animatable(0f) }
        LaunchedEffect(key1 = Unit) {
            animValue.animateTo(1f, animationSpec = tween(500, easing = FastOutSlowInEasing))
        }

    }
}
