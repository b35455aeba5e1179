/*
 * Supplies a factory that builds a new, empty ComposeView from the given Context.
 */
package com.sky.malayalambible.view

import android.content.Context
import androidx.compose.ui.platform.ComposeView

object NativeadscreenNativeadscreenClosure1x1x2x1x1x2x1x1x2 : (Context) -> ComposeView {
override fun invoke(context: Context): ComposeView = ComposeView(context)
}
