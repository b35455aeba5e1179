/*
 * Draws one saved verse as a padded, full-width card. The card's background comes from that
 * record's stored colour string. The list builder passes in the shared references and a row index.
 * This class forwards them, together with the index, to MyLibraryMyLibraryClosure2x3x1x4x1x1x1,
 * which supplies everything inside the card.
 */
package com.sky.malayalambible.view

import android.graphics.Color as AndroidColor

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.sky.malayalambible.Entity.roomEntity.versecolorSaver
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.viewModel.BibleSecondViewModel
import com.sky.malayalambible.viewModel.BibleViewModel
import com.sky.malayalambible.viewModel.verse_viewModel
import com.sky.malayalambible.viewModel.verses_viewModel

import java.util.concurrent.atomic.AtomicReference

internal class MyLibraryMyLibraryClosure2x3x1x4x1x1(
    private val LiveverseColor: List<versecolorSaver>,
    private val versecondModel: AtomicReference<verses_viewModel?>,
    private val highliter_alertState: MutableState<Boolean>,
    private val booknum: AtomicReference<MutableState<Int>?>,
    private val chapternum: AtomicReference<MutableState<Int>?>,
    private val versenum: AtomicReference<MutableState<Int>?>,
    private val verModel: verse_viewModel,
    private val fonterFamily: AtomicReference<MutableState<FontFamily>?>,
    private val mainActivity: MainActivity,
    private val BibleViewModels: BibleViewModel,
    private val BibleSecondViewModels: AtomicReference<BibleSecondViewModel?>,
    private val toast: MutableState<Boolean>,
    private val clipboardManager: ClipboardManager,
    private val LoadIssueHanlder: AtomicReference<MutableState<Boolean>?>,
    private val navController: NavHostController
) {
    /**
     * integer has to be a valid index into LiveverseColor, or the list lookup throws
     * IndexOutOfBoundsException. The lazyItemScope parameter is not used in this body.
     */
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        integer: Int
    ) {
        // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and returns an ARGB int, which
        // Compose's Color(Int) takes as is. For example, "#FFFF00" becomes 0xFFFFFF00, an opaque
        // yellow. A malformed verseColor makes parseColor throw IllegalArgumentException during
        // composition. In the content call, versecondModel comes before LiveverseColor and the
        // index is third, an order that differs from this class's constructor.
        Card(
            modifier = Modifier.wrapContentHeight().fillMaxWidth()
                .padding(start = 15.dp, top = 10.dp, end = 15.dp, bottom = 10.dp),
            backgroundColor = Color(AndroidColor.parseColor(LiveverseColor[integer].verseColor)),
            content = MyLibraryMyLibraryClosure2x3x1x4x1x1x1(
                versecondModel, LiveverseColor, integer, highliter_alertState, booknum,
                chapternum, versenum, verModel, fonterFamily, mainActivity, BibleViewModels,
                BibleSecondViewModels, toast, clipboardManager, LoadIssueHanlder, navController
            )
        )
    }
}
