/*
 * Builds one page of the verse share pager as a Compose UI: a full-width background image, an
 * optional faint icon in the corner, and the verse text centred over them. The class holds the
 * shared state it reads. Dark mode, the background choice, icon visibility, the verse list, the
 * view model, and the book and chapter numbers all arrive through its constructor. invoke is
 * called once per page, and the page index is also used as the verse index. Each composition also
 * writes the page's text value and index into the shared variables utils.imageText and
 * statePagervalue.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp

import com.google.accompanist.pager.PagerScope
import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.viewModel.BibleViewModel

import java.util.concurrent.atomic.AtomicReference

// Content of a single page of the share pager: background image with the verse text on top.
internal class ShareBottomSheetShareBottomSheetClosure3x1x1(
    private val darkmode: MutableState<Boolean>,
    private val index1: AtomicReference<MutableState<Int>?>,
    private val buttonHider: AtomicReference<MutableState<Boolean>?>,
    private val mainActivity: MainActivity,
    private val value: String,
    private val verseInDe: AtomicReference<List<verse>?>,
    private val BibleViewModels: AtomicReference<BibleViewModel?>,
    private val booknum: MutableState<Int>,
    private val chapernum: MutableState<Int>
) {

    /**
     * index2 selects both the verse shown and the verse number printed. index1, buttonHider,
     * verseInDe and BibleViewModels must already hold non-null values before this runs, because
     * each is read with !! and a null would throw.
     */
    @Composable
    operator fun invoke(
        page: PagerScope,
        index2: Int
    ) {
        // The outer box gets its height from utils.heightforimage, so the page and its image
        // always share one height. It is painted black or white depending on dark mode.
        val modifier: Modifier = Modifier
            .background(
                if (darkmode.value)
                    Color.Black
                else
                    Color.White
            )
            .height(
                utils.heightforimage.dp
            )
            .fillMaxWidth()
        Box(modifier = modifier) {
            // The current value of index1 picks the drawable from utils.verseBackground. An index
            // outside that list throws.
            val res: Int = utils.verseBackground[index1.get()!!.value]
            // Clicking the background passes mainActivity and index1 to the click handler class.
            Image(
                painterResource(res),
                "",
                Modifier
                    .height(
                        utils.heightforimage.dp
                    ).fillMaxWidth()
                    .clickable(
                        onClick = ShareBottomSheetShareBottomSheetClosure3x1x1x1x1(mainActivity, index1)
                    ),
                contentScale = ContentScale.FillBounds
            )
            // The icon is drawn after the background and before the text column, so the verse text
            // sits on top of it. It only appears while buttonHider is true.
            if (buttonHider.get()!!.value) {
                Image(
                    painterResource(R.drawable.playstoreicon),
                    "",
                    Modifier
                        .size(60.dp)
                        .align(Alignment.BottomEnd)
                        .padding(end = 10.dp, bottom = 10.dp),
                    alpha = 0.3f
                )
            }
            val modifier3: Modifier =
                Modifier.fillMaxSize()
                    .padding(
                        10.dp,
                        5.dp,
                        10.dp,
                        5.dp
                    )
            Column(
                modifier = modifier3,
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.padding(5.dp))
                val modifier5: Modifier = Modifier.fillMaxSize()
                Box(modifier = modifier5) {
                    // The text area is 60dp shorter than the image; for example, a heightforimage
                    // of 300 gives a 240dp column centred in the box.
                    val modifier6: Modifier = Modifier
                        .fillMaxWidth().height(
                            (utils.heightforimage - 60).dp
                        )
                        .align(Alignment.Center)
                    Column(
                        modifier = modifier6,
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // For example, with index2 = 0, chapernum = 2 and APPTYPE not 2, this
                        // gives " <verse>  \n- <book> 3 : 1". When APPTYPE is 2, the chapter
                        // number is left out, giving "<book>  : 1".
                        val defaultText: String = " " + verseInDe.get()!![index2].content + "  " + "\n- " +
                                BibleViewModels.get()!!.getBookname(
                                    booknum.value
                                ) + " " + (if (utils.APPTYPE == 2) "" else (chapernum.value + 1)) + " : " + (index2 + 1)
                        val mainTextStyle: TextStyle =
                            TextStyle(
                                textDirection = if (mainActivity.getString(R.string.isarabic) == "true") TextDirection.Rtl else TextDirection.Ltr
                            )
                        // The font sizes come from getNonScaledSp, so the text is fitted between 5
                        // and 18.
                        val range = FontSizeRange(
                            getNonScaledSp(5),
                            getNonScaledSp(18)
                        )
                        AutoResizeText(
                            text = defaultText,
                            fontSizeRange = range,
                            modifier = Modifier,
                            color = Color.White,
                            fontFamily = FontFamily(
                                Font(R.font.regular)
                            ),
                            textAlign = TextAlign.Center,
                            style = mainTextStyle
                        )
                    }
                }
                Spacer(Modifier.padding(5.dp))
                // The text value is written on every composition, so the last page composed sets
                // utils.imageText.
                utils.imageText = value
            }
        }
        // This is overwritten with this page's index each time the page composes.
        statePagervalue = index2
    }

}
