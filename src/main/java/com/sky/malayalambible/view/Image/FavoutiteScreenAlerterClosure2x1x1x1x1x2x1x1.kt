/*
 * One shared instance, passed wherever a callback is required but nothing should happen.
 */
package com.sky.malayalambible.view.image

internal object FavoutiteScreenAlerterClosure2x1x1x1x1x2x1x1 : () -> Unit {
    // Intentionally does nothing
    override fun invoke() {
    }
}
