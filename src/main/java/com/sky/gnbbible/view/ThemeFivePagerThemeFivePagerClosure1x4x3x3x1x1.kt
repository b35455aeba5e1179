/*
 * Renders one card per lazy-list row that shows a verse with the first case-insensitive match of
 * word.text highlighted, followed by its book, chapter and verse reference and a row of three icon
 * buttons. The class holds the values captured from the enclosing composable, and invoke reads the
 * shared colour list, verse list and view model through their AtomicReference holders each time it
 * draws. Each button's click and icon behaviour is handed to a separate closure object built with
 * the same index and shared state.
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
import java.util.concurrent.atomic.AtomicReference

/**
 * Every AtomicReference here is read with get()!! while drawing, so each must hold a non-null
 * value before any row is composed.
 */
internal class ThemeFivePagerThemeFivePagerClosure1x4x3x3x1x1(
    private val colosList: AtomicReference<List<Color>?>,
    private val mainActivity: MainActivity,
    private val fonterFamily: FontFamily,
    // change flags handed over by the enclosing composable
    private val viewModel: AtomicReference<BibleViewModel?>,
    private val allNewContentByBook: AtomicReference<List<verse>?>,
    private val clipboardManager: ClipboardManager,
    private val toast: MutableState<Boolean>,
    private val navController: NavHostController,
    private val context: Context
) {

    /**
     * Called once per lazy-list item; index selects both the verse in allNewContentByBook and the
     * card colour.
     */
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        // Indexes up to 5 are used as they are and higher ones wrap modulo 5, so colosList needs
        // at least six colours; for example, 5 gives 5, 6 gives 1 and 10 gives 0.
        val collorDiff: Int = if (index > 5) index % 5 else index

        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = 10.dp),
            backgroundColor = colosList.get()!![collorDiff],
            elevation = 10.dp
        ) {

            Column {

                val annotatedString = buildAnnotatedString {

                    append(allNewContentByBook.get()!![index].content)

                    // The position is found on upper-cased copies of both strings so the match
                    // ignores case; only the first occurrence gets a style.
                    val pos =
                        allNewContentByBook.get()!![index].content.uppercase()
                            .indexOf(
                                word.text.uppercase()
                            )

                    // The span covers the match length taken from word.text; for example, content
                    // "In the beginning" with word "the" gives pos 3 and a span from 3 to 6.
                    addStyle(
                        SpanStyle(
                            color = Color.Red,
                            background = Color.Yellow
                        ),
                        //Passing index of the found searched query
                        start = pos,
                        end = pos + word.text.length
                    )


                }
                // The text direction is right-to-left only when the isarabic string resource
                // equals exactly "true"; any other value gives left-to-right.
                val small_font: TextStyle = TextStyle(
                    textDirection = if (mainActivity.getString(R.string.isarabic) == "true") TextDirection.Rtl else TextDirection.Ltr
                )
                // The font size comes from getNonScaledSp applied to utils.textcontent, and the
                // same value sizes the reference line below.
                Text(
                    text = annotatedString,
                    textAlign = TextAlign.Justify,
                    modifier = Modifier.padding(all = 20.dp),
                    fontSize = getNonScaledSp(utils.textcontent),
                    color = Color.Black,
                    fontFamily = fonterFamily,
                    style = small_font
                )


                // Chapter and verse are stored zero-based, so both get +1 before display; for
                // example, chapter_num 2 and verse_num 15 show as 3:16. When utils.APPTYPE is 2
                // the chapter is left out, which gives a line such as "- Name  :16".
                Text(
                    text = "- " + viewModel.get()!!.getBookname(allNewContentByBook.get()!![index].book_num) + "  " + (if (utils.APPTYPE == 2) "" else allNewContentByBook.get()!![index].chapter_num + 1) + ":" + (allNewContentByBook.get()!![index].verse_num + 1),
                    textAlign = TextAlign.End,
                    modifier = Modifier
                        .padding(all = 20.dp),
                    fontSize = getNonScaledSp(utils.textcontent),
                    color = Color.Black,
                    fontWeight = FontWeight.Bold,
                    fontFamily = fonterFamily
                )

                // The three buttons share the row equally through weight 1f. Each onClick closure
                // receives the current index, and each icon closure receives the activity.
                Row(
                    modifier = Modifier
                ) {

                    // This button's action is the only one given the clipboard manager and the
                    // toast state.
                    IconButton(
                        modifier = Modifier.weight(1f),
                        onClick = ThemeFivePagerThemeFivePagerClosure1x4x3x3x1x1x1x1x1x1(
                            viewModel,
                            allNewContentByBook,
                            index,
                            clipboardManager,
                            mainActivity,
                            toast
                        ),
                        content = ThemeFivePagerThemeFivePagerClosure1x4x3x3x1x1x1x1x1x2(mainActivity)
                    )


                    // This button's action is the only one given the navigation controller.
                    IconButton(
                        modifier = Modifier.weight(1f),
                        onClick = ThemeFivePagerThemeFivePagerClosure1x4x3x3x1x1x1x1x1x3(
                            allNewContentByBook,
                            index,
                            mainActivity,
                            navController,
                            viewModel
                        ),
                        content = ThemeFivePagerThemeFivePagerClosure1x4x3x3x1x1x1x1x1x4(mainActivity)
                    )

                    IconButton(
                        modifier = Modifier.weight(1f),
                        onClick = ThemeFivePagerThemeFivePagerClosure1x4x3x3x1x1x1x1x1x5(
                            viewModel,
                            allNewContentByBook,
                            index,
                            context
                        ),
                        content = ThemeFivePagerThemeFivePagerClosure1x4x3x3x1x1x1x1x1x6(mainActivity)
                    )
                }

                // The gap under the buttons is 10dp on devices that utils.isTabDevice reports as
                // tablets and 5dp on all others.
                Spacer(
                    modifier = Modifier.padding(all = if (utils.isTabDevice(mainActivity)) 10.dp else 5.dp)
                )

            }
        }
    }
}
