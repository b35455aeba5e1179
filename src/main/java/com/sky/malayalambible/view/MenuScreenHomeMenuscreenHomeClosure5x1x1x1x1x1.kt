/*
 * Callback that sets the held video state to an empty string when invoked.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState

class MenuScreenHomeMenuscreenHomeClosure5x1x1x1x1x1(private val videoplay: MutableState<String>) : Function0<Unit> {
    override fun invoke() {
        videoplay.value = ""
    }
}
