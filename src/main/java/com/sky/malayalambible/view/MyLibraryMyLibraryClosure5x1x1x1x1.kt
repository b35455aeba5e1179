/*
 * Clears the shared filedelete flag; the !! throws if the reference holds no state yet.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState

import java.util.concurrent.atomic.AtomicReference

internal class MyLibraryMyLibraryClosure5x1x1x1x1(private val filedelete: AtomicReference<MutableState<Boolean>?>) : Function0<Unit> {
    override fun invoke() {
        filedelete.get()!!.value = false
    }
}
