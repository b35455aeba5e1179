/*
 * Flips dark mode when invoked as a no-argument callback. It writes the opposite of the current
 * state through utils.sharedHelper under utils.dark, then copies the value read back into the
 * shared Compose state.
 */
package com.sky.malayalambible.view

import com.sky.malayalambible.MainActivity

class MenuScreenMenuscreenClosure2x1x1x1(private val darkmode: java.util.concurrent.atomic.AtomicReference<androidx.compose.runtime.MutableState<Boolean>?>, private val mainActivity: MainActivity) : () -> Unit {
  override fun invoke() {
    this.toggleDarkMode()
  }
 
  fun toggleDarkMode() {
    // Throws if the reference holds no state yet, so it must be set before the first call.
    if (this.darkmode.get()!!.value) {
      utils.sharedHelper.putBoolean(mainActivity, utils.dark, false)
      this.darkmode.get()!!.value = utils.sharedHelper.getBoolean(mainActivity, utils.dark)
    } else {
      utils.sharedHelper.putBoolean(mainActivity, utils.dark, true)
      this.darkmode.get()!!.value = utils.sharedHelper.getBoolean(mainActivity,
      utils.dark)
    }
 
  }

}
