package com.sky.gnbbible.view

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.view.utils

internal class ThemeFivePagerThemeFivePagerClosure1x4x1x1x3x1x1x1x1x1x6(
    private val mainActivity: MainActivity
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 0xb == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1813699819,
                    changed,
                    -1,
                    "com.sky.gnbbible.view.theme_Five_pager.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (theme_Five_pager.kt:785)"
                )
            }
            Icon(
                painter = painterResource(id = R.drawable.share),
                contentDescription = null,
                modifier = Modifier.size(if (utils.isTabDevice(mainActivity))25.dp else 20.dp)
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
