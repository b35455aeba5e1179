/*
 * Renders one search-result card for the verse at index in the shared verse list: the verse text
 * with the searched word highlighted, a bold reference line, and a row of three icon buttons. The
 * verse list and view model are read through their AtomicReferences on each composition and each
 * click, so both must already be set or the non-null assertions throw. The first two buttons take
 * both their click handler and their icon from sibling closure classes, while the third builds a
 * plain-text share intent inline.
 */
package com.sky.gnbbible.view

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.nonScaledSp
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.view.word
import com.sky.malayalambible.viewModel.BibleViewModel
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds the values the card needs; index picks which entry of allBooksContent is shown and passed
 * to the button handlers.
 */
internal class ThemeFivePagerThemeFivePagerClosure1x4x1x1x1x1x1(
    private val mainActivity: MainActivity,
    private val fontFamily: FontFamily,
    private val viewModel: AtomicReference<BibleViewModel?>,
    private val allBooksContent: AtomicReference<List<verse>?>,
    private val index: Int,
    private val clipboardManager: ClipboardManager,
    private val toast: MutableState<Boolean>,
    private val loadIssueHandler: AtomicReference<MutableState<Boolean>?>,
    private val navController: NavHostController,
    private val context: Context
) {

    @Composable
    operator fun invoke() {
        Column() {
            Text(
                modifier=Modifier.padding(20.dp),
                // highlight the searched word inside the verse
                text = buildAnnotatedString {
                    val content = allBooksContent.get()!![index].content
                    // Both strings are uppercased so the match ignores case; start is the first
                    // match, and end adds the word's length. Example: content "In the beginning"
                    // and word "BEGIN" give start 7 and end 12, so "beginning" gets its first five
                    // letters styled red on yellow.
                    val start = allBooksContent.get()!![index].content.uppercase().indexOf(word.text.uppercase())
                    val end = word.text.length + start
                    append(content)
                    addStyle(SpanStyle(color = Color.Red, background = Color.Yellow), start, end)
                },
                color = Color.Black,
                fontSize = utils.textcontent.nonScaledSp,
                textAlign = TextAlign.Justify,
                fontFamily = fontFamily,
                style = TextStyle(textDirection = if (mainActivity.getString(R.string.isarabic) == "true") TextDirection.Rtl else TextDirection.Ltr)
            )
            // chapter_num and verse_num get +1 when shown, so stored values 2 and 15 display as
            // "3:16"; when APPTYPE is 2 the chapter is left out and only ":16" follows the book
            // name.
            Text(
                modifier= Modifier.padding(20.dp),
                text = ("- "+viewModel.get()!!.getBookname(allBooksContent.get()!![index].book_num).toString()+"  "+(if(utils.APPTYPE == 2) "" else (allBooksContent.get()!![index].chapter_num +1) )+":"+(allBooksContent.get()!![index].verse_num+1)),
                color = Color.Black,
                fontSize = utils.textcontent.nonScaledSp,
                textAlign = TextAlign.End,
                fontWeight = FontWeight.Bold,
                fontFamily = fontFamily
            )
            Row() {
                // Copy-style action: its handler gets the clipboard manager and the toast flag, so
                // it can write text and raise the toast state.
                IconButton(
                    modifier = Modifier.weight(1f),
                    onClick = ThemeFivePagerThemeFivePagerClosure1x4x1x1x1x1x1x1x1x1(viewModel, allBooksContent, index, clipboardManager, mainActivity, toast),
                    content = { ThemeFivePagerThemeFivePagerClosure1x4x1x1x1x1x1x1x1x2(mainActivity)() }
                )

                // Its handler gets the nav controller and the load-issue flag, so it can move to
                // another screen for this verse.
                IconButton(
                    modifier = Modifier.weight(1f),
                    onClick = ThemeFivePagerThemeFivePagerClosure1x4x1x1x1x1x1x1x1x3(mainActivity, loadIssueHandler, allBooksContent, index, navController, viewModel),
                    content = { ThemeFivePagerThemeFivePagerClosure1x4x1x1x1x1x1x1x1x4(mainActivity)() }
                )

                // Share text uses the same zero-based +1 shift as the reference line but puts
                // spaces around the colon and two newlines before the verse, e.g. "Book 3 : 16"
                // then the verse text; the chooser is started from context with no options bundle.
                IconButton(
                    modifier = Modifier.weight(1f),
                    onClick = {
                        val shareString=
                            viewModel.get()!!.getBookname(allBooksContent.get()!![index].book_num).toString()+" "+
                                    (if(utils.APPTYPE == 2) "" else (allBooksContent.get()!![index].chapter_num +1) )+" : "+
                                    (allBooksContent.get()!![index].verse_num+1)+"\n\n"+allBooksContent.get()!![index].content

                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "text/plain"
                        intent.putExtra(Intent.EXTRA_SUBJECT, "Your subject")
                        intent.putExtra(Intent.EXTRA_TEXT, shareString)
                        ContextCompat.startActivity(context, Intent.createChooser(intent, "ShareWith"), null)
                    }
                ) {
                    // Tablets get a 25dp icon and other devices 20dp; the spacer below uses the
                    // same tablet check for 10dp versus 5dp padding.
                    Icon(
                        modifier = Modifier.size(if(utils.isTabDevice(mainActivity) )25.dp else 20.dp),
                        painter = painterResource(id = R.drawable.share),
                        contentDescription = null
                    )
                }

            }
            Spacer(
                modifier = Modifier.padding(if(utils.isTabDevice(mainActivity) ) 10.dp else 5.dp),
            )
        }
    }
}
