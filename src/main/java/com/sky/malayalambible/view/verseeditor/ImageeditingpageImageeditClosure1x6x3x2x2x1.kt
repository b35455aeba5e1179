/*
 * Click handler that replaces the shared theme string with a fixed hex color. The !! fails if
 * themee holds null.
 */
package com.sky.malayalambible.view.verseeditor

import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicReference

internal class ImageeditingpageImageeditClosure1x6x3x2x2x1(
    private val themee: AtomicReference<MutableState<String>?>
)
: Function0<Unit> {
    override fun invoke() {
        themee.get()!!.value = "#FFFFFF"
    }

}
