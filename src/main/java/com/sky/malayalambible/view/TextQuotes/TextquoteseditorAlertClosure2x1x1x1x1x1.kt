/*
 * When invoked, plays the media player, stores selectedIndex in the shared selection state, and
 * moves that verse in tempArrays to its next background image, rebuilding the entry from
 * textresponseedit data.
 */
package com.sky.malayalambible.view.TextQuotes

import android.media.MediaPlayer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.sky.malayalambible.view.utils

class TextquoteseditorAlertClosure2x1x1x1x1x1(
    private val mMediaPlayer: MediaPlayer,
    private val selectedindex: MutableState<Int>,
    private val tempArrays: SnapshotStateList<utils.Companion.verse>
) : Function0<Unit> {
    override fun invoke() {
        mMediaPlayer.start()
        selectedindex.value = selectedIndex
        // Next background index, wrapping to the first after the last one.
        val nextImage =
            if (tempArrays[selectedIndex].indeximage == utils.verseBackground.size - 1) 0
            else tempArrays[selectedIndex].indeximage + 1
        // Both lists must hold selectedIndex or the indexing throws; when the response is null or
        // has no data, the entry stays unchanged.
        if (textresponseedit != null) {
            if (!textresponseedit!!.data.isEmpty()) {
                // Replacing the element in the snapshot list, rather than editing it, is what
                // Compose readers observe; author, ids and name are taken from textresponseedit at
                // the same index.
                tempArrays[selectedIndex] = utils.Companion.verse(
                    textresponseedit!!.data[selectedIndex].author,
                    textresponseedit!!.data[selectedIndex].category_id,
                    textresponseedit!!.data[selectedIndex].quotes_id,
                    textresponseedit!!.data[selectedIndex].quotes_name,
                    nextImage
                )
            }
        }
    }
}
