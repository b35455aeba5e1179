/*
 * Reloads the given WebView with the current URL, which is read through the shared holder on every
 * call.
 */
package com.sky.malayalambible.view

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

internal class LoginLoginClosure2x2x2(
    private val baseUrl: Ref.ObjectRef<MutableState<String>>
):(WebView)->Unit {
    override fun invoke(it: WebView) {
        it.loadUrl(baseUrl.element.value)
    }
}
