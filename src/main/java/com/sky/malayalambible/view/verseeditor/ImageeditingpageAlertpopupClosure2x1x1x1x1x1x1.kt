/*
 * Stateless singleton zero-argument handler; invoking it does nothing at all.
 */
package com.sky.malayalambible.view.verseeditor

import kotlin.jvm.internal.Lambda

internal object ImageeditingpageAlertpopupClosure2x1x1x1x1x1x1 : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
    }
}
