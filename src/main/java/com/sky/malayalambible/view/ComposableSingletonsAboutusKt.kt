/*
 * Supplies four fixed composable content blocks: one draws the R.drawable.playstoreicon image
 * stretched to fill its bounds, and three draw white text labels for the feedback, share and rate
 * actions. Because they are object fields, callers get the same lambda instances each time rather
 * than new ones.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp

internal object ComposableSingletonsAboutusKt {
    /**
     * ContentScale.FillBounds stretches the drawable to whatever size the caller's layout gives
     * it, so its aspect ratio is not kept.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.playstoreicon),
            contentDescription = "",
            modifier = Modifier,
            contentScale = ContentScale.FillBounds
        )
    }

    /**
     * The RowScope receiver means these three labels can only be passed where Row content is
     * expected. Each takes its size from getNonScaledSp applied to utils.fontsizefortoppar, so
     * changing that one value resizes all three.
     */
    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.feedback),
            color = Color.White,
            fontSize = getNonScaledSp(utils.fontsizefortoppar),
            fontFamily = FontFamily(Font(R.font.regular))
        )
    }

    internal val lambda_3: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.share_the_app),
            color = Color.White,
            fontSize = getNonScaledSp(utils.fontsizefortoppar),
            fontFamily = FontFamily(Font(R.font.regular))
        )
    }

    internal val lambda_4: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.rate_the_app),
            color = Color.White,
            fontSize = getNonScaledSp(utils.fontsizefortoppar),
            fontFamily = FontFamily(Font(R.font.regular))
        )
    }
}
