/*
 * Calls onDismiss, then returns true to report the event as handled.
 */
package com.sky.malayalambible.view

internal class AudiobibleScrimDismissModifierClosure2x1x1(
    private val onDismiss: () -> Unit,
) : () -> Boolean {
    override fun invoke(): Boolean {
        onDismiss()
        return true
    }

}
