/*
 * Does nothing when invoked, for places that need a () -> Unit callback.
 */
package com.sky.malayalambible.view.image

internal object FavoutiteScreenTextquotesClosure2x1x1x1x2x1x1 : () -> Unit {
    override operator fun invoke() {}
}
