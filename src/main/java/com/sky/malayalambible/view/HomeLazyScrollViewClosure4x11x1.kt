/*
 * Renders the note panel for one selected verse as a callable composable object: a bold heading
 * with book, chapter and verse, the verse text in a fixed-height scrolling box, an outlined text
 * field bound to the note state, a button, an optional delete link and a "not now" link. It reads
 * and writes only the shared MutableState and AtomicReference holders passed to its constructor,
 * so any other code holding the same holders sees each edit. The click and change handlers are
 * separate closure classes built from those same holders. Each recomposition builds them again,
 * except the text-field callback.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp

import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.nonScaledSp
import com.sky.malayalambible.viewModel.BibleViewModel
import com.sky.malayalambible.viewModel.Note_viewModel

import java.util.concurrent.atomic.AtomicReference

/**
 * Both bibleViewModels and noter must be set before the first composition, because each is
 * dereferenced with !! and a null throws NullPointerException. statusBarColor is a packed ARGB int
 * used as the button background.
 */
internal class HomeLazyScrollViewClosure4x11x1(private val bibleViewModels: AtomicReference<BibleViewModel?>,private val booknum: MutableState<Int>, private val chapernum: MutableState<Int>, private val verseIndex: MutableState<Int>, private val fonterFamily: MutableState<FontFamily>, private val noteDelegate: MutableState<TextFieldValue>, private val statusBarColor: Int, private val noter: AtomicReference<Note_viewModel?>, private val mainActivity: MainActivity, private val verseContent: MutableState<String>, private val makeNote: MutableState<Boolean>, private val noteIcon: AtomicReference<MutableState<Boolean>?>) {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.wrapContentHeight().fillMaxWidth(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            // APPTYPE 2 shows no chapter number
            Text(text = bibleViewModels.get()!!.getBookname(booknum.value) +" "+(if (utils.APPTYPE==2)"" else chapernum.value + 1)+" : "+ (verseIndex.value + 1), modifier = Modifier
                .padding(10.dp), fontSize = utils.textcontent.nonScaledSp, fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(R.font.regular)))

            // The fixed 300dp height with vertical scrolling keeps a long verse from pushing the
            // note field and buttons off the panel.
            Column(modifier = Modifier.height(300.dp).padding(top = 6.dp, bottom = 6.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.Center) {
                // Text runs right-to-left only when the isarabic string resource is exactly
                // "true"; any other value gives left-to-right.
                Text(text = verseContent.value, modifier = Modifier
                    .padding(start = 20.dp, end = 20.dp, bottom = 10.dp), fontSize = utils.textcontent.nonScaledSp, fontFamily = FontFamily(Font(R.font.regular)), textAlign = TextAlign.Justify, style = TextStyle(textDirection = if (mainActivity.getString(R.string.isarabic) == "true") TextDirection.Rtl else TextDirection.Ltr))
            }

            // remember keyed on noteDelegate reuses one change callback across recompositions and
            // builds a new one only when a different state object is passed in.
            OutlinedTextField(value = noteDelegate.value, onValueChange = remember(noteDelegate) { HomeLazyScrollViewClosure4x11x1x1x2x1(noteDelegate) }, modifier = Modifier
                .height(150.dp)
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp), textStyle = TextStyle(fontSize = utils.fontsizefortoppar.nonScaledSp, fontFamily = fonterFamily.value), colors = TextFieldDefaults.outlinedTextFieldColors(focusedBorderColor = Color.Gray, unfocusedBorderColor = Color.LightGray ))

            Spacer(modifier = Modifier.padding(7.dp))
            // The button content is a closure invoked with the Row scope as receiver. Like the
            // click handler, it receives noter and the current verse position.
            Button(onClick = HomeLazyScrollViewClosure4x11x1x1x3(mainActivity,booknum,chapernum,verseIndex,noter,makeNote,noteDelegate), colors = ButtonDefaults.buttonColors(backgroundColor = Color(statusBarColor)), content = { HomeLazyScrollViewClosure4x11x1x1x4(noter,booknum,chapernum,verseIndex,mainActivity)(this) })

            // This check runs again on each recomposition, so the delete link appears only while
            // NoteChecker returns true for the current book, chapter and verse.
            if(noter.get()!!.NoteChecker(booknum.value,chapernum.value,verseIndex.value)) {
                val delete_note=mainActivity.resources.getString(R.string.delete_note)
                Text(text = delete_note, modifier = Modifier
                    .padding(10.dp)
                    .clickable(
                        onClick = HomeLazyScrollViewClosure4x11x1x1x5(noteIcon,noter,booknum,chapernum,verseIndex,makeNote,noteDelegate)
                    ), color = Color.Red, fontSize = utils.fontsizefortoppar.nonScaledSp, fontFamily = FontFamily(Font(R.font.regular)))

            }
            // Unlike the delete link, this link always shows. Its handler receives noteIcon,
            // makeNote and noteDelegate but no view model.
            val not_now=mainActivity.resources.getString(R.string.not_now)
            Text(text = not_now, modifier = Modifier
                .padding(10.dp)
                .clickable(
                    onClick = HomeLazyScrollViewClosure4x11x1x1x6(noteIcon,makeNote,noteDelegate)
                ), fontSize = utils.fontsizefortoppar.nonScaledSp, fontFamily = FontFamily(Font(R.font.regular)))
        }
    }

}
