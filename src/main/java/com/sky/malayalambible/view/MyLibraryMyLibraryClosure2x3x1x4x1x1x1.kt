/*
 * Builds a composable that renders one entry of a saved list of verses, chosen by index from
 * LiveverseColor. The entry's book, chapter and verse numbers are used to look up the verse text
 * through verModel and the book name through BibleViewModels, and are also passed to the click
 * handlers. Shared font and selection state live in AtomicReference wrappers around MutableState
 * values. The lambda only reads these wrappers while composing and hands them on to the handlers
 * that the other MyLibraryMyLibraryClosure functions build. Top to bottom, the card shows a small
 * tappable swatch, the verse, its reference, an optional second-translation block and a row of
 * three buttons.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.sky.malayalambible.Entity.roomEntity.versecolorSaver
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.viewModel.BibleSecondViewModel
import com.sky.malayalambible.viewModel.BibleViewModel
import com.sky.malayalambible.viewModel.verse_viewModel
import com.sky.malayalambible.viewModel.verses_viewModel

import java.util.concurrent.atomic.AtomicReference

/**
 * Returns the content lambda rather than drawing anything, so the caller decides when to compose
 * it. index must be a valid position in LiveverseColor, because every lookup below indexes the
 * list directly. fonterFamily must hold a value before the lambda runs, or each get()!! throws
 * NullPointerException.
 */
internal fun MyLibraryMyLibraryClosure2x3x1x4x1x1x1(
              versecondModel: AtomicReference<verses_viewModel?>, LiveverseColor: List<versecolorSaver>,
              index: Int,
              highliter_alertState: MutableState<Boolean>,
              booknum: AtomicReference<MutableState<Int>?>,
              chapternum: AtomicReference<MutableState<Int>?>,
              versenum: AtomicReference<MutableState<Int>?>,
              verModel: verse_viewModel,
              fonterFamily: AtomicReference<MutableState<FontFamily>?>,
              mainActivity: MainActivity,
              BibleViewModels: BibleViewModel,
              BibleSecondViewModels: AtomicReference<BibleSecondViewModel?>,
              toast: MutableState<Boolean>,
              clipboardManager: ClipboardManager,
              LoadIssueHanlder: AtomicReference<MutableState<Boolean>?>,
              navController: NavHostController
): @Composable () -> Unit = {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) { //this is where verseitem's ccontent goes

        // The Card is aligned CenterEnd inside a full-width Box, so it sits at the right edge even
        // though the Box's default alignment is TopStart.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        )
        {
            // A 20x25 dp square with zero corner radius. Its content comes from the x2 closure,
            // built from the same list entry. Tapping it runs a handler that receives the
            // highlighter-alert flag and the shared book, chapter and verse states along with the
            // entry.
            Card(
                shape = RoundedCornerShape(0),
                modifier = Modifier.align(Alignment.CenterEnd)
                    .padding(
                        start = 1.dp,
                        top = 4.dp,
                        end = 4.dp,
                        bottom = 2.dp
                    )
                    .clickable(
                        onClick = MyLibraryMyLibraryClosure2x3x1x4x1x1x1x1x1x1(
                            highliter_alertState,
                            booknum,
                            LiveverseColor,
                            index,
                            chapternum,
                            versenum
                        )
                    )
                    .width(20.dp)
                    .height(25.dp),
                backgroundColor = Color.White,
                content = { MyLibraryMyLibraryClosure2x3x1x4x1x1x1x1x1x2(LiveverseColor, index)() }
            )
        }
        // Primary-translation verse text, justified and laid out in its own full-width row.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        )
        {
            // Text direction comes from the isarabic string resource: it is Rtl only when that
            // resource is exactly "true", and Ltr otherwise. The font size comes from
            // utils.textcontent through getNonScaledSp.
            Text(
                modifier = Modifier.align(Alignment.Center)
                    .padding(
                        start = 10.dp,
                        end = 10.dp
                    ),
                text = verModel.getverse(
                    LiveverseColor[index].booknum,
                    LiveverseColor[index].chapternum,
                    LiveverseColor[index].versenum
                ),
                color = Color.Black,
                fontSize = getNonScaledSp(utils.textcontent),
                fontFamily = fonterFamily.get()!!.value,
                textAlign = TextAlign.Justify,
                style = TextStyle(
                    textDirection = if (mainActivity.getString(R.string.isarabic) == "true") TextDirection.Rtl else TextDirection.Ltr
                )
            )
        }

        // Reference label for the primary translation. Chapter and verse are stored zero-based and
        // shown one-based: booknum 0, chapternum 2 and versenum 0 give "<book name> 3 : 1". When
        // utils.APPTYPE is 2, the chapter is replaced by an empty string, giving "<book name>  :
        // 1".
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        )
        {
            Text(
                modifier = Modifier.align(Alignment.CenterEnd).padding(10.dp),
                text = "${ BibleViewModels.getBookname(LiveverseColor[index].booknum) } ${ if (utils.APPTYPE == 2) "" else (LiveverseColor[index].chapternum + 1) } : ${LiveverseColor[index].versenum + 1}",
                fontWeight = FontWeight.Bold,
                color = Color.Black,
                fontFamily = fonterFamily.get()!!.value,
                fontSize = getNonScaledSp(utils.fontsizefortoppar)
            )
        }
        // The second-translation block exists only under theme 3. Inside it, the block is shown
        // only when versecondModel returns a non-null, non-empty verse for the same numbers.
        // versecondModel must be set under this theme, because it is dereferenced with !!.
        if (utils.APPTHEME == 3) {
            // getverse is called here for the test and again below for the text, so each
            // composition performs the lookup twice.
            if (!versecondModel.get()!!.getverse(
                    LiveverseColor[index].booknum,
                    LiveverseColor[index].chapternum,
                    LiveverseColor[index].versenum
                ).isNullOrEmpty()
            ) {
                // The Canvas and the Text share one Box, so the dashed drawing is layered under
                // the second-translation verse rather than stacked above it.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart,
                )
                {
                    // The dash pattern is 10 px drawn followed by 10 px skipped, starting at phase
                    // 0. The stroke is 2 px wide and is handed to the x4 closure as the Canvas
                    // draw callback.
                    val pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
                    val stroke = Stroke(width = 2f, pathEffect = pathEffect)
                    Canvas(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(top = 7.dp, bottom = 6.dp),
                        onDraw = MyLibraryMyLibraryClosure2x3x1x4x1x1x1x1x4x1(stroke)
                    )

                    // Fixed black text with the same size and font as the primary verse. Unlike
                    // the primary verse, no text direction is set here.
                    Text(
                        modifier = Modifier.align(Alignment.Center).padding(5.dp),
                        text = versecondModel.get()!!.getverse(
                            LiveverseColor[index].booknum,
                            LiveverseColor[index].chapternum,
                            LiveverseColor[index].versenum
                        ),
                        fontSize = getNonScaledSp(utils.textcontent),
                        fontFamily = fonterFamily.get()!!.value,
                        color = Color(android.graphics.Color.parseColor("#000000")),
                        textAlign = TextAlign.Justify,
                    )
                }
                // Reference label for the second translation. The book name comes from
                // BibleSecondViewModels, which must be non-null here.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart,
                )
                {
                    // There are no spaces around the colon here, so the output reads "<book name>
                    // 3:1". The primary label uses " : " instead.
                    Text(
                        modifier = Modifier.align(Alignment.CenterEnd).padding(3.dp),
                        text = "${
                            BibleSecondViewModels.get()!!.getBookname(
                                LiveverseColor[index].booknum
                            )
                        } ${if (utils.APPTYPE == 2) "" else LiveverseColor[index].chapternum + 1}" +
                                ":${LiveverseColor[index].versenum + 1}",
                        fontWeight = FontWeight.Bold,
                        fontFamily = fonterFamily.get()!!.value,
                        color = Color(android.graphics.Color.parseColor("#000000")),
                        fontSize = getNonScaledSp(utils.fontsizefortoppar)
                    )
                }
            }
        }

        // Action row in which every button has weight 1f, so the three share the row width
        // equally.
        Row(
            modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The shareable text is rebuilt on every composition: the reference line, a blank
            // line, then the primary verse. For example, "<book name> 3 : 1\n\n<verse text>". It
            // is wrapped in an AtomicReference so the x6x1 handler can read it when clicked.
            val verseText = AtomicReference<String?>()
            verseText.set(
                "${
                    BibleViewModels.getBookname(
                        LiveverseColor[index].booknum
                    )
                } ${if (utils.APPTYPE == 2) "" else LiveverseColor[index].chapternum + 1}" +
                        " : ${LiveverseColor[index].versenum + 1}\n\n"+
                        "${verModel.getverse(
                            LiveverseColor[index].booknum,
                            LiveverseColor[index].chapternum,
                            LiveverseColor[index].versenum
                        )}"
            )
            // The first button's handler receives the activity, the toast flag, the clipboard
            // manager and verseText. Its label comes from the x6x2 closure, which is invoked with
            // this RowScope receiver.
            Button(
                modifier = Modifier.weight(1f).padding(10.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
                onClick = MyLibraryMyLibraryClosure2x3x1x4x1x1x1x1x6x1(mainActivity, toast, clipboardManager, verseText),
                content = { MyLibraryMyLibraryClosure2x3x1x4x1x1x1x1x6x2(mainActivity, fonterFamily)(this) }
            )
            // The second button's handler receives the load-issue flag, the navigation controller
            // and the entry's index into LiveverseColor, so it can act on the same verse.
            Button(
                modifier = Modifier.weight(1f).padding(10.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
                onClick = MyLibraryMyLibraryClosure2x3x1x4x1x1x1x1x6x3(LoadIssueHanlder, mainActivity, LiveverseColor, index, navController, BibleViewModels),
                content = { MyLibraryMyLibraryClosure2x3x1x4x1x1x1x1x6x4(mainActivity, fonterFamily)(this) }
            )
            // The third button's handler receives both view models and the entry. Its label is
            // built by the x6x6 closure with the shared font.
            Button(
                modifier = Modifier.weight(1f).padding(10.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
                onClick = MyLibraryMyLibraryClosure2x3x1x4x1x1x1x1x6x5(
                    BibleViewModels, LiveverseColor, index,
                    verModel, mainActivity
                ),
                content = { MyLibraryMyLibraryClosure2x3x1x4x1x1x1x1x6x6(mainActivity, fonterFamily)(this) }
            )
        }
    }
}
