package com.sky.malayalambible.view

/** Does nothing when invoked. */
internal object HomeHomeClosure9 : () -> Unit {
  /**
   * Invoking this has no effect. As an object, one shared instance serves every caller.
   */
  override fun invoke() {}
}
