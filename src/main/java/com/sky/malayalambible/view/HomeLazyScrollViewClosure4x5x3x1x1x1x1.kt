/*
 * Acts as a no-argument function that reacts to one tapped item of the verse popup row, chosen by
 * the index fixed at construction. Each call first launches a coroutine built from the popup row
 * state and that index, then branches on index 0 to 4. Shared screen state arrives as MutableState
 * and view models held in AtomicReference, read with get()!!, so each reference must be set before
 * the action runs. Any index outside 0 to 4 runs only the first launch.
 */
package com.sky.malayalambible.view

import android.os.Handler
import android.os.Looper

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavController

import com.google.accompanist.pager.PagerState
import com.sky.malayalambible.Entity.roomEntity.Bookmarks
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.navigation.Screen
import com.sky.malayalambible.viewModel.BibleViewModel
import com.sky.malayalambible.viewModel.Bookmark_viewModel

import java.util.Calendar
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Handles a click on one of the verse popup actions: share, copy, bookmark, note, quote image.
class HomeLazyScrollViewClosure4x5x3x1x1x1x1(
    private val coroutineScope: CoroutineScope,
    private val index: Int,
    private val popUpState: MutableTransitionState<Boolean>,
    private val textClickChecker: AtomicReference<MutableState<Int>?>,
    private val adchanger: AtomicReference<MutableState<Boolean>?>,
    private val homeText: AtomicReference<MutableState<Boolean>?>,
    private val bibleViewModels: AtomicReference<BibleViewModel?>,
    private val booknum: MutableState<Int>,
    private val chapernum: MutableState<Int>,
    private val verseIndex: MutableState<Int>,
    private val verseContent: MutableState<String>,
    private val clipboardManager: ClipboardManager,
    private val bookmarkButton: AtomicReference<MutableState<Boolean>?>,
    private val mainActivity: MainActivity,
    private val bookmarkAlert: AtomicReference<MutableState<Boolean>?>,
    private val bookmarkObj: AtomicReference<Bookmark_viewModel?>,
    private val alerttoastValue: AtomicReference<MutableState<Boolean>?>,
    private val makeNote: MutableState<Boolean>,
    private val navController: NavController,
    private val popupLazyrowState: AtomicReference<LazyListState?>,
    private val pagerState: PagerState,
    private val shareBottomSheet: ModalBottomSheetState
    ) : () -> Unit {
    override fun invoke() {
        // Launch returns at once, so the branch below runs without waiting for this block.
        coroutineScope.launch(block = HomeLazyScrollViewClosure4x5x3x1x1x1x1x1(popupLazyrowState, index))
        when (index) {
            0 -> {
                popUpState.targetState = false
                textClickChecker.get()!!.value = -1

                // The pager block receives the verse index state and runs alongside the delayed
                // share step below.
                coroutineScope.launch(block = HomeLazyScrollViewClosure4x5x3x1x1x1x1x2(pagerState, verseIndex))

                // Posting to the main looper with an 800 ms delay lets the popup start closing and
                // the pager block start before the sheet opens; show() is suspending, so it needs
                // its own launch inside the posted runnable.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    coroutineScope.launch {
                        shareBottomSheet.show()
                    }
                }, 800) // delay before opening the share bottom sheet
            }

            1 -> {
                adchanger.get()!!.value = false
                homeText.get()!!.value = true
                // Stored chapter and verse are zero-based and shown one-based, and the chapter is
                // left out when APPTYPE is 2. For example, chapter 2 and verse index 4 give
                // "<book> 3 : 5", a blank line, then the verse text.
                clipboardManager.setText(AnnotatedString("${bibleViewModels.get()!!.getBookname(booknum.value)} ${if (utils.APPTYPE == 2) "" else chapernum.value + 1} : ${verseIndex.value + 1}\n\n${verseContent.value}"))
            }

            2 -> {
                // A true bookmark flag takes the removal path; either path flips the flag, so
                // repeated taps toggle the bookmark.
                if (bookmarkButton.get()!!.value) {
                    adchanger.get()!!.value = false
                    textClickChecker.get()!!.value = -1
                    val calendar = Calendar.getInstance()
                    val timeInMillis = calendar.timeInMillis
                    // The alert text is written to the shared utils field before the alert flag
                    // turns on, in both paths.
                    utils.ALERTCONTENT = mainActivity.resources.getString(R.string.label_remove_from_bookmark)
                    bookmarkButton.get()!!.value = false
                    (bookmarkAlert.get()!!.value) = true
                    Bookmarks(0, booknum.value, chapernum.value, verseIndex.value, timeInMillis)

                    // Removal is matched by the book, chapter and verse numbers, not by a stored
                    // id.
                    bookmarkObj.get()!!.deleteBookmark(booknum.value,chapernum.value,verseIndex.value)
                } else {
                    adchanger.get()!!.value = false
                    val timeInMillis2 = Calendar.getInstance().timeInMillis
                    (bookmarkAlert.get()!!.value) = true
                    utils.ALERTCONTENT = mainActivity.resources.getString(R.string.label_bookmark_successfully)
                    alerttoastValue.get()!!.value = false
                    bookmarkButton.get()!!.value = true
                    // The new bookmark is stamped with the current wall-clock time in
                    // milliseconds.
                    val bookmarks1 = Bookmarks(0, booknum.value, chapernum.value, verseIndex.value, timeInMillis2)
                    bookmarkObj.get()!!.InsertBook(bookmarks1)
                }
            }

            3 -> {
                makeNote.value=true
            }

            4 -> {
                // Each value is appended after a " /" separator in the order verse, book, chapter,
                // then the view model's toString(), all zero-based as stored.
                navController.navigate(Screen.quotesImagecategory.route + " /" + verseIndex.value+" /"+ booknum.value +" /"+ chapernum.value        + " /"+bibleViewModels.get().toString())
            }

        }
    }

}
