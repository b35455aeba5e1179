/*
 * Holds composable lambdas as shared values for the video screen: an empty one and two Row-scoped
 * text labels for report and cancel.
 */
package com.sky.malayalambible.view.video

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.view.utils

/**
 * Lambdas in an object are created once and reused on every recomposition instead of being
 * rebuilt.
 */
object `ComposableSingletons$NewvideoplayKt` {
    /**
     * Draws nothing, for slots that need a composable.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
    }

    /**
     * Row receiver, so it fits button or menu-item content; size passed through getNonScaledSp.
     */
    internal val `lambda-2`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.label_report), fontSize = getNonScaledSp(utils.default_fontSize), fontFamily = FontFamily(Font(R.font.regular)))
    }

    internal val `lambda-3`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.label_cancel), fontSize = getNonScaledSp(utils.default_fontSize), fontFamily = FontFamily(Font(R.font.regular)))
    }
}
