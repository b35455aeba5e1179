/*
 * Draws one card of a lazy list for the verse at the given index. It picks a background from a
 * shared colour list, shows the verse text with the first case-insensitive match of the search
 * word highlighted, adds a reference line, and ends with a row of three icon buttons. The colour
 * list, verse list and view model are read from AtomicReferences while composing, so all three
 * must be set before this item composes or the !! calls throw.
 */
package com.sky.gnbbible.view

import android.content.Context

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
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.view.word
import com.sky.malayalambible.viewModel.BibleViewModel

import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds the dependencies each item needs; the list calls invoke once per item, and the item's
 * index selects both the colour and the verse.
 */
internal class ThemeFivePagerThemeFivePagerClosure1x4x2x3x1x1(
    private val colosList: AtomicReference<List<Color>?>,
    private val mainActivity: MainActivity,
    private val fonterFamily: FontFamily,
    private val viewModel: AtomicReference<BibleViewModel?>,
    private val allOldContentByBook: AtomicReference<List<verse>?>,
    private val clipboardManager: ClipboardManager,
    private val toast: MutableState<Boolean>,
    private val loadIssueHandler: AtomicReference<MutableState<Boolean>?>,
    private val navController: NavHostController,
    private val context: Context,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // background colors repeat after the first items
        var i = index
        // Indices 0 to 5 use their own colour and higher ones wrap by modulo 5: index 6 gives 1,
        // index 10 gives 0. Since index 5 is used as is, the colour list needs at least six
        // entries.
        if (index > 5) {
            i = index % 5
        }

        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            backgroundColor = colosList.get()!![i],
            elevation = 10.dp,
        ) {
            Column {
                val content = allOldContentByBook.get()!![index].content
                // Both strings are upper-cased with Locale.ROOT, so the match ignores case and
                // does not depend on the device locale. For content "In the beginning" and word
                // "begin", start is 7 and end is 7 + 5 = 12.
                val start = content.uppercase(Locale.ROOT).indexOf((word.text.uppercase(Locale.ROOT)), 0, false)
                val end = word.text.length + start

                // The span paints the matched range [start, end) red on yellow over the full verse
                // text.
                val annotatedString = buildAnnotatedString {
                    append(content)
                    addStyle(
                        SpanStyle(
                            color = Color.Red,
                            background = Color.Yellow
                        ),
                        start = start,
                        end = end
                    )
                }

                // The text runs right-to-left when the string resource isarabic equals "true", and
                // left-to-right otherwise.
                Text(
                    text = annotatedString,
                    color = Color.Black,
                    fontSize = getNonScaledSp(utils.textcontent),
                    textAlign = TextAlign.Justify,
                    modifier = Modifier
                        .padding(20.dp),
                    style = TextStyle(
                        textDirection = if (mainActivity.getString(
                                R.string.isarabic) == "true"
                        ) {
                            TextDirection.Rtl
                        } else {
                            TextDirection.Ltr
                        }
                    ),
                    fontFamily = fonterFamily
                )

                // Chapter and verse numbers are stored from zero, so one is added before display.
                // A book name "Book" with chapter_num 0 and verse_num 2 gives "- Book  1:3". When
                // utils.APPTYPE is 2 the chapter is left out, giving "- Book  :3".
                val tempStr: String = "- " + viewModel.get()!!.getBookname(allOldContentByBook.get()!![index].book_num) +
                        "  " +
                        (if (utils.APPTYPE == 2) "" else allOldContentByBook.get()!![index].chapter_num + 1) + ":" +
                        (allOldContentByBook.get()!![index].verse_num + 1)

                Text(
                    tempStr,
                    color = Color.Black,
                    fontSize = getNonScaledSp(utils.textcontent),
                    textAlign = TextAlign.End,
                    modifier = Modifier
                        .padding(20.dp),
                    fontFamily = fonterFamily,
                    fontWeight = FontWeight.Bold
                )

                // Each button takes weight 1f, so the three share the row equally. Every click
                // handler is built with this item's index so it acts on this verse. The first
                // handler also gets the clipboard manager and toast state, the second the
                // navigation controller, and the third the context.
                Row {
                    IconButton(
                        onClick = ThemeFivePagerThemeFivePagerClosure1x4x2x3x1x1x1x1x1x1(
                            viewModel, allOldContentByBook, index, clipboardManager, mainActivity, toast
                        ),
                        modifier = Modifier.weight(1f),
                        content = { ThemeFivePagerThemeFivePagerClosure1x4x2x3x1x1x1x1x1x2(mainActivity)() }
                    )

                    IconButton(
                        onClick = ThemeFivePagerThemeFivePagerClosure1x4x2x3x1x1x1x1x1x3(
                            loadIssueHandler, mainActivity, allOldContentByBook, index, navController, viewModel
                        ),
                        modifier = Modifier.weight(1f),
                        content = { ThemeFivePagerThemeFivePagerClosure1x4x2x3x1x1x1x1x1x4(mainActivity)() }
                    )

                    IconButton(
                        onClick = ThemeFivePagerThemeFivePagerClosure1x4x2x3x1x1x1x1x1x5(
                            viewModel, allOldContentByBook, index, context
                        ),
                        modifier = Modifier.weight(1f),
                        content = { ThemeFivePagerThemeFivePagerClosure1x4x2x3x1x1x1x1x1x6(mainActivity)() }
                    )
                }

                // The spacer adds 10dp of padding on each side on a tablet and 5dp otherwise.
                Spacer(modifier = Modifier.padding((if (utils.isTabDevice(mainActivity)) 10 else 5).dp))
            }
        }
    }
}
