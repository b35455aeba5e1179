/*
 * Creates a WebView that fills its parent and starts loading baseUrl as soon as it is built.
 */
package com.sky.malayalambible.view

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

object MenuScreenHomeMenuscreenHomeClosure6x2x1 : (Context) -> WebView {
    override fun invoke(it: Context): WebView {
        return WebView(it).apply {
            // MATCH_PARENT in both directions makes the WebView take the full size given by its
            // container.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)


            // A plain WebViewClient keeps page navigation inside this WebView instead of handing
            // links to an external browser.
            webViewClient = WebViewClient()

            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {

                }
            }

            // Loading starts during creation, so the page begins fetching before the view is
            // attached.
            loadUrl(baseUrl)
        }
    }
}
