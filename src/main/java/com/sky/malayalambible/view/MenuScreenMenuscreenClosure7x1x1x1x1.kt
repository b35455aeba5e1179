/*
 * Draws a full-width white header row with a bold title and a black close icon at its right end,
 * called as a composable through invoke. The counter reference is never read here; it is only
 * handed on to the icon's click handler.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import java.util.concurrent.atomic.AtomicReference

class MenuScreenMenuscreenClosure7x1x1x1x1(private val counter: AtomicReference<MutableState<Boolean>?>) {
      @Composable
      operator fun invoke() {
          Box(modifier = Modifier
              .fillMaxWidth()
              .background(Color(android.graphics.Color.parseColor("#FFFFFF"))), contentAlignment = Alignment.TopStart) {

              // The text fills the whole box and is centred by TextAlign, so its centring ignores
              // the icon; the 12 dp top padding moves it down inside that box.
              Text(booktitle_toalerttop, modifier = Modifier
                  .fillMaxSize()
                  .align(Alignment.CenterStart)
                  .padding(top = 12.dp), color = Color.Black, fontSize = getNonScaledSp(utils.default_fontSize), fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(R.font.regular)), textAlign = TextAlign.Center)
              // Drawn after the text, so it sits above it at the right end; a new click handler is
              // built on each composition, always from the same counter.
              Icon(
                  Icons.Default.Close,
                  contentDescription = "arrow Down",
                  modifier = Modifier
                      .padding(5.dp)
                      .align(Alignment.CenterEnd)
                      .clickable(onClick = MenuScreenMenuscreenClosure7x1x1x1x1x1x1(counter)),
                  tint = Color.Black
              )
          }
      }
}
