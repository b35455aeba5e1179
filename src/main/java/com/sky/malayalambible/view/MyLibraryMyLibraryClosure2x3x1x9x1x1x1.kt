/*
 * Each call checks connectivity again and writes the result into the shared network flag.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import com.sky.malayalambible.MainActivity
import java.util.concurrent.atomic.AtomicReference

internal class MyLibraryMyLibraryClosure2x3x1x9x1x1x1(private val networkStatus: AtomicReference<MutableState<Boolean>?>,private val mainActivity: MainActivity):()-> Unit{
    override fun invoke() {
        // networkStatus must already hold a state when this runs, or the !! throws.
        networkStatus.get()!!.value = checkForInternet(mainActivity)
    }


}
