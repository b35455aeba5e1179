/*
 * Draws a black check icon, with a null content description, only while the shared click state is
 * 1. The mark leaves this button as soon as another handler writes a different value.
 */
package com.sky.malayalambible.view

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.sky.malayalambible.R
import java.util.concurrent.atomic.AtomicReference

// The speed button's circle, checked while its slider shows.
internal class TexttospeechTexttospeechClosure2x3x1x1x1x2x2(private val click: AtomicReference<MutableState<Int>?>) {
    @Composable
    operator fun invoke() {
        if (click.get()!!.value == 1) Icon(painterResource(R.drawable.check), null, tint = Color.Black)
    }
}
