package com.sky.malayalambible.view.TextQuotes

// Action that intentionally does nothing
internal object EditorTexteditorClosure1x1x1x1 : Function0<Unit> {
    /**
     * Has no side effects; the one shared instance can be passed wherever a no-op callback is
     * needed.
     */
    override fun invoke() {}
}
