package com.sky.malayalambible.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp

import java.util.concurrent.atomic.AtomicReference

import kotlin.Unit
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

internal class PagerShareText(private val mainActivity: MainActivity, private val fonterFamily: AtomicReference<MutableState<FontFamily>?>) :
    Lambda<Unit>(3),
    Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(button: RowScope, composer: Composer, changed: Int) {
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -643619210,
                    changed,
                    -1,
                    "com.sky.malayalambible.view.pagerDisplay.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (pager.kt:549)",
                )
            }
            val str = mainActivity.resources.getString(R.string.daily_verse_share)
            TextKt.Text_fLXpl1I(
                text = str,
                color = Color.Black,
                fontSize = getNonScaledSp(utils.fontsizefortoppar, composer, 0),
                fontFamily = fonterFamily.get()!!.value,
                modifier = null,
                fontStyle = null,
                fontWeight = null,
                textAlign = null,
                lineHeight = 0L,
                overflow = 0,
                softWrap = false,
                maxLines = 0,
                onTextLayout = null,
                style = null,
                letterSpacing = 0L,
                textDecoration = null,
                composer = composer,
                changed = 384,
                mask0 = 0,
                mask1 = 65458,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
