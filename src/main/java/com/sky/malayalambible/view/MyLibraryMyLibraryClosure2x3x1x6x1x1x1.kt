/*
 * Draws one entry of a saved-notes list in Compose, where the entry at index supplies a book,
 * chapter and verse number that drive every lookup on the screen. The verse text comes from
 * verseModel and the reference label from bibleViewModel. When APPTHEME is 3, a second verse and
 * label come from the second models, and the note text always comes from noteViewModel. Shared
 * state arrives through MutableState and AtomicReference holders owned by the caller, and each
 * AtomicReference read here must already hold a value when invoke runs, because every read uses
 * get()!!. Clicks go to separate handler objects built from the captured holders.
 */
package com.sky.malayalambible.view

import com.sky.malayalambible.nonScaledSp
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.sky.malayalambible.Entity.roomEntity.NoteEntity
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.viewModel.BibleSecondViewModel
import com.sky.malayalambible.viewModel.BibleViewModel
import com.sky.malayalambible.viewModel.Note_viewModel
import com.sky.malayalambible.viewModel.verse_viewModel
import com.sky.malayalambible.viewModel.verses_viewModel
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds everything the entry needs as constructor fields, so invoke takes no arguments. The notes
 * list and index together select the entry, and index must lie within the bounds of notes or
 * notes[index] throws.
 */
internal class MyLibraryMyLibraryClosure2x3x1x6x1x1x1(
    private val verseModel: verse_viewModel,
    private val notes: List<NoteEntity>,
    private val index: Int,
    private val fontFamily: AtomicReference<MutableState<FontFamily>?>,
    private val activity: MainActivity,
    private val secondVerseModel: AtomicReference<verses_viewModel?>,
    private val noteAlertState: MutableState<Boolean>,
    private val bookNum: AtomicReference<MutableState<Int>?>,
    private val chapterNum: AtomicReference<MutableState<Int>?>,
    private val verseNum: AtomicReference<MutableState<Int>?>,
    private val colorList: AtomicReference<List<Color>?>,
    private val size: AtomicReference<Int?>,
    private val bibleViewModel: BibleViewModel,
    private val bibleSecondViewModel: AtomicReference<BibleSecondViewModel?>,
    private val noteViewModel: Note_viewModel,
    private val toast: MutableState<Boolean>,
    private val clipboardManager: ClipboardManager,
    private val loadIssueHandler: AtomicReference<MutableState<Boolean>?>,
    private val navController: NavHostController
) {
    /**
     * Builds the layout top to bottom in one Column: a marker card, the verse text, the reference,
     * an optional second verse block, the note row, and finally three action buttons. No lookup
     * result is remembered, so each lookup runs again on every recomposition.
     */
    @Composable
    operator fun invoke() {
        // The entry is read here for the first verse lookup, and later sections index notes[index]
        // again. Both reads return the same element as long as notes and index stay unchanged.
        val notes2 = notes[index]
        val text2 = verseModel.getverse(
            notes2.booknum,
            notes2.chapternum,
            notes2.versenum,
        )

        Box(modifier = Modifier.fillMaxSize()) {

            Column() {
                Box(modifier = Modifier.fillMaxWidth()) {

                    // A small 20 by 25 dp card pinned to the right edge. Its click handler
                    // receives noteAlertState, the book, chapter and verse holders, notes and
                    // index. Its content is composed from colorList and size, so both of those
                    // references must be set.
                    Card(
                        modifier = Modifier
                            .padding(start = 1.dp, end = 4.dp, top = 4.dp, bottom = 2.dp)
                            .align(Alignment.CenterEnd)
                            .clickable(enabled = true, onClick = MyLibraryMyLibraryClosure2x3x1x6x1x1x1x1x1x1x1(noteAlertState, bookNum, notes, index, chapterNum, verseNum))
                            .width(20.dp)
                            .height(25.dp),
                        shape = RoundedCornerShape(0),
                        backgroundColor = Color.White,
                        content = { MyLibraryMyLibraryClosure2x3x1x6x1x1x1x1x1x1x2(colorList, size)() }
                    )

                }

                // Right-to-left text direction when the app is configured for Arabic
                val textStyle = TextStyle(
                    textDirection = if (activity.getString(R.string.isarabic) == "true") {
                        TextDirection.Rtl
                    } else {
                        TextDirection.Ltr
                    }
                )
                // Verse body, justified, using the shared font family and the size from
                // utils.textcontent passed through nonScaledSp.
                Text(
                    text = text2,
                    modifier = Modifier
                        .padding(start = 10.dp, end = 10.dp),
                    color = Color.Black,
                    fontSize = utils.textcontent.nonScaledSp,
                    fontFamily = fontFamily.get()!!.value,
                    textAlign = TextAlign.Justify,
                    style = textStyle
                )

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 10.dp, top = 10.dp)
                ) {

                    val bookname = bibleViewModel.getBookname(notes[index].booknum)
                    // Stored chapter and verse numbers are displayed plus one, so a stored chapter
                    // of 2 and verse of 4 give "3" and "5" and the label reads "Name 3 : 5". When
                    // APPTYPE is 2, the chapter part is empty and the label becomes "Name  : 5",
                    // with two spaces before the colon.
                    val chapname = if (utils.APPTYPE == 2) "" else (notes[index].chapternum + 1).toString()
                    val versename = (notes[index].versenum + 1).toString()

                    Text(
                        text = bookname + " " + chapname + " : " + versename,
                        modifier = Modifier.align(Alignment.CenterEnd),
                        color = Color.Black,
                        fontSize = utils.fontsizefortoppar.nonScaledSp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = fontFamily.get()!!.value
                    )
                }

                // The second verse block is composed only when APPTHEME is 3, and in that case
                // both secondVerseModel and bibleSecondViewModel must be set.
                if (utils.APPTHEME == 3) {
                    val id = notes[index].booknum
                    val ch = notes[index].chapternum
                    val vs = notes[index].versenum

                    // The block is shown only when the second source returns non-null, non-empty
                    // text for the same three numbers. Otherwise neither the dashed divider, the
                    // second verse nor the second reference is drawn.
                    if (!secondVerseModel.get()!!.getverse(id, ch, vs)
                            .isNullOrEmpty()
                    ) {
                        Box(modifier = Modifier.fillMaxWidth()) {
                            // The dash pattern draws 10 px, leaves a 10 px gap, and starts at
                            // phase 0.
                            val pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
                            // Create a stroke with the path effect
                            val stroke = Stroke(width = 2f, pathEffect = pathEffect)

                            // The canvas draws with this stroke and shares its Box with the text
                            // below, which is centred over it.
                            Canvas(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                    .padding(top = 7.dp, bottom = 6.dp),
                                onDraw = MyLibraryMyLibraryClosure2x3x1x6x1x1x1x1x1x3x1(stroke)
                            )
                            // The same lookup as in the check above runs again to supply the text,
                            // which is shown in black with 5 dp padding.
                            Text(
                                text = secondVerseModel.get()!!.getverse(id, ch, vs),
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .padding(5.dp),
                                color = Color(android.graphics.Color.parseColor("#000000")),
                                fontSize = utils.textcontent.nonScaledSp,
                                fontFamily = fontFamily.get()!!.value,
                                textAlign = TextAlign.Justify
                            )
                        }
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                        ) {

                            // The book name here comes from bibleSecondViewModel, while the
                            // numbering uses the same plus-one rule as above. The parts are joined
                            // as "Name 3:5", without spaces around the colon.
                            val bookname = bibleSecondViewModel.get()!!.getBookname(notes[index].booknum)
                            val chapname = if (utils.APPTYPE == 2) "" else (notes[index].chapternum + 1).toString()
                            val versename = (notes[index].versenum + 1).toString()

                            Text(
                                text = bookname + " " + chapname + ":" + versename,
                                modifier = Modifier
                                    .align(Alignment.CenterEnd)
                                    .padding(3.dp),
                                color = Color(android.graphics.Color.parseColor("#000000")),
                                fontSize = utils.fontsizefortoppar.nonScaledSp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = fontFamily.get()!!.value,
                            )
                        }
                    }
                }

                // The note row shows a localised label followed by the note stored for this verse.
                Row(modifier = Modifier.padding(20.dp)) {

                    Text(
                        text = activity.resources.getString(R.string.note) + " : ",
                        color = Color.Black,
                        fontSize = 20.nonScaledSp,
                        fontFamily = fontFamily.get()!!.value
                    )

                    // The note is fetched from noteViewModel using the entry's book, chapter and
                    // verse numbers, not read from fields of the NoteEntity itself.
                    val note2 = noteViewModel.getNote(
                        notes[index].booknum,
                        notes[index].chapternum,
                        notes[index].versenum
                    )

                    // The note is converted with toString, so whatever getNote returns is shown in
                    // bold at the fixed size of 20.
                    Text(
                        text = note2.toString(),
                        color = (Color(android.graphics.Color.parseColor("#000000"))),
                        fontSize = 20.nonScaledSp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = fontFamily.get()!!.value
                    )

                }

                // The row holds three buttons, each with weight 1f, so they split the full width
                // evenly.
                Row(modifier = Modifier.fillMaxWidth()) {


                    // Reference, verse and note, shared with the copy button
                    val text = AtomicReference<String?>()

                    // For a stored chapter 2 and verse 4, this produces "Name 3 : 5", a blank
                    // line, the verse text, another blank line, and then "Note : " followed by the
                    // note. When APPTYPE is 2, the chapter slot is empty. The string is rebuilt on
                    // every recomposition.
                    text.set(
                        bibleViewModel.getBookname(notes[index].booknum) + " " + (if (utils.APPTYPE == 2) "" else notes[index].chapternum + 1) + " : " + (notes[index].versenum + 1) + "\n\n" + verseModel.getverse(notes[index].booknum, notes[index].chapternum, notes[index].versenum) +
                                "\n\nNote : " + noteViewModel.getNote(notes[index].booknum, notes[index].chapternum, notes[index].versenum)
                    )

                    // First button: its handler receives the activity, the toast state,
                    // clipboardManager and the text reference filled above. Its label content is
                    // composed from activity and fontFamily.
                    Button(
                        onClick = MyLibraryMyLibraryClosure2x3x1x6x1x1x1x1x1x6x1(activity, toast, clipboardManager, text),
                        modifier = Modifier
                            .weight(1f)
                            .padding(10.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
                        content = { MyLibraryMyLibraryClosure2x3x1x6x1x1x1x1x1x6x2(activity, fontFamily)(this) }
                    )

                    // Second button: its handler receives loadIssueHandler, the activity, notes,
                    // index, navController and bibleViewModel, so it can resolve the same entry
                    // that this screen shows.
                    Button(
                        onClick = MyLibraryMyLibraryClosure2x3x1x6x1x1x1x1x1x6x3(loadIssueHandler, activity, notes, index, navController, bibleViewModel),
                        modifier = Modifier
                            .weight(1f)
                            .padding(10.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
                        content = { MyLibraryMyLibraryClosure2x3x1x6x1x1x1x1x1x6x4(activity, fontFamily)(this) }
                    )

                    // Third button: its handler receives bibleViewModel, notes, index, verseModel
                    // and the activity. As with the other two buttons, its label content is
                    // composed from activity and fontFamily.
                    Button(
                        onClick = MyLibraryMyLibraryClosure2x3x1x6x1x1x1x1x1x6x5(bibleViewModel, notes, index, verseModel, activity),
                        modifier = Modifier
                            .weight(1f)
                            .padding(10.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
                        content = { MyLibraryMyLibraryClosure2x3x1x6x1x1x1x1x1x6x6(activity, fontFamily)(this) }
                    )
                }
            }
        }
    }
}
