/*
 * A do-nothing Function0: invoking it has no effect at all.
 */
package com.sky.malayalambible.view.verseeditor

internal object ImageeditingpageImageeditClosure1x6x2x1x1 : Function0<Unit> {
    override fun invoke() {
    }
}
