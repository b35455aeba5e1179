/*
 * Defines a no-argument action that does nothing when invoked.
 */
package com.sky.malayalambible.view.verseeditor

internal object FilterEmptyAction : Function0<Unit> {
    override fun invoke() {}
}
