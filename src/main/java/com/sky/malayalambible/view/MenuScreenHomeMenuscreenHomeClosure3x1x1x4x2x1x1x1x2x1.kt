/*
 * Draws one rounded tile for the book at index in the shared list, labelled with a number offset
 * from that index. The background is chosen again on each composition. It compares this tile's
 * book title with the view model's name for the stored book number, which is read through
 * utils.sharedHelper under utils.booknum_key. Both atomic references must hold values when the
 * tile is composed, since each is read with !!.
 */
package com.sky.malayalambible.view

import com.sky.malayalambible.nonScaledSp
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

internal class MenuScreenHomeMenuscreenHomeClosure3x1x1x4x2x1x1x1x2x1(
    private val vm: AtomicReference<BibleViewModel?>,
    private val mainActivity: MainActivity,
    private val readName: AtomicReference<List<Book>?>,
    private val index: Int,
) {

    @Composable
    operator fun invoke() {
        // Clipping comes before padding, so the rounded shape bounds the whole tile while the
        // background is inset 2dp on every side.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(10.dp))
                .padding(2.dp)
                .background(
                    Color(
                        // the currently stored book is highlighted
                        if (vm.get()!!.getBookname(
                                utils.sharedHelper.getInt(
                                    mainActivity,
                                    utils.booknum_key
                                )
                            ) == readName.get()!![index].title
                        ) android.graphics.Color.parseColor("#FCC2D0")
                        else android.graphics.Color.parseColor("#C0FAF6")
                    )
                )
        ) {
            // The label subtracts 38 from the list position: index 38 shows 0, index 45 shows 7,
            // and any index below 38 shows a negative number.
            Text(
                text = (index - 38).toString(),
                color = Color.Black,
                fontFamily = FontFamily(Font(R.font.regular)),
                fontWeight = FontWeight.Bold,
                modifier = Modifier.align(Alignment.Center),
                textAlign = TextAlign.Center,
                fontSize = 20.nonScaledSp
            )
        }
    }
}
