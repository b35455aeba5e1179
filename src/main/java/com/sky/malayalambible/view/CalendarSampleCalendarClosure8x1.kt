/*
 * Builds the content of a note editor for one calendar day as a Compose UI: a header, a title
 * field, a description field, a Save button, and a Delete button that appears only in one case.
 * Every input arrives as an AtomicReference, and each is read with get()!! while the UI composes.
 * The header and the Delete button both depend on the result of calendarNote.check_note for the
 * same day, month and year. The close icon, both text-field change handlers and both buttons are
 * objects built from these same references, so they share state with what is drawn here.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.ui.theme.MyCustomFont
import com.sky.malayalambible.viewModel.calendar_note_viewModel
import java.util.concurrent.atomic.AtomicReference

/**
 * Keeps its inputs as AtomicReferences rather than plain values, so the handler objects below
 * receive the holders and not copies of the current values. Only statuebarColor and mainActivity
 * are plain values. Every reference must be set before invoke runs, because each get()!! throws
 * NullPointerException on null.
 */
internal class CalendarSampleCalendarClosure8x1(
    private val statuebarColor: Int,
    private val calendarNote: AtomicReference<calendar_note_viewModel?>,
    private val dater: AtomicReference<MutableState<Int>?>,
    private val month: AtomicReference<MutableState<String>?>,
    private val festivalYear: AtomicReference<MutableState<Int>?>,
    private val mainActivity: MainActivity,
    private val tabTextSize: AtomicReference<Int?>,
    private val mopTextSize: AtomicReference<Int?>,
    private val alertDisplayer: AtomicReference<MutableState<Boolean>?>,
    private val calendarTitle: AtomicReference<MutableState<String>?>,
    private val tabTitleFieldWidth: AtomicReference<Dp?>,
    private val mopTitleFieldWidth: AtomicReference<Dp?>,
    private val calendarNoter: AtomicReference<MutableState<String>?>,
    private val tabDescFieldHeight: AtomicReference<Dp?>,
    private val mopDescFieldHeight: AtomicReference<Dp?>,
    private val monthlist: AtomicReference<List<String>?>
) {
    /**
     * Because this is a composable operator invoke, an instance is called like a function, as
     * instance(), from inside other composable content. Reading a MutableState's value here makes
     * Compose recompose when that value changes, so the header, counter and fields follow the
     * shared state.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .background(Color.White),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Header row: the centred caption and the close icon at TopEnd share one full-width
            // Box, so the two overlap instead of stacking.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                // The Boolean from check_note for the current dater, month and festivalYear picks
                // the caption: true shows the fixed "Edit Notes" text, false shows the formatted
                // date.
                if (calendarNote.get()!!.check_note(
                        dater.get()!!.value,
                        month.get()!!.value,
                        festivalYear.get()!!.value
                    )
                ) {
                    // The font size, like every sized label here, comes from tabTextSize when
                    // TabDevice(mainActivity) is true and from mopTextSize otherwise, and then
                    // passes through getNonScaledSp.
                    Text(
                        "Edit Notes",
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(10.dp),
                        color = Color.Black,
                        fontSize = getNonScaledSp(
                            if (TabDevice(mainActivity))
                                tabTextSize.get()!!
                            else mopTextSize.get()!!
                        ),
                        fontWeight = FontWeight.Bold,
                        fontFamily =
                            FontFamily(
                                Font(R.font.regular)
                            ),
                        textAlign = TextAlign.Center
                    )


                } else {
                    // Month is cut to its first three characters, so its value needs at least
                    // three characters or substring throws. For example, dater 7, month "March"
                    // and festivalYear 2030 give "7 - Mar - 2030 " with a trailing space.
                    val selectedDate =
                        dater.get()!!.value.toString() +
                                " - " +
                                month.get()!!.value.substring(0, 3) +
                                " - " +
                                festivalYear.get()!!.value +
                                " "
                    Text(
                        selectedDate,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(10.dp),
                        color = Color.Black,
                        fontSize = getNonScaledSp(
                            if (TabDevice(mainActivity))
                                tabTextSize.get()!!
                            else mopTextSize.get()!!
                        ),
                        fontFamily =
                            FontFamily(
                                Font(R.font.regular)
                            ),
                        textAlign = TextAlign.Center


                    )
                }

                // The click handler is an object built from alertDisplayer only, the same holder
                // that the Save and Delete handlers receive.
                Icon(
                    painterResource(R.drawable.close), "",
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .rotate(45f)
                        .padding(8.dp)
                        .clickable(onClick = CalendarSampleCalendarClosure8x1x1x1x1(alertDisplayer))


                )
            }
            // Title label row. The 5.dp end padding on the Box plus the counter's own 40.dp end
            // padding set where the counter sits.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 0.dp, top = 0.dp, end = 5.dp, bottom = 0.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Tablets indent the label 50.dp from the start and other devices 30.dp.
                Text(
                    stringResource(R.string.label_title),
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(
                            start = if (TabDevice(mainActivity)) 50.dp else 30.dp,
                            top = 0.dp,
                            end = 0.dp,
                            bottom = 0.dp
                        ),
                    fontSize = getNonScaledSp(
                        if (TabDevice(mainActivity))
                            tabTextSize.get()!!
                        else mopTextSize.get()!!
                    ),
                    fontWeight = FontWeight.Bold,
                    fontFamily =
                        FontFamily(
                            Font(R.font.regular)
                        )


                )
                // Character count of the title
                Text(
                    text = "${calendarTitle.get()!!.value.length} / 25",
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 40.dp),

                    color = Color.LightGray,

                    fontSize = getNonScaledSp(8),
                    fontWeight = FontWeight.Bold,
                    fontFamily =
                        FontFamily(
                            Font(R.font.regular)
                        )
                )
            }



            // A Spacer has no content, so padding of 6.dp on every side makes a 12.dp by 12.dp
            // gap.
            Spacer(modifier = Modifier.padding(6.dp))

            Column(
                horizontalAlignment = Alignment.Start
            ) {
                // The shown text is calendarTitle's current value, and edits go to a handler
                // object that holds the same calendarTitle reference. The field only changes on
                // screen if that handler writes the state that is read here.
                OutlinedTextField(
                    value = calendarTitle.get()!!.value,
                    onValueChange = CalendarSampleCalendarClosure8x1x1x3x1(calendarTitle),
                    modifier = Modifier
                        .background(Color(android.graphics.Color.parseColor("#FFFFFF")))
                        .width(if (TabDevice(mainActivity)) tabTitleFieldWidth.get()!! else mopTitleFieldWidth.get()!!),
                    textStyle = TextStyle(
                        color = Color.Black,
                        fontSize = getNonScaledSp(
                            if (TabDevice(mainActivity))
                                tabTextSize.get()!!
                            else mopTextSize.get()!!),
                        fontFamily = MyCustomFont

                    ),
                    placeholder = { Text("Title") },
                    singleLine = true,
                    maxLines = 1,
                )
            }

            // Description section. Its label takes the same font-size choice as the header and
            // title label.
            Column(
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    stringResource(R.string.label_description),
                    modifier = Modifier
                        .padding(top = 13.dp),

                    fontWeight = FontWeight.Bold,
                    fontFamily =
                        FontFamily(
                            Font(R.font.regular)
                        ),
                    fontSize = getNonScaledSp(
                        if (TabDevice(mainActivity))
                            tabTextSize.get()!!
                        else mopTextSize.get()!!
                    )


                )

                Spacer(modifier =
                Modifier.padding(6.dp))

                val shape = RoundedCornerShape(10.dp)
                // The multi-line description field follows the same value and handler pattern as
                // the title, with calendarNoter as the state. It reuses the title width references
                // so that both fields line up, while its height comes from tabDescFieldHeight or
                // mopDescFieldHeight.
                OutlinedTextField(
                    value = calendarNoter.get()!!.value,
                    onValueChange = CalendarSampleCalendarClosure8x1x1x4x1(calendarNoter),
                    modifier = Modifier
                        .background(Color(android.graphics.Color.parseColor("#FFFFFF")))
                        .height(
                            if (TabDevice(mainActivity))
                                tabDescFieldHeight.get()!!
                            else mopDescFieldHeight.get()!!
                        )
                        .width(if (TabDevice(mainActivity)) tabTitleFieldWidth.get()!! else mopTitleFieldWidth.get()!!)
                        .clip(RoundedCornerShape(10.dp)),
                    textStyle = TextStyle(
                        color = Color.Black,
                        fontSize = getNonScaledSp(
                            if (TabDevice(mainActivity))
                                tabTextSize.get()!!
                            else mopTextSize.get()!!),
                        fontFamily = MyCustomFont
                    ),
                    placeholder = { Text("Description") },
                    singleLine = false,
                    shape = shape


                )
            }
            Spacer(modifier = Modifier.padding(9.dp))

            // The white 1.dp border and 10.dp corners style the Save button only, and its fill is
            // Color(statuebarColor), which reads the Int as an ARGB colour.
            val stroke =
                BorderStroke(1.dp, Color.White)
            val shape = RoundedCornerShape(10.dp)
            // The Save handler receives nine references, including monthlist and mainActivity,
            // which nothing else in this UI uses. It gets the holders themselves, not the values
            // they hold when this line composes.
            OutlinedButton(
                onClick = CalendarSampleCalendarClosure8x1x1x5(
                    monthlist,
                    month,
                    festivalYear,
                    dater,
                    calendarTitle,
                    calendarNoter,
                    mainActivity,
                    calendarNote,
                    alertDisplayer
                ),
                shape = shape,
                border = stroke,
                colors =
                    ButtonDefaults.buttonColors(
                        backgroundColor = Color(statuebarColor)
                    ), content = { Text("Save") }
            )

            // Delete is offered only when a note already exists for the date
            if (calendarNote.get()!!.check_note(
                    dater.get()!!.value,
                    month.get()!!.value,
                    festivalYear.get()!!.value
                )
            ) {

                // The Delete handler receives only the note view model, the three date states and
                // alertDisplayer. It uses the default button styling, unlike Save.
                OutlinedButton(
                    onClick = CalendarSampleCalendarClosure8x1x1x6(
                        calendarNote, dater, month, festivalYear, alertDisplayer
                    ),
                    content = { Text("Delete") }
                )

            }
            // Trailing 10.dp padding on every side leaves a 20.dp gap below the last button.
            Spacer(modifier = Modifier.padding(10.dp))
        }
    }


}
