/*
 * Provides composable content for an audio player screen. One block embeds the shared player view
 * and ties the shared player's lifetime to the composition; the other draws a black close icon.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.sky.malayalambible.R

internal object ComposableSingletonsAudiobibleKt {

    internal val lambda_1: @Composable () -> Unit = {
        AndroidView({
            // Both utils.playerView and utils.exoPlayer must be set before this composes, or the
            // !! throws.
            utils.playerView!!
        })
        // Prepares the shared player and releases it when this leaves the composition
        DisposableEffect(Unit) {
            utils.exoPlayer!!.prepare()
            onDispose {
                utils.exoPlayer!!.release()
                // After this, entering composition again throws at prepare unless a new player has
                // been assigned first.
                utils.exoPlayer = null
            }
        }
    }

    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.closecircle),
            contentDescription = null,
            modifier = Modifier.size(utils.size25.dp),
            tint = Color.Black
        )
    }
}
