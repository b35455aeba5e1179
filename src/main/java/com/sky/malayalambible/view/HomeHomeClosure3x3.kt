/*
 * Draws a full-screen card with one verse and its reference in bold, centered text, plus a button
 * at the bottom that passes a shared transition state to a separate click handler. The class is
 * built once with references to the verse source, the selected book, chapter and verse positions,
 * a view model and a color holder, and its invoke composable reads them on each composition. Every
 * reference must hold a value before the first composition, because each is unwrapped with !! and
 * a null throws NullPointerException. Reading the MutableState values during composition makes the
 * card recompose when the selection or the color changes.
 */
package com.sky.malayalambible.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.nonScaledSp
import com.sky.malayalambible.viewModel.BibleViewModel
import com.sky.malayalambible.viewModel.verse_viewModel
import java.util.concurrent.atomic.AtomicReference

/**
 * The AtomicReference holders are only read here, with get() on each composition, so they can be
 * set or replaced after construction; statusBarColor is a packed ARGB int used as the button
 * background.
 */
internal class HomeHomeClosure3x3(
    private val statusBarColor: Int,
    private val verse: AtomicReference<verse_viewModel?>,
    private val bookNum: AtomicReference<MutableState<Int>?>,
    private val chapterNum: AtomicReference<MutableState<Int>?>,
    private val verseIndex: AtomicReference<MutableState<Int>?>,
    private val vm: AtomicReference<BibleViewModel?>,
    private val tickSetter: AtomicReference<MutableState<String>?>,
    private val mainActivity: MainActivity,
    private val popUpState: MutableTransitionState<Boolean>,
) {
    /**
     * As an operator invoke, an instance is called like a composable function, for example
     * closure(scope), from the caller's composition.
     */
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
    ) {
        // Top and bottom padding are the utils heights minus 18 dp, so bottombarheight 60 gives 42
        // dp; Compose padding rejects negative values, so both heights must be at least 18.
        Card(
            modifier =
            Modifier
                .fillMaxSize()
                .padding(
                    0.dp,
                    utils.heightforcircleshapeforcolor.dp - 18.dp,
                    0.dp,
                    utils.bottombarheight.dp - 18.dp,
                ),
            backgroundColor = Color(android.graphics.Color.parseColor("#F0F0F0")),
            content = {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    content = {
                        Box(modifier = Modifier.fillMaxSize()) {
                            // Both this Column and the Button below sit in the same Box, which
                            // stacks its children: the text block is centered and the button is
                            // pinned to the bottom edge, drawn over the text if they meet.
                            Column(
                                modifier = Modifier.align(alignment = Alignment.Center),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                                content = {
                                    AutoResizeText(
                                        text =
                                            ("\n"
                                                + verse.get()!!.getverse(
                                                    bookNum.get()!!.value,
                                                    chapterNum.get()!!.value,
                                                    verseIndex.get()!!.value,
                                                )
                                                + "\n- "
                                                + vm.get()!!.getBookname(
                                                    bookNum.get()!!.value,
                                                )
                                                + " "
                                                + (if (utils.APPTYPE == 2) {
                                                    ""
                                                } else {
                                                    // The positions are zero-based and shown one-based:
                                                    // book 0, chapter 2, verse index 4 gives
                                                    // "\n<verse>\n- <book> 3:5\n\n". When APPTYPE is 2
                                                    // the chapter is left out, giving "<book> :5". The
                                                    // if yields either a String or an Int, and string
                                                    // concatenation turns either into text.
                                                    chapterNum.get()!!.value + 1
                                                })
                                                + ":"
                                                + ((verseIndex.get()!!.value) + 1)
                                                + "\n\n"),
                                        fontSizeRange = FontSizeRange(
                                            min = 5.nonScaledSp,
                                            max = if (utils.isTabDevice(mainActivity)) utils.fontsizefortoppar.nonScaledSp else 20.nonScaledSp,
                                        ),
                                        color = Color(
                                            android.graphics.Color.parseColor(
                                                if (tickSetter.get()!!.value.isNullOrEmpty()) {
                                                    "#000000"
                                                } else {
                                                    // An empty or null color string falls back to the
                                                    // default; any other value must be a form that
                                                    // Color.parseColor accepts, otherwise it throws
                                                    // IllegalArgumentException during composition. The
                                                    // font range passed with it tops out at
                                                    // utils.fontsizefortoppar on tablets and 20
                                                    // elsewhere.
                                                    tickSetter.get()!!.value
                                                },
                                            ),
                                        ),
                                        textAlign =
                                            TextAlign.Center,
                                        modifier =
                                            Modifier
                                                .padding(
                                                    15.dp,
                                                    0.dp,
                                                    15.dp,
                                                    0.dp,
                                                ),
                                        fontWeight = FontWeight.Bold,
                                    )
                                    Spacer(
                                        modifier =
                                            Modifier
                                                .padding(
                                                    if (utils.isTabDevice(mainActivity)) 10.dp else 5.dp
                                                ),
                                    )
                                },
                            )
                            // The click handler gets the same popUpState object the class was
                            // built with, so any change it makes is seen by whatever observes that
                            // transition state. The bottom padding of utils.size25 lifts the
                            // button above the card's lower edge.
                            Button(
                                onClick = HomeHomeClosure3x3x1x1x1x2(popUpState),
                                modifier =
                                Modifier
                                    .align(alignment = Alignment.BottomCenter)
                                    .padding(bottom = utils.size25.dp),
                                shape =
                                RoundedCornerShape(
                                    10.dp,
                                ),
                                colors =
                                ButtonDefaults.buttonColors(
                                    Color(statusBarColor),
                                ),
                            ) {
                                // The label color is fixed to opaque white, while the button
                                // background follows statusBarColor, so the label contrast depends
                                // on the color the caller passes in.
                                Text(
                                    text = "OPEN READER",
                                    color = Color(0xFFFFFFFF),
                                    lineHeight = 25.sp,
                                    modifier = Modifier.padding(),
                                    fontWeight = FontWeight.Bold,
                                )
                            }
                        }
                    },
                )
            },
        )
    }
}
