/*
 * Draws the chapter count of the book at index in readName as a bold white label, in the font held
 * by fonterFamily.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.sky.malayalambible.Entity.roomEntity.Book

import java.util.concurrent.atomic.AtomicReference

internal class HomeHomeClosure8x1x1x3x1x1x1x1x2x3(
    private val readName: AtomicReference<List<Book>?>,
    private val index: Int,
    private val fonterFamily: AtomicReference<MutableState<FontFamily>?>,
) {
    @Composable
    operator fun invoke() {
        // Both references are read during composition, so readName must hold a list with an
        // element at index and fonterFamily must hold a state, or get()!! or the list lookup
        // throws.
        Text(
            text = readName.get()!![index].chapter_count.toString(),
            modifier = Modifier.padding(
                start = 2.dp,
                top = 10.dp, end = 5.dp,
                bottom = 10.dp
            ),
            color = Color.White,
            fontWeight = FontWeight.Bold,
            fontFamily = fonterFamily.get()!!.value, textAlign = TextAlign.Center
        )
    }
}
