/*
 * Draws the body of an app-update dialog: an image, a bold centered title, a short description and
 * an Update button that closes the dialog and opens the store page. Text and button colors follow
 * the dark-mode flag inside the shared reference. That flag is read on each composition, so the
 * reference must hold a state before this content is shown.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.nonScaledSp

import java.util.concurrent.atomic.AtomicReference

/**
 * Holds the dark-mode reference, the dialog's open flag and the activity; the caller invokes the
 * instance inside a composable to emit the dialog content.
 */
internal class HomeAppUpdateDesginClosure2x1(
    private val darkmode: AtomicReference<MutableState<Boolean>?>,
    private val openDialogCustom: MutableState<Boolean>,
    private val activity: MainActivity
) {
  @Composable
  operator fun invoke() {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center) {
      val painter = painterResource(R.drawable.update_popup)
      val padding = 10.dp
      val imageModifier = Modifier.fillMaxWidth().height(130.dp)
          .padding(top = padding)
      Image(painter, "App Update Designed", imageModifier)
      val title = stringResource(R.string.dialog_update_tittle)
      val titleModifier = Modifier.padding(top = 20.dp).fillMaxWidth()
      // The title and the description read the same flag, so both switch between white and black
      // together with the button.
      Text(title, titleModifier,
          color = if (darkmode.get()!!.value) Color.White else Color.Black,
          fontSize = 21.nonScaledSp, fontWeight = FontWeight.Bold,
          fontFamily = FontFamily(Font(R.font.kohinoordevanagariregular)),
          textAlign = TextAlign.Center)
      val description = stringResource(R.string.dialog_update_short_desc)
      val horizontalMargin = 7.dp
      val descriptionModifier = Modifier.fillMaxWidth().padding(start = horizontalMargin,
          top = padding, end = horizontalMargin)
      Text(description, descriptionModifier,
          color = if (darkmode.get()!!.value) Color.White else Color.Black,
          fontSize = 17.nonScaledSp,
          fontFamily = FontFamily(Font(R.font.kohinoordevanagariregular)),
          textAlign = TextAlign.Center)
      val buttonModifier = Modifier.wrapContentSize(Alignment.Center)
          .padding(padding)
      // Dark mode gives a black button; otherwise the blue hex value is parsed to an ARGB int and
      // wrapped in a Compose Color.
      val backgroundColor =
        if (darkmode.get()!!.value) android.graphics.Color.parseColor("#000000")
        else android.graphics.Color.parseColor("#4285F4")
      val colors = ButtonDefaults.buttonColors(backgroundColor = Color(backgroundColor))
      // Keyed on the dialog flag and the activity, so the click lambda is rebuilt only when one of
      // those objects changes.
      val onUpdateClick = remember(openDialogCustom, activity) {
        {
          // The dialog flag is cleared before the store is opened, so the popup is already closed
          // when the user comes back.
          openDialogCustom.value = false
          utils.openPlayStore(activity)
        }
      }
      Button(onClick = onUpdateClick, modifier = buttonModifier, colors = colors) {
        Text("Update")
      }
    }
  }

}
