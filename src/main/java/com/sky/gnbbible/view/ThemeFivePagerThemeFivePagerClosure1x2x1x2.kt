/*
 * Draws the recent-search string at index in revlist as padded bold text in the regular font. The
 * text size depends on whether the device counts as a tablet.
 */
package com.sky.gnbbible.view

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.nonScaledSp
import com.sky.malayalambible.view.utils
import java.util.concurrent.atomic.AtomicReference

// Recent search entry
internal class ThemeFivePagerThemeFivePagerClosure1x2x1x2(
    private val revlist: AtomicReference<List<String>?>,
    private val index: Int,
    private val mainActivity: MainActivity
) {
    @Composable
    operator fun invoke() {
        // Throws if revlist is null or index is out of range.
        val verse = revlist.get()!![index]
        Text(
            text = verse,
            modifier = Modifier.padding(
                start = 7.dp,
                end = 7.dp,
                top = 3.dp,
                bottom = 3.dp,
            ),
            fontFamily = FontFamily(Font(R.font.regular)),
            fontWeight = FontWeight.Bold,
            fontSize = if (!utils.isTabDevice(mainActivity)) utils
                .default_fontSize.nonScaledSp else 22.nonScaledSp,

            )
    }
}
