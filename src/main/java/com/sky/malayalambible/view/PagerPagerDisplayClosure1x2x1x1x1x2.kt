/*
 * Draws a themed button and the book-selection dropdown beneath it, both inside an exposed
 * dropdown menu box. The shared expanded state ties them together: the button's click handler and
 * the menu's dismiss handler are both built from it, and the menu reads expanded.value to decide
 * whether it shows. The button label is drawn from the book and font references. The menu content
 * gets the full book list, the temp list, the book index, the expanded state and the font, so that
 * a choice made in the menu can update them.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.Entity.roomEntity.Book
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.utils.Companion.dark
import com.sky.malayalambible.view.utils.Companion.isTabDevice
import com.sky.malayalambible.view.utils.Companion.sharedHelper
import com.sky.malayalambible.view.utils.Companion.theme
import java.util.concurrent.atomic.AtomicReference

/**
 * The AtomicReference fields are not read here. They are handed on to the child closures, so they
 * must hold values before those children draw.
 */
internal class  PagerPagerDisplayClosure1x2x1x1x1x2 (private val mainActivity: MainActivity,
                                 private val expanded: MutableState<Boolean>,
                                 private val book: AtomicReference<MutableState<String>?>,
                                 private val fonterFamily: AtomicReference<MutableState<FontFamily>?>,
                                 private val allBooks: AtomicReference<List<Book>?>,
                                 private val temp: ArrayList<Book>,
                                 private val bookIndex: AtomicReference<MutableState<Int>?>) {


        /**
         * Takes the box scope because ExposedDropdownMenu must be called with it as receiver. The
         * colour string is parsed again on each recomposition, and a theme value that parseColor
         * can't read throws IllegalArgumentException.
         */
        @Composable
        operator fun invoke(scope: ExposedDropdownMenuBoxScope){

            // Dark mode uses a fixed grey, otherwise the saved theme colour
            val colors = ButtonDefaults.buttonColors(
                Color(
                    android.graphics.Color.parseColor(
                        if (sharedHelper.getBoolean(
                                mainActivity,
                                dark
                            )
                        ) "#b3b1b1" else sharedHelper.getString(mainActivity, theme)
                    )
                )
            )
            // remember(expanded) keeps the same click handler object across recompositions as long
            // as the same expanded state is passed in, so Compose doesn't see a new lambda each
            // time.
            Button(
                modifier = Modifier
                    .padding(top = 15.dp)
                    .wrapContentWidth(),
                onClick = remember(expanded) { PagerPagerDisplayClosure1x2x1x1x1x2x1x1(expanded) },
                content = { PagerPagerDisplayClosure1x2x1x1x1x2x2(book, fonterFamily)(this) },
                colors = colors
            )
            // The menu is 280dp wide on tablets and 200dp otherwise. The background is black in
            // dark mode and white otherwise, with a fixed 2dp white border in both cases.
            scope.ExposedDropdownMenu(
                expanded = expanded.value,
                onDismissRequest = remember(expanded) { PagerPagerDisplayClosure1x2x1x1x1x2x3x1(expanded) },
                modifier = Modifier
                    .width(if (isTabDevice(mainActivity)) 280.dp else 200.dp)
                    .border(2.dp, Color.White)
                    .background(if (sharedHelper.getBoolean(mainActivity, dark)) Color.Black else Color.White),
                content = { PagerPagerDisplayClosure1x2x1x1x1x2x4(allBooks,temp,book,bookIndex,expanded , fonterFamily ,mainActivity)(this) }
            )

        }

        }
