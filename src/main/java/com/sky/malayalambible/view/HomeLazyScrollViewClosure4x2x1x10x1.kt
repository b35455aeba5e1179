/*
 * Draws one verse row of a scrolling list as a composable that is called like a function. The
 * verse at `index` in `verseValue` gives the text and the book, chapter and verse numbers that key
 * three lookups: bookmark state, saved color and note state. The MutableState holders supply the
 * theme and text settings, while the AtomicReference holders give the lists and view models shared
 * with the caller. When the row has a note, a pin icon appears, and clicking it hands the same
 * holders to a `HomeLazyScrollViewClosure4x2x1x10x1x1x1x2` instance.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.Entity.roomEntity.eng_verse
import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.R
import com.sky.malayalambible.viewModel.Bookmark_viewModel
import com.sky.malayalambible.viewModel.Note_viewModel
import com.sky.malayalambible.viewModel.verseColorSaver_viewModel
import com.sky.malayalambible.viewModel.verse_viewModel
import java.util.concurrent.atomic.AtomicReference

/**
 * Every AtomicReference is read with `get()!!`, so each must hold a value before `invoke` runs or
 * a NullPointerException is thrown. `index` must be a valid position in the `verseValue` list, and
 * that entry's `book_num`, `chapter_num` and `verse_num` must be non-null.
 */
internal class HomeLazyScrollViewClosure4x2x1x10x1 (
    private val darkmode: MutableState<Boolean>,
    private val bookmarkObj: AtomicReference<Bookmark_viewModel?>,
    private val verseValue: AtomicReference<List<verse>?>,
    private val index: Int,
    private val noter: AtomicReference<Note_viewModel?>,
    private val sliderPosition: MutableState<Float>,
    private val verColorChanger: verseColorSaver_viewModel,
    private val fontFamily: MutableState<FontFamily>,
    private val fontSpacing: MutableState<Float>,
    private val lineHeight: MutableState<Float>,
    private val mainActivity: MainActivity,
    private val padding: Modifier,
    private val verseSecondValue: AtomicReference<List<eng_verse>?>,
    private val bookNum: MutableState<Int>,
    private val chapterNum: MutableState<Int>,
    private val verseIndex: MutableState<Int>,
    private val verseContent: MutableState<String>,
    private val verse: AtomicReference<verse_viewModel?>,
    private val makeNote: MutableState<Boolean>
    ) {
    /**
     * The `invoke` operator lets an instance be called like a composable function. Because it
     * reads the MutableState values, a change to the dark mode, font, spacing, size or line-height
     * state recomposes the row.
     */
    @Composable
    operator fun invoke() {

        // The page background is `#000000` in dark mode and `#f6f6f6` otherwise. The bookmark box
        // and the second-list text use the same pair of colors, so the row blends into the page
        // unless it is highlighted.
        val modifier = Modifier
            .background(
                color = Color(
                    android.graphics.Color
                        .parseColor(if (darkmode.value) "#000000" else "#f6f6f6")
                )
            )
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
        ) {
            // The box turns red when the bookmark view model reports this book, chapter and verse
            // as bookmarked. Otherwise it keeps the page background.
            Box(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(top = 5.dp, bottom = 5.dp)
                    .fillMaxWidth()
                    .background(
                        color =
                        if (bookmarkObj.get()!!
                                .BookmarkChecker(
                                    verseValue.get()!![index].book_num!!,
                                    verseValue.get()!![index].chapter_num!!,
                                    verseValue.get()!![index].verse_num!!
                                )
                        ) Color.Red
                        else Color(
                            android.graphics.Color
                                .parseColor(if (darkmode.value) "#000000" else "#f6f6f6")
                        )
                    )
            ) {
                // The start padding of 7.dp insets the verse text from the red bookmark edge.
                Column(
                    modifier = Modifier.wrapContentHeight().padding(start = 7.dp)
                ) {
                    // An empty or null `content` shows nothing. Under theme 4 the content is shown
                    // bare, and any other theme prefixes the one-based position. For example,
                    // index 0 with the content "In the beginning" becomes "1.In the beginning".
                    val textContent =
                        if (verseValue.get()!![index].content.isNullOrEmpty())
                            ""
                        else if (utils.APPTHEME==4)verseValue.get()!![index].content.toString()
                        else "${index + 1}.${verseValue.get()!![index].content}"
                    // A color saved for this verse by the color view model takes priority over the
                    // default, and the saved value is passed to `parseColor`, which throws on a
                    // string it cannot parse. The default text is black in light mode and white in
                    // dark mode. Size, spacing and line height come from the float states
                    // truncated with `toInt`, so a slider value of 18.7 gives 18. The text
                    // direction is right-to-left only when the `isarabic` string resource equals
                    // "true".
                    Text(
                        text = textContent,
                        modifier = padding,
                        color = Color(
                            android.graphics.Color
                                .parseColor(
                                    if (verColorChanger.check(
                                            verseValue.get()!![index].book_num!!,
                                            verseValue.get()!![index].chapter_num!!,
                                            verseValue.get()!![index].verse_num!!
                                        )
                                    )
                                        verColorChanger.getColor(
                                            verseValue.get()!![index].book_num!!,
                                            verseValue.get()!![index].chapter_num!!,
                                            verseValue.get()!![index].verse_num!!
                                        )
                                    else
                                        if (!darkmode.value) "#000000" else "#FFFFFF"
                                )
                        ),
                        fontSize = getNonScaledSp(sliderPosition.value.toInt()),
                        fontFamily = fontFamily.value,
                        letterSpacing = getNonScaledSp(fontSpacing.value.toInt()),
                        textAlign = TextAlign.Justify,
                        lineHeight = getNonScaledSp(lineHeight.value.toInt()),
                        style = TextStyle(
                            textDirection = if (mainActivity.getString(R.string.isarabic) == "true") TextDirection.Rtl else TextDirection.Ltr
                        )
                    )
                    // Theme 3 also shows the matching verse from the second list below
                    if (utils.APPTHEME == 3) {
                        // This is a bounds check on the second list. A null list counts as size 0,
                        // so the test becomes `index <= -1` and the block is skipped. With a size
                        // of 3, an index of 3 fails because 3 is greater than 2.
                        if (index <= (verseSecondValue.get()?.size ?: 0) - 1)
                            // The empty branch draws nothing for a null or empty list, or for an
                            // entry with no content. In those cases no second text is shown.
                            if (verseSecondValue.get() == null || verseSecondValue.get()!!.isEmpty() || verseSecondValue.get()!![index].content.isNullOrEmpty()
                            ) {
                            } else {
                                // By this point the entry's content has already passed the
                                // non-empty check, so the value is that content.
                                val textContentEng =
                                    if (verseSecondValue.get()!![index].content.isNullOrEmpty())
                                        ""
                                    else verseSecondValue.get()!![index].content

                                // The second text uses the same size, spacing, line height and
                                // font as the verse text. It has a fixed grey color in both modes
                                // and sits on the page background.
                                Text(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(
                                            color = Color(
                                                android.graphics.Color
                                                    .parseColor(if (darkmode.value) "#000000" else "#f6f6f6")
                                            )
                                        )
                                        .padding(6.dp, 10.dp, 10.dp, 10.dp),
                                    text = textContentEng,
                                    color = Color(
                                        android.graphics.Color
                                            .parseColor(if (darkmode.value) "#bab5b5" else "#bab5b5")
                                    ),
                                    fontSize = getNonScaledSp(sliderPosition.value.toInt()),
                                    textAlign = TextAlign.Justify,
                                    fontFamily = fontFamily.value,
                                    letterSpacing = getNonScaledSp(fontSpacing.value.toInt()),
                                    lineHeight = getNonScaledSp(lineHeight.value.toInt()),
                                )
                            }
                    }
                }
                // The pin is drawn only when the note view model reports a note for this verse. It
                // is placed in the top-end corner of the box.
                if (noter.get()!!
                        .NoteChecker(
                            verseValue.get()!![index].book_num!!,
                            verseValue.get()!![index].chapter_num!!,
                            verseValue.get()!![index].verse_num!!
                        )
                ) {
                    // The pin click uses the shared `utils.interactionSource` with `indication =
                    // null`, so pressing it shows no ripple. The click handler is a new
                    // `HomeLazyScrollViewClosure4x2x1x10x1x1x1x2` built on each recomposition from
                    // the verse list, the index and the state holders it may update.
                    Image(
                        painter = painterResource(id = R.drawable.pin),
                        contentDescription = "",
                        modifier = Modifier
                            .size(15.dp)
                            .clickable(
                                interactionSource = utils.interactionSource,
                                indication = null,
                                onClick = HomeLazyScrollViewClosure4x2x1x10x1x1x1x2(
                                    bookNum,
                                    verseValue,
                                    index,
                                    chapterNum,
                                    verseIndex,
                                    verseContent,
                                    verse,
                                    makeNote
                                )
                            )
                            .align(Alignment.TopEnd)
                    )
                }
            }
        }
    }
}
