package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import com.sky.malayalambible.MainActivity
import java.util.concurrent.TimeUnit

/**
 * The interstitial ad shown between chapters, at most once per R.string.Intertial minutes.
 * Ads are not part of this build (README, Google Mobile Ads stand-in): no ad loads, so the
 * loading dialog closes and reading goes on.
 */
fun intersitial(mainActivity: MainActivity, loadinDialogAds: MutableState<Boolean>) {
    loadinDialogAds.value = false
}

/** Whole minutes from [since] to [now], both in milliseconds. */
fun getDuration(now: Long, since: Long): Long = TimeUnit.MILLISECONDS.toMinutes(now - since)
