/*
 * Draws one card in a lazy list for the verse at the given position. It picks a background colour
 * from the shared colour list, shows the verse text with the first match of the search word
 * highlighted, adds a bold reference line, and ends with a row of three icon buttons whose click
 * handlers and icons come from sibling closure classes. The colour list, view model and verse list
 * are read through AtomicReferences with !!, so each must already hold a value, and the verse list
 * must reach past position, before invoke runs.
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
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.view.word
import com.sky.malayalambible.viewModel.BibleViewModel
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds the values captured for the list item so that invoke can be called once per item with only
 * its position.
 */
internal class ThemeFivePagerThemeFivePagerClosure1x4x1x1x3x1x1(
    private val colosList: AtomicReference<List<Color>?>,
    private val mainActivity: MainActivity,
    private val fonterFamily: FontFamily,
    private val viewModel: AtomicReference<BibleViewModel?>,
    private val allContentByBook: AtomicReference<List<verse>?>,
    private val clipboardManager: ClipboardManager,
    private val toast: MutableState<Boolean>,
    private val loadIssueHandler: AtomicReference<MutableState<Boolean>?>,
    private val navController: NavHostController,
    private val context: Context
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        position: Int
    ) {


            // Card background colour is picked from the colour list by position
            val pos =if(position>5)
            // Positions above 5 wrap with modulo 5, so 7 gives 2 and 10 gives 0, but 0 to 5 index
            // directly, so the colour list needs at least six entries.
            position%5
        else
            position

            Card(
                modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
                backgroundColor = colosList.get()!![pos],
                elevation = 10.dp
            )
            {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Reads the verse body for this position; the same entry is read again below
                    // for the match search and the reference.
                    val content = allContentByBook.get()!!.get(position).content
                    // Highlight the searched word inside the verse text
                    val indexof = allContentByBook.get()!![position].content
                        .indexOf(word.text, ignoreCase = true)
                    // With no match indexof is -1, so this end value is length minus 1 and is
                    // never used, because the style is added only when indexof is 0 or more.
                    val endVerse = indexof + word.text.length
                    val str = buildAnnotatedString {

                        append(content)
                        // Only the first case-insensitive match is styled; for "In the beginning"
                        // and word "the", indexof is 3 and the span covers 3 to 6.
                        if (indexof >= 0) addStyle(
                            style = SpanStyle(
                                color = Color.Red,
                                background = Color.Yellow
                            ),
                            start = indexof,
                            end = endVerse
                        )


                    }
                    // Font size comes from utils.textcontent through getNonScaledSp, and the
                    // direction is right-to-left only when the isarabic string resource is exactly
                    // "true".
                    Text(
                        text = str,
                        modifier = Modifier.padding(20.dp),
                        color = Color.Black,
                        fontSize = getNonScaledSp(utils.textcontent),
                        textAlign = TextAlign.Justify,
                        fontFamily = fonterFamily,
                        style = TextStyle(
                            textDirection = if(mainActivity.getString(R.string.isarabic).contentEquals("true"))
                                TextDirection.Rtl
                            else
                                TextDirection.Ltr
                        )
                    )
                    // Chapter and verse are stored zero-based and shown plus one, so chapter_num 2
                    // and verse_num 15 print as 3:16; when APPTYPE is 2 the chapter is left out
                    // and only ":16" follows the book name.
                    Text(
                        text = "- ${viewModel.get()!!.getBookname(allContentByBook.get()!![position].book_num)}  ${if (utils.APPTYPE == 2) "" else allContentByBook.get()!![position].chapter_num + 1}:${allContentByBook.get()!![position].verse_num+1}",
                        modifier = Modifier.padding(20.dp),
                        color = Color.Black,
                        fontSize = getNonScaledSp(utils.textcontent),
                        fontWeight = FontWeight.Bold,
                        fontFamily = fonterFamily,
                        textAlign = TextAlign.End
                    )

                    // Each of the three buttons gets weight 1f, so they split the row width
                    // equally.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top

                    ) {

                        // Builds the click handler anew on each recomposition, passing the verse
                        // list and position with the clipboard manager, activity and toast state;
                        // the icon comes from a separate closure that takes only the activity.
                        IconButton(
                            onClick = ThemeFivePagerThemeFivePagerClosure1x4x1x1x3x1x1x1x1x1x1(
                                viewModel,
                                allContentByBook,
                                position,
                                clipboardManager,
                                mainActivity,
                                toast
                            )
                            ,
                            modifier = Modifier.weight(1f),
                            content = { ThemeFivePagerThemeFivePagerClosure1x4x1x1x3x1x1x1x1x1x2(mainActivity)() },

                            )


                        // This handler gets the load issue state and the navigation controller
                        // along with the verse list and position.
                        IconButton(
                            onClick = ThemeFivePagerThemeFivePagerClosure1x4x1x1x3x1x1x1x1x1x3(
                                loadIssueHandler,
                                mainActivity,
                                allContentByBook,
                                position,
                                navController,
                                viewModel
                            ),

                            modifier = Modifier.weight(1f),
                            content = { ThemeFivePagerThemeFivePagerClosure1x4x1x1x3x1x1x1x1x1x4(mainActivity)() },

                            )

                        // This handler receives the view model, verse list, position and context,
                        // but no clipboard or navigation objects.
                        IconButton(
                            onClick = ThemeFivePagerThemeFivePagerClosure1x4x1x1x3x1x1x1x1x1x5(viewModel, allContentByBook, position, context),

                            modifier = Modifier.weight(1f),
                            content = { ThemeFivePagerThemeFivePagerClosure1x4x1x1x3x1x1x1x1x1x6(mainActivity)() },

                            )
                    }

                    // Bottom spacing is 10dp on devices that utils.isTabDevice reports as tablets
                    // and 5dp otherwise.
                    Spacer(modifier = Modifier.padding(if (utils.isTabDevice(mainActivity)) 10.dp else 5.dp))
                }
            }

    }




}
