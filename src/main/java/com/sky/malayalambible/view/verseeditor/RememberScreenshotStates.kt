package com.sky.malayalambible.view.verseeditor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.sky.malayalambible.view.ScreenshotState

// The ScreenshotState a screen hands to its ScreenshotBox, kept across recompositions.
@Composable
fun rememberScreenshotStates(timeoutInMillis: Long = 20): ScreenshotState {
    return remember { ScreenshotState(timeoutInMillis) }
}
