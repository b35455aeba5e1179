package com.sky.malayalambible.view

import androidx.compose.runtime.Composable

// The chooser sheet's empty content behind the sheet (choose_audio_texttospeech.kt:135).
object `ComposableSingletons$Choose_audio_texttospeechKt` {
  /**
   * The body is empty, so the slot it fills renders nothing, through one shared instance.
   */
  internal val lambda_1: @Composable () -> Unit = {}
}
