package com.sky.malayalambible.view

import com.sky.malayalambible.Entity.roomEntity.VerseDisplay
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.viewModel.BibleViewModel
import com.sky.malayalambible.viewModel.verse_of_the_day_viewModel
import com.sky.malayalambible.viewModel.verse_viewModel
import java.util.concurrent.atomic.AtomicReference

class DailyVerseDailyVerseClosure1x3x1x1x1x2x5(
    private val bibleViewModels: AtomicReference<BibleViewModel?>,
    private val verseofthedy: AtomicReference<verse_of_the_day_viewModel?>,
    private val index: Int,
    private val verseviewmodels: AtomicReference<verse_viewModel?>,
    private val mainActivity: MainActivity
) : () -> Unit {
    override fun invoke() {
        ShareText(
            mainActivity, (
                    bibleViewModels.get()!!.getBookname((verseofthedy.get()!!.getdata()[index] as VerseDisplay).book_Id) + " "
                            + (if (utils.APPTYPE == 2) "" else ((verseofthedy.get()!!.getdata()[index] as VerseDisplay).chapter + 1))
                            + " : " + ((Integer.parseInt(
                        (verseofthedy.get()!!.getdata()[index] as VerseDisplay).verse
                    ) + 1))
                            + "\n"
                            + "\n" + verseviewmodels.get()!!.getverse(
                        (verseofthedy.get()!!.getdata()[index] as VerseDisplay).book_Id,
                        (verseofthedy.get()!!.getdata()[index] as VerseDisplay).chapter,
                        Integer.parseInt((verseofthedy.get()!!.getdata()[index] as VerseDisplay).verse)
                    )
                    )
        )
    }
}
