/*
 * Holds three fixed pieces of row content for sign-in buttons. The Google and Twitter entries are
 * plain black labels from string resources. The Facebook entry nests its own full-width Row so
 * that an icon sits at the start and the label fills the rest.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp

/**
 * Each lambda is a val of an object, so it is built once and every caller that passes it as button
 * content gets the same instance.
 */
internal object ComposableSingletonsLoginKt {
    // Content of the "continue with Google" button.
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.continue_with_google), color = Color.Black)
    }

    // Content of the "continue with Twitter" button.
    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.continue_with_twitter), color = Color.Black)
    }

    // Content of the "continue with Facebook" button: icon followed by a centered label.
    internal val lambda_3: @Composable RowScope.() -> Unit = {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            // Size is applied before padding, so the 10 dp start padding sits inside the 30 dp box
            // and leaves 20 dp of width for the icon itself.
            Image(
                painter = painterResource(id = R.drawable.ic_facebook),
                contentDescription = "Subscription Icon",
                modifier = Modifier
                    .size(30.dp)
                    .padding(start = 10.dp)
            )
            // fillMaxWidth(1f) takes the width left after the icon, so the label is centered in
            // that space rather than across the whole button.
            Text(
                text = stringResource(id = R.string.continue_with_facebook),
                textAlign = TextAlign.Center,
                fontFamily = FontFamily(Font(R.font.regular)),
                modifier = Modifier.fillMaxWidth(1f),
                fontSize = getNonScaledSp(16),
                color = Color.Black,
            )
        }
    }
}
