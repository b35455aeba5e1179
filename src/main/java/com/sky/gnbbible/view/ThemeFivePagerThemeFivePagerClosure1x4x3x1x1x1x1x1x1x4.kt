/*
 * Draws the read icon as a composable called like a function, at 25 dp when utils.isTabDevice
 * reports a tablet and at 20 dp otherwise.
 */
package com.sky.gnbbible.view

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.view.utils

internal class ThemeFivePagerThemeFivePagerClosure1x4x3x1x1x1x1x1x1x4(private val mainActivity: MainActivity) {
    @Composable
    operator fun invoke() {
        // contentDescription is null, so accessibility services get no label for this icon.
        Icon(painter = painterResource(id = R.drawable.read),
            contentDescription = null,
            modifier = Modifier.size(
                if (utils.isTabDevice(mainActivity)) 25.dp else 20.dp
            )
        )
    }
}
