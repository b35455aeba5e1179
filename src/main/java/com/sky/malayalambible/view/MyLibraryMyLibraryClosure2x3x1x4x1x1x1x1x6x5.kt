/*
 * Share action for the saved verse at index. It looks up the book name through BibleViewModels and
 * the verse text through verModel. It builds a heading line, a blank line and then the verse, and
 * passes the resulting string to ShareText with the activity.
 */
package com.sky.malayalambible.view

import com.sky.malayalambible.Entity.roomEntity.versecolorSaver
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.viewModel.BibleViewModel
import com.sky.malayalambible.viewModel.verse_viewModel

internal class MyLibraryMyLibraryClosure2x3x1x4x1x1x1x1x6x5(
    private val BibleViewModels: BibleViewModel,
    private val LiveverseColor: List<versecolorSaver>,
    private val index: Int,
    private val verModel: verse_viewModel,
    private val mainActivity: MainActivity
) : () -> Unit {
    override fun invoke() {
        // Stored chapter and verse numbers get +1 when shown. Book name Name, chapternum 2 and
        // versenum 4 give "Name 3 : 5" followed by two newlines and the verse. When utils.APPTYPE
        // is 2, the chapter is left out, which gives "Name  : 5" with two spaces.
        val versetitle =
            BibleViewModels.getBookname(LiveverseColor[index].booknum) + " " + (if (utils.APPTYPE == 2) "" else LiveverseColor[index].chapternum + 1) + " : " + (LiveverseColor[index].versenum + 1) +
                    "\n\n" + verModel.getverse(
                LiveverseColor[index].booknum,
                LiveverseColor[index].chapternum,
                LiveverseColor[index].versenum
            )
        ShareText(mainActivity, versetitle)
    }
}
