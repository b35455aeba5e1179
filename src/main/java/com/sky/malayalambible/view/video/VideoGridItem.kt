/*
 * Renders one cell of a lazy grid of related videos as a 300dp-wide card with rounded corners and
 * elevation. Its content and its click handler are both built from the cell's index and the shared
 * video list. The constructor receives Ref holders of shared Compose states. On each composition
 * the click handler is given the state objects those holders contain at that moment.
 */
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
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.sky.malayalambible.modell.video.videoData
import com.sky.malayalambible.viewmodel.Videoviewable

import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref

// Grid cell of the related videos: tapping it plays that video.
internal class VideoGridItem(
    private val vid: Ref.ObjectRef<MutableState<String>>,
    private val tempArray: Ref.ObjectRef<SnapshotStateList<videoData>>,
    private val videoname: Ref.ObjectRef<MutableState<String>>,
    private val url1: Ref.ObjectRef<MutableState<String>>,
    private val valuev: Ref.ObjectRef<MutableState<Boolean>>,
    private val viewmodelv: Videoviewable,
) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // Each AtomicReference wraps the MutableState or list object itself, not its current
        // value, so the handler works on the same states the screen reads. The padding follows
        // clickable, so taps on the padded margin also count.
        Card(
            shape = RoundedCornerShape(5.dp),
            modifier = Modifier
                .width(300.dp)
                .wrapContentHeight()
                .clickable(
                    onClick = NewvideoplayVideoPlayClosure2x3x2x1x1(
                        AtomicReference(vid.element),
                        AtomicReference(tempArray.element),
                        index,
                        AtomicReference(videoname.element),
                        AtomicReference(url1.element),
                        AtomicReference(valuev.element),
                        viewmodelv,
                    ),
                )
                .padding(20.dp, 10.dp, 20.dp, 10.dp),
            elevation = 5.dp,
            content = { VideoItemContent(tempArray, index)() },
        )
    }
}
