package com.sky.malayalambible.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda instances used by the Theme_Five search screen.
@Suppress("ktlint:standard:function-naming")
object `ComposableSingletons$Theme_Five_searchKt` {
    @JvmField
    var lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            1898132475,
            false,
            { _: Composer, _: Int -> },
        )

    @JvmField
    var lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -179468099,
            false,
            { _: Composer, _: Int -> },
        )

    @JvmField
    var lambda_3: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            275229008,
            false,
            { _: RowScope, _: Composer, _: Int -> },
        )

    internal fun getLambda_1(): Function2<Composer, Int, Unit> = lambda_1

    internal fun getLambda_2(): Function2<Composer, Int, Unit> = lambda_2

    internal fun getLambda_3(): Function3<RowScope, Composer, Int, Unit> = lambda_3
}
