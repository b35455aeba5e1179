/*
 * Click handler that builds a shareable text for the chosen bookmark, its reference followed by
 * the verse, and passes it to ShareText with the activity.
 */
package com.sky.malayalambible.view

import com.sky.malayalambible.Entity.roomEntity.Bookmarks
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.viewModel.BibleViewModel
import com.sky.malayalambible.viewModel.verse_viewModel

internal class MyLibraryMyLibraryClosure2x3x1x2x1x1x1x1x6x5(
    private val bibleViewModels: BibleViewModel,
    private val readAllverser: List<Bookmarks>,
    private val index: Int,
    private val verModel: verse_viewModel,
    private val mainActivity: MainActivity
) : () -> Unit {
    override fun invoke() {
        shareVerse()
    }

    private fun shareVerse() {

        // Chapter and verse are stored zero-based and shown one-based, so chapter 2 and verse 4
        // print as "3 : 5"; when utils.APPTYPE is 2 the chapter is left out. A blank line
        // separates the reference from the verse text that verModel returns.
        val sharer =
            bibleViewModels.getBookname(readAllverser[index].booknum) +
                " " +
                (if (utils.APPTYPE == 2) "" else readAllverser[index].chapternum + 1) +
                " : " +
                (readAllverser[index].versenum + 1) +
                "\n\n" +
                verModel.getverse(
                    readAllverser[index].booknum,
                    readAllverser[index].chapternum, readAllverser[index].versenum
                )
       ShareText(mainActivity,sharer)
    }
}
