/*
 * Draws one search-result verse as a colored card in a lazy list. It highlights the first
 * case-insensitive match of the searched word, then shows the verse's book, chapter and verse
 * reference and a row of three buttons. Shared state arrives through AtomicReferences that are
 * read with !! during composition, so they must be filled before the list is drawn. Each button's
 * click handler and label come from separate closure classes, built with the item index and the
 * same references.
 */
package com.sky.malayalambible.view

import com.sky.malayalambible.nonScaledSp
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
 * Holds everything one list item needs. A caller builds it once and invokes it per item with that
 * item's index.
 */
internal class PagerPagerDisplayClosure1x2x3x4x1x1(
    private val colosList: AtomicReference<List<Color>?>,
    private val fonterFamily: AtomicReference<MutableState<FontFamily>?>,
    private val mainActivity: MainActivity,
    private val viewModel: AtomicReference<BibleViewModel?>,
    private val allNewContentByBook: AtomicReference<List<verse>?>,
    private val word: TextFieldValue,
    private val clipboardManager: ClipboardManager,
    private val toast: MutableState<Boolean>,
    private val navController: NavHostController,
    private val context: Context,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Indices 0 to 5 pick a color directly, and larger ones wrap modulo 5. For example, index
        // 7 gives 2 and index 10 gives 0. Because index 5 is used as is, colosList needs at least
        // six colors.
        val colorIndex: Int = if (index > 5) {
            index % 5
        } else index
        // The card's background comes from the color picked above, so neighboring results get
        // different colors.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            backgroundColor = colosList.get()!![colorIndex], elevation = 10.dp,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // highlight the searched word inside the verse text
                var newValue = AnnotatedString.Builder()
                // Both the verse and the search word are upper-cased with Locale.ROOT, so the
                // match ignores case. The original verse text is still what gets displayed.
                val indicator = allNewContentByBook.get()!![index].content.uppercase(Locale.ROOT)
                val upperCase = word.text.uppercase(Locale.ROOT)
                // Only the first occurrence is found. For example, the verse "In the beginning"
                // and the word "the" become "IN THE BEGINNING" and "THE", which gives startIndex
                // 3.
                val startIndex = indicator.indexOf(upperCase)
                newValue.append(allNewContentByBook.get()!![index].content)
                // The styled span runs from startIndex for the length of the typed word. In the
                // example above, that covers characters 3 to 6 of the displayed text.
                newValue.addStyle(SpanStyle(color = Color.Red, background = Color.Yellow), startIndex, startIndex + word.text.length)

                // Text direction is chosen from the isarabic string resource. Only the exact value
                // "true" gives right-to-left; any other value gives left-to-right.
                Text(
                    text = newValue.toAnnotatedString(),
                    modifier = Modifier.padding(20.dp),
                    color = Color.Black, fontFamily = fonterFamily.get()!!.value,
                    fontSize = utils.textcontent.nonScaledSp,
                    textAlign = TextAlign.Justify,
                    style = TextStyle(textDirection = if (mainActivity.getString(R.string.isarabic) == "true") {
                        TextDirection.Rtl
                    } else {
                        TextDirection.Ltr
                    }))

                // Chapter and verse numbers are stored zero-based and shown one-based. For
                // example, chapter_num 2 and verse_num 15 print as "3:16". When utils.APPTYPE is
                // 2, the chapter is left out and only ":" plus the verse number follows the book
                // name.
                Text(text = "- " + viewModel.get()!!.getBookname(allNewContentByBook.get()!![index].book_num) + "  " + (if (utils.APPTYPE == 2) "" else allNewContentByBook.get()!![index].chapter_num + 1) + ":" + (allNewContentByBook.get()!![index].verse_num + 1),
                    modifier = Modifier
                        .padding(20.dp),
                    fontFamily = fonterFamily.get()!!.value,
                    fontSize = utils.textcontent.nonScaledSp,
                    color = Color.Black, textAlign = TextAlign.End, fontWeight = FontWeight.Bold)

                // The three buttons share the row equally through weight(1f).
                Row {
                    // The click handler gets the view model, the verse list, this index, the
                    // clipboard, the activity and the toast flag. This lets it act on exactly this
                    // verse.
                    Button(
                        onClick = PagerPagerDisplayClosure1x2x3x4x1x1x1x1x1x1(
                            viewModel,
                            allNewContentByBook,
                            index,
                            clipboardManager,
                            mainActivity,
                            toast
                        ),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color.White, // Background color
                        ),
                        modifier = Modifier
                            .weight(1f)
                            .padding(10.dp),
                        content = { PagerPagerDisplayClosure1x2x3x4x1x1x1x1x1x2(mainActivity, fonterFamily)(this) },
                    )
                    // This handler also receives the NavHostController, along with the verse list,
                    // the index and the view model.
                    Button(
                        onClick = PagerPagerDisplayClosure1x2x3x4x1x1x1x1x1x3(
                            allNewContentByBook,
                            index,
                            mainActivity,
                            navController,
                            viewModel
                        ),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color.White, // Background color
                        ),
                        modifier = Modifier
                            .weight(1f)
                            .padding(10.dp),
                        content = { PagerPagerDisplayClosure1x2x3x4x1x1x1x1x1x4(mainActivity, fonterFamily)(this) },
                    )
                    // This handler gets the view model, the verse list, the index and the Context.
                    // Its label is built from the activity and the shared font family, like the
                    // other two buttons.
                    Button(
                        onClick = PagerPagerDisplayClosure1x2x3x4x1x1x1x1x1x5(
                            viewModel,
                            allNewContentByBook,
                            index,
                            context
                        ),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color.White, // Background color
                        ),
                        modifier = Modifier
                            .weight(1f)
                            .padding(10.dp),
                        content = { PagerPagerDisplayClosure1x2x3x4x1x1x1x1x1x6(mainActivity, fonterFamily)(this) },
                    )
                }
            }
        }
    }
}
