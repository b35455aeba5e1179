/*
 * Chooses what a SubcomposeAsyncImage slot shows by reading the painter's current load state. It
 * renders either a centered spinner or the loaded image content.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope

internal object ComposableSingletonsMenuScreenHomeKtClosure {
    @Composable
    operator fun invoke(subcomposeScope: SubcomposeAsyncImageScope) {
            val state = subcomposeScope.painter.state
            // A progress indicator stands in for the image while it is loading or has failed.
            if (state is AsyncImagePainter.State.Loading || state is AsyncImagePainter.State.Error) {
                // fillMaxSize makes the column fill the whole image slot, so the spinner is
                // centered in the space the image would take.
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center,
                    modifier = Modifier.fillMaxSize(1f)
                ) {
                    CircularProgressIndicator()
                }
            } else {

                // This branch covers the remaining states, success and empty, and draws the
                // painter's image through the scope's content.
                subcomposeScope.SubcomposeAsyncImageContent()


            }
    }
}
