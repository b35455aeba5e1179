/*
 * Renders one search-result card in a lazy list, using the item's index into a shared list of
 * verses. The shared inputs sit in AtomicReference holders that are read with !! each time the
 * card composes, so each one must be set before the list shows, or a NullPointerException is
 * thrown. The card shows the verse text with the searched word highlighted, then a book, chapter
 * and verse reference. Below that is a row of three buttons whose click handlers and labels come
 * from separate closure classes built for each item.
 */
package com.sky.malayalambible.view

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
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

import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds the state shared by every card. The word field is the search text whose first match is
 * highlighted, while clipboardManager, toast, loadIssueHandler, navController and context are only
 * passed on to the button handlers.
 */
internal class PagerPagerDisplayClosure1x2x2x2x1x1(
    private val colosList: AtomicReference<List<Color>?>,
    private val fonterFamily: AtomicReference<MutableState<FontFamily>?>,
    private val mainActivity: MainActivity,
    private val viewModel: AtomicReference<BibleViewModel?>,
    private val allOldBook: AtomicReference<List<verse>?>,
    private val word: TextFieldValue,
    private val clipboardManager: ClipboardManager,
    private val toast: MutableState<Boolean>,
    private val loadIssueHandler: AtomicReference<MutableState<Boolean>?>,
    private val navController: NavHostController,
    private val context: Context
) {
    /**
     * The index picks both the verse in allOldBook and the card's background colour, so it must be
     * a valid position in that list.
     */
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // cycle through the card colours
        val colorIndex = if (index > 5) index % 5 else index
        // The colour index is kept as is up to 5 and wraps modulo 5 above that: index 3 uses
        // colour 3, 5 uses colour 5, 6 uses colour 1 and 10 uses colour 0, so colosList must hold
        // at least six colours.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            backgroundColor = colosList.get()!![colorIndex],
            elevation = 10.dp
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Text runs right to left only when the isarabic string resource reads exactly
                // "true", and left to right otherwise.
                Text(
                    text = buildAnnotatedString {
                        // The whole verse is appended first so that the highlight span below can
                        // point into it by character offsets.
                        append(allOldBook.get()!![index].content)
                        // Both strings are upper-cased with Locale.ROOT, so the match ignores case
                        // without depending on the device language, and only the first occurrence
                        // is found; searching "lord" in "The LORD is my shepherd" gives start 4.
                        val startIndex = allOldBook.get()!![index].content.uppercase(
                            Locale.ROOT
                        ).indexOf(word.text.uppercase(Locale.ROOT))
                        // Marks the match in red on yellow, and the end offset is the start plus
                        // the search word's length, so the example above spans offsets 4 to 8.
                        addStyle(
                            style = SpanStyle(
                                color = Color.Red,
                                background = Color.Yellow
                            ),
                            start = startIndex,
                            end = startIndex + word.text.length
                        )
                    },
                    color = Color.Black,
                    fontSize = utils.textcontent.nonScaledSp,
                    textAlign = TextAlign.Justify,
                    modifier = Modifier
                        .padding(20.dp),
                    fontFamily = fonterFamily.get()!!.value,
                    style = TextStyle(textDirection = if (mainActivity.getString(R.string.isarabic) == "true") TextDirection.Rtl else TextDirection.Ltr)
                )
                // Chapter and verse are stored from zero and shown from one, so chapter_num 2 and
                // verse_num 15 print as "3:16" after the book name looked up by book_num. When
                // utils.APPTYPE is 2 the chapter is left out and only ":16" follows.
                Text(
                    text = "- " + viewModel.get()!!.getBookname(allOldBook.get()!![index].book_num) + "  " + (if (utils.APPTYPE == 2) "" else allOldBook.get()!![index].chapter_num + 1) + ":" + (allOldBook.get()!![index].verse_num + 1),
                    color = Color.Black,
                    fontSize = utils.textcontent.nonScaledSp,
                    modifier = Modifier
                        .padding(20.dp),
                    fontWeight = FontWeight.Bold,
                    fontFamily = fonterFamily.get()!!.value,
                    textAlign = TextAlign.End
                )
                // The three buttons split the row equally, since each has weight 1 and a white
                // background.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The handler gets the view model, the verse list and this index, plus the
                    // clipboard manager, activity and toast state, so it works on the same verse
                    // the card shows.
                    Button(
                        onClick = PagerPagerDisplayClosure1x2x2x2x1x1x1x1x1x1(
                            viewModel, allOldBook, index, clipboardManager, mainActivity, toast
                        ),
                        modifier = Modifier.weight(1.0f)
                            .padding(10.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color.White
                        ),
                        content = { PagerPagerDisplayClosure1x2x2x2x1x1x1x1x1x2(mainActivity, fonterFamily)(this) }
                    )
                    // The handler gets the navigation controller and load-issue flag along with
                    // the verse list, index, activity and view model.
                    Button(
                        onClick = PagerPagerDisplayClosure1x2x2x2x1x1x1x1x1x3(
                            mainActivity, loadIssueHandler, allOldBook, index, navController, viewModel
                        ),
                        modifier = Modifier.weight(1.0f)
                            .padding(10.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color.White
                        ),
                        content = { PagerPagerDisplayClosure1x2x2x2x1x1x1x1x1x4(mainActivity, fonterFamily)(this) }
                    )
                    // The handler gets the view model, verse list, index and context. As with the
                    // other two buttons, its label is drawn by a closure given the activity and
                    // the current font state.
                    Button(
                        onClick = PagerPagerDisplayClosure1x2x2x2x1x1x1x1x1x5(
                            viewModel, allOldBook, index, context
                        ),
                        modifier = Modifier.weight(1.0f)
                            .padding(10.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color.White
                        ),
                        content = { PagerPagerDisplayClosure1x2x2x2x1x1x1x1x1x6(mainActivity, fonterFamily)(this) }
                    )
                }
            }
        }
    }
}
