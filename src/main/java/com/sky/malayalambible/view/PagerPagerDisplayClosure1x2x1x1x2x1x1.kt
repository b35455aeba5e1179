/*
 * Renders one verse from a shared list as a composable column with three parts: the verse text
 * with the search word highlighted, a bold reference line, and a row of three equal-width buttons.
 * The constructor captures the inputs, and the card is drawn when the object is invoked as a
 * function during composition. The list, view model and font state sit in AtomicReference holders
 * and are read at each use, so they must be set before the card composes. The click handlers and
 * button labels are separate closure objects built from the same captured values.
 */
package com.sky.malayalambible.view

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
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
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.viewModel.BibleViewModel
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

/**
 * index selects the entry in allBooksContent to show, and word holds the search text to highlight
 * in that entry.
 */
internal class PagerPagerDisplayClosure1x2x1x1x2x1x1(private val fonterFamily: AtomicReference<MutableState<FontFamily>?>, private val mainActivity: MainActivity, private val viewModel: AtomicReference<BibleViewModel?>, private val allBooksContent: AtomicReference<List<verse>?>, private val index: Int, private val word: TextFieldValue, private val clipboardManager: ClipboardManager, private val toast: MutableState<Boolean>, private val loadIssueHandler: AtomicReference<MutableState<Boolean>?>, private val navController: NavHostController, private val context: Context) {
    /**
     * Every allBooksContent, viewModel and fonterFamily read below uses !!, so an empty holder
     * throws when the card composes.
     */
    @Composable
    operator fun invoke() {
        Column {
            val builder = AnnotatedString.Builder()
            // The full verse text is appended unstyled first, and the highlight is then laid on
            // top as a span over a character range of that same text.
            builder.append(allBooksContent.get()!![index].content)
            // Style for the specific part of the string
            val wordToHighlightIndex = allBooksContent.get()!![index].content.uppercase(Locale.ROOT).indexOf(word.text.uppercase(Locale.ROOT))
            // The end index is exclusive. For "In the beginning" and the word "begin", start 7
            // plus length 5 gives end 12, which covers exactly "begin".
            val wordToHighlightEndIndex = wordToHighlightIndex + word.text.length
            builder.addStyle(
                style = SpanStyle(
                    color = Color.Red,
                    background = Color.Yellow,
                ),
                start = wordToHighlightIndex,
                end = wordToHighlightEndIndex,
            )
            // The size comes from utils.textcontent through getNonScaledSp. The direction is
            // right-to-left only when the isarabic string resource equals "true".
            Text(
                text = builder.toAnnotatedString(),
                modifier = Modifier.padding(20.dp),
                color = Color.Black,
                fontSize = getNonScaledSp(utils.textcontent),
                fontFamily = fonterFamily.get()!!.value,
                textAlign = TextAlign.Justify,
                style = TextStyle(
                    textDirection = if (mainActivity.getString(R.string.isarabic) == "true") TextDirection.Rtl else TextDirection.Ltr,
                ),
            )
            // Chapter and verse numbers are stored from zero, so each is shown plus one:
            // chapter_num 2 and verse_num 15 appear as 3:16. When utils.APPTYPE is 2, the chapter
            // part is an empty string and only ":16" follows the book name.
            Text(
                text = "- ${viewModel.get()!!.getBookname(allBooksContent.get()!![index].book_num)}  ${if (utils.APPTYPE == 2) "" else (allBooksContent.get()!![index].chapter_num + 1)}:${allBooksContent.get()!![index].verse_num + 1}",
                color = Color.Black,
                fontSize = getNonScaledSp(utils.textcontent),
                fontFamily = fonterFamily.get()!!.value,
                modifier = Modifier.padding(20.dp),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.End,
            )
            // Row of three action buttons below the verse
            Row {
                // Each of the three buttons has weight 1f, so the row width is split equally among
                // them.
                Button(
                    onClick = PagerPagerDisplayClosure1x2x1x1x2x1x1x1x1x1(viewModel, allBooksContent, index, clipboardManager, mainActivity, toast),
                    modifier = Modifier.weight(1f).padding(10.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
                    content = { PagerPagerDisplayClosure1x2x1x1x2x1x1x1x1x2(mainActivity, fonterFamily)(this) }
                )
                // Only this button's handler is given loadIssueHandler and navController.
                Button(
                    onClick = PagerPagerDisplayClosure1x2x1x1x2x1x1x1x1x3(mainActivity, loadIssueHandler, allBooksContent, index, navController, viewModel),
                    modifier = Modifier.weight(1f).padding(10.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
                    content = { PagerPagerDisplayClosure1x2x1x1x2x1x1x1x1x4(mainActivity, fonterFamily)(this) }
                )
                // The label is PagerShareText, which draws the daily_verse_share string resource.
                Button(
                    onClick = PagerPagerDisplayClosure1x2x1x1x2x1x1x1x1x5(viewModel, allBooksContent, index, context),
                    modifier = Modifier.weight(1f).padding(10.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
                    content = { PagerShareText(mainActivity, fonterFamily)(this) }
                )
            }
        }
    }
}
