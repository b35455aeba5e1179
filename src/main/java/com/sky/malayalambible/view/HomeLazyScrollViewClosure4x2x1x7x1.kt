/*
 * Draws one row of a scrolling verse list as a composable. The row is a full-width box on the
 * theme background; the box turns red when the verse is bookmarked. Inside it sit the verse text
 * (in a saved per-verse color if one exists), an optional second-language line under theme 3, and
 * a pin icon when a note check passes. All settings, view-model holders and selection states
 * arrive through the constructor, so `invoke` can be passed wherever a composable block is
 * expected. The verse at `index` is read again from `versevalue` on every recomposition.
 */
package com.sky.malayalambible.view

import android.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.Entity.roomEntity.eng_verse
import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.nonScaledSp
import com.sky.malayalambible.viewModel.Bookmark_viewModel
import com.sky.malayalambible.viewModel.Note_viewModel
import com.sky.malayalambible.viewModel.verseColorSaver_viewModel
import com.sky.malayalambible.viewModel.verse_viewModel
import java.util.concurrent.atomic.AtomicReference

/**
 * Keeps every input as a field so the composable body can read current state values each time it
 * runs. Before `invoke` runs, `bookmarkObj`, `versevalue` and `noter` must hold non-null values,
 * because they are dereferenced with `!!` and would throw otherwise. `index` must also be a valid
 * position in the `versevalue` list.
 */
internal class HomeLazyScrollViewClosure4x2x1x7x1(
    private val darkmode: MutableState<Boolean>,
    private val bookmarkObj: AtomicReference<Bookmark_viewModel?>,
    private val versevalue: AtomicReference<List<verse>?>,
    private val index: Int,
    private val noter: AtomicReference<Note_viewModel?>,
    private val vercolorChanger: verseColorSaver_viewModel,
    private val sliderPosition: MutableState<Float>,
    private val fonterFamily: MutableState<FontFamily>,
    private val fontSpacing: MutableState<Float>,
    private val lineheight: MutableState<Float>,
    private val mainActivity: MainActivity,
    private val padd: Modifier,
    private val versesecondvalue: AtomicReference<List<eng_verse>?>,
    private val bookmarkButton: AtomicReference<MutableState<Boolean>?>,
    private val booknum: MutableState<Int>,
    private val chapernum: MutableState<Int>,
    private val verseIndex: MutableState<Int>,
    private val verseContent: MutableState<String>,
    private val verse: AtomicReference<verse_viewModel?>,
    private val makeNote: MutableState<Boolean>
) {
    /**
     * Declaring this as `operator invoke` lets an instance be called like a function, for example
     * `row()`, inside other composable content.
     */
    @Composable
    operator fun invoke() {
        // The outer column paints the row background: black in dark mode, #f6f6f6 otherwise. The
        // same pair is repeated below so the box and the second-language line blend with it.
        Column(
            modifier = Modifier.background(
                ComposeColor(Color.parseColor(if (darkmode.value) "#000000" else "#f6f6f6"))
            )
        ) {
            // The box background depends on `BookmarkChecker`, which is given the verse's book,
            // chapter and verse numbers. A true result gives red; otherwise the theme background
            // is used. The pin further down is aligned against this box.
            Box(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(top = 5.dp, bottom = 5.dp)
                    .fillMaxWidth()
                    .background(
                        if (bookmarkObj.get()!!.BookmarkChecker(
                                versevalue.get()!![index].book_num,
                                versevalue.get()!![index].chapter_num,
                                versevalue.get()!![index].verse_num
                            )
                        ) ComposeColor.Red else ComposeColor(
                            Color.parseColor(if (darkmode.value) "#000000" else "#f6f6f6")
                        )
                    )
            ) {
                // Holds the main text and the optional second-language text stacked vertically,
                // inset 7dp from the box's start edge.
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(start = 7.dp)
                ) {
                    // The text color comes from `getColor` only when `vercolorChanger.check`
                    // reports a saved color for this book, chapter and verse. That string goes
                    // through `Color.parseColor`, so it must be in a format parseColor accepts.
                    // Otherwise the text is black in light mode and white in dark mode. Size,
                    // letter spacing and line height come from float states truncated by `toInt`,
                    // so a slider value of 18.7 becomes 18 non-scaled sp. The direction is
                    // right-to-left when the `isarabic` string resource equals "true".
                    Text(
                        text = if (versevalue.get()!![index].content.isNullOrEmpty()) "" else {
                            // Theme 4 shows the bare content. Other themes prefix the list
                            // position, not `verse_num`: index 0 gives "1.<content>".
                            if (utils.APPTHEME == 4) versevalue.get()!![index].content.toString()
                            else "${index + 1}.${versevalue.get()!![index].content}"
                        },
                        modifier = padd,
                        color = ComposeColor(
                            Color.parseColor(
                                if (vercolorChanger.check(
                                        versevalue.get()!![index].book_num,
                                        versevalue.get()!![index].chapter_num,
                                        versevalue.get()!![index].verse_num
                                    )
                                ) vercolorChanger.getColor(
                                    versevalue.get()!![index].book_num,
                                    versevalue.get()!![index].chapter_num,
                                    versevalue.get()!![index].verse_num
                                ) else if (!darkmode.value) "#000000" else "#FFFFFF"
                            )
                        ),
                        fontSize = sliderPosition.value.toInt().nonScaledSp,
                        fontFamily = fonterFamily.value,
                        letterSpacing = fontSpacing.value.toInt().nonScaledSp,
                        textDecoration = TextDecoration.Underline,
                        textAlign = TextAlign.Justify,
                        lineHeight = lineheight.value.toInt().nonScaledSp,
                        style = TextStyle(
                            textDirection = if (mainActivity.getString(R.string.isarabic) == "true") TextDirection.Rtl else TextDirection.Ltr
                        )
                    )
                    // Theme 3 shows the second-language verse below the main one
                    if (utils.APPTHEME == 3) {
                        // The second list may be shorter than the main one, or null, which counts
                        // as size 0 and makes the bound -1. With size 5, only indexes 0 to 4 pass;
                        // with a null list, no index passes.
                        if (index <= (versesecondvalue.get()?.size ?: 0) - 1) {
                            if (!versesecondvalue.get().isNullOrEmpty()) {
                                // Blank second-language content renders nothing, rather than an
                                // empty padded strip.
                                if (!versesecondvalue.get()!![index].content.isNullOrEmpty()) {
                                    // The secondary line uses grey #bab5b5 in both modes, its own
                                    // theme background and 10dp padding on three sides. It shares
                                    // the main text's size, family, spacing and line height, but
                                    // has no underline.
                                    Text(
                                        text = if (versesecondvalue.get()!![index].content.isNullOrEmpty()) "" else versesecondvalue.get()!![index].content.toString(),
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .background(
                                                ComposeColor(
                                                    Color.parseColor(if (darkmode.value) "#000000" else "#f6f6f6")
                                                )
                                            )
                                            .padding(start = 6.dp, top = 10.dp, end = 10.dp, bottom = 10.dp),
                                        color = ComposeColor(
                                            Color.parseColor(if (darkmode.value) "#bab5b5" else "#bab5b5")
                                        ),
                                        fontSize = sliderPosition.value.toInt().nonScaledSp,
                                        fontFamily = fonterFamily.value,
                                        letterSpacing = fontSpacing.value.toInt().nonScaledSp,
                                        textAlign = TextAlign.Justify,
                                        lineHeight = lineheight.value.toInt().nonScaledSp
                                    )
                                }
                            }
                        }
                    }
                }
                // The pin appears only when `NoteChecker` returns true for this verse's book,
                // chapter and verse numbers.
                if (noter.get()!!.NoteChecker(
                        versevalue.get()!![index].book_num,
                        versevalue.get()!![index].chapter_num,
                        versevalue.get()!![index].verse_num
                    )
                ) {
                    // The 15dp pin sits at the box's top end. Its click uses the shared
                    // `utils.interactionSource` with a null indication, so no ripple is drawn. The
                    // handler is another closure object built from the bookmark, verse list, index
                    // and selection states, and it is invoked as a plain function when the pin is
                    // tapped.
                    Image(
                        painter = painterResource(R.drawable.pin),
                        contentDescription = "",
                        modifier = Modifier
                            .clickable(
                                interactionSource = utils.interactionSource,
                                indication = null,
                                onClick = HomeLazyScrollViewClosure4x2x1x7x1x1x1x2(
                                    bookmarkButton,
                                    bookmarkObj,
                                    versevalue,
                                    index,
                                    booknum,
                                    chapernum,
                                    verseIndex,
                                    verseContent,
                                    verse,
                                    makeNote
                                )
                            )
                            .size(15.dp)
                            .align(Alignment.TopEnd)
                    )
                }
            }
        }
    }
}
