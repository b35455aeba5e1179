/*
 * Draws a grid of setting icons, one cell per index from 0 up to size, taking each cell's image
 * and label from the shared iconsSetting list. Tapping a cell runs a
 * ModelBottomSheetSingleSwipeModalBottomSheetSingleSwipeClosure2x1x1x1x1 built with that cell's
 * index and the navigation, activity, sheet and pager objects handed to this class. Both
 * AtomicReferences are read with !! on every composition, so context and iconsSetting must be set
 * before invoke runs.
 */
package com.sky.malayalambible.view

import android.content.Context

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.google.accompanist.pager.PagerState
import com.sky.malayalambible.Entity.roomEntity.SettingEntity
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

/**
 * Holds everything a composition needs as constructor fields, so invoke takes no arguments. One
 * interactionSource and one darkmode state are shared by every cell. size must not exceed the
 * length of the iconsSetting list, or indexing a cell throws.
 */
internal class ModelBottomSheetSingleSwipeModalBottomSheetSingleSwipeClosure2x1(private val
                                                  context : AtomicReference<Context?>,
                                                  private val
                                                  size : Int,private val interactionSource:
                                                  MutableInteractionSource,
                                                  private val
                                                  iconsSetting:
                                                  AtomicReference<ArrayList<SettingEntity>?>,
                                                  private val
                                                  coroutineScope:
                                                  CoroutineScope,
  private val navController:
                                                  NavController,
  private val activity:
  MainActivity, private val
                                                  modalBottomSheetState:
                                                  ModalBottomSheetState,
                                                  private val
                                                  pagerState:
                                                  PagerState,
  private val booknames:
                                                  ModalBottomSheetState,
                                                  private val
                                                  darkmode:
                                                  MutableState<Boolean>) {
    // Must be called from a composable scope. It reads context and iconsSetting afresh on each
    // recomposition rather than caching them.
    @Composable
    operator fun invoke() {
        // Tablets get four columns, phones three.
        LazyVerticalGrid(
            columns = GridCells.Fixed(if (utils.TabDevice(context.get()!!)) 4 else 3)
        ) {
            // One cell is made for each index from 0 to size minus 1. For example, size 7 on a
            // phone fills two rows of three and puts one cell on a third row.
            items(size) { index ->
                Column(
                    modifier = Modifier.clickable(interactionSource = interactionSource, indication = null, onClick = ModelBottomSheetSingleSwipeModalBottomSheetSingleSwipeClosure2x1x1x1x1(iconsSetting,index,coroutineScope,navController,activity,modalBottomSheetState,pagerState,booknames))
                        .padding(top=20.dp, bottom=20.dp).wrapContentSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {

                    // The icon side length in dp comes from utils.settingIcons, so every cell's
                    // image is the same size. The content description is the same string for every
                    // icon.
                    Image(
                        painter = iconsSetting.get()!![index].img, contentDescription = "painters",
                        modifier = Modifier.size((utils.settingIcons).dp)
                    )
                    // The inner column fills the cell's width, so the centred label lines up under
                    // the icon even when the text is narrower.
                    Column(
                        modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Reading darkmode.value here means toggling that state recomposes the
                        // label, which switches between white and black text. The size comes from
                        // getNonScaledSp(14), and the weight is fixed at bold in the
                        // R.font.regular family.
                        Text(
                            text = iconsSetting.get()!![index].name , modifier = Modifier
                                .fillMaxWidth(), color =
                            if (darkmode.value) Color.White else Color.Black, fontSize =
                            getNonScaledSp(14), fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily(Font(R.font.regular)), textAlign = TextAlign.Center

                        )
                    }
                }
            }
        }

    }
}
