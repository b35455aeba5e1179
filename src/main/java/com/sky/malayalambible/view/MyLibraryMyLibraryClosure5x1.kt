/*
 * Draws the delete confirmation prompt: a full-size column with a question text over a row holding
 * a cancel-style outlined button and a filled confirm button. The class itself decides nothing;
 * each button gets a separate handler object built from the shared references passed in here. The
 * outlined button's handler is given only the filedelete flag, while the confirm handler also
 * receives the file list, selected path and sample list.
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
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import java.io.File
import java.util.concurrent.atomic.AtomicReference

/**
 * The AtomicReference fields are read when composition runs rather than at construction, so values
 * set into them later by other code are what get used.
 */
internal class MyLibraryMyLibraryClosure5x1(
    private val mainActivity: MainActivity,
    private val fonterFamily: AtomicReference<MutableState<FontFamily>?>,
    private val statuebarColor: Int,
    private val filedelete: AtomicReference<MutableState<Boolean>?>,
    private val filepaths: AtomicReference<MutableState<String>?>,
    private val file_sortedDescending: AtomicReference<List<File>?>,
    private val filepath: AtomicReference<File?>,
    private val sample: AtomicReference<MutableState<List<File>>?>
) {


    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The `!!` throws a NullPointerException if fonterFamily has not been set before this
            // composes.
            Text(
                text = mainActivity.resources.getString(R.string.are_you_sure_want_to_delete),
                modifier = Modifier,
                color = Color.Black, fontFamily = fonterFamily.get()!!.value
            )
            Row(
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
            ) {
                OutlinedButton(
                    onClick = MyLibraryMyLibraryClosure5x1x1x1x1(filedelete),
                    modifier = Modifier,
                    content = { MyLibraryMyLibraryClosure5x1x1x1x2(mainActivity, fonterFamily)(this) }
                )
                Button(
                    onClick = MyLibraryMyLibraryClosure5x1x1x1x3(filepaths, file_sortedDescending, filepath, sample, filedelete),
                    modifier = Modifier,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color(statuebarColor)
                    ),
                    content = { MyLibraryMyLibraryClosure5x1x1x1x4(mainActivity, fonterFamily)(this) }
                )
            }
        }
    }


}
