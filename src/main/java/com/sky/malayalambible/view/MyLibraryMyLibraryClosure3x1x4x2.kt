/*
 * A stateless singleton callback whose invoke does nothing.
 */
package com.sky.malayalambible.view

internal object MyLibraryMyLibraryClosure3x1x4x2:()->Unit {
    override fun invoke() {
    }
}
