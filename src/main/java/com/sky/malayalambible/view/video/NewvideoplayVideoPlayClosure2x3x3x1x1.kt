/*
 * Click action that copies the id, name and URL of the tempArray entry at a fixed index into
 * shared mutable states. It then sets a flag from viewmodelv.checkvideo for that id.
 */
package com.sky.malayalambible.view.video

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.sky.malayalambible.modell.video.videoData
import com.sky.malayalambible.viewmodel.Videoviewable

import java.util.concurrent.atomic.AtomicReference

internal class NewvideoplayVideoPlayClosure2x3x3x1x1(
    private val vid: AtomicReference<MutableState<String>?>, private val tempArray: AtomicReference<SnapshotStateList<videoData>?>, private val index: Int,
    private val videoname: AtomicReference<MutableState<String>?>, private val url1: AtomicReference<MutableState<String>?>,
    private val valuev: AtomicReference<MutableState<Boolean>?>, private val viewmodelv: Videoviewable
) : () -> Unit {
    override operator fun invoke() {
        // Each get()!! throws NullPointerException if its reference is empty. get(index) throws
        // IndexOutOfBoundsException if the list has shrunk below index.
        vid.get()!!.value = tempArray.get()!!.get(index).video_id
        videoname.get()!!.value = tempArray.get()!!.get(index).video_name
        url1.get()!!.value = tempArray.get()!!.get(index).video_url
        // checkvideo reads the id from the entry itself, not from vid.
        valuev.get()!!.value = viewmodelv.checkvideo(tempArray.get()!!.get(index).video_id)
    }
}
