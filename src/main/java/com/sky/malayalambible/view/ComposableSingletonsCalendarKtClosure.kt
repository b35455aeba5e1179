/*
 * Implements a composable function type as a singleton whose invocation draws the compain drawable
 * stretched to fill its bounds.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.sky.malayalambible.R

/**
 * As an object, the same instance is reused wherever this content is passed.
 */
internal object ComposableSingletonsCalendarKtClosure : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Image(
            painter = painterResource(R.drawable.compain),
            contentDescription = "",
            contentScale = ContentScale.FillBounds
        )
    }
}
