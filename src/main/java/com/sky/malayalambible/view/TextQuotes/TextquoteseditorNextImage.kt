package com.sky.malayalambible.view.TextQuotes

import android.media.MediaPlayer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.sky.malayalambible.view.utils
import com.sky.malayalambible.view.utils.Companion.verse

import kotlin.jvm.internal.Ref

internal fun TextquoteseditorNextImage(
    mMediaPlayer: MediaPlayer,
    selectedindex: Ref.ObjectRef<MutableState<Int>>,
    index: Int,
    tempArrays: Ref.ObjectRef<SnapshotStateList<verse>>,
): Function0<Unit> {
    return {
        mMediaPlayer.start()

        selectedindex.element.value = index

        // Wrap around to the first background after the last one
        val nextindex = if (tempArrays.element[index].indeximage == utils.verseBackground.size - 1) {
            0
        } else {
            tempArrays.element[index].indeximage + 1
        }


        tempArrays.element[index] = verse(
            textresponseedit!!.data[index].author,
            textresponseedit!!.data[index].category_id,
            textresponseedit!!.data[index].quotes_id,
            textresponseedit!!.data[index].quotes_name,
            nextindex
        )

    }
}
