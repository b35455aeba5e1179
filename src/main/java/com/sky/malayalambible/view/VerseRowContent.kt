/*
 * Draws one verse row for a Compose reading screen. The row has a themed background, a box tinted
 * red when the verse is bookmarked, and the verse text styled from shared state. It can also show
 * a secondary English text and a pin image when the verse has a note. All inputs arrive as
 * constructor fields and are read only inside invoke. Reading the MutableState values (dark mode,
 * blink color, slider, spacing, line height, font family) during composition makes the row
 * recompose whenever any of them changes.
 */
package com.sky.malayalambible.view

import java.util.concurrent.atomic.AtomicReference
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp

import com.sky.malayalambible.Entity.roomEntity.eng_verse
import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.viewModel.Bookmark_viewModel
import com.sky.malayalambible.viewModel.Note_viewModel

/**
 * index picks the verse from versevalue and, in theme 3, the matching entry of versesecondvalue,
 * so it must be a valid position in versevalue or every lookup below throws.
 */
internal class VerseRowContent(
    private var darkmode: MutableState<Boolean>,
    private var bookmarkObj: Bookmark_viewModel,
    private var versevalue: List<verse>,
    private var index: Int,
    private var noter: Note_viewModel,
    private var textBlinker: MutableState<Color>,
    private var sliderPosition: MutableState<Float>,
    private var fonterFamily: MutableState<FontFamily>,
    private var popUpState: MutableTransitionState<Boolean>,
    private var fontSpacing: MutableState<Float>,
    private var lineheight: MutableState<Float>,
    private var mainActivity: MainActivity,
    private var padd: Modifier,
    private var versesecondvalue: List<eng_verse>?,
    private var booknum: MutableState<Int>,
    private var chapernum: MutableState<Int>,
    private var verseIndex: MutableState<Int>,
    private var makeNote: MutableState<Boolean>
) {
    /**
     * As an operator, invoke lets a caller render the row by calling the instance like a
     * composable function, for example VerseRowContent(...)() inside another composable.
     */
    @Composable
    operator fun invoke() {
        // The dark-mode choice between the two background colors is repeated on the box and the
        // English text so that every layer matches the outer column.
        Column(
            Modifier.background(
                Color(
                    android.graphics.Color.parseColor(
                        if (darkmode.value) "#000000" else {
                            "#f6f6f6"
                        }
                    )
                )
            )

        ) {
            // BookmarkChecker is called during composition with the verse's book, chapter and
            // verse numbers. When it returns true, red replaces the theme color for the whole box.
            Box(
                Modifier
                    .wrapContentHeight()
                    .padding(start = 0.dp, top = 5.dp, end = 0.dp, bottom = 5.dp)
                    .fillMaxWidth()
                    // Bookmarked verses are highlighted in red
                    .background(
                        if(bookmarkObj.BookmarkChecker(versevalue[index].book_num,versevalue[index].chapter_num,versevalue[index].verse_num))
                            Color.Red else
                        Color(
                            android.graphics.Color.parseColor(
                                if (darkmode.value) "#000000" else {
                                    "#f6f6f6"
                                }
                            )
                        )
                    )
                ,
                contentAlignment = Alignment.TopStart
            )
            {
                Column(
                    Modifier
                        .wrapContentHeight()
                        .padding(start = 7.dp)
                )
                {
                    // The font size, letter spacing and line height come from float states
                    // truncated to Int before getNonScaledSp, so a slider at 18.7 gives size 18.
                    // The underline follows popUpState.targetState, so it appears as soon as the
                    // popup is requested rather than when its animation ends.
                    Text(
                        text = when {
                            // Null or empty content renders as an empty string. This branch is
                            // checked first, so the theme-4 and numbered branches only see
                            // non-empty content.
                            versevalue[index].content.isNullOrEmpty() -> ""
                            // Theme 4 shows the bare content. Every other theme prefixes the
                            // 1-based list position rather than verse_num, so index 0 with content
                            // "In the beginning" renders "1.In the beginning".
                            utils.APPTHEME == 4 -> (versevalue[index].content).toString()
                            else -> "${index + 1}." + versevalue[index].content
                        },
                        modifier = padd,
                        color = textBlinker.value,
                        fontSize = getNonScaledSp(sliderPosition.value.toInt()),
                        fontFamily = fonterFamily.value,
                        letterSpacing = getNonScaledSp(fontSpacing.value.toInt()),
                        textDecoration = if (popUpState.targetState) TextDecoration.Underline else TextDecoration.None,
                        textAlign = TextAlign.Justify,
                        lineHeight = getNonScaledSp(lineheight.value.toInt()),
                        style = TextStyle(textDirection = if (mainActivity.getString(R.string.isarabic).toString() == "true") {
                            // Right-to-left direction is used only when the isarabic string
                            // resource equals exactly "true". Any other value falls through to
                            // left-to-right.
                            TextDirection.Rtl
                        } else {
                            TextDirection.Ltr
                        })
                    )
                    // Secondary (English) verse shown under the main one
                    if (utils.APPTHEME == 3 && index < versesecondvalue!!.size) {
                        // Together with the enclosing theme and bounds test, these nested checks
                        // draw the English text only in theme 3, when the list is non-empty and
                        // the entry at this index has content.
                        if (!versesecondvalue.isNullOrEmpty()) {
                            if (!versesecondvalue!![index].content.isNullOrEmpty()) {
                                // The English text uses a fixed grey color and the same size,
                                // family, spacing and line height as the main verse. It has no
                                // underline and no explicit text direction.
                                Text(
                                    text = when {
                                        versesecondvalue!![index].content.isNullOrEmpty() -> ""
                                        else -> (versesecondvalue!![index].content).toString()

                                    },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(
                                            Color(
                                                android.graphics.Color.parseColor(
                                                    if (darkmode.value) "#000000" else {
                                                        "#f6f6f6"
                                                    }
                                                )
                                            )
                                        )
                                        .padding(
                                            start = 6.dp,
                                            top = 10.dp,
                                            end = 10.dp,
                                            bottom = 10.dp
                                        ),

                                    color = Color(android.graphics.Color.parseColor("#bab5b5")),
                                    fontSize = getNonScaledSp(sliderPosition.value.toInt()),
                                    fontFamily = fonterFamily.value,
                                    letterSpacing = getNonScaledSp(fontSpacing.value.toInt()),
                                    textAlign = TextAlign.Justify,
                                    lineHeight = getNonScaledSp(lineheight.value.toInt())


                                )
                            }
                        }
                    }
                }

                // The pin is shown only when NoteChecker reports a note for this verse's book,
                // chapter and verse numbers. The check runs on every recomposition.
                if (
                    noter.NoteChecker(
                        versevalue[index].book_num,
                        versevalue[index].chapter_num,
                        versevalue[index].verse_num
                    )
                ) {
                    // The pin is sized from utils.size15 in dp and aligned to the top-end corner
                    // of the box, over the text column. Its click handler receives the book,
                    // chapter, verse-index and note-flag states, the verse list wrapped in an
                    // AtomicReference, and this row's index.
                    Image(
                        painter = painterResource(
                            id =
                            R.drawable.pin
                        )
                        , contentDescription = "",
                        Modifier
                            .size(utils.size15.dp)
                            .clickable(
                                onClick = HomeLazyScrollViewClosure4x2x1x4x1x1x1x2(
                                    booknum,
                                    AtomicReference(versevalue),
                                    index,
                                    chapernum,
                                    verseIndex,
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
