package com.sky.malayalambible.view

// Callback that does nothing.
internal object MyLibraryDeleteHighterClosure : () -> Unit {
    /**
     * Empty body, so calling it has no effect wherever a () -> Unit is required.
     */
    override fun invoke() {
    }
}
