/*
 * A click handler that copies the video at a fixed index of the shared list into the selection
 * states: its id, title, url and the view model's checkvideo result for that id. Each list and
 * state is read through its AtomicReference when the handler runs, not when it is built.
 */
package com.sky.malayalambible.view.video

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.sky.malayalambible.Entity.roomEntity.VideoEntity
import com.sky.malayalambible.viewmodel.Videoviewable
import java.util.concurrent.atomic.AtomicReference

class VideofavouriteScreenFavvideoClosure1x3x3x1x1(private val vid: AtomicReference<MutableState<String?>?>,
                        private val tempArray1:AtomicReference<SnapshotStateList<VideoEntity>?>,
                        private val index:Int,
                        private val videoname:AtomicReference<MutableState<String?>?>,
                        private val url1:AtomicReference<MutableState<String?>?>,
                        private val valuev:AtomicReference<MutableState<Boolean?>?>,
                        private val viewmodelv:Videoviewable):()->Unit
    {
    override operator fun invoke(){
            // Each get() must be non-null and index must be within the list, or this line throws.
            vid.get()!!.value = tempArray1.get()!![index].video_id;
            videoname.get()!!.value = tempArray1.get()!![index].video_title
            url1.get()!!.value = tempArray1.get()!![index].video_url
            valuev.get()!!.value = (viewmodelv.checkvideo(tempArray1.get()!![index].video_id))
        }
    }
