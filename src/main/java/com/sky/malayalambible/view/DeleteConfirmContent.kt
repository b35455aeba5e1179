/*
 * Lays out a confirmation prompt for deleting a calendar note, with cancel and confirm buttons.
 * Both buttons pass the shared state holders to action builders, whose returned lambdas run at
 * once on each click.
 */
package com.sky.malayalambible.view

import com.sky.malayalambible.nonScaledSp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.viewModel.calendar_note_viewModel

import kotlin.jvm.internal.Ref

/**
 * The state holders arrive wrapped in Ref.ObjectRef, so the click handlers read and write the same
 * MutableState objects as the caller. statuebarColor is an ARGB Int, and it is turned into the
 * confirm button colour.
 */
@Composable
internal fun DeleteConfirmContent(
    statuebarColor: Int,
    delete: Ref.ObjectRef<MutableState<Boolean>>,
    calendar_note: Ref.ObjectRef<calendar_note_viewModel>,
    dater: Ref.ObjectRef<MutableState<Int>>,
    month: Ref.ObjectRef<MutableState<String>>,
    festival_year: Ref.ObjectRef<MutableState<Int>>
) {
            // Fills the width and spreads the prompt and the button row evenly down the column.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                ,verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally
            ){
                // The size comes from utils.default_fontSize through nonScaledSp, and the font is
                // the bundled regular one.
                Text(text = stringResource(id = R.string.label_do_you_want_delete_this_notes),
                    fontSize = utils.default_fontSize.nonScaledSp,
                    fontFamily = FontFamily(Font(R.font.regular)))
                // Places cancel and confirm side by side with even spacing.
                Row(modifier = Modifier
                    .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,verticalAlignment = Alignment.Top) {
                // Cancel gets only the delete flag, because it needs nothing that identifies the
                // note.
                OutlinedButton(onClick = { CalendarCancelDeleteAction(delete)()
                }, modifier = Modifier.padding(10.dp))
                {
                    Text(text = stringResource(id = R.string.label_cancel))
                }

                // Confirm gets the delete flag, the note view model and the day, month and year
                // holders. From these, CalendarConfirmDeleteAction can work out which dated note
                // to act on.
                Button(onClick = { CalendarConfirmDeleteAction(delete, calendar_note, dater, month, festival_year)() },
                    modifier = Modifier.padding(10.dp)
                ,
                    shape =  RoundedCornerShape(10.dp),
                    colors = ButtonDefaults.buttonColors(Color(statuebarColor)))
                {
                    // The confirm button is tinted with the status-bar colour and has 10 dp
                    // rounded corners.
                    Text(text = stringResource(id = R.string.label_confirm))
                }

            }}
}
