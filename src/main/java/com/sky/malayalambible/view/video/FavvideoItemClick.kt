package com.sky.malayalambible.view.video

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.sky.malayalambible.Entity.roomEntity.VideoEntity
import com.sky.malayalambible.viewmodel.Videoviewable

import kotlin.jvm.internal.Ref

/**
 * Selects the favourite video at [index]: copies its id, title and url into the
 * shared states and records whether it is already stored.
 */
internal class FavvideoItemClick(
    private val vid: Ref.ObjectRef<MutableState<String>>,
    private val tempArray1: Ref.ObjectRef<SnapshotStateList<VideoEntity>>,
    private val index: Int,
    private val videoname: Ref.ObjectRef<MutableState<String>>,
    private val url1: Ref.ObjectRef<MutableState<String>>,
    private val valuev: Ref.ObjectRef<MutableState<Boolean>>,
    private val viewmodelv: Videoviewable
) :
    Function0<Unit> {
    override fun invoke() {
        // Fields are read from the list at click time, not when the card was built, so index must
        // still be in range or this throws.
        vid.element.value = tempArray1.element[index].video_id
        videoname.element.value = tempArray1.element[index].video_title
        url1.element.value = tempArray1.element[index].video_url
        // Runs after the three states are set, using the same id.
        valuev.element.value = viewmodelv.checkvideo(tempArray1.element[index].video_id)
    }
}
