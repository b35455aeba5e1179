/*
 * Renders a delete-confirmation layout: a bold prompt above a row holding a No outlined button and
 * a Yes filled button. The class holds shared MutableState values and an AtomicReference to the
 * note view model, and invoke must run inside a composition. The Yes button deletes the note
 * addressed by the current book, chapter and verse values and then sets noteAlertState to false,
 * while the No handler is built from noteAlertState alone.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.viewModel.Note_viewModel

import java.util.concurrent.atomic.AtomicReference

class MyLibraryDeleteNoteClosure2x1(private val mainActivity: MainActivity, private val fonterFamily: MutableState<FontFamily>, private val noteAlertState: MutableState<Boolean>, private val statuebarColor: Int, private val noter: AtomicReference<Note_viewModel?>, private val booknum: MutableState<Int>, private val chapternum: MutableState<Int>, private val versenum: MutableState<Int>) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Labels are read from string resources on each recomposition, and all three follow
            // fonterFamily, so changing that state restyles them together.
            Text(text = mainActivity.resources.getString(R.string.are_you_sure_want_to_delete), color = Color.Black, fontWeight = FontWeight.Bold, fontFamily = fonterFamily.value)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // remember keyed on noteAlertState keeps one handler across recompositions and
                // rebuilds it only when a different state object is passed.
                val dismissNoteAlert: () -> Unit = remember(noteAlertState) { MyLibraryDeleteNoteClosure2x1x1x1x1x1(noteAlertState) }
                OutlinedButton(onClick = dismissNoteAlert, modifier = Modifier) {
                    Text(text = mainActivity.resources.getString(R.string.no), color = Color.Gray, fontFamily = fonterFamily.value)
                }
                // statuebarColor is an ARGB int, wrapped in Color so the Yes button takes that
                // color.
                val colors: ButtonColors = ButtonDefaults.buttonColors(backgroundColor = Color(statuebarColor))
                // Book, chapter and verse are read at click time rather than composition time, so
                // the latest selection is deleted; the alert flag is cleared only after deleteNote
                // returns.
                Button(onClick = {
                    noter.get()!!.deleteNote(booknum.value, chapternum.value, versenum.value)
                    noteAlertState.value = false
                }, modifier = Modifier, colors = colors) {
                    Text(text = mainActivity.resources.getString(R.string.yes), color = Color.White, fontWeight = FontWeight.ExtraBold, fontFamily = fonterFamily.value)
                }
            }
        }
    }
}
