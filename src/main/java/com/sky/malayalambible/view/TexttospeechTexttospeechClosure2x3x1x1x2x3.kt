/*
 * Draws the voice picker header as a callable composable object. The Box and the trailing arrow
 * each get their own click handler, and both handlers are built from the same voiceDropdown
 * holder, so either tap passes that shared state on. The label is read from the voice holder each
 * time this composes. Both AtomicReferences must already hold a value before invoke runs, because
 * each is read with !!.
 */
package com.sky.malayalambible.view

import android.speech.tts.Voice
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import java.util.concurrent.atomic.AtomicReference

// Row showing the selected voice name with an arrow that opens the voice dropdown
class TexttospeechTexttospeechClosure2x3x1x1x2x3(val voiceDropdown: AtomicReference<MutableState<Boolean>?>, val voice: AtomicReference<MutableState<Voice>?>) {
    @Composable
    operator fun invoke() {
        // fillMaxWidth lets the Box's clickable cover the whole row, not just the centered text.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = TexttospeechTexttospeechClosure2x3x1x1x2x3x1(voiceDropdown))
        ) {
            // The name is read from voice's MutableState during composition, so putting a new
            // Voice into that state recomposes this label.
            Text(
                text = voice.get()!!.value.name.toString(),
                modifier = Modifier.align(Alignment.Center),
                fontSize = getNonScaledSp(utils.default_fontSize),
                fontFamily = FontFamily(Font(R.font.regular))
            )
            // The icon's own clickable takes taps on the arrow, so they reach its handler and not
            // the Box's handler. Because padding comes after clickable, the 10dp padding is part
            // of the touch area.
            Icon(
                imageVector = Icons.Default.KeyboardArrowDown,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .clickable(onClick = TexttospeechTexttospeechClosure2x3x1x1x2x3x2x1(voiceDropdown))
                    .padding(10.dp)
            )
        }
    }
}
