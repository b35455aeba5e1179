package com.sky.malayalambible.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope

internal object ComposableSingletonsMenuScreenHomeKtClosure : Function3<SubcomposeAsyncImageScope, Composer, Int, Unit> {
    override operator fun invoke(subcomposeScope: SubcomposeAsyncImageScope, composer: Composer, changed: Int) {
        var it = changed
        if ((changed and 0xe) == 0) {
            it = changed or if (composer.changed(subcomposeScope)) 4 else 2
        }
        if ((it and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -346775344,
                    it,
                    -1,
                    "com.sky.malayalambible.view.ComposableSingletons\$MenuScreenHomeKt.lambda-1.<anonymous> (menuScreenHome.kt:826)"
                )
            }
            val state = subcomposeScope.painter.state
            // A progress indicator stands in for the image while it is loading or has failed.
            if (state is AsyncImagePainter.State.Loading || state is AsyncImagePainter.State.Error) {
                composer.startReplaceableGroup(1486671013)
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center,
                    modifier = Modifier.fillMaxSize(1f)
                ) {
                    CircularProgressIndicator()
                }
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(1486671557)

                subcomposeScope.SubcomposeAsyncImageContent()


                composer.endReplaceableGroup()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
