/*
 * Draws the white label of the note-save button. NoteChecker is asked about the current book,
 * chapter and verse; a true result gives the dialog_update string and false gives save. The
 * button's click handler takes the matching branch with the same check, so the label agrees with
 * what a click will do.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.nonScaledSp
import com.sky.malayalambible.viewModel.Note_viewModel

import java.util.concurrent.atomic.AtomicReference

/**
 *
 *  "Save" or "Update" label for the save/update note button.
 *
 **/
internal class HomeLazyScrollViewClosure4x11x1x1x4(
    private val noter: AtomicReference<Note_viewModel?>,
    private val booknum: MutableState<Int>,
    private val chapernum: MutableState<Int>,
    private val verseIndex: MutableState<Int>,
    private val mainActivity: MainActivity
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // This check runs on every composition. Because the three MutableState values are read
        // here, a change to any of them makes the label recompose.
        val string =
            if (noter.get()!!.NoteChecker(
                    booknum.value,
                    chapernum.value,
                    verseIndex.value
                )
            ) {
                mainActivity.resources.getString(R.string.dialog_update)
            } else {
                mainActivity.resources.getString(R.string.save)
            }
        // A one-font family is built from R.font.regular with normal weight and style each time
        // this composes.
        val fontFamily = FontFamily(
            Font(
                R.font.regular,
                FontWeight.Normal,
                FontStyle.Normal
            )
        )
        Text(
            text = string,
            color = Color.White,
            fontSize = utils.fontsizefortoppar.nonScaledSp,
            fontFamily = fontFamily
        )
    }
}
