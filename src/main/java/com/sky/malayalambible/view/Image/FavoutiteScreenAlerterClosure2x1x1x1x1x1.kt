/*
 * A no-argument callback that plays the media player, records the shared selectedIndex in state,
 * and moves the selected verse on to its next background image by rebuilding it from the favourite
 * at index. Replacing the list element instead of changing it in place is what lets Compose see
 * the change and recompose.
 */
package com.sky.malayalambible.view.image

import android.media.MediaPlayer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.sky.malayalambible.Entity.roomEntity.textfavourite
import com.sky.malayalambible.view.TextQuotes.selectedIndex
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.view.utils.Companion.verse

internal class FavoutiteScreenAlerterClosure2x1x1x1x1x1(
    private val mMediaPlayer: MediaPlayer,
    private val selectedindex: MutableState<Int>,
    private val tempArray: SnapshotStateList<verse>,
    private val getalldata: List<textfavourite>,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        mMediaPlayer.start()
        selectedindex.value = selectedIndex
        // The entry at selectedIndex must exist in tempArray, or get throws before anything is
        // changed.
        var indeximage: Int = tempArray.get(selectedIndex).indeximage
        // Advance to the next background image, wrapping around to the first
        if (indeximage == utils.verseBackground.size - 1) {
            indeximage = 0
        } else {
            indeximage += 1
        }
        // With no favourites, the sound still plays and the selection is still set, but the new
        // image index is dropped.
        if (!getalldata.isEmpty()) {
            tempArray.set(
                selectedIndex,
                verse(
                    getalldata.get(index).author,
                    "",
                    getalldata.get(index).text_id,
                    getalldata.get(index).text,
                    indeximage
                )
            )
        }
    }
}
