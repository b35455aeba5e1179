/*
 * Draws one saved bookmark from a list as a card, picking the entry at a given index and reading
 * its text through view models. The class receives everything from its caller, and most shared
 * state arrives as AtomicReference or MutableState holders. Its invoke method lays out four parts
 * from top to bottom: a small tappable marker, the verse with its reference, an optional
 * second-version verse, and a row of three action buttons. Click and draw behaviour lives in
 * separate handler objects; the constructor values are passed on to them unchanged.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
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
import com.sky.malayalambible.Entity.roomEntity.Bookmarks
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.nonScaledSp
import com.sky.malayalambible.viewModel.BibleSecondViewModel
import com.sky.malayalambible.viewModel.BibleViewModel
import com.sky.malayalambible.viewModel.verse_viewModel
import com.sky.malayalambible.viewModel.verses_viewModel
import java.util.concurrent.atomic.AtomicReference

/**
 * The font, second verse model and second Bible model holders are unwrapped with !!, so each must
 * hold a value before invoke runs. The second verse model and second Bible model are only read
 * when utils.APPTHEME is 3. index must be a valid position in readAllverser, or every
 * readAllverser[index] lookup throws.
 */
internal class MyLibraryMyLibraryClosure2x3x1x2x1x1x1(
    private val versecondModel: AtomicReference<verses_viewModel?>,
    private val readAllverser: List<Bookmarks>,
    private val index: Int,
    private val bookmarkAlertState: MutableState<Boolean>,
    private val booknum: AtomicReference<MutableState<Int>?>,
    private val chapternum: AtomicReference<MutableState<Int>?>,
    private val versenum: AtomicReference<MutableState<Int>?>,
    private val colosList: AtomicReference<List<Color>?>,
    private val size: AtomicReference<Int?>,
    private val verModel: verse_viewModel,
    private val fonterFamily: AtomicReference<MutableState<FontFamily>?>,
    private val mainActivity: MainActivity,
    private val bibleViewModels: BibleViewModel,
    private val bibleSecondViewModels: AtomicReference<BibleSecondViewModel?>,
    private val toast: MutableState<Boolean>,
    private val clipboardManager: ClipboardManager,
    private val loadIssueHanlder: AtomicReference<MutableState<Boolean>?>,
    private val navController: NavHostController
) {

    /**
     * Runs on each recomposition, so verse lookups, book-name lookups and the copy text are all
     * rebuilt every time the card redraws.
     */
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.fillMaxSize()) {
            Box(modifier = Modifier.fillMaxWidth()) {
                // Draws a fixed 20 by 25 dp square-cornered marker (RoundedCornerShape(0)) at the
                // right edge. Its click handler gets the alert flag, the three position holders
                // and this bookmark's index, while its content is drawn from the colour list and
                // size holders.
                Card(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(start = 1.dp, top = 4.dp, end = 4.dp, bottom = 2.dp)
                        .clickable(
                            onClick = MyLibraryMyLibraryClosure2x3x1x2x1x1x1x1x1x1(
                                bookmarkAlertState,
                                booknum,
                                readAllverser,
                                index,
                                chapternum,
                                versenum
                            )
                        )
                        .width(20.dp)
                        .height(25.dp),
                    shape = RoundedCornerShape(0),
                    backgroundColor = Color.White,
                    content = { MyLibraryMyLibraryClosure2x3x1x2x1x1x1x1x1x2(colosList, size)() }
                )
            }
            Box(modifier = Modifier.fillMaxWidth()) {
                // Reads the first version's text using the bookmark's zero-based book, chapter and
                // verse numbers. Text runs right to left only when the isarabic string resource is
                // exactly "true"; any other value gives left to right.
                Text(
                    text = verModel.getverse(
                        readAllverser[index].booknum,
                        readAllverser[index].chapternum,
                        readAllverser[index].versenum
                    ),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(start = 10.dp, end = 10.dp),
                    color = Color.Black,
                    fontSize = utils.textcontent.nonScaledSp,
                    fontFamily = fonterFamily.get()!!.value,
                    textAlign = TextAlign.Justify,
                    style = TextStyle(
                        textDirection = if (mainActivity.getString(R.string.isarabic) == "true") TextDirection.Rtl else TextDirection.Ltr
                    )
                )
            }
            Box(modifier = Modifier.fillMaxWidth()) {
                // Turns the zero-based numbers into a one-based reference. For example, chapternum
                // 2 and versenum 15 give "Book 3:16". When utils.APPTYPE is 2 the chapter is left
                // out, which gives "Book :16".
                Text(
                    text = "${bibleViewModels.getBookname(readAllverser[index].booknum)} " +
                        "${if (utils.APPTYPE == 2) "" else readAllverser[index].chapternum + 1}" +
                        ":${readAllverser[index].versenum + 1}",
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 10.dp),
                    color = Color.Black,
                    fontSize = utils.fontsizefortoppar.nonScaledSp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = fonterFamily.get()!!.value
                )
            }
            // Second Bible version, shown only for theme 3 when it has this verse
            if (utils.APPTHEME == 3) {
                // The second version may return null or an empty string for a verse it lacks. In
                // either case the divider, the second text and its reference are all skipped.
                if (!versecondModel.get()!!.getverse(
                        readAllverser[index].booknum,
                        readAllverser[index].chapternum,
                        readAllverser[index].versenum
                    ).isNullOrEmpty()
                ) {
                    Box(modifier = Modifier.fillMaxWidth()) {
                        // Dashed 2-pixel stroke that alternates 10 pixels drawn and 10 pixels
                        // blank, starting at phase 0. It is passed to the Canvas draw handler
                        // below.
                        val stroke = Stroke(
                            width = 2.0f,
                            pathEffect = PathEffect.dashPathEffect(floatArrayOf(10.0f, 10.0f), 0.0f)
                        )
                        // The Canvas and the Text below share one Box without alignment offsets,
                        // so the dashed drawing sits in the same area as the second verse text.
                        Canvas(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(top = 7.dp, bottom = 6.dp),
                            onDraw = MyLibraryMyLibraryClosure2x3x1x2x1x1x1x1x4x1(stroke)
                        )
                        // Calls getverse a second time with the same arguments rather than reusing
                        // the result of the null check above. The colour parsed from "#000000" is
                        // the same opaque black as the first version's text.
                        Text(
                            text = versecondModel.get()!!.getverse(
                                readAllverser[index].booknum,
                                readAllverser[index].chapternum,
                                readAllverser[index].versenum
                            ),
                            modifier = Modifier
                                .align(Alignment.Center)
                                .padding(5.dp),
                            color = Color(android.graphics.Color.parseColor("#000000")),
                            fontSize = utils.textcontent.nonScaledSp,
                            fontFamily = fonterFamily.get()!!.value,
                            textAlign = TextAlign.Justify
                        )
                    }
                    Box(modifier = Modifier.fillMaxWidth()) {
                        // Takes the book name from the second Bible model but reuses the first
                        // bookmark's chapter and verse numbers. It follows the same one-based and
                        // APPTYPE rules as the first reference.
                        Text(
                            text = "${bibleSecondViewModels.get()!!.getBookname(readAllverser[index].booknum)} " +
                                "${if (utils.APPTYPE == 2) "" else readAllverser[index].chapternum + 1}" +
                                ":${readAllverser[index].versenum + 1}",
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .padding(3.dp),
                            color = Color(android.graphics.Color.parseColor("#000000")),
                            fontSize = utils.fontsizefortoppar.nonScaledSp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = fonterFamily.get()!!.value
                        )
                    }
                }
            }
            // Each of the three buttons has weight 1, so each takes one third of the row's width
            // after its 10 dp padding.
            Row(modifier = Modifier.fillMaxWidth()) {
                // This text differs from the on-screen reference: it puts spaces around the colon
                // and a blank line before the verse. For example: "Book 3 : 16", an empty line,
                // then the verse text. It is wrapped in an AtomicReference and handed to the first
                // button's click handler.
                val verseText = AtomicReference<String?>(
                    "${bibleViewModels.getBookname(readAllverser[index].booknum)} " +
                        "${if (utils.APPTYPE == 2) "" else readAllverser[index].chapternum + 1}" +
                        " : ${readAllverser[index].versenum + 1}" +
                        "\n\n" +
                        verModel.getverse(
                            readAllverser[index].booknum,
                            readAllverser[index].chapternum,
                            readAllverser[index].versenum
                        )
                )
                // Its click handler receives the activity, the toast flag, the clipboard manager
                // and the verse text built above. The label content is built from the activity and
                // font holder.
                Button(
                    onClick = MyLibraryMyLibraryClosure2x3x1x2x1x1x1x1x6x1(
                        mainActivity,
                        toast,
                        clipboardManager,
                        verseText
                    ),
                    modifier = Modifier
                        .weight(1.0f)
                        .padding(10.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
                    content = { MyLibraryMyLibraryClosure2x3x1x2x1x1x1x1x6x2(mainActivity, fonterFamily)(this) }
                )
                // Its click handler receives the load-issue flag, the activity, the bookmark list
                // with index, the navigation controller and the first Bible model. No
                // second-version object is passed to it.
                Button(
                    onClick = MyLibraryMyLibraryClosure2x3x1x2x1x1x1x1x6x3(
                        loadIssueHanlder,
                        mainActivity,
                        readAllverser,
                        index,
                        navController,
                        bibleViewModels
                    ),
                    modifier = Modifier
                        .weight(1.0f)
                        .padding(10.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
                    content = { MyLibraryMyLibraryClosure2x3x1x2x1x1x1x1x6x4(mainActivity, fonterFamily)(this) }
                )
                // Its click handler receives the first Bible model, this bookmark's index in the
                // list, the first verse model and the activity. It has nothing from the second
                // version.
                Button(
                    onClick = MyLibraryMyLibraryClosure2x3x1x2x1x1x1x1x6x5(
                        bibleViewModels,
                        readAllverser,
                        index,
                        verModel,
                        mainActivity
                    ),
                    modifier = Modifier
                        .weight(1.0f)
                        .padding(10.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
                    content = { MyLibraryMyLibraryClosure2x3x1x2x1x1x1x1x6x6(mainActivity, fonterFamily)(this) }
                )
            }
        }
    }
}
