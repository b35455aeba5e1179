/*
 * Renders one lazy-list row as a rounded, elevated card for the entry at a given index. It passes
 * the shared state holders to a click handler and a content builder. Every holder arrives wrapped
 * in an AtomicReference, so the row and the objects it creates share the same reference objects,
 * and whatever holder is stored in them at the time of use is what gets read.
 */
package com.sky.malayalambible.view.video

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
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

/**
 * The item scope given to invoke is not used. The index goes unchanged to both the click handler
 * and the content builder, so both refer to the same entry of tempArray.
 */
internal class NewvideoplayVideoPlayClosure2x3x2x1(private val vid: AtomicReference<MutableState<String>?>, private val tempArray: AtomicReference<SnapshotStateList<videoData>?>, private val videoname: AtomicReference<MutableState<String>?>, private val url1: AtomicReference<MutableState<String>?>, private val valuev: AtomicReference<MutableState<Boolean>?>, private val viewmodelv: Videoviewable) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // Clicking a list entry selects that video
        Card(Modifier.clickable(onClick = NewvideoplayVideoPlayClosure2x3x2x1x1(vid, tempArray, index, videoname, url1, valuev, viewmodelv)).fillMaxWidth().wrapContentHeight()
                .padding(10.dp, 10.dp, 10.dp, 10.dp), RoundedCornerShape(5.dp), elevation = 15.dp, content = { NewvideoplayVideoPlayClosure2x3x2x1x2(tempArray, index)() })
    }
}
