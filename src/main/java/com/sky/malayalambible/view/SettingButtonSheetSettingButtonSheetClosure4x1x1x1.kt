/*
 * Draws one cell of a settings grid. The cell's index picks an entry from the shared iconsSetting
 * list, which supplies the icon and caption. Dark mode sets the text colour, and the shared
 * fontFamily sets the typeface. Only iconsSetting, timestamp, darkmode and fontFamily are read
 * here. The other constructor values, plus the index, are passed unchanged into the click handler
 * object built for the cell. The list and timestamp references must be set before the cell is
 * composed.
 */
package com.sky.malayalambible.view

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.sky.malayalambible.Entity.roomEntity.SettingEntity
import com.sky.malayalambible.MainActivity

import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

// One cell of the settings grid: icon and name; the cell at index 3 also shows the stored time.
internal class SettingButtonSheetSettingButtonSheetClosure4x1x1x1(
    private val intent: Intent,
    private val darkmode: MutableState<Boolean>,
    private val mainActivity: MainActivity,
    private val themeStatusbar: MutableState<Int>,
    private val theme: MutableState<String>,
    private val coroutineScope: CoroutineScope,
    private val themeOpen: MutableState<Boolean>,
    private val hour: AtomicReference<MutableState<Int>?>,
    private val minutes: AtomicReference<MutableState<Int>?>,
    private val timestamp: AtomicReference<MutableState<Long>?>,
    private val sharePrefValue: MutableState<String>,
    private val fontFamily: MutableState<FontFamily>,
    private val sliderPosition: MutableState<Float>,
    private val fontSpacing: MutableState<Float>,
    private val lineHeight: MutableState<Float>,
    private val navController: NavController,
    private val rateUs: AtomicReference<MutableState<Boolean>?>,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val modalBottomSheetStateFont: ModalBottomSheetState,
    private val iconsSetting: AtomicReference<List<SettingEntity>?>
) {

    /**
     * Expects iconsSetting to hold a non-null list with an entry at index. Otherwise the !! calls
     * throw a null pointer error, or the list lookup throws an index error.
     */
    @Composable
    operator fun invoke(
        gridItemScope: LazyGridItemScope,
        index: Int
    ) {
        // clickable comes before wrapContentSize and padding, so the 10dp top and bottom padding
        // lies inside the touch area. A new handler object is built on every recomposition, and it
        // carries this cell's index.
        val modifier2 = Modifier.clickable(
            onClick = SettingButtonSheetSettingButtonSheetClosure4x1x1x1x1(
                index,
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
                sharePrefValue,
                fontFamily,
                sliderPosition,
                fontSpacing,
                lineHeight,
                navController,
                rateUs,
                modalBottomSheetState,
                modalBottomSheetStateFont
            )
        )
            .wrapContentSize()
            .padding(top = 10.dp,
                bottom = 10.dp)
        Column(
            modifier = modifier2,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Index 0 and every index other than 3 draw the same padded icon. For example, index 5
            // passes both checks and reaches the icon below, while index 0 goes to the else
            // branch, which draws an identical icon. Only index 3 takes the icon-plus-time layout.
            if (index != 0) {
                if (index != 3) {
                    Image(
                        iconsSetting.get()!![index].img,
                        "painters",
                        Modifier.padding(10.dp)
                            .size(utils.settingIcons.dp)
                    )
                } else {
                    // Fills the space the outer wrapped column allows, so the icon and time stack
                    // centred.
                    val modifier3 = Modifier
                        .fillMaxSize()
                    Column(
                        modifier = modifier3,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Uses zero padding, unlike the 10dp around the other icons, so the time
                        // text sits directly under the icon.
                        Image(
                            iconsSetting.get()!![index].img,
                            "painters",
                            Modifier.padding(0.dp)
                                .size(utils.settingIcons.dp)
                        )
                        // Formats the stored epoch milliseconds as 12-hour time with an AM/PM
                        // marker, in the device's default locale and time zone. For example, 0
                        // shows as "12:00 AM" when the zone is UTC. The MutableState's value is
                        // read during composition, so changing it recomposes the cell. Replacing
                        // the object held by the AtomicReference does not.
                        val format =
                            SimpleDateFormat("hh:mm a").format(
                                Date(
                                    timestamp.get()!!.value
                                )
                            )
                        val modifierPadding4 = Modifier.padding(bottom = 2.dp)
                        // Picks white text in dark mode and black otherwise, so the time stays
                        // readable against either background.
                        val nullColor: Color = if (darkmode.value) {
                            Color.White
                        } else {
                            Color.Black
                        }
                        Text(
                            text = format,
                            modifier = modifierPadding4,
                            color = nullColor,
                            fontWeight = FontWeight.Bold,
                            fontFamily = fontFamily.value
                        )
                    }
                }
            } else {
                Image(
                    iconsSetting.get()!![index].img,
                    "painters",
                    Modifier.padding(10.dp)
                        .size(utils.settingIcons.dp)
                )
            }
            // The caption column spans the cell's width, so the centred text below lines up under
            // the icon.
            val modifier4 = Modifier
                .fillMaxWidth()
            Column(
                modifier = modifier4,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The caption comes from the same list entry as the icon, so the icon and caption
                // always stay paired by index.
                val name = iconsSetting.get()!![index].name
                // Uses the same dark-mode colour rule as the time text.
                val nullColor3: Color = if (darkmode.value) {
                    Color.White
                } else {
                    Color.Black
                }
                val modifierFillMaxWidth3 = Modifier.fillMaxWidth()
                // fillMaxWidth together with TextAlign.Center keeps captions that wrap onto
                // several lines centred.
                Text(
                    text = name,
                    modifier = modifierFillMaxWidth3,
                    color = nullColor3,
                    fontWeight = FontWeight.Bold,
                    fontFamily = fontFamily.value,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
