/*
 * Renders one search-result verse as a column: the verse text with the searched word highlighted,
 * a bold reference line under it, and a row of three equal-width buttons. The verse list, view
 * model and font are read through AtomicReference holders on every composition, and each is
 * dereferenced with !!, so all must be set before this runs. The index picks the verse, and the
 * same index goes to each button's click handler so that every action works on the verse shown.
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
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavHostController

import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.viewModel.BibleViewModel

import java.util.concurrent.atomic.AtomicReference

/**
 * invoke is the only member; the constructor just captures the index, search text and UI handles
 * that the composable and its button handlers need.
 */
internal class PagerPagerDisplayClosure1x2x1x1x4x1x1x1(
    private val fonterFamily: AtomicReference<MutableState<FontFamily>?>, private val mainActivity: MainActivity,
    private val viewModel: AtomicReference<BibleViewModel?>,
    private val allContentByBook: AtomicReference<List<verse>?>,
    private val index: Int,
    private val word: TextFieldValue,
    private val clipboardManager: ClipboardManager,
    private val toast: MutableState<Boolean>,
    private val loadIssueHandler: AtomicReference<MutableState<Boolean>?>,
    private val navController: NavHostController,
    private val context: Context
) {
    @Composable
    operator fun invoke() {
        Column {
            val content = allContentByBook.get()!![index].content
            // highlight the searched word inside the verse text
            val start = allContentByBook.get()!![index].content.uppercase().indexOf(word.text.uppercase())
            // End is exclusive for addStyle, so with start 5 and a three-letter word, end 8 covers
            // characters 5 to 7.
            val end = word.text.length + start
            // Text direction comes from the isarabic string resource and is right-to-left only
            // when it equals "true".
            Text(
                text = buildAnnotatedString {
                    append(content)
                    addStyle(SpanStyle(color = Color.Red, background = Color.Yellow), start, end)
                },
                modifier = Modifier.padding(Dp(20f)),
                color = Color.Black,
                fontSize = getNonScaledSp(utils.textcontent),
                fontFamily = fonterFamily.get()!!.value,
                textAlign = TextAlign.Justify,
                style = TextStyle(
                    textDirection = if (mainActivity.getString(R.string.isarabic) == "true") TextDirection.Rtl else TextDirection.Ltr
                ),
            )
            // Chapter and verse are stored zero-based and shown plus one, e.g. chapter_num 2 and
            // verse_num 15 give "3:16". When APPTYPE is 2 the chapter is left out, giving ":16".
            Text(
                text = "- " + viewModel.get()!!.getBookname(allContentByBook.get()!![index].book_num) + "  " + (if (utils.APPTYPE == 2) "" else ((allContentByBook.get()!![
                    index
                ].chapter_num + 1)).toString()) + ":" + (allContentByBook.get()!![
                    index
                ].verse_num + 1),
                modifier = Modifier.padding(Dp(20f)),
                color = Color.Black,
                fontSize = getNonScaledSp(utils.textcontent),
                fontFamily = fonterFamily.get()!!.value,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.End
            )
            // Every button has weight 1f, so the three share the row width equally after 10 dp
            // padding each.
            Row {
                // The click handler gets the clipboard manager and the toast flag together with
                // the list and index, and the label comes from a separate closure that is given
                // the font holder.
                Button(
                    onClick = PagerPagerDisplayClosure1x2x1x1x4x1x1x1x1x1x1(viewModel, allContentByBook, index, clipboardManager, mainActivity, toast),
                    modifier = Modifier.weight(1.0f).padding(Dp(10f)),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
                    content = { PagerPagerDisplayClosure1x2x1x1x4x1x1x1x1x1x2(fonterFamily)(this) }
                )
                // This handler also gets the load-issue flag holder and the nav controller. Its
                // label closure reads the font in the same way.
                Button(
                    onClick = PagerPagerDisplayClosure1x2x1x1x4x1x1x1x1x1x3(loadIssueHandler, mainActivity, allContentByBook, index, navController, viewModel),
                    modifier = Modifier.weight(1.0f).padding(Dp(10f)),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
                    content = { PagerPagerDisplayClosure1x2x1x1x4x1x1x1x1x1x4(mainActivity, fonterFamily)(this) }
                )
                // Only this button builds its label inline, from the daily_verse_share string in
                // the top-bar font size, and its handler gets the Context.
                Button(
                    onClick = PagerPagerDisplayClosure1x2x1x1x4x1x1x1x1x1x5(viewModel, allContentByBook, index, context),
                    modifier = Modifier.weight(1.0f).padding(Dp(10f)),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
                ) {
                    Text(
                        text = mainActivity.getResources().getString(R.string.daily_verse_share),
                        color = Color.Black,
                        fontFamily = fonterFamily.get()!!.value,
                        fontSize = getNonScaledSp(utils.fontsizefortoppar)
                    )
                }
            }
        }
    }

}
