/*
 * Renders one page of a horizontal pager as a light-grey Column holding a LazyColumn, whose item
 * content comes from one of two list-building closures chosen by page index. Reader state arrives
 * as AtomicReference holders of nullable MutableState values, shared with the other closures that
 * receive the same references, and is forwarded unchanged rather than read here. Page 0 hands over
 * every held reference plus the sheet, scroll state, coroutine scope and status-bar colour; later
 * pages hand over eleven of them.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope
import com.sky.malayalambible.Entity.roomEntity.Book
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.viewModel.BibleViewModel
import com.sky.malayalambible.viewModel.mark_viewModel
import com.sky.malayalambible.viewModel.verse_viewModel

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

/**
 * Holds its constructor values only to pass them on; because the holders are shared references,
 * whatever a downstream closure sets into them is seen by every other holder of the same
 * reference.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalPagerApi::class)
internal class HomeHomeClosure7x1x1x3  (
    val readName: AtomicReference<List<Book>?>,
    val vm: AtomicReference<BibleViewModel?>,
    val mainActivity: MainActivity,
    val darkmode: AtomicReference<MutableState<Boolean>?>,
    val tempbookname: AtomicReference<MutableState<String>?>,
    val counter: AtomicReference<MutableState<Boolean>?>,
    val counters: AtomicReference<MutableState<Int>?>,
    val tempbooknumber: AtomicReference<MutableState<Int>?>,
    val BookTitle: AtomicReference<MutableState<String>?>,
    val booknames: ModalBottomSheetState,
    val readyToDraw: AtomicReference<MutableState<Boolean>?>,
    val fontSizeValue: AtomicReference<MutableState<Float>?>,
    val fontSizeRange: AtomicReference<FontSizeRange?>,
    val ttsIndex: AtomicReference<MutableState<Int>?>,
    val verseIndex: AtomicReference<MutableState<Int>?>,
    val chapernum: AtomicReference<MutableState<Int>?>,
    val booknum: AtomicReference<MutableState<Int>?>,
    val text: AtomicReference<MutableState<AnnotatedString>?>,
    val verModel: AtomicReference<verse_viewModel?>,
    val state: AtomicReference<MutableState<Boolean>?>,
    val coroutineScope: CoroutineScope,
    val boolean: AtomicReference<MutableState<Boolean>?>,
    val verse: AtomicReference<verse_viewModel?>,
    val pagerStateforlazycolumn: LazyListState,
    val statuebarColor: Int,
    val marker: AtomicReference<mark_viewModel?>

) {
    /**
     * Called by the pager for each page with a zero-based index, so page 1 or page 5 both take the
     * reduced branch.
     */
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // Page 0 gets the full reader state, every other page a reduced set
        if (page == 0) {
            // Arguments are positional, so their order has to line up with the constructor of
            // HomeHomeClosure7x1x1x3x1x1; here BookTitle comes after tempbooknumber.
            Column (modifier = Modifier.background(color = Color.LightGray) ,content ={LazyColumn(content = HomeHomeClosure7x1x1x3x1x1(
                readName, vm, mainActivity, darkmode, tempbookname, counter, counters, tempbooknumber,
                BookTitle,
                booknames, readyToDraw, fontSizeValue, fontSizeRange, ttsIndex, verseIndex, chapernum, booknum, text, verModel,state,
                coroutineScope, boolean, verse, pagerStateforlazycolumn, statuebarColor,marker

            ))} )

        }
        else{
            // BookTitle sits before tempbookname in this call, unlike the call above, so changing
            // either argument list means checking it against its own constructor.
            Column (modifier = Modifier.background(color = Color.LightGray) ,content =  {LazyColumn(content = HomeHomeClosure7x1x1x3x2x1(
                readName, vm, mainActivity, darkmode, BookTitle, tempbookname, counter, counters, tempbooknumber,
                statuebarColor, marker
            ))} )
        }

    }
}
