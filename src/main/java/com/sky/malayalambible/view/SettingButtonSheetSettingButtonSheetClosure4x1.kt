/*
 * Builds a composable lambda that shows the settings icons in a lazy grid with a fixed number of
 * columns, one cell per SettingEntity in iconsSetting. Each cell's content comes from
 * SettingButtonSheetSettingButtonSheetClosure4x1x1x1, which gets the same shared state holders,
 * sheet states and navigation objects, plus the grid item scope and the item index. The
 * AtomicReferences are read with get()!! when the lambda is composed, so context and iconsSetting
 * must already be set by then.
 */
package com.sky.malayalambible.view

import android.content.Context
import android.content.Intent

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontFamily
import androidx.navigation.NavController

import com.sky.malayalambible.Entity.roomEntity.SettingEntity
import com.sky.malayalambible.MainActivity

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

/**
 * Only context and iconsSetting are used here. The other arguments are passed unchanged to each
 * cell's builder.
 */
fun SettingButtonSheetSettingButtonSheetClosure4x1(
    context: AtomicReference<Context?>,
    iconsSetting: AtomicReference<List<SettingEntity>?>,
    intent: Intent,
    darkmode: MutableState<Boolean>,
    mainActivity: MainActivity,
    themeStatusbar: MutableState<Int>,
    theme: MutableState<String>,
    coroutineScope: CoroutineScope,
    themeOpen: MutableState<Boolean>,
    hour: AtomicReference<MutableState<Int>?>,
    minutes: AtomicReference<MutableState<Int>?>,
    timestamp: AtomicReference<MutableState<Long>?>,
    sharePrefValueIs: MutableState<String>,
    fonterFamily: MutableState<FontFamily>,
    sliderPosition: MutableState<Float>,
    fontSpacing: MutableState<Float>,
    lineHeight: MutableState<Float>,
    navController: NavController,
    rateUs: AtomicReference<MutableState<Boolean>?>,
    modalBottomSheetState: ModalBottomSheetState,
    modalBottomSheetStateFont: ModalBottomSheetState
): @Composable() (() -> Unit) {
    // Nothing is composed until the caller invokes the returned lambda. Both references are read
    // again on every recomposition.
    return {
        // Four columns on tablets, three otherwise.
        LazyVerticalGrid(
            columns = GridCells.Fixed(
                if (utils.TabDevice(context.get()!!)
                ) 4 else 3
            )
        ) {
            // The cell count equals the list size, so an empty list gives an empty grid. For
            // example, 7 icons in 3 columns fill three rows holding 3, 3 and 1 cells.
            items(count = iconsSetting.get()!!.size,
                itemContent = { SettingButtonSheetSettingButtonSheetClosure4x1x1x1(
                    intent,
                    darkmode,
                    mainActivity,
                    themeStatusbar,
                    theme,
                    coroutineScope,
                    themeOpen,
                    hour,
                    minutes,
                    timestamp,
                    sharePrefValueIs,
                    fonterFamily,
                    sliderPosition,
                    fontSpacing,
                    lineHeight,
                    navController,
                    rateUs,
                    modalBottomSheetState,
                    modalBottomSheetStateFont,
                    iconsSetting
                )(this, it) }
            )
        }
    }
}
