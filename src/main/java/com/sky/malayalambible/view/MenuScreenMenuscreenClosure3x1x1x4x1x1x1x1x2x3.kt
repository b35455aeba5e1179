/*
 * Draws the same rounded tile as the sibling that shows the position number, but labels it with
 * the chapter_count of the Book at index. The background compares the name getBookname gives for
 * the stored book number with that Book's title, choosing the hex string first and parsing it
 * once. Every composition reads both atomic references with !!, so each must hold a value and
 * index must be within the list, or the call throws.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.Entity.roomEntity.Book
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.viewModel.BibleViewModel
import java.util.concurrent.atomic.AtomicReference

internal class MenuScreenMenuscreenClosure3x1x1x4x1x1x1x1x2x3 (val vm: AtomicReference<BibleViewModel?>,val mainActivity: MainActivity,val readName: AtomicReference<List<Book>?>,val index: Int) {
    @Composable
    operator fun invoke() {
        // Because padding precedes background, the colour sits 2 dp inside the edges and only the
        // outer 10 dp clip rounds its corners.
        Box(
            modifier = Modifier.fillMaxSize()
                .clip(RoundedCornerShape(10.dp))
                .padding(2.dp)
                // The book that is currently open gets a different colour
                .background(color = Color(
                    android.graphics.Color.parseColor(
                        if(vm.get()!!.getBookname(utils.sharedHelper.getInt(
                                mainActivity,
                                utils.booknum_key
                            )) == readName.get()!![index].title) "#FCC2D0" else
                                "#C0FAF6"
                    )
                )
                )
        ) {
            // Only the label differs from the number tile: a Book with chapter_count 50 shows 50,
            // with the same font, size and centring.
            androidx.compose.material.Text(
                text = readName.get()!![index].chapter_count.toString(),
                fontFamily = FontFamily(
                    Font(R.font.regular)
                ),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                fontSize = getNonScaledSp(20),
                modifier = Modifier.align(Alignment.Center),
                color=Color.Black
            )
        }
    }

}
