/*
 * Fills a lazy list with one card per font entry, highlights the entry whose text equals
 * valueGetter, and adds a row of two tabs below the last entry. The instance itself is the
 * LazyListScope builder, so each call to invoke rebuilds the items from the current contents of
 * textList. Clicks on font cards and on tabs go to separate handler objects that share the same
 * state. fontChecker's value picks which tab gets the blue border.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Card
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.view.utils.Companion.fontsetter
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.ui.theme.check_back
import java.util.concurrent.atomic.AtomicReference

/**
 * textList and fontChecker are read through their AtomicReference on every use, so both must
 * already hold non-null values before invoke runs, or the !! calls throw.
 */
internal class FontfamilyDisplayfontClosure2x1x1(
    private val textList: AtomicReference<List<fontsetter>?>,
    private val valueGetter: MutableState<String>,
    private val darkMode: MutableState<Boolean>,
    private val mainActivity: MainActivity,
    private val fonterFamily: MutableState<FontFamily>,
    private val fontChecker: AtomicReference<MutableState<Int>?>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // The item count is taken from the list size when invoke runs. An empty list produces no
        // items, and so no tab row either, because the row is emitted only inside the last item.
        lazyListScope.items(textList.get()!!.size) { i ->
            Card(
                modifier = Modifier.fillMaxWidth()
                    .height(47.dp)
                    .padding(4.dp)
                    .clickable(
                        onClick = FontfamilyDisplayfontClosure2x1x1x1x1(
                            mainActivity,
                            textList,
                            i,
                            valueGetter,
                            fonterFamily
                        )
                    ),
                backgroundColor = if (valueGetter.value == textList.get()!![i].text) {
                    // A card is filled green when its text equals the selected value. The check is
                    // plain string equality, so two entries with the same text would both be
                    // highlighted.
                    Color(android.graphics.Color.parseColor("#87c15d"))
                } else {
                    // Every entry that is not selected uses the theme's check_back colour.
                    check_back
                },
                content = { FontfamilyDisplayfontClosure2x1x1x1x2(textList, i, valueGetter)() }
            )
            // After the last font, show the "Font Family" / "Font Size" selector row
            if (i == textList.get()!!.size - 1) {
                // This card is emitted inside the last item's content, so it scrolls with the
                // list. For example, with 5 fonts it is drawn under item index 4.
                Card(
                    modifier = Modifier.height(50.dp),
                    backgroundColor = if (darkMode.value) Color.Black else Color.White
                ) {
                    Row(modifier = Modifier.fillMaxWidth()) {
                        // This is the left tab. Its border turns blue when fontChecker is 1.
                        // Otherwise the border matches the green fill and cannot be seen.
                        Card(
                            modifier = Modifier.weight(1f)
                                .padding(5.dp)
                                .clickable(onClick = FontfamilyDisplayfontClosure2x1x1x1x3x1x1(fontChecker))
                                .fillMaxHeight(),
                            backgroundColor = Color(android.graphics.Color.parseColor("#87c15d")),
                            border = BorderStroke(
                                2.dp,
                                if (fontChecker.get()!!.value == 1) {
                                    Color.Blue
                                } else {
                                    Color(android.graphics.Color.parseColor("#87c15d"))
                                }
                            ),
                            content = { FontfamilyDisplayfontClosure2x1x1x1x3x1x2(fontChecker, fonterFamily)() }
                        )
                        // This is the right tab, which marks value 2. Both tabs use weight(1f), so
                        // they split the row width equally.
                        Card(
                            modifier = Modifier.weight(1f)
                                .padding(5.dp)
                                .clickable(onClick = FontfamilyDisplayfontClosure2x1x1x1x3x1x3(fontChecker))
                                .fillMaxHeight(),
                            backgroundColor = Color(android.graphics.Color.parseColor("#87c15d")),
                            border = BorderStroke(
                                2.dp,
                                if (fontChecker.get()!!.value == 2) {
                                    Color.Blue
                                } else {
                                    Color(android.graphics.Color.parseColor("#87c15d"))
                                }
                            ),
                            content = { FontfamilyDisplayfontClosure2x1x1x1x3x1x4(fontChecker, fonterFamily)() }
                        )
                    }
                }
            }
        }
    }
}
