/*
 * Draws one search-result card in a lazy list. For the verse at the given index, it shows the
 * verse text with the first case-insensitive match of the searched word highlighted. Below that it
 * shows a reference line built from book name, chapter and verse, and then a row of three buttons.
 * Most state arrives through AtomicReference holders that are read with get()!! during
 * composition, so each holder must be filled before the list is drawn. Button labels and click
 * actions come from separate closure classes, each handed the same index so they act on the verse
 * this card shows.
 */
package com.sky.malayalambible.view

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.nonScaledSp
import com.sky.malayalambible.viewModel.BibleViewModel
import java.util.concurrent.atomic.AtomicReference

/**
 * Called like a function from a lazy list item. The index passed in selects both the verse in
 * allOldContentByBook and the card colour.
 */
internal class PagerPagerDisplayClosure1x2x2x4x1x1(
    val colorsList: AtomicReference<List<Color>?>,
    val fonterFamily: AtomicReference<MutableState<FontFamily>?>,
    val mainActivity: MainActivity,
    val viewModel: AtomicReference<BibleViewModel?>,
    val allOldContentByBook: AtomicReference<List<verse>?>,
    val word: TextFieldValue,
    val clipboardManager: ClipboardManager,
    val toast: MutableState<Boolean>,
    val loadIssueHandler: AtomicReference<MutableState<Boolean>?>,
    val navController: NavHostController,
    val context: Context
) {
    /**
     * Runs for each composed item. The index must be a valid position in allOldContentByBook, or
     * the list lookups throw IndexOutOfBoundsException.
     */
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // cycle through the card colours
        var coloselct = index
        // Indices 0 to 5 are used as they are, so colorsList needs at least six entries. Larger
        // indices wrap with modulo 5: for example, index 7 gives colour 2 and index 10 gives
        // colour 0.
        if (index > 5) {
            coloselct = index % 5
        }
        Card(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(10.dp),
            backgroundColor = colorsList.get()!![coloselct],
            elevation = 10.dp,
            content = {
                /**
                 * Verse content
                 */
                Column {
                    // Text direction follows the isarabic string resource: only the exact value
                    // "true" gives right-to-left. The font comes from the shared MutableState, so
                    // changing that state recomposes this text.
                    Text(
                        text = buildAnnotatedString {
                            // The whole verse is appended first, so the highlight span below can
                            // refer to character positions inside it.
                            append(allOldContentByBook.get()!![index].content)
                            // highlight the searched word
                            val indexin =
                                allOldContentByBook.get()!![index].content.uppercase()
                                    .indexOf(word.text.uppercase())
                            // Both strings are upper-cased before indexOf, which makes the match
                            // case-insensitive, and only the first occurrence is found. For
                            // content "In the beginning" and word "THE", indexin is 3 and
                            // indexADDEND is 6.
                            val indexADDEND =
                                indexin + word.text.length
                            var style = SpanStyle(color = Color.Red)
                                .copy(
                                    background = Color.Yellow
                                )
                            // The span starts at indexin and stops before indexADDEND, so in the
                            // example characters 3 to 5 get red text on a yellow background.
                            addStyle(style, indexin, indexADDEND)
                        },
                        color = Color.Black,
                        fontSize = utils.textcontent.nonScaledSp,
                        textAlign = TextAlign.Justify,
                        modifier = Modifier.padding(20.dp),
                        fontFamily = fonterFamily.get()!!.value,
                        style = TextStyle(
                            textDirection = if (mainActivity.getString(R.string.isarabic) == "true"
                            ) TextDirection.Rtl else TextDirection.Ltr
                        )
                    )
                    //Book Name
                    Text(
                        text = "- " + viewModel.get()!!.getBookname(
                            allOldContentByBook.get()!![index].book_num
                        ) + "  " + (if (utils.APPTYPE == 2) {
                            ""
                        } else {
                            // Chapter and verse are stored from zero and shown from one, so
                            // chapter_num 0 and verse_num 4 read as "1:5". When utils.APPTYPE is 2
                            // the chapter is left out, and only ":5" follows the book name.
                            allOldContentByBook.get()!![index].chapter_num + 1
                        }) + ":" + (allOldContentByBook.get()!![index].verse_num + 1),
                        fontSize = utils.textcontent.nonScaledSp,
                        color = Color.Black,
                        textAlign = TextAlign.End,
                        fontWeight = FontWeight.Bold,
                        fontFamily = fonterFamily.get()!!.value,
                        modifier = Modifier.padding(20.dp)
                    )
                    /**
                     * BUTTONS
                     */
                    Row(verticalAlignment = Alignment.Top) {
                        // Each of the three buttons has weight 1f, so they split the row width
                        // equally. This label closure gets the activity and font holder, and its
                        // click handler receives the verse list, index, clipboard manager,
                        // activity and toast state.
                        Button(
                            colors = ButtonDefaults.buttonColors(Color.White),
                            modifier = Modifier
                                .weight(1f)
                                .padding(10.dp),
                            content = {
                                PagerPagerDisplayClosure1x2x2x4x1x1x1x1x1x2(
                                    mainActivity,
                                    fonterFamily
                                )(this)
                            },
                            onClick = PagerPagerDisplayClosure1x2x2x4x1x1x1x1x1x1(
                                viewModel,
                                allOldContentByBook,
                                index,
                                clipboardManager,
                                mainActivity,
                                toast
                            )
                        )
                        // This click handler is built with the load-issue flag holder, the
                        // navigation controller and the view model, along with the verse list and
                        // index. The label closure is invoked with the Button content's RowScope.
                        Button(
                            colors = ButtonDefaults.buttonColors(Color.White),
                            onClick = PagerPagerDisplayClosure1x2x2x4x1x1x1x1x1x3(
                                loadIssueHandler,
                                mainActivity,
                                allOldContentByBook,
                                index,
                                navController,
                                viewModel
                            ),
                            modifier = Modifier
                                .weight(1f)
                                .padding(10.dp),
                            content = {
                                PagerPagerDisplayClosure1x2x2x4x1x1x1x1x1x4(
                                    mainActivity,
                                    fonterFamily
                                )(this)
                            }
                        )
                        // This click handler receives the view model, the verse list, the index
                        // and the Context given to this class.
                        Button(
                            colors = ButtonDefaults.buttonColors(Color.White),
                            modifier = Modifier
                                .weight(1f)
                                .padding(10.dp),
                            content = {
                                PagerPagerDisplayClosure1x2x2x4x1x1x1x1x1x6(
                                    mainActivity,
                                    fonterFamily
                                )(this)
                            },
                            onClick = PagerPagerDisplayClosure1x2x2x4x1x1x1x1x1x5(
                                viewModel,
                                allOldContentByBook,
                                index,
                                context
                            )
                        )
                    }
                }
            }
        )
    }
}
