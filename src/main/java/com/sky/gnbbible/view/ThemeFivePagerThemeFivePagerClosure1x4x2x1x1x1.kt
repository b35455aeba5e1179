/*
 * Renders one card of a lazy result list for a given index. It reads the verse at that index from
 * the shared list, shows its text with the searched word coloured, adds a bold reference line,
 * then a row of three action buttons and a bottom gap. Colours, verses and the view model come
 * through AtomicReference holders that are read during composition, so they must be filled before
 * the list composes. Each button's click handler and icon is a separate callable object, built on
 * every composition from the index and the shared state.
 */
package com.sky.gnbbible.view

import com.sky.malayalambible.nonScaledSp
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
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.Dp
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
 * Takes all of its dependencies once, so one instance can be invoked for every list index.
 * colosList, viewModel and allOldBook are dereferenced with !! on each read, so any of them still
 * holding null makes composition throw NullPointerException.
 */
internal class ThemeFivePagerThemeFivePagerClosure1x4x2x1x1x1(
    private val colosList: AtomicReference<List<Color>?>,
    private val mainActivity: MainActivity,
    private val fonterFamily: FontFamily,
    private val viewModel: AtomicReference<BibleViewModel?>,
    private val allOldBook: AtomicReference<List<verse>?>,
    private val clipboardManager: ClipboardManager,
    private val toast: MutableState<Boolean>,
    private val loadIssueHandler: AtomicReference<MutableState<Boolean>?>,
    private val navController: NavHostController,
    private val context: Context
) {
    /**
     * Composes the card for position i. itemScope is accepted but not used in the body. The index
     * i selects both the verse in allOldBook and, after wrapping, the card colour.
     */
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        i: Int
    ) {
        // Card colours repeat for items beyond the first few
        val colorIndex = if (i > 5) i % 5 else i

        // For i from 0 to 5 the index is used as is, so the colour list needs at least six
        // entries. From 6 upward it wraps by modulo 5, for example i = 7 picks colour 2 and i = 10
        // picks colour 0.
        Card(
            modifier = Modifier.fillMaxWidth().padding(
                Dp(10f)
            ),
            backgroundColor = colosList.get()!![colorIndex],
            elevation = Dp(10f)
        ) {
            Column {
                // Highlight the first occurrence of the searched word in the verse
                val compatStringManager = AnnotatedString.Builder()
                val verseText: String = allOldBook.get()!![i].content
                // The search ignores case because both the verse and word.text are upper-cased
                // with Locale.ROOT before indexOf. The offset it finds is then applied to the
                // unchanged verse text.
                val occurrenceIndex: Int = allOldBook.get()!![i].content.uppercase(Locale.ROOT)
                    .indexOf(word.text.uppercase(Locale.ROOT))
                // end is exclusive, so the span covers exactly word.text.length characters. For
                // example, a match at offset 12 for a five-letter word styles characters 12
                // through 16.
                val end: Int = word.text.length + occurrenceIndex
                compatStringManager.append(verseText)
                compatStringManager.addStyle(
                    SpanStyle(
                        color = Color.Red,
                        background = Color.Yellow
                    ),
                    occurrenceIndex,
                    end
                )
                val matchedText = compatStringManager.toAnnotatedString()

                // The size comes from utils.textcontent through nonScaledSp. The direction becomes
                // right-to-left only when the isarabic string resource is exactly "true".
                Text(
                    text = matchedText,
                    modifier = Modifier.padding(Dp(20f)),
                    color = Color.Black,
                    fontSize = utils.textcontent.nonScaledSp,
                    fontFamily = fonterFamily,
                    textAlign = TextAlign.Justify,
                    style = TextStyle(
                        textDirection =
                            if (mainActivity.getString(R.string.isarabic) == "true")
                                TextDirection.Rtl
                            else TextDirection.Ltr
                    )
                )
                // Both stored numbers are shown one higher, so chapter_num 2 and verse_num 4 give
                // "3:5" after the book name. When utils.APPTYPE is 2, the chapter part is empty
                // and only ":5" follows the name.
                val s =
                    "- " + viewModel.get()!!.getBookname(allOldBook.get()!![i].book_num) +
                            "  " + (if (utils.APPTYPE == 2) "" else allOldBook.get()!![i].chapter_num + 1) + ":" + (allOldBook.get()!![i].verse_num + 1)
                val nonScaledSp =
                    utils.textcontent.nonScaledSp

                // Uses the same size as the verse text but is bold and aligned to the end edge.
                Text(
                    text = s,
                    modifier = Modifier.padding(Dp(20f)),
                    color = Color.Black,
                    fontSize = nonScaledSp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = fonterFamily,
                    textAlign = TextAlign.End
                )

                // The three buttons split the row equally through weight. Their handlers and icons
                // are new objects on every recomposition.
                Row {
                    // This handler gets the clipboard manager and the toast flag along with the
                    // verse list and the index.
                    IconButton(
                        onClick = ThemeFivePagerThemeFivePagerClosure1x4x2x1x1x1x1x1x1x1(
                            viewModel,
                            allOldBook,
                            i,
                            clipboardManager,
                            mainActivity,
                            toast
                        ),
                        modifier = Modifier.weight(1f),
                        content = { ThemeFivePagerThemeFivePagerClosure1x4x2x1x1x1x1x1x1x2(mainActivity)() }
                    )

                    // This handler gets the load-issue state holder and the navigation controller
                    // along with the verse list, the index and the view model.
                    IconButton(
                        onClick = ThemeFivePagerThemeFivePagerClosure1x4x2x1x1x1x1x1x1x3(
                            mainActivity,
                            loadIssueHandler,
                            allOldBook,
                            i,
                            navController,
                            viewModel
                        ),
                        modifier = Modifier.weight(1.0f),
                        content = { ThemeFivePagerThemeFivePagerClosure1x4x2x1x1x1x1x1x1x4(
                            mainActivity
                        )() }
                    )

                    // This handler gets the Android context along with the view model, the verse
                    // list and the index.
                    IconButton(
                        onClick = ThemeFivePagerThemeFivePagerClosure1x4x2x1x1x1x1x1x1x5(
                            viewModel,
                            allOldBook,
                            i,
                            context
                        ),
                        modifier = Modifier.weight(1.0f),
                        content = { ThemeFivePagerThemeFivePagerClosure1x4x2x1x1x1x1x1x1x6(
                            mainActivity
                        )() }
                    )
                }

                // The padding is 10 dp when utils.isTabDevice reports a tablet and 5 dp otherwise.
                // Because the Spacer has no size of its own, that padding on all sides gives a gap
                // of twice the value.
                Spacer(
                    Modifier.padding(
                        Dp(
                            if (utils.isTabDevice(mainActivity))
                                10f
                            else 5f
                        )
                    )
                )
            }
        }
    }
}
