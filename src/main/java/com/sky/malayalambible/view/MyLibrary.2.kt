/*
 * Two composables each show a delete confirmation dialog for a verse, one for a highlight and one
 * for a note. Each first works out a theme colour from shared preferences and build-time flags,
 * then fetches view models scoped to the activity. While its boolean state is true, each shows an
 * AlertDialog whose fixed-size white card holds content built by a closure factory. That factory
 * gets the colour, the view model and the book, chapter and verse states.
 */
package com.sky.malayalambible.view

import android.graphics.Color
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.viewModel.Note_viewModel
import com.sky.malayalambible.viewModel.copyverse_viewmodel
import com.sky.malayalambible.viewModel.verseColorSaver_viewModel
import java.util.concurrent.atomic.AtomicReference

// Delete dialogs for a verse highlight and a verse note, tinted with the current theme colour.
@Composable
fun deleteHighter(
    highliter_alertState: MutableState<Boolean>,
    booknum: MutableState<Int>,
    chapternum: MutableState<Int>,
    versenum: MutableState<Int>,
    mainActivity: MainActivity,
    fonterFamily: MutableState<FontFamily>
) {
    // Checks run in order: dark mode gives black whatever theme is stored. With no stored theme,
    // APPTYPE 1 with APPTHEME 5 gives #043153, other APPTHEME values give #3e54af, and any other
    // APPTYPE gives #009000.
    val statuebarColor = if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) {
        Color.parseColor("#000000")
    } else if (utils.sharedHelper.getString(mainActivity, utils.theme).isNullOrEmpty())
        if (utils.APPTYPE == 1) {
            if (utils.APPTHEME == 5) {
                Color.parseColor("#043153")
            } else
                Color.parseColor("#3e54af")
        } else {
            Color.parseColor("#009000")
        }
    else {
        // The stored string is passed straight to Color.parseColor, which throws
        // IllegalArgumentException for text it cannot parse, so it must be a form such as
        // "#RRGGBB".
        Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.theme))
    }
    // A ViewModelProvider keyed on the activity returns the same instance on each recomposition
    // while the activity's store lives.
    val vercolorChanger = ViewModelProvider(
        mainActivity
    ).get(verseColorSaver_viewModel::class.java)

    val copyverse_viewmodel1 = ViewModelProvider(
        mainActivity
    ).get(copyverse_viewmodel::class.java)
    val colorListState = vercolorChanger.getGetLiveverseColor().observeAsState(emptyList()).value

    // The dialog is composed only while this flag is true, and it leaves the composition as soon
    // as the flag turns false.
    if (highliter_alertState.value) {
        AlertDialog(
            onDismissRequest = MyLibraryDeleteHighterClosure,
            buttons = {
                Card(
                    modifier = Modifier
                        .height(150.dp)
                        .width(320.dp),
                    backgroundColor = androidx.compose.ui.graphics.Color.White
                ) {

                    // The factory's result is called at once, so its content composes inside this
                    // card. The verse coordinates are passed as MutableState, so the content reads
                    // their current values.
                    MyLibraryDeleteHighterClosure2x1(
                        mainActivity, fonterFamily,
                        highliter_alertState, statuebarColor,
                        vercolorChanger, booknum, chapternum, versenum
                    )()
                }
            },
            shape = RoundedCornerShape(10.dp),
        )
    }


}

/**
 * This mirrors deleteHighter with the same colour rules, so a change to either colour chain should
 * be made in both.
 */
@Composable
fun deleteNote(
    Note_alertState: MutableState<Boolean>,
    booknum: MutableState<Int>,
    chapternum: MutableState<Int>,
    versenum: MutableState<Int>,
    mainActivity: MainActivity,
    fonterFamily: MutableState<FontFamily>
) {
    val statuebarColor = if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) {
        Color.parseColor("#000000")
    } else if (utils.sharedHelper.getString(mainActivity, utils.theme).isNullOrEmpty())
        if (utils.APPTYPE == 1) {
            if (utils.APPTHEME == 5) {
                Color.parseColor("#043153")
            } else
                Color.parseColor("#3e54af")
        } else {
            Color.parseColor("#009000")
        }
    else {
        Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.theme))
    }
    // The note view model is wrapped in an AtomicReference before it is handed to the dialog
    // content, which receives the reference and not the bare view model.
    val noter = AtomicReference<Note_viewModel?>(
        ViewModelProvider(
            mainActivity
        ).get(Note_viewModel::class.java)
    )

    if (Note_alertState.value) {
        AlertDialog(
            onDismissRequest = MyLibraryDeleteNoteClosure,
            buttons = {
                Card(
                    modifier = Modifier
                        .height(150.dp)
                        .width(320.dp),
                    backgroundColor = androidx.compose.ui.graphics.Color.White
                ) {

                    // The dialog state is passed in too, along with the colour, the note reference
                    // and the verse coordinates.
                    MyLibraryDeleteNoteClosure2x1(
                        mainActivity, fonterFamily, Note_alertState, statuebarColor,
                        noter, booknum, chapternum, versenum
                    )()
                }
            },
            shape = RoundedCornerShape(10.dp),
        )
    }


}
