/*
 * Draws one tile of a menu grid as a fixed-size Card for a given index. The icon and label come
 * from the SettingEntity at that index. The background and text colors depend on utils.APPTYPE,
 * the dark-mode flag and the index. A click runs a MenuScreenMenuscreenClosure2x2x1x1 built from
 * the same shared holders plus the index. The AtomicReference holders are read with get()!! during
 * composition, so they must be filled before the tile is drawn.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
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

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

/**
 * Only darkmode and iconsSetting are read here. Every other holder is just passed on to the click
 * handler, together with iconsSetting.
 */
internal class MenuScreenMenuscreenClosure2x2x1 (
    private val darkmode: AtomicReference<MutableState<Boolean>?>,
    private val iconsSetting: AtomicReference<ArrayList<SettingEntity>?>,
    private val coroutineScope: AtomicReference<CoroutineScope?>,
    private val menuscreenToHomeLoader: AtomicReference<MutableState<Boolean>?>,
    private val navController: NavController,
    private val rateUs: AtomicReference<MutableState<Boolean>?>,
    private val mainActivity: MainActivity,
    private val booknames: ModalBottomSheetState,
    private val pagerState: PagerState,
    private val modalBottomSheetStates: AtomicReference<ModalBottomSheetState?>,
) {
    /**
     * position must be a valid index into the iconsSetting list, or the image and name lookups
     * throw IndexOutOfBoundsException.
     */
    @Composable
    operator fun invoke(
        item: LazyGridItemScope,
        position: Int
        ) {

        // clickable comes before padding, so the 170 by 170 dp touch area includes the 10 dp
        // margin around the visible card.
        Card(modifier = Modifier
            .height(170.dp)
            .clickable(
                onClick = MenuScreenMenuscreenClosure2x2x1x1(iconsSetting,position,coroutineScope,menuscreenToHomeLoader,navController,rateUs,mainActivity,booknames,pagerState,modalBottomSheetStates)
            )
            .width(170.dp)
            .padding(10.dp), shape = RoundedCornerShape(10.dp),
            backgroundColor = Color(android.graphics.Color.parseColor(
                if (utils.APPTYPE==2) {
                    // When utils.APPTYPE is 2, no tile is highlighted and only the dark-mode flag
                    // picks black or white.
                    if (darkmode.get()!!.value) "#000000" else "#FFFFFF"
                }
                else{
                    // highlighted tiles get a light yellow background
                    if(position >= 3 && position <=5 || position >= 1 && (position+2)%3 == 0 ) "#fcf6ca" else if (darkmode.get()!!.value) "#000000" else "#FFFFFF"
                }

            )),
            elevation = 10.dp
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.SpaceEvenly
            ) {
                Image(
                    painter = iconsSetting.get()!![position].img,
                    contentDescription = null,
                    modifier = Modifier.size(60.dp),
                    contentScale = ContentScale.FillBounds
                )
                Text(text = iconsSetting.get()!![position].name,
                    modifier = Modifier.fillMaxWidth(),
                    color = if (utils.APPTYPE==2) {
                        // This is the same dark-mode choice as the background, giving white text
                        // on black or black text on white.
                        if(darkmode.get()!!.value) Color.White else Color.Black
                    }else{
                        // Because && binds tighter than ||, a tile is highlighted when its index
                        // is 3 to 5 or leaves remainder 1 when divided by 3. Indexes 1, 3, 4, 5, 7
                        // and 10 are highlighted, while 0, 2, 6 and 8 are not. Highlighted tiles
                        // keep black text even in dark mode, matching their light background.
                        if(darkmode.get()!!.value && !(position >= 3 && position <=5 || position >= 1 && (position+2)%3 == 0 )) Color.White else Color.Black
                    },
                    fontSize = getNonScaledSp(utils.default_fontSize),
                    fontFamily = FontFamily(Font(R.font.regular)),
                    fontWeight = FontWeight.ExtraBold,
                    textAlign = TextAlign.Center
                )
            }

        }
    }
}
