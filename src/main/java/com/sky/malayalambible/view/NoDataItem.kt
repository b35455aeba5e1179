/*
 * Shows one full-size row with the label_No_data_found string centred both vertically and
 * horizontally. The text is bold, uses the regular font resource and is drawn in the packed colour
 * held by blackColor. That holder is read on each composition, so a change to its element shows
 * the next time the row composes. Its size comes from getNonScaledSp applied to the default font
 * size.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp

import kotlin.jvm.internal.Ref

internal class NoDataItem(
    private  val blackColor: Ref.LongRef
) {
    @Composable
    operator fun invoke(thisItem: LazyItemScope) {
            // fillMaxSize lets the column take all the space the lazy item gives it, so
            // Arrangement.Center and CenterHorizontally place the label in the middle of that
            // space.
            Column(
                modifier = Modifier.fillMaxSize(),
                Arrangement.Center,
                Alignment.CenterHorizontally
            ) {
                // blackColor already holds a packed Color value
                Text(stringResource(R.string.label_No_data_found),
                    modifier =
                    Modifier.padding(20.dp), color = Color(blackColor.element.toULong()),
                    fontSize = getNonScaledSp(utils.default_fontSize),
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.regular))
                )

            }
    }
}
