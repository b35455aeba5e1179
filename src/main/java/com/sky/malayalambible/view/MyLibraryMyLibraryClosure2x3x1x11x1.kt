/*
 * Builds the rows of a lazy list of saved files, one card per File in the shared list. Each row
 * drops the extension from the file name, splits the rest on underscores and shows the book name
 * and a one-based chapter, with a delete icon on the right. A tap on the card calls one closure
 * class and a tap on the icon calls another, and both get the row index and the shared state
 * holders. Every holder is read with !!, so each AtomicReference must hold a value before invoke
 * runs.
 */
package com.sky.malayalambible.view

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.viewModel.BibleViewModel
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

/**
 * Implements Function1 so it can serve as LazyColumn content. Its fields are holders, so each call
 * reads their current values.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
internal class MyLibraryMyLibraryClosure2x3x1x11x1(
    val sample: AtomicReference<MutableState<List<File>>?>,
    val chapternum: AtomicReference<MutableState<Int>?>,
    val booknum: AtomicReference<MutableState<Int>?>,
    val scope: CoroutineScope,
    val filepaths: AtomicReference<MutableState<String>?>,
    val mainActivity: MainActivity,
    val bottomSheetState: AtomicReference<ModalBottomSheetState?>,
    val bibleViewModel: BibleViewModel,
    val filedelete: AtomicReference<MutableState<Boolean>?>

) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        // The item count is the list size at the moment invoke runs, so an empty list draws
        // nothing. Every file name must contain a dot, because substring fails when lastIndexOf
        // returns -1.
        lazyColumn.items(sample.get()!!.value.size) { it: Int ->
            val linename = sample.get()!!.value[it].name.substring(
                0,
                sample.get()!!.value[it].name.lastIndexOf(".")
            )
            // File name parts: [1] book number, [2] zero-based chapter
            val selectedCircleBook =
                AtomicReference<List<String>?>(linename.split("_"))
            // The card click hands the parsed name parts and the current book and chapter holders
            // to the open-file closure, along with this row's index.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        onClick = MyLibraryMyLibraryClosure2x3x1x11x1x1x1(
                            chapternum,
                            selectedCircleBook,
                            booknum,
                            scope,
                            filepaths,
                            mainActivity,
                            sample,
                            it,
                            bottomSheetState
                        )
                    )
                    .animateItemPlacement(tween(600))
                    .height(100.dp)
                    .padding(10.dp),
                shape = RoundedCornerShape(10.dp),
                elevation = 10.dp

            ) {
                // For example, a file named "x_3_4.ext" is marked when the selected book is 3 and
                // the selected chapter is 5. The name needs at least three numeric parts split by
                // underscores, or the indexing and toInt calls throw.
                val condition =
                    booknum.get()!!.value == selectedCircleBook.get()!![1].toInt() && chapternum.get()!!.value == selectedCircleBook.get()!![2].toInt() + 1
                // Only the matching row gets the theme colour, and every other row keeps white.
                var bordercolor =
                    if (condition) {
                        // The stored theme string must be a form that
                        // android.graphics.Color.parseColor accepts, such as "#RRGGBB", because it
                        // throws IllegalArgumentException otherwise.
                        val color = utils.sharedHelper.getString(mainActivity, utils.theme);
                        Color(
                        android.graphics.Color.parseColor(
                            color
                        )
                    )} else {
                        Color.White
                    }


                // The border uses the same 10dp corner radius as the card, so the outline follows
                // the card's rounded shape.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    modifier = Modifier
                        .fillMaxSize()
                        .border(4.dp, bordercolor, RoundedCornerShape(10.dp))
                ) {
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        // The book title comes from the view model, looked up by the number taken
                        // from the file name.
                        Text(
                            bibleViewModel.getBookname(selectedCircleBook.get()!![1].toInt()),
                            fontSize = getNonScaledSp(utils.default_fontSize),
                            fontWeight = FontWeight.ExtraBold,
                        )
                        Spacer(modifier = Modifier.padding(10.dp))
                        // Adds one to the chapter part of the name, because that part counts from
                        // zero.
                        Text(
                            "${selectedCircleBook.get()!![2].toInt() + 1}",
                            fontSize = getNonScaledSp(utils.default_fontSize),
                            fontWeight = FontWeight.Bold,
                        )
                    }

                    // The delete closure gets this row's index together with the file list, path
                    // and delete-flag holders.
                    Icon(painterResource(id = R.drawable.ic_baseline_delete_24),
                        contentDescription = null,
                        modifier = Modifier.clickable(
                            onClick = MyLibraryMyLibraryClosure2x3x1x11x1x1x2x1x2(
                                filepaths,
                                mainActivity,
                                sample,
                                it,
                                filedelete
                            )
                        ))

                }
            }
        }
    }
}
