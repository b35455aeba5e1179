/*
 * Draws the confirmation content for removing a verse highlight: a bold question above a row with
 * No and Yes buttons. Calling invoke() from a composable renders it, with every label taken from
 * MainActivity string resources and shown in the shared font. Yes reads the current book, chapter
 * and verse numbers, hands them to the view model's deleteColor and then sets highliterAlertState
 * to false. No gets a click object built from that same alert state.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.viewModel.verseColorSaver_viewModel

/**
 * The font and verse fields are MutableState holders shared with the caller, so the values read
 * here are whatever the caller last set, and a write to the alert flag is also seen on the
 * caller's side.
 */
internal class MyLibraryDeleteHighterClosure2x1 (
    val mainActivity: MainActivity,
    val fonterFamily:  MutableState<FontFamily>,
    val highliterAlertState:  MutableState<Boolean>,
    val statuebarColor: Int,
    val vercolorChanger: verseColorSaver_viewModel,
    val  booknum: MutableState<Int>,
    val  chapternum: MutableState<Int>,
    val  versenum: MutableState<Int>,
    ) {

        @Composable
        operator fun invoke() {
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.SpaceEvenly
            ) {
                // Reading fonterFamily.value during composition makes this content recompose when
                // the font changes.
                Text(
                    text = mainActivity.resources.getString(R.string.are_you_sure_want_to_delete),
                    color = Color.Black,
                    fontFamily = fonterFamily.value,
                    fontWeight = FontWeight.Bold
                )
                Row( modifier =Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically, ) {
                    OutlinedButton(
                        onClick = remember(highliterAlertState) {
                            // remember keyed on highliterAlertState builds this handler once and
                            // reuses it across recompositions until a different state object is
                            // passed in.
                            MyLibraryDeleteHighterClosure2x1x1x1x1x1(highliterAlertState)
                        },
                        modifier = Modifier
                    ) {
                        Text(
                            text = mainActivity.resources.getString(R.string.no),
                            color = Color.Gray,
                            fontFamily = fonterFamily.value
                        )
                    }
                    // The verse numbers are read when the button is clicked, not when it is drawn.
                    // Color(Int) treats statuebarColor as a packed ARGB value.
                    Button(
                        onClick = {
                            // delete the selected verse's color
                            vercolorChanger.deleteColor(booknum.value,chapternum.value,versenum.value)
                            highliterAlertState.value = false
                        },
                        modifier = Modifier,
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color(statuebarColor)
                        )
                    ) {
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
