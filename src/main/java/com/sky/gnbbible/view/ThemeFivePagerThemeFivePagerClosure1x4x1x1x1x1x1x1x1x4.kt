/*
 * Draws the read icon with no content description. It is 28 dp on tablets and 20 dp on other
 * devices.
 */
package com.sky.gnbbible.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.view.utils

//verse read
internal class ThemeFivePagerThemeFivePagerClosure1x4x1x1x1x1x1x1x1x4(val mainActivity: MainActivity) {
    @Composable
    operator fun invoke() {
        Image(
            painter = painterResource(R.drawable.read),
            contentDescription = null,
            modifier = Modifier.size(if (utils.isTabDevice(mainActivity)) 28.dp else 20.dp)
        )
    }
}
