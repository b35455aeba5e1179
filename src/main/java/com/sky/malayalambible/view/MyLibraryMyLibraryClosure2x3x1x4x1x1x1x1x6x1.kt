/*
 * Copy action for verse text: it sets the shared alert message, raises the toast flag, then puts
 * the sharer text on the clipboard.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R

import java.util.concurrent.atomic.AtomicReference

internal class MyLibraryMyLibraryClosure2x3x1x4x1x1x1x1x6x1(private val mainActivity: MainActivity, private val toast: MutableState<Boolean>, private val clipboardManager: ClipboardManager, private val sharer: AtomicReference<String?>) :
    Function0<Unit> {
    override fun invoke()  {
        // The message is set before the toast flag is raised. A null sharer throws only after the
        // toast is already showing.
        utils.ALERTCONTENT = mainActivity.resources.getString(R.string.label_copied_successfully)
        toast.value = (true)
        clipboardManager.setText(AnnotatedString(sharer.get()!!))
    }
}
