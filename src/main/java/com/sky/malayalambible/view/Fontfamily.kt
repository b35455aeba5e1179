/*
 * Builds a modal bottom sheet where the reader picks a font family and adjusts text size settings.
 * displayfont keeps a local fontChecker state that switches the sheet between a scrolling list of
 * seven named font families and a settings panel made of fontSizer and a small card. The caller
 * owns every MutableState passed in, and these are handed down to the list content, fontSizer and
 * the card. A LaunchedEffect watches the sheet state and launches a coroutine block when the sheet
 * is heading to half-expanded. The dark mode flag picks a black or white background for the sheet
 * and its panel.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.view.utils.Companion.fontsetter
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference

/**
 * fontChecker is held with remember, so it survives recomposition but starts again at 1 whenever
 * displayfont re-enters composition, which means the sheet then opens on the font list.
 */
@Composable
fun displayfont(
    modalBottomSheetStateSetting: ModalBottomSheetState,
    mainActivity: MainActivity,
    fonterFamily: MutableState<FontFamily>,
    sliderPosition: MutableState<Float>,
    fontSpacing: MutableState<Float>,
    lineheight: MutableState<Float>,
    darkmode: MutableState<Boolean>,
    valuegetter: MutableState<String>
) {
    // 1 shows the font list, any other value shows the size settings
    val fontChecker = remember { mutableStateOf(1) }

    // Not wrapped in remember, so the seven entries are rebuilt on each recomposition; each pairs
    // a string resource label with a FontFamily made from a single font resource.
    val list = listOf(
        fontsetter(
            mainActivity.resources.getString(R.string.fontfamily_euphemia),
            FontFamily(Font(R.font.regular))
        ),
        fontsetter(
            mainActivity.resources.getString(R.string.fontfamily_athelas),
            FontFamily(Font(R.font.athelasregular))
        ),
        fontsetter(
            mainActivity.resources.getString(R.string.fontfamily_playfairdisplay),
            FontFamily(Font(R.font.playfairdisplayregular))
        ),
        fontsetter(
            mainActivity.resources.getString(R.string.fontfamily_opensans),
            FontFamily(Font(R.font.opensans))
        ),
        fontsetter(
            mainActivity.resources.getString(R.string.fontfamily_americantypewriter),
            FontFamily(Font(R.font.americantypewriterregular))
        ),
        fontsetter(
            mainActivity.resources.getString(R.string.fontfamily_flamasemicondensed),
            FontFamily(Font(R.font.flamasemicondensed))
        ),
        fontsetter(
            mainActivity.resources.getString(R.string.fontfamily_gillsans),
            FontFamily(Font(R.font.gillsansmedium))
        )
    )

    // The scope belongs to this composable, so coroutines launched from it are cancelled only when
    // displayfont leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // The effect restarts each time currentValue changes, for example from Hidden to HalfExpanded,
    // and then tests targetValue, which can differ from currentValue while the sheet is still
    // animating.
    LaunchedEffect(key1 = modalBottomSheetStateSetting.currentValue, block = {
        if (modalBottomSheetStateSetting.targetValue == ModalBottomSheetValue.HalfExpanded) {
            // Launching in the remembered scope rather than running the block inside the effect
            // keeps it from being cancelled when the effect restarts on the next currentValue
            // change.
            coroutineScope.launch(block = FontfamilyDisplayfontClosure1x1(modalBottomSheetStateSetting))
        }
    })

    ModalBottomSheetLayout(
        sheetContent = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(390.dp)
                    .background(if (darkmode.value) Color.Black else Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                if (fontChecker.value == 1) {
                    // list and fontChecker are passed wrapped in new AtomicReference objects on
                    // each recomposition; the wrapped fontChecker is the same state tested above,
                    // so a change to its value switches this branch on the next recomposition.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        content = FontfamilyDisplayfontClosure2x1x1(
                            AtomicReference(list),
                            valuegetter,
                            darkmode,
                            mainActivity,
                            fonterFamily,
                            AtomicReference(fontChecker)
                        )
                    )
                } else {
                    // SpaceEvenly spreads fontSizer and the card over the 390 dp sheet height.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(if (darkmode.value) Color.Black else Color.White),
                        verticalArrangement = Arrangement.SpaceEvenly,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The last three arguments are positional, so their order has to match
                        // fontSizer's parameter order.
                        fontSizer(
                            sliderPosition = sliderPosition,
                            mainActivity = mainActivity,
                            fonterFamily = fonterFamily,
                            fontSpacing,
                            lineheight,
                            darkmode
                        )
                        // The card is 50 dp tall and runs the closure built from fontChecker and
                        // fonterFamily as its content, giving this branch access to the same state
                        // that chooses between the two views.
                        Card(
                            Modifier.height(50.dp),
                            backgroundColor = if (darkmode.value) Color.Black else Color.White,
                            content = { FontfamilyDisplayfontClosure2x1x2x1(AtomicReference(fontChecker), fonterFamily)() }
                        )
                    }
                }
            }
        },
        sheetState = modalBottomSheetStateSetting,
        sheetShape = RoundedCornerShape(10.dp),
        content = `ComposableSingletons$FontfamilyKt`.lambda_1
    )
}
