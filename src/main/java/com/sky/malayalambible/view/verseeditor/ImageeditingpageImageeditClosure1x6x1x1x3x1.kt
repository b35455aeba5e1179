/*
 * A do-nothing Function0: invoking it has no effect at all.
 */
package com.sky.malayalambible.view.verseeditor

internal object ImageeditingpageImageeditClosure1x6x1x1x3x1 : Function0<Unit> {
    override fun invoke() {
    }
}
