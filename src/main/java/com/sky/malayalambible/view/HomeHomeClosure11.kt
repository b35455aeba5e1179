package com.sky.malayalambible.view

/**
 * A no-op callback for places that need a lambda but take no action.
 */
internal object HomeHomeClosure11 : () -> Unit {
  override fun invoke() {
    // Intentionally does nothing.
  }
}
