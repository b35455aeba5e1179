/*
 * Share action for a note: it builds a reference line from the note's book name, chapter and
 * verse, adds the verse text, and passes the result to ShareText with the activity.
 */
package com.sky.malayalambible.view

import com.sky.malayalambible.Entity.roomEntity.NoteEntity
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.viewModel.BibleViewModel
import com.sky.malayalambible.viewModel.verse_viewModel

internal class MyLibraryMyLibraryClosure2x3x1x6x1x1x1x1x1x6x5(
    private val bibleViewModel: BibleViewModel,
    private val noteLiveData: List<NoteEntity>,
    private val index: Int,
    private val verModel: verse_viewModel,
    private val mainActivity: MainActivity
) : Function0<Unit> {
    override fun invoke() {
        // Chapter and verse are stored from zero and shown plus one. When utils.APPTYPE is 2, the
        // chapter is left out. For book name X, chapter 2 and verse 4, the text is "X 3 : 5", then
        // a blank line, then the verse.
        val sharevalue = bibleViewModel.getBookname(noteLiveData[index].booknum).toString() + " " +
                (if (utils.APPTYPE == 2) "" else noteLiveData[index].chapternum + 1) + " : " + (noteLiveData[index].versenum + 1) + "\n\n" + verModel.getverse(
                    noteLiveData[index].booknum,
                    noteLiveData[index].chapternum,
                    noteLiveData[index].versenum
                )
        ShareText(mainActivity, sharevalue)
    }
}
