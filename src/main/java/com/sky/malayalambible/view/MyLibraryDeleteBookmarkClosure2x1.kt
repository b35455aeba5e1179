/*
 * Renders a delete-bookmark confirmation as a composable that the caller runs as instance(). Every
 * state holder is passed in, so reads and writes here act on the caller's state. "No" only sets
 * bookmarkAlertState to false. "Yes" first deletes the bookmark through the view model in
 * bookmarkObj, using the book, chapter and verse held in the three states, and then sets
 * bookmarkAlertState to false.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.viewModel.Bookmark_viewModel
import java.util.concurrent.atomic.AtomicReference

// Body of the delete-bookmark confirmation: a question with "no" and "yes" buttons.
internal class MyLibraryDeleteBookmarkClosure2x1(
    private val mainActivity: MainActivity,
    private val fonterFamily: MutableState<FontFamily>,
    private val bookmarkAlertState: MutableState<Boolean>,
    private val statuebarColor: Int,
    private val bookmarkObj: AtomicReference<Bookmark_viewModel?>,
    private val booknum: MutableState<Int>,
    private val chapternum: MutableState<Int>,
    private val versenum: MutableState<Int>,
) {

    /**
     * Because this is an operator invoke, an instance can be called like a function inside
     * composition. Reading fonterFamily.value here makes the texts recompose when that font state
     * changes.
     */
    @Composable
    operator fun invoke() {
        // SpaceEvenly spreads the question and the button row evenly over all the space the parent
        // gives.
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.SpaceEvenly
        ) {

            // The text is loaded from string resources, so it follows the app's locale.
            Text(
                text = mainActivity.resources.getString(R.string.are_you_sure_want_to_delete),
                fontWeight = FontWeight.Bold,
                color = Color.Black,
                fontFamily = fonterFamily.value
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The bare Modifier is passed by position into the modifier parameter.
                OutlinedButton(
                    onClick = {
                        bookmarkAlertState.value = false
                    },
                    Modifier,
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.White)

                ) {
                    Text(
                        text = mainActivity.resources.getString(R.string.no),
                        color = Color.Gray,
                        fontFamily = fonterFamily.value
                    )
                }

                // The values are read when the button is clicked, so book 1, chapter 3, verse 16
                // leads to deleteBookmark(1, 3, 16). If the reference is null, !! throws before
                // the alert state is reset.
                Button(
                    onClick = {
                        bookmarkObj.get()!!.deleteBookmark(
                            booknum.value,
                            chapternum.value,
                            versenum.value
                        )
                        bookmarkAlertState.value = false
                    },
                    Modifier,
                    colors = ButtonDefaults.buttonColors(Color(statuebarColor))
                ) {
                    // Color(statuebarColor) treats the Int as ARGB, and the white text sits on
                    // that background.
                    Text(
                        text = mainActivity.resources.getString(R.string.yes),
                        color = Color.White,
                        fontFamily = fonterFamily.value,
                        fontWeight = FontWeight.ExtraBold
                    )
                }
            }
        }
    }
}
