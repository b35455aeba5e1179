/*
 * Draws one square book cell showing the chapter count of the book at position index in the shared
 * list. It chooses the background by comparing that book's title with the name the view model
 * returns for the book number saved in shared preferences. Here the hex string is chosen first and
 * parsed in a single call.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.sky.malayalambible.Entity.roomEntity.Book
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.viewModel.BibleViewModel

import java.util.concurrent.atomic.AtomicReference

/**
 * vm and readName are read with !! on every recomposition, so both must be set before the cell is
 * shown, and index must be a valid position in the list.
 */
internal class HomeHomeClosure7x1x1x3x2x1x1x1x2x3(private val vm: AtomicReference<BibleViewModel?>, private val mainActivity: MainActivity, private val readName: AtomicReference<List<Book>?>, private val index: Int) {
    @Composable
    operator fun invoke() {
        // Highlight the cell of the book currently stored as selected
        Box(modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(10.dp)).padding(2.dp)
            .background(
                Color(
                    android.graphics.Color.parseColor(
                        if (vm.get()!!.getBookname(
                                utils.sharedHelper.getInt(
                                    mainActivity,
                                    utils.booknum_key
                                )
                            ) == readName.get()!![index].title
                        ) "#FCC2D0" else "#C0FAF6"
                    )
                )
            ), contentAlignment = Alignment.TopStart) {

            // chapter_count is shown as is, so a book with 150 chapters displays "150". The text
            // is centred through its own align modifier, while the Box's content alignment stays
            // top-start.
            Text(
                text = readName.get()!![index].chapter_count.toString(),
                fontSize = getNonScaledSp(20),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                modifier = Modifier.align(Alignment.Center),
                color = Color.Black
            )
        }
    }
}
