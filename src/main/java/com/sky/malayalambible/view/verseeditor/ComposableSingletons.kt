/*
 * Holds ready-made composable content lambdas as fields of nested objects, so that screens can
 * pass the same lambda instance instead of building a new one on each composition. The lambdas are
 * grouped by the screen that uses them: ImageeditingpageKt for the image editing page and VerseKt
 * for the verse view. Each lambda only draws icons, text or images from app resources and holds no
 * state of its own. A lambda with a RowScope or ColumnScope receiver can only be invoked where a
 * content lambda with that receiver is expected.
 */
package com.sky.malayalambible.view.verseeditor

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.view.utils

/**
 * Being an object, each nested holder and its fields are created once, when first accessed, and
 * then shared by every caller for the life of the process.
 */
internal object ComposableSingletons {

  /**
   * Toolbar, size and dialog-button content for the image editing page.
   */
  internal object ImageeditingpageKt {
    /**
     * The test tag lets UI tests find this icon; the empty string passed as content description
     * gives it no spoken label.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
      val modifier = Modifier.testTag(TAG_COLOR)
      Icon(
          painterResource(R.drawable.ic_baseline_format_color_text_24),
          "",
          modifier)
    }

    internal val lambda_2: @Composable () -> Unit = {
      // The created color is not used.
      Color(
          AndroidColor.parseColor(
              "#FFFFFF"))
    }

    /**
     * Unlike lambda_11, no tint is passed, so the icon uses the default tint supplied by the
     * surrounding composition.
     */
    internal val lambda_3: @Composable () -> Unit = {
      Icon(
          painterResource(R.drawable.check), "")
    }
    /**
     * Lambdas lambda_4 to lambda_10 follow one pattern: a bold, centred TextButtonInRow in a 16 dp
     * box. Only the label differs, taking the values 13, 14, 16, 18, 20, 22 and 24.
     */
    internal val lambda_4: @Composable () -> Unit = {
      val modifier = Modifier.size(16.dp)
      TextButtonInRow(
          "13",
          modifier = modifier,
          onClick = {},
          enabled = true,
          fontWeight = FontWeight.Bold,
          alignment = Alignment.Center)
    }
    internal val lambda_5: @Composable () -> Unit = {
      val modifier = Modifier.size(16.dp)
      TextButtonInRow(
          "14",
          modifier = modifier,
          onClick = {},
          enabled = true,
          fontWeight = FontWeight.Bold,
          alignment = Alignment.Center)
    }
    internal val lambda_6: @Composable () -> Unit = {
      val modifier = Modifier.size(16.dp)
      TextButtonInRow(
          "16",
          modifier = modifier,
          onClick = {},
          enabled = true,
          fontWeight = FontWeight.Bold,
          alignment = Alignment.Center)
    }
    internal val lambda_7: @Composable () -> Unit = {
      val modifier = Modifier.size(16.dp)
      TextButtonInRow(
          "18",
          modifier = modifier,
          onClick = {},
          enabled = true,
          fontWeight = FontWeight.Bold,
          alignment = Alignment.Center)
    }
    internal val lambda_8: @Composable () -> Unit = {
      val modifier = Modifier.size(16.dp)
      TextButtonInRow(
          "20",
          modifier = modifier,
          onClick = {},
          enabled = true,
          fontWeight = FontWeight.Bold,
          alignment = Alignment.Center)
    }
    internal val lambda_9: @Composable () -> Unit = {
      val modifier = Modifier.size(16.dp)
      TextButtonInRow(
          "22",
          modifier = modifier,
          onClick = {},
          enabled = true,
          fontWeight = FontWeight.Bold,
          alignment = Alignment.Center)
    }
    internal val lambda_10: @Composable () -> Unit = {
      val modifier = Modifier.size(16.dp)
      TextButtonInRow(
          "24",
          modifier = modifier,
          onClick = {},
          enabled = true,
          fontWeight = FontWeight.Bold,
          alignment = Alignment.Center)
    }
    /**
     * The white tint is fixed, so this icon does not follow the content colour of its container.
     */
    internal val lambda_11: @Composable () -> Unit = {
      Icon(
          painterResource(R.drawable.ic_baseline_format_bold_24), "",
          tint = Color.White)
    }
    /**
     * Tagged with TAG_ALIGNMENT so that tests can find it, in the same way as the colour icon in
     * lambda_1.
     */
    internal val lambda_12: @Composable RowScope.() -> Unit = {
      Icon(
          painterResource(R.drawable.ic_baseline_format_align_left_24), "",
          Modifier.testTag(TAG_ALIGNMENT))
    }
    internal val lambda_13: @Composable RowScope.() -> Unit = {
      Icon(
          painterResource(R.drawable.ic_baseline_format_color_fill_24), "",
          Modifier.testTag(TAG_BGCOLOR))
    }
    /**
     * The text size is getNonScaledSp applied to utils.default_fontSize. The font family is built
     * from R.font.regular on each composition.
     */
    internal val lambda_14: @Composable RowScope.() -> Unit = {
      Text(
          "OK",
          color = Color.White,
          fontSize = getNonScaledSp(utils.default_fontSize),
          fontFamily = FontFamily(Font(R.font.regular)))
    }
    /**
     * Styled like lambda_14, but the label is read from R.string.label_exit, so it follows the
     * app's string resources rather than a fixed literal.
     */
    internal val lambda_15: @Composable RowScope.() -> Unit = {
      Text(
          stringResource(R.string.label_exit),
          color = Color.White,
          fontSize = getNonScaledSp(utils.default_fontSize),
          fontFamily = FontFamily(Font(R.font.regular)))
    }
  }

  /**
   * Content lambdas used by the verse view.
   */
  internal object VerseKt {
    internal val lambda_1: @Composable ColumnScope.() -> Unit = {
      val modifier = Modifier.fillMaxWidth().height(40.dp)
      Box(modifier) {
        // The box is full width and 40 dp high, and the image is centred in it at 40 by 40 dp.
        // ContentScale.FillBounds stretches the drawable to that square without keeping its aspect
        // ratio.
        Image(
            painterResource(R.drawable.ic_baseline_image_24),
            "",
            Modifier.align(Alignment.Center)
                .height(40.dp)
                .width(40.dp)
                .clickable {},
            contentScale = ContentScale.FillBounds)
      }
    }
    internal val lambda_2: @Composable () -> Unit = {}
  }
}
