/*
 * Composable helper that builds one NativeAdState per ad unit and keeps it across recompositions.
 */
@file:JvmName("NativeAdStateKt")

package com.sky.malayalambible.Utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.sky.malayalambible.view.utils

@Composable
fun rememberCustomNativeAdState(
    adUnit: String,
    listener: AdListener? = null,
    options: NativeAdOptions? = null
): NativeAdState {
    // `!!` throws NullPointerException if utils.activity is null.
    val activity = utils.activity!!
    // Keyed on adUnit only, so a changed listener or options does not trigger a new load.
    return remember(adUnit) {
        NativeAdState(activity, adUnit, listener, options)
    }
}
