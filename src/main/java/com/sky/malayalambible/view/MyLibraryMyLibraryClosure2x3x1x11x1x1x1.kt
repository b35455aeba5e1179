/*
 * Click handler that opens the bottom sheet for one entry of a file list. It parses lst[1] and
 * lst[2] into the shared book and chapter states and shows the sheet in a coroutine. It then
 * writes the entry's full path into filepaths and rewinds the shared player. Every AtomicReference
 * and utils.exoPlayer must already be set, or a `!!` throws.
 */
package com.sky.malayalambible.view

import android.os.Environment
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MyLibraryMyLibraryClosure2x3x1x11x1x1x1(
    private val chapternum: AtomicReference<MutableState<Int>?>,
    private val lst: AtomicReference<List<String>?>,
    private val booknum: AtomicReference<MutableState<Int>?>,
    private val scope: CoroutineScope,
    private val filepaths: AtomicReference<MutableState<String>?>,
    private val mainActivity: MainActivity,
    private val sample: AtomicReference<MutableState<List<File>>?>,
    private val index: Int,
    private val bottomSheetState: AtomicReference<ModalBottomSheetState?>
) : Function0<Unit> {
    override fun invoke() {
        // The chapter is stored one higher than lst[2]: "4" becomes 5. toInt throws on text that
        // is not a number.
        chapternum.get()!!.value = (lst.get()!![2].toInt() + 1)
        booknum.get()!!.value = (lst.get()!![1].toInt())
        // show() suspends, so it runs in a launched coroutine, and the lines below run without
        // waiting for the sheet to open.
        scope.launch { bottomSheetState.get()!!.show() }
        // The path is built as external storage root / Downloads / app name without spaces / name
        // of sample[index].
        filepaths.get()!!.value = File(
            "${Environment.getExternalStorageDirectory().absolutePath}/${Environment.DIRECTORY_DOWNLOADS}/${
                mainActivity.resources.getString(
                    R.string.app_name
                ).replace(" ", "")
            }/${sample.get()!!.value[index].name}"
        ).toString()
        // Moves the player back to position 0.
        utils.exoPlayer!!.seekTo(0)
    }
}
