/*
 * Hides and reveals a top app bar in step with nested scrolling. The remembered connection keeps
 * the bar's current visible height and clamps it between 0 and appBarHeight on each pre-scroll. It
 * reports that height through onOffsetChanged. On a fling it snaps the bar fully hidden or fully
 * shown, depending on direction.
 */
package com.sky.malayalambible.view

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlin.math.abs

@Composable
fun hideTopAppBar(onOffsetChanged: (Float) -> Unit, appBarHeight: Float):NestedScrollConnection {

    return remember {
        // Lives inside remember with no keys, so it survives recomposition, and the first
        // appBarHeight and callback are kept.
        var currentHeight = appBarHeight
        object : NestedScrollConnection {

            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {

                Log.d("AVAILABLE", available.toString())

                // Example: height 200, at 200, scrolling up by 30 (y = -30) gives 170, partly
                // shown, so it is reported.
                currentHeight = (currentHeight + available.y).coerceIn(0f, appBarHeight)

                // While the bar is partly shown, report the new height and pass the offset through
                return if(abs(currentHeight) != appBarHeight && abs(currentHeight) != 0f) {
                    onOffsetChanged(currentHeight)
                    available
                } else {
                    // At 0 or full height, the default returns Offset.Zero, leaving the whole
                    // scroll to the child.
                    super.onPreScroll(available, source)
                }

            }

            override suspend fun onPreFling(available: Velocity): Velocity {

                // A negative velocity snaps the bar to 0 (hidden); zero or positive snaps it to
                // full height.
                if(available.y < 0) {
                    onOffsetChanged(0f)
                } else {
                    onOffsetChanged(appBarHeight)
                }

                return super.onPreFling(available)
            }

            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
                return super.onPostFling(consumed, available)
            }

            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                return super.onPostScroll(consumed, available, source)
            }
        }
    }
}
