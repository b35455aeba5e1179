/*
 * Draws the body of an exposed dropdown for picking a book: a themed button and, under it, the
 * dropdown menu that lists the books. One MutableState<Boolean> drives both parts. The button's
 * click handler and the menu's dismiss handler are each built from it, and the menu opens when its
 * value is true. The book, font, book list, temp list and old-index holders are AtomicReference
 * wrappers that this class only passes on to the button and menu content closures. It reads shared
 * preferences through utils for the dark flag and the theme colour on every recomposition.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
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
import java.util.concurrent.atomic.AtomicReference

@OptIn(ExperimentalMaterialApi::class)
internal class PagerPagerDisplayClosure1x2x2x1x2(private val mainActivity:MainActivity, private val expandedDelegate: MutableState<Boolean>, private val book: AtomicReference<MutableState<String>?>, private val fonterFamily: AtomicReference<MutableState<FontFamily>?>, private val allBooks: AtomicReference<List<Book>?>, private val temp: ArrayList<Book>, private val oldBookIndex: AtomicReference<MutableState<Int>?>) {
    /**
     * The scope parameter is needed because ExposedDropdownMenu is a member of
     * ExposedDropdownMenuBoxScope, so this has to be called from inside an ExposedDropdownMenuBox.
     */
    @Composable
    operator fun invoke(p1: ExposedDropdownMenuBoxScope) {
        // Grey button in dark mode, the saved theme colour otherwise
        val colors = ButtonDefaults.buttonColors(backgroundColor = Color(android.graphics.Color.parseColor(if(utils.sharedHelper.getBoolean(mainActivity,utils.dark)) "#b3b1b1" else utils.sharedHelper.getString(mainActivity,utils.theme))))
        // remember keyed on expandedDelegate keeps the same click-handler object across
        // recompositions and builds a new one only when a different state object is passed in.
        Button(
            onClick = remember(expandedDelegate) { PagerPagerDisplayClosure1x2x2x1x2x1x1(expandedDelegate) },
            modifier = Modifier
                .wrapContentWidth()
                .padding(top = 15.dp),
            colors = colors,
            content = { PagerPagerDisplayClosure1x2x2x1x2x2(book, fonterFamily)(this) }
        )

        // The menu is 280dp wide on a tablet and 200dp otherwise, with a 2dp white border, and its
        // background is black in dark mode and white otherwise.
        p1.ExposedDropdownMenu(
            expanded = expandedDelegate.value,
            onDismissRequest = remember(expandedDelegate) { PagerPagerDisplayClosure1x2x2x1x2x3x1(expandedDelegate) },
            modifier = Modifier
                .width((if(utils.isTabDevice(mainActivity)) 280 else 200).dp)
                .border(2.dp, Color.White)
                .background(if(utils.sharedHelper.getBoolean(mainActivity,utils.dark)) Color.Black else Color.White),
            content = { PagerPagerDisplayClosure1x2x2x1x2x4(allBooks, temp, book, oldBookIndex, expandedDelegate, mainActivity, fonterFamily)(this) }
        )
    }
}
