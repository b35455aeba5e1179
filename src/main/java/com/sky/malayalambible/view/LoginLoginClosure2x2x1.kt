/*
 * Builds a WebView for a Context, sized to fill its container, and loads whatever URL the shared
 * state holds at creation time; the update closure reloads from the same state later.
 */
package com.sky.malayalambible.view

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

internal class LoginLoginClosure2x2x1(
    private val baseUrl: Ref.ObjectRef<MutableState<String>>
):(Context)->WebView {
    override fun invoke(it: Context): WebView {
        val view = WebView(it)
        val baseUrl = baseUrl
        // MATCH_PARENT in both directions makes the view fill the container it is placed in.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // A plain WebViewClient keeps page navigation inside this WebView instead of handing links
        // to another app.
        view.webViewClient = WebViewClient()
        view.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
            }
        }
        // The URL is read at creation time, so later changes reach the view only through the
        // update closure.
        view.loadUrl(baseUrl.element.value)
        return view
    }
}
