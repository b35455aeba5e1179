/*
 * Click handler that opens the books bottom sheet, saves true under the onetimeshowhomescreen key,
 * and clears the counter flag.
 */
package com.sky.malayalambible.view

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState

import com.sky.malayalambible.MainActivity

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Opens the book sheet and records that the one-time home screen hint was shown. */
internal class HomeHomeClosure10x1x2x1(private val scope: CoroutineScope, private val mainActivity: MainActivity, private val counter: AtomicReference<MutableState<Boolean>?>, private val booknames: ModalBottomSheetState) : () -> Unit {
  override fun invoke(): Unit {
      // show() suspends, so it runs in a coroutine on scope. The lines below run at once, without
      // waiting for the sheet to finish opening.
      scope.launch {
        booknames.show()
      }
      utils.sharedHelper.putBoolean(mainActivity, "onetimeshowhomescreen",
          true)
      // The !! throws if the reference was never filled.
      counter.get()!!.value = false
  }
}
