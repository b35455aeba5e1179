/*
 * Draws one row of a speech-settings panel in Compose. A fixed 100 dp strip holds a pitch button
 * and a speed button, each a white round card under a small label. The space to the right shows
 * whichever control the integer in click selects. Every input arrives through an AtomicReference
 * that must already hold a value when invoke runs, because each read uses !!. Since the
 * MutableState values are read during composition, a change to click, pitch or range recomposes
 * the row with the matching highlight, slider or voice card.
 */
package com.sky.malayalambible.view

import android.graphics.Color.parseColor
import android.speech.tts.Voice
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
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
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds only references to state owned elsewhere. Each reference is read with get() on every
 * composition, so new content placed in a reference shows up at the next recomposition, not
 * immediately.
 */
internal class TexttospeechTexttospeechClosure2x3x1(
    private val click: AtomicReference<MutableState<Int>?>,
    private val pitch: AtomicReference<MutableState<String?>?>,
    private val sliderInteractionSource: AtomicReference<MutableInteractionSource?>,
    private val range: AtomicReference<MutableState<String?>?>,
    private val voiceDropdown: AtomicReference<MutableState<Boolean>?>,
    private val voice: AtomicReference<MutableState<Voice>?>
) {
  /**
   * Throws NullPointerException if click, pitch, range or sliderInteractionSource is empty, or if
   * the pitch or range string needed by the active branch is null. voiceDropdown and voice are
   * only passed on here, never dereferenced.
   */
  @Composable
  operator fun invoke() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
        content = {
          Row(
              modifier = Modifier.fillMaxHeight().width(100.dp),
              horizontalArrangement = Arrangement.SpaceEvenly,
              verticalAlignment = Alignment.Top,
              content = {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    content = {
                      Text(
                          text = stringResource(R.string.label_pitch),
                          modifier = Modifier.padding(start = 4.dp),
                          color = if (click.get()!!.value == 0) {
                            // The label turns white while click is 0, marking pitch as the active
                            // mode; otherwise it takes the parsed hex color.
                            Color.White
                          } else {
                            Color(parseColor("#6495ED"))
                          },
                          fontSize = getNonScaledSp(10),
                          fontFamily = FontFamily(Font(R.font.regular))
                      )
                      androidx.compose.material.Card(
                          modifier = Modifier.padding(4.dp).size(30.dp)
                              .clickable(onClick = TexttospeechTexttospeechClosure2x3x1x1x1x1x1(click)),
                          shape = RoundedCornerShape(50),
                          backgroundColor = Color.White,
                          content = { TexttospeechTexttospeechClosure2x3x1x1x1x1x2(click)() }
                      )
                    }
                )
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    content = {
                      Text(
                          text = stringResource(R.string.label_speed),
                          modifier = Modifier.padding(start = 4.dp),
                          color = if (click.get()!!.value == 1) {
                            // Same highlight rule as the pitch label, but it is keyed to click
                            // being 1.
                            Color.White
                          } else {
                            Color(parseColor("#6495ED"))
                          },
                          fontSize = getNonScaledSp(10),
                          fontFamily = FontFamily(Font(R.font.regular))
                      )
                      androidx.compose.material.Card(
                          modifier = Modifier.padding(4.dp).size(30.dp)
                              .clickable(onClick = TexttospeechTexttospeechClosure2x3x1x1x1x2x1(click)),
                          shape = RoundedCornerShape(50),
                          backgroundColor = Color.White,
                          content = { TexttospeechTexttospeechClosure2x3x1x1x1x2x2(click)() }
                      )
                    }
                )
              }
          )
          Row(
              modifier = Modifier.padding(start = 4.dp, end = 4.dp)
          ) {
            // 0 shows the pitch slider, 1 the speed slider, anything else the voice picker
            if (click.get()!!.value == 0) {
              // The Box lets the slider sit centered while the percent text is pinned to the
              // bottom of the same area.
              Box(
                  modifier = Modifier.fillMaxSize()
              ) {
                // The pitch string is parsed on each composition, so it must hold a number such as
                // "1.0" or toFloat throws NumberFormatException. Slider moves go to a separate
                // closure built with the pitch state, and the slider only displays what that state
                // currently holds.
                Slider(
                    value = pitch.get()!!.value!!.toFloat(),
                    onValueChange = TexttospeechTexttospeechClosure2x3x1x1x2x1x1(pitch),
                    modifier = Modifier.align(Alignment.Center),
                    valueRange = 0.1f..2f,
                    interactionSource = sliderInteractionSource.get()!!,
                    colors = SliderDefaults.colors(
                        thumbColor = Color.White,
                        activeTrackColor = Color.White
                    )
                )
                // Shows the value as a share of the 2.0 maximum, truncated by toInt: 1.0 gives
                // 50%, 1.5 gives 75% and 2.0 gives 100%.
                Text(
                    text = (pitch.get()!!.value!!.toFloat() / 2 * 100).toInt().toString() + "%",
                    modifier = Modifier.align(Alignment.BottomCenter),
                    color = Color.White,
                    fontSize = getNonScaledSp(utils.default_fontSize),
                    fontFamily = FontFamily(Font(R.font.regular))
                )
              }
            } else if (click.get()!!.value == 1) {
              Box(
                  modifier = Modifier.fillMaxSize()
              ) {
                // Mirrors the pitch slider but binds range and reuses the same interaction source.
                // Only one slider is ever composed at a time, because the branches exclude each
                // other.
                Slider(
                    value = range.get()!!.value!!.toFloat(),
                    onValueChange = TexttospeechTexttospeechClosure2x3x1x1x2x2x1(range),
                    modifier = Modifier.align(Alignment.Center),
                    valueRange = 0.1f..2f,
                    interactionSource = sliderInteractionSource.get()!!,
                    colors = SliderDefaults.colors(
                        thumbColor = Color.White,
                        activeTrackColor = Color.White
                    )
                )
                // Uses the same percent formula as pitch, applied to range, so 0.8 gives 40%.
                Text(
                    text = (range.get()!!.value!!.toFloat() / 2 * 100).toInt().toString() + "%",
                    modifier = Modifier.align(Alignment.BottomCenter),
                    color = Color.White,
                    fontSize = getNonScaledSp(utils.default_fontSize),
                    fontFamily = FontFamily(Font(R.font.regular))
                )
              }
            } else {
              // A fixed 300 dp card whose content comes from a closure given the dropdown flag and
              // the selected voice. This row reads neither value itself.
              androidx.compose.material.Card(
                  modifier = Modifier.height(40.dp).width(300.dp),
                  shape = RoundedCornerShape(8.dp),
                  content = { TexttospeechTexttospeechClosure2x3x1x1x2x3(voiceDropdown, voice)() }
              )
            }
          }
        }
    )
  }
}
