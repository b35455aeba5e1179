/*
 * Holds a single composable lambda that draws nothing when invoked.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.Composable

internal object ComposableSingletonsAfterSubscrptionKt {

    internal val lambda_1: @Composable () -> Unit = {
    }
}
