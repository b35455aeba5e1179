/*
 * Does nothing when invoked; usable wherever a no-argument callback is required.
 */
package com.sky.malayalambible.view

internal object MyLibraryMyLibraryClosure4 : Function0<Unit> {
    override fun invoke() {
    }
}
