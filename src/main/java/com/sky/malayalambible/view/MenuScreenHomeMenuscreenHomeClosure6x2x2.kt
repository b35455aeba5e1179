/*
 * Loads baseUrl into the WebView passed in each time it is invoked.
 */
package com.sky.malayalambible.view

import android.webkit.WebView

object MenuScreenHomeMenuscreenHomeClosure6x2x2 : (WebView) -> Unit {
    override fun invoke(it: WebView) {
        it.loadUrl(baseUrl)
    }
}
