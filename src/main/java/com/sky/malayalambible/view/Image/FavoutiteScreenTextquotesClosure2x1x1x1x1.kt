/*
 * Handles a tap on a favourite text quote: it plays the sound, marks this index as selected, then
 * rebuilds the verse at that index from the stored favourite with its background advanced. All
 * three AtomicReferences must be set, and both lists must have an entry at index, or the call
 * throws.
 */
package com.sky.malayalambible.view.image

import android.media.MediaPlayer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.sky.malayalambible.Entity.roomEntity.textfavourite
import com.sky.malayalambible.view.utils

import java.util.concurrent.atomic.AtomicReference

internal class FavoutiteScreenTextquotesClosure2x1x1x1x1(private val mMediaPlayer: MediaPlayer, private val selectedindex: AtomicReference<MutableState<Int>?>, private val index: Int, private val tempArray: AtomicReference<SnapshotStateList<utils.Companion.verse>?>, private val getalldata: AtomicReference<List<textfavourite>?>) : () -> Unit  {
    override operator fun invoke() {
        mMediaPlayer.start()

        // Writing this state makes every composable that reads it recompose with the new
        // selection.
        selectedindex.get()!!.value = index

        // Replaces the verse at this index, cycling its background to the next one
        tempArray.get()!!.set(

            index,
            utils.Companion.verse(
                getalldata.get()!![index].author,
                "",
                getalldata.get()!![index].text_id,
                getalldata.get()!![index].text,
                if (tempArray.get()!![index].indeximage == utils.verseBackground.lastIndex) {
                    // Wraps after the last background, so with four backgrounds, index 3 goes back
                    // to 0.
                    0
                } else {
                    tempArray.get()!![index].indeximage + 1
                }
            )
        )

    }

}
