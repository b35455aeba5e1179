/*
 * Draws one entry of a lazy list of verses as a colored Card, invoked once per item with its
 * position. The verse at that index is read from the shared newTest list. The first
 * case-insensitive match of word.text is highlighted, and a bold reference line follows the verse.
 * A row of three icon buttons comes next, and each one's click and icon are handled by sibling
 * closure classes. Those click handlers receive the same shared references and the index, so they
 * act on this item's verse, and the toast and loadIssueHandler states are only passed on to them.
 */
package com.sky.gnbbible.view

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Card
import androidx.compose.material.IconButton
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.nonScaledSp
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.view.word
import com.sky.malayalambible.viewModel.BibleViewModel

import java.util.concurrent.atomic.AtomicReference

/** List item: a colored card showing one verse with the searched word highlighted. */
internal class ThemeFivePagerThemeFivePagerClosure1x4x3x1x1x1(
    private val colosList: AtomicReference<List<Color>?>,
    private val mainActivity: MainActivity,
    private val fonterFamily: FontFamily,
    private val viewModel: AtomicReference<BibleViewModel?>,
    private val newTest: AtomicReference<List<verse>?>,
    private val clipboardManager: ClipboardManager,
    private val toast: MutableState<Boolean>,
    private val loadIssueHandler: AtomicReference<MutableState<Boolean>?>,
    private val navController: NavHostController,
    private val context: Context
) {
    /**
     * Called per list item; colosList, viewModel and newTest must already hold non-null values and
     * newTest must have an entry at index, since each is read with get()!! while composing.
     */
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int
    ) {
        // Folds the item position into a color slot for backgroundColor.
        var colorIndex = index
        // Positions 0 through 5 are used unchanged, so colosList needs at least six entries;
        // larger positions wrap, e.g. 7 % 5 gives 2 and 10 gives 0.
        if (colorIndex > 5) {
            colorIndex %= 5
        }
        // on below line we are creating a card for our list view item.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                // as we are displaying item in column we are
                // adding padding for our items.
                .padding(10.dp),
            // adding elevation to the card on below line.
            elevation = 10.dp,
            // card content
            content = {
                // Highlight the searched word (case-insensitive) in red on yellow
                val spannable = buildAnnotatedString {
                    // The original verse text is appended, so the highlight offsets below index
                    // into it directly.
                    append(newTest.get()!![index].content)
                    // Both strings are uppercased only for the search, making the match
                    // case-insensitive; e.g. content "In the beginning" with word "BEGIN" gives
                    // start 7.
                    val start =
                        newTest.get()!![index].content.uppercase()
                            .indexOf(word.text.uppercase())
                    // The span covers exactly the search word's length, so the example above ends
                    // at 12 and colors "begin".
                    val end = start + word.text.length
                    // Only this first occurrence is styled; later repeats of the word in the same
                    // verse stay plain.
                    addStyle(
                        style = SpanStyle(
                            color = Color.Red,
                            background = Color.Yellow
                        ), start = start, end = end
                    )
                }
                // Reference line: book, chapter and verse
                val text = buildString {
                    // The reference is built as a plain string, e.g. book "Genesis", chapter_num
                    // 0, verse_num 2 gives "- Genesis  1:3".
                    append("- ")
                    // The book number is turned into display text by the view model's getBookname.
                    append(viewModel.get()!!.getBookname(newTest.get()!![index].book_num))
                    // Two spaces separate the book name from the numbers.
                    append("  ")
                    // When utils.APPTYPE is 2 the chapter is left out; chapter_num is stored from
                    // zero, hence the +1 for display.
                    append(if (utils.APPTYPE == 2) "" else newTest.get()!![index].chapter_num + 1)
                    // The colon is appended in every case, so with APPTYPE 2 the line reads like
                    // "- Name  :3".
                    append(":")
                    // verse_num is also zero-based and is shown one higher.
                    append(newTest.get()!![index].verse_num + 1)
                }
                // Verse text, reference and action buttons
                Column {
                    // Direction comes from the isarabic string resource: RTL only when it equals
                    // "true", otherwise LTR; font size uses nonScaledSp from utils.textcontent.
                    Text(
                        text = spannable,
                        modifier = Modifier.padding(20.dp),
                        color = Color.Black,
                        fontSize = utils.textcontent.nonScaledSp,
                        fontFamily = fonterFamily,
                        textAlign = TextAlign.Justify,
                        style = TextStyle(
                            textDirection =
                            if (mainActivity.getString(R.string.isarabic) == "true")
                                TextDirection.Rtl
                            else
                                TextDirection.Ltr,
                        )
                    )
                    // Book name, chapter and verse at the end of each item
                    Text(
                        text = text,
                        fontFamily = fonterFamily,
                        color = Color.Black,
                        fontSize = utils.textcontent.nonScaledSp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.End,
                        modifier = Modifier.padding(20.dp),
                    )
                    // The three buttons each get weight 1f, so they split the row's width equally;
                    // their order is copy, the second action, then share.
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start
                    )
                    {
                        //Clipboard icon insert in each item //
                        IconButton(
                            modifier = Modifier.weight(1f),
                            onClick = ThemeFivePagerThemeFivePagerClosure1x4x3x1x1x1x1x1x1x1(
                                viewModel,
                                newTest,
                                index,
                                clipboardManager,
                                mainActivity,
                                toast
                            ),
                            content = { ThemeFivePagerThemeFivePagerClosure1x4x3x1x1x1x1x1x1x2(mainActivity)() }
                        )

                        // IconButton insert in each item //
                        IconButton(
                            modifier = Modifier.weight(1f),
                            onClick = ThemeFivePagerThemeFivePagerClosure1x4x3x1x1x1x1x1x1x3(
                                loadIssueHandler,
                                mainActivity,
                                newTest,
                                index,
                                navController,
                                viewModel
                            ),
                            content = { ThemeFivePagerThemeFivePagerClosure1x4x3x1x1x1x1x1x1x4(mainActivity)() }
                        )

                        //Share icon insert in each item //
                        IconButton(
                            modifier = Modifier.weight(1f),
                            onClick = ThemeFivePagerThemeFivePagerClosure1x4x3x1x1x1x1x1x1x5(
                                viewModel,
                                newTest,
                                index,
                                context
                            ),
                            content = { ThemeFivePagerThemeFivePagerClosure1x4x3x1x1x1x1x1x1x6(mainActivity)() }
                        )
                    }
                    // Bottom gap depends on device class: 25.dp padding on tab devices, 5.dp
                    // otherwise.
                    Spacer(// extra space below the buttons //
                        modifier = Modifier
                            .padding(if (utils.isTabDevice(mainActivity)) 25.dp else 5.dp)
                    )
                }
            },
            backgroundColor = colosList.get()!![colorIndex],
        )
    }
}
