/*
 * Composable shown when the note list has nothing to display: one bold line holding the
 * label_No_data_found string, centred in a column that fills the available space.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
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
import com.sky.malayalambible.nonScaledSp
import kotlin.jvm.internal.Ref.LongRef

@Suppress("LocalVariableName")
@Composable
internal fun CalendarNoDataItem(
    blackcolor: LongRef,
) {
    // fillMaxSize together with the Center arrangement and CenterHorizontally alignment places the
    // text in the middle both vertically and horizontally.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // blackcolor is a LongRef so one colour value can be shared with the caller, and it is
        // read again on each composition.
        androidx.compose.material.Text(
            text = stringResource(id = R.string.label_No_data_found),
            modifier = Modifier.padding(20.dp),
            // the ref holds the packed Color value
            color = Color(blackcolor.element.toULong()),
            fontSize = utils.default_fontSize.nonScaledSp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.regular)),
        )
    }
}
