/*
 * Builds a reading-settings panel where the user changes text size with a slider and steps font
 * spacing and line height up or down with round buttons. Each control is bound to a MutableState
 * owned by the caller, so any change here also recomposes the other UI that reads those states.
 * Each time this panel recomposes, it writes all three values to shared preferences under
 * textsize, font_space and letterspace. Each step button also saves its new value right away, then
 * reads the stored string back and parses it into the state. darkmode only switches card and text
 * colours.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.ui.theme.check_back
import com.sky.malayalambible.R

/**
 * sliderPosition holds the text size within the slider's 10 to 28 range, and fontSpacing and
 * lineheight change in whole steps through the buttons. fonterFamily is applied only to the two
 * row labels, and mainActivity is the context used for resources, preferences and toasts.
 */
@Composable
fun fontSizer(sliderPosition: MutableState<Float>,
              mainActivity: MainActivity,
              fonterFamily:MutableState<FontFamily>,
              fontSpacing:MutableState<Float>,
              lineheight:MutableState<Float>,
              darkmode: MutableState<Boolean>) {
    // A new MutableInteractionSource is created on each composition and shared by all four step
    // buttons; with indication set to null below, presses show no ripple.
    val interactionSource = MutableInteractionSource()
    // Persist the current reading settings on every recomposition
    utils.sharedHelper.putString(mainActivity, "textsize", sliderPosition.value.toString())
    utils.sharedHelper.putString(mainActivity, "font_space", fontSpacing.value.toString())
    // Line height is stored under the key letterspace, the same key its buttons below write and
    // read back, so code that restores line height has to read letterspace.
    utils.sharedHelper.putString(mainActivity, "letterspace", lineheight.value.toString())
    // The fixed 300dp column spaces its three children evenly: the text-size card, the
    // font-spacing row and the line-height row.
    Column(modifier = Modifier.height(300.dp), verticalArrangement = Arrangement.SpaceEvenly, horizontalAlignment = Alignment.CenterHorizontally) {
        Card(
            modifier = Modifier.padding(15.dp,0.dp,15.dp,0.dp),
            shape = RoundedCornerShape(10.dp),
            backgroundColor = if(darkmode.value)Color.Gray else Color.White,
            elevation = 20.dp,
        ) {
            // The A-minus and A-plus labels are pinned to the start and end of the box, and the
            // slider sits in the centre with 50dp side padding so it does not cover them.
            Box(contentAlignment = Alignment.TopStart) {
                Text(
                    mainActivity!!.resources.getString(R.string.a_minus),
                    Modifier
                        .align(Alignment.CenterStart)
                        .padding(20.dp, 0.dp, 0.dp, 0.dp),
                    color = if(darkmode.value)Color.White else Color.Black,
                    fontSize = getNonScaledSp(18),
                    fontWeight = FontWeight.Bold
                )
                // Every drag position is written straight into sliderPosition, so text size is
                // continuous rather than stepped; dragging to the midpoint gives 19.0. Because
                // remember is keyed on sliderPosition, the same callback is kept until a different
                // state object is passed in.
                Slider(
                    value = sliderPosition.value,
                    onValueChange = remember(sliderPosition){ { value: Float -> sliderPosition.value = value } },
                    modifier = Modifier
                        .padding(50.dp, 0.dp, 50.dp, 0.dp)
                        .align(Alignment.Center),
                    valueRange = 10f..28f,
                    colors = SliderDefaults.colors(
                        thumbColor = Color.LightGray
                    )
                )
                Text(
                    mainActivity!!.resources.getString(R.string.a_plus),
                    Modifier
                        .align(Alignment.CenterEnd)
                        .padding(0.dp, 0.dp, 20.dp, 0.dp),
                    color = if(darkmode.value)Color.White else Color.Black,
                    fontSize = getNonScaledSp(18),
                    fontWeight = FontWeight.Bold
                )

            }
        }
        // Font-spacing row: a decrease button, a label, then an increase button.
        Row(
            verticalAlignment = Alignment.Top
        ) {
            // This is the decrease-font-spacing button. Its click lambda is remembered per
            // fontSpacing and mainActivity, but it reads fontSpacing.value when clicked, so it
            // always acts on the current value.
            Card(
                modifier = Modifier
                    .clickable(
                        indication = null,
                        interactionSource = interactionSource,
                        onClick = remember(fontSpacing, mainActivity) {
                            {
                                // The lower limit is tested by exact equality with 0, so the
                                // minimum toast appears only when the value is exactly 0.0. The
                                // background below switches to check_back on the same test.
                                if (fontSpacing.value == 0.0f) {
                                    utils.ToastMessage(
                                        mainActivity!!,
                                        mainActivity!!.resources.getString(R.string.reachminimumspace)
                                    )
                                } else {
                                    // The value is truncated to an Int before the step, so a
                                    // fractional value lands one below its whole part; 3.0 becomes
                                    // 2.0 and 3.6 also becomes 2.0.
                                    fontSpacing.value = fontSpacing.value.toInt().dec().toFloat()
                                    utils.sharedHelper.putString(
                                        mainActivity!!,
                                        "font_space",
                                        fontSpacing.value.toString()
                                    )
                                    // The value is read back from preferences right after the
                                    // write, so the state ends up equal to what was stored. If the
                                    // read returns null, the !! below throws.
                                    val savedspace = utils.sharedHelper.getString(
                                        mainActivity!!,
                                        "font_space"
                                    )
                                    fontSpacing.value = savedspace!!.toFloat()
                                }
                            }
                        }
                    )
                    .size(40.dp),
                shape = RoundedCornerShape(50),
                backgroundColor = if (fontSpacing.value == 0.0f) check_back else Color(android.graphics.Color.parseColor(
                    "#87c15d")),
                content = `ComposableSingletons$FontSizeKt`.lambda_1
            )
            Spacer(modifier = Modifier.padding(5.dp))
            // This label sits between the two spacing buttons and uses the caller's font family
            // and the shared utils.textcontent size.
            Text(text = mainActivity!!.resources.getString(R.string.fontspacing),
                Modifier.padding(5.dp),fontFamily = fonterFamily.value,fontSize = getNonScaledSp(utils.textcontent), fontWeight = FontWeight.Bold,color=if(darkmode.value)Color.White else Color.Black)
            Spacer(modifier = Modifier.padding(5.dp))
            // This is the increase-font-spacing button. It is built like the decrease button but
            // tests the upper limit.
            Card(
                modifier = Modifier
                    .clickable(
                        indication = null,
                        interactionSource = interactionSource,
                        onClick = remember(fontSpacing, mainActivity) {
                            {
                                // The upper limit 5 is also matched by exact equality: from 4.0 a
                                // click gives 5.0, and the next click shows the maximum toast.
                                if (fontSpacing.value == 5.0f) {
                                    utils.ToastMessage(
                                        mainActivity!!,
                                        mainActivity!!.resources.getString(R.string.reachmaximumspace)
                                    )
                                } else {
                                    // The same truncate-then-step applies here, so 4.0 becomes 5.0
                                    // and 4.5 also becomes 5.0.
                                    fontSpacing.value = fontSpacing.value.toInt().inc().toFloat()
                                    utils.sharedHelper.putString(
                                        mainActivity!!,
                                        "font_space",
                                        fontSpacing.value.toString()
                                    )
                                    val savedspace = utils.sharedHelper.getString(
                                        mainActivity!!,
                                        "font_space"
                                    )
                                    fontSpacing.value = savedspace!!.toFloat()
                                }
                            }
                        }
                    )
                    .size(40.dp),
                shape = RoundedCornerShape(50),
                backgroundColor = if (fontSpacing.value == 5.0f) check_back else Color(android.graphics.Color.parseColor(
                    "#87c15d")),
                content = `ComposableSingletons$FontSizeKt`.lambda_2
            )
        }
        // Line-height row, laid out the same way as the spacing row.
        Row(
            verticalAlignment = Alignment.Top
        ) {
            // This is the decrease-line-height button. It uses a range test instead of the
            // equality test the spacing buttons use.
            Card(
                modifier = Modifier
                    .clickable(
                        indication = null,
                        interactionSource = interactionSource,
                        onClick = remember(lineheight, mainActivity) {
                            {
                                // Stepping down is allowed while the value is at least 25, so the
                                // lowest value a click reaches is 24. From 25.0 a click gives
                                // 24.0; the next click fails this test and shows the minimum
                                // toast. A value above the range, such as 40.0, can still step
                                // down, and the background below turns check_back only when this
                                // test fails.
                                if (lineheight.value >= 25.0f) {
                                    lineheight.value = lineheight.value.toInt().dec().toFloat()
                                    utils.sharedHelper.putString(
                                        mainActivity!!,
                                        "letterspace",
                                        lineheight.value.toString()
                                    )
                                    // This local fontSpacing holds the letterspace string read
                                    // back from preferences and shadows the fontSpacing parameter
                                    // only inside this lambda.
                                    val fontSpacing = utils.sharedHelper.getString(
                                        mainActivity!!,
                                        "letterspace"
                                    )
                                    // Parsing the stored string puts the saved line height back
                                    // into the state; if the read returns null, the !! throws.
                                    lineheight.value = fontSpacing!!.toFloat()
                                } else {
                                    utils.ToastMessage(
                                        mainActivity!!,
                                        mainActivity!!.resources.getString(R.string.reachminimumheight)
                                    )
                                }
                            }
                        }
                    )
                    .size(40.dp),
                shape = RoundedCornerShape(50),
                backgroundColor = if (lineheight.value >= 25.0f) Color(android.graphics.Color.parseColor(
                    "#87c15d")) else check_back,
                content = `ComposableSingletons$FontSizeKt`.lambda_3
            )
            Spacer(modifier = Modifier.padding(5.dp))
            Text(text = mainActivity!!.resources.getString(R.string.lineheight),
                Modifier.padding(10.dp,5.dp,10.dp,0.dp),fontFamily = fonterFamily.value,fontSize = getNonScaledSp(utils.textcontent),color=if(darkmode.value)Color.White else Color.Black,fontWeight = FontWeight.Bold)
            Spacer(modifier = Modifier.padding(5.dp))
            // This is the increase-line-height button, the mirror of the decrease button above.
            Card(
                modifier = Modifier
                    .clickable(
                        indication = null,
                        interactionSource = interactionSource,
                        onClick = remember(lineheight, mainActivity) {
                            {
                                // Stepping up is allowed while the value is at most 30, so the
                                // highest value a click reaches is 31. From 30.0 a click gives
                                // 31.0, and the next click shows the maximum toast. A value below
                                // 24 can still step up, and the background shows check_back once
                                // this test fails.
                                if (lineheight.value <= 30.0f) {
                                    lineheight.value = lineheight.value.toInt().inc().toFloat()
                                    utils.sharedHelper.putString(
                                        mainActivity!!,
                                        "letterspace",
                                        lineheight.value.toString()
                                    )
                                    val fontSpacing = utils.sharedHelper.getString(
                                        mainActivity!!,
                                        "letterspace"
                                    )
                                    // As with decrease, the state takes the parsed stored string,
                                    // so it matches the saved letterspace preference.
                                    lineheight.value = fontSpacing!!.toFloat()
                                } else {
                                    utils.ToastMessage(
                                        mainActivity!!,
                                        mainActivity!!.resources.getString(R.string.reachmaximumheight)
                                    )
                                }
                            }
                        }
                    )
                    .size(40.dp),
                shape = RoundedCornerShape(50),
                backgroundColor = if (lineheight.value <= 30.0f) Color(android.graphics.Color.parseColor(
                    "#87c15d")) else check_back,
                content = `ComposableSingletons$FontSizeKt`.lambda_4
            )
        }
    }
}
