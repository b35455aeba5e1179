/*
 * Holds three replaceable composable lambdas, each an empty no-op until reassigned, with getters
 * that return whatever lambda each field holds when called.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Shared composable lambda instances used by the Theme_Five search screen.
@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsTheme_Five_searchKt {
    @JvmField
    var lambda_1: @Composable () -> Unit = {}

    @JvmField
    var lambda_2: @Composable () -> Unit = {}

    /**
     * Takes a RowScope receiver, so it can only be invoked inside a Row-like layout scope.
     */
    @JvmField
    var lambda_3: @Composable RowScope.() -> Unit = {}

    internal fun getLambda_1(): @Composable () -> Unit = lambda_1

    internal fun getLambda_2(): @Composable () -> Unit = lambda_2

    internal fun getLambda_3(): @Composable RowScope.() -> Unit = lambda_3
}
