/*
 * Does nothing when invoked; serves as an empty Function0<Unit> callback.
 */
package com.sky.malayalambible.view.TextQuotes

object TextquoteseditorAlertClosure2x1x1x1x1x2x1x1: Function0<Unit>{
    override fun invoke() {
    }
}
