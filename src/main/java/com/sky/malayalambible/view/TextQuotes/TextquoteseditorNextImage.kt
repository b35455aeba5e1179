/*
 * Builds a click handler that plays the media player and makes index the selected entry. It then
 * advances that entry's background index by one, wrapping to 0 after the last verseBackground
 * entry.
 */
package com.sky.malayalambible.view.TextQuotes

import android.media.MediaPlayer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.sky.malayalambible.view.utils
import com.sky.malayalambible.view.utils.Companion.verse


internal fun TextquoteseditorNextImage(
    mMediaPlayer: MediaPlayer,
    selectedindex: MutableState<Int>,
    index: Int,
    tempArrays: SnapshotStateList<verse>,
): Function0<Unit> {
    return {
        mMediaPlayer.start()

        selectedindex.value = index

        // Wrap around to the first background after the last one
        val nextindex = if (tempArrays[index].indeximage == utils.verseBackground.size - 1) {
            0
        } else {
            tempArrays[index].indeximage + 1
        }


        // Needs a non-null textresponseedit with an item at index. Replacing the list slot is what
        // lets Compose observe the change.
        tempArrays[index] = verse(
            textresponseedit!!.data[index].author,
            textresponseedit!!.data[index].category_id,
            textresponseedit!!.data[index].quotes_id,
            textresponseedit!!.data[index].quotes_name,
            nextindex
        )

    }
}
