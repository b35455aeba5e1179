package com.sky.malayalambible.view.video

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.sky.malayalambible.modell.video.videoData
import com.sky.malayalambible.viewmodel.Videoviewable

import kotlin.jvm.internal.Ref

internal class VideoGridItem(
    private val vid: Ref.ObjectRef<MutableState<String>>,
    private val tempArray: Ref.ObjectRef<SnapshotStateList<videoData>>,
    private val videoname: Ref.ObjectRef<MutableState<String>>,
    private val url1: Ref.ObjectRef<MutableState<String>>,
    private val valuev: Ref.ObjectRef<MutableState<Boolean>>,
    private val viewmodelv: Videoviewable,
) : Function4<LazyGridItemScope, Int, androidx.compose.runtime.Composer, Int, Unit> {

    @Composable
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        // Recompose only when the item index changed or skipping is not possible
        var dirty = changed
        if (changed and 48 == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        if (dirty and 721 != 144 || !composer.skipping) {
          if (isTraceInProgress()) {
              traceEventStart(
                  -235602419,
                  changed,
                  -1,
                  "com.sky.malayalambible.view.video.video_play.<anonymous>.<anonymous>.<anonymous>.<anonymous> (newvideoplay.kt:492)",
              )
          }
            Card(
                shape = RoundedCornerShape(5.dp),
                modifier = Modifier
                    .width(300.dp)
                    .wrapContentHeight()
                    .clickable(
                        onClick = VideoItemClick(
                            this.vid,
                            this.tempArray,
                            index,
                            this.videoname,
                            this.url1,
                            this.valuev,
                            this.viewmodelv,
                        ),
                    )
                    .padding(20.dp, 10.dp, 20.dp, 10.dp),
                elevation = 5.dp,
                content = composableLambda(
                    composer,
                    -946332662,
                    true,
                    VideoCardContent(this.tempArray, index),
                ),
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
