/*
 * Fills a lazy grid with one button per entry in utils.textlist, and each button offers one font
 * choice. The grid shares the sharePrefValue reference with two helper closures: one handles
 * clicks and the other draws the button content. Both get the entry's index. Each button's
 * background is green when the font held in the shared state equals that entry's fontStyle, and
 * white otherwise.
 */
package com.sky.malayalambible.view.verseeditor

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

import com.sky.malayalambible.view.utils

import java.util.concurrent.atomic.AtomicReference

internal class ImageeditingpageImageeditClosure1x6x4x1x1(private val sharePrefValue: AtomicReference<MutableState<FontFamily>?>) :
    Function1<LazyGridScope, Unit> {
    override fun invoke(gridScope: LazyGridScope) {
        // The item count comes from utils.textlist.size. The shared reference is force-unwrapped
        // for every button, so a null there throws while the grid is composed.
        gridScope.items(utils.textlist.size) { index ->
            // The currently selected font is highlighted in green
            Button(
                onClick = ImageeditingpageImageeditClosure1x6x4x1x1x1x1(sharePrefValue, index),
                modifier = Modifier.padding(start = 5.dp, end = 5.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color(
                        if (sharePrefValue.get()!!.value == utils.textlist[index].fontStyle) android.graphics.Color.parseColor(
                            "#87c15d"
                        ) else android.graphics.Color.parseColor("#FFFFFF")
                    )
                ),
                content = { ImageeditingpageImageeditClosure1x6x4x1x1x1x2(index, sharePrefValue)(this) }
            )
        }
    }

}
