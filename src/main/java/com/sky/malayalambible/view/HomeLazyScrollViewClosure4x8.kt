/*
 * A no-op callback for wherever a Function0<Unit> is needed.
 */
package com.sky.malayalambible.view

import kotlin.jvm.functions.Function0

internal object HomeLazyScrollViewClosure4x8 : Function0<Unit> {
    override fun invoke() {}
}
