/*
 * Draws one entry of the daily-verse list as a Compose column: a colored badge with a day label,
 * the verse text, its book-chapter-verse reference and a row of three action buttons. The
 * constructor captures shared state, mostly as AtomicReference holders of view models, colors and
 * a color index. invoke() reads those holders at composition time, so they must be filled before
 * the entry is composed. Entry data comes from verseOfTheDayViewModel.getdata() at position index.
 * The verse text and book name are then looked up in verseViewModel and bibleViewModels from that
 * entry's Book_Id, Chapter and Verse. Button clicks and button labels are handed to separate
 * closure classes that receive only the pieces of state they need.
 */
package com.sky.malayalambible.view

import android.annotation.SuppressLint
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.sky.malayalambible.R
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.viewModel.BibleViewModel
import com.sky.malayalambible.viewModel.verse_of_the_day_viewModel
import com.sky.malayalambible.viewModel.verse_viewModel

import java.text.SimpleDateFormat
import java.util.concurrent.atomic.AtomicReference

/**
 * index is the position of this entry in the getdata() list and also picks the day label. Every
 * AtomicReference here is read with !!, so each must hold a non-null value whenever invoke() runs,
 * and index must be a valid position in that list.
 */
internal class DailyVerseDailyVerseClosure1x3x1x1(
    private val verseViewModel: AtomicReference<verse_viewModel?>,
    private val verseOfTheDayViewModel: AtomicReference<verse_of_the_day_viewModel?>,
    private val index: Int,
    private val mainActivity: MainActivity,
    private val bibleViewModels: AtomicReference<BibleViewModel?>,
    private val colorsList: AtomicReference<List<Color>?>,
    private val size: AtomicReference<Int?>,
    private val clipboardManager: ClipboardManager,
    private val toast: MutableState<Boolean>,
    private val loadIssueHandler: AtomicReference<MutableState<Boolean>?>,
    private val navController: NavHostController,
) {
    /**
     * The lint suppression covers the SimpleDateFormat instances below, which are built from a
     * pattern alone and so format with the device's default locale.
     */
    @SuppressLint("SimpleDateFormat")
    @Composable
    operator fun invoke() {

        // The column fills the available space and centers its children horizontally, so the verse
        // and reference texts sit centered under the full-width header Box.
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The Box overlays the badge and the day label; its TopStart default is overridden by
            // each child's own align, the badge at CenterStart and the label at Center.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {

                // Modifiers apply in order: size fixes the card at 60dp square, the 10dp start
                // padding then leaves a 50dp by 60dp area, and the 5dp black border is drawn
                // inside that area. The background is colorsList[size], so size must be a valid
                // index into that list.
                Card(
                    modifier = Modifier
                        .size(60.dp)
                        .padding(start = 10.dp)
                        .border(
                            5.dp,
                            color = Color.Black,
                        )
                        .align(Alignment.CenterStart),
                    backgroundColor = colorsList.get()!!.get(size.get()!!),
                    content = { DailyVerseDailyVerseClosure1x3x1x1x1x1x1(verseOfTheDayViewModel, index)() }
                )

                // Day label: today, yesterday, a readable date within the week, otherwise the full date
                if (index == 0) {
                    // Labels for index 0 and 1 come from string resources, so they follow the
                    // app's localization rather than any date formatting.
                    Text(
                        text = mainActivity.resources.getString(R.string.daily_verse_today),
                        modifier = Modifier
                            .padding(20.dp)
                            .align(Alignment.Center),
                        color = Color.Black,
                        fontSize = getNonScaledSp(utils.textcontent),
                        fontWeight = FontWeight.Bold,
                        fontFamily =  FontFamily(Font(R.font.regular))
                    )
                } else if (index == 1) {

                    Text(
                        text = mainActivity.resources.getString(R.string.daily_verse_yesterday),
                        modifier = Modifier
                            .padding(20.dp)
                            .align(Alignment.Center),
                        color = Color.Black,
                        fontSize = getNonScaledSp(utils.textcontent),
                        fontWeight = FontWeight.Bold,
                        fontFamily =  FontFamily(Font(R.font.regular))
                    )


                } else if (index < 7) {
                    // Indexes 2 to 6 pass the entry's timestamp to convertToReadableDate and show
                    // its result through toString().
                    Text(
                        text = convertToReadableDate(verseOfTheDayViewModel.get()!!.getdata().get(index).timestamp).toString(),
                        modifier = Modifier
                            .padding(20.dp)
                            .align(Alignment.Center),
                        color = Color.Black,
                        fontSize = getNonScaledSp(utils.textcontent),
                        fontWeight = FontWeight.Bold,
                        fontFamily =  FontFamily(Font(R.font.regular))
                    )

                } else {
                    // From index 7 on, the label joins three separate formats of the same
                    // timestamp with spaces: abbreviated month name, two-digit day and four-digit
                    // year. The order stays month, day, year in every locale, while the month name
                    // follows the default locale.
                    Text(
                        text = SimpleDateFormat("MMM").format(
                            verseOfTheDayViewModel.get()!!.getdata().get(index).timestamp
                        ) + " " + SimpleDateFormat("dd").format(
                            verseOfTheDayViewModel.get()!!.getdata().get(index).timestamp
                        ) + " " + SimpleDateFormat("yyyy").format(
                            verseOfTheDayViewModel.get()!!.getdata().get(index).timestamp
                        ),
                        modifier = Modifier
                            .padding(20.dp)
                            .align(Alignment.Center),
                        color = Color.Black,
                        fontSize = getNonScaledSp(utils.textcontent),
                        fontWeight = FontWeight.Bold,
                        fontFamily =  FontFamily(Font(R.font.regular))
                    )

                }
            }
            // The verse is fetched with the entry's Book_Id and Chapter as stored and Verse
            // converted to Int; only the reference line below adds 1 for display. Text direction
            // is right-to-left when the isarabic string resource equals "true", otherwise
            // left-to-right.
            Text(
                text = verseViewModel.get()!!.getverse(
                    verseOfTheDayViewModel.get()!!.getdata().get(index).Book_Id,
                    verseOfTheDayViewModel.get()!!.getdata().get(index).Chapter,
                    verseOfTheDayViewModel.get()!!.getdata().get(index).Verse.toInt()
                ), modifier = Modifier.padding(10.dp), color = Color.Black,
                fontSize = getNonScaledSp(utils.textcontent),
                fontFamily = FontFamily(Font(R.font.regular)),
                textAlign = TextAlign.Justify,
                style = TextStyle(
                    textDirection =
                    if (mainActivity.getString(R.string.isarabic) == "true") TextDirection.Rtl else TextDirection.Ltr,
                ),

            )
            // Builds "- <book name> <chapter>:<verse>" with chapter and verse each shifted up by
            // one, so Chapter 2 and Verse 4 show as "3:5". When utils.APPTYPE is 2 the chapter is
            // dropped but the colon stays, giving "- <book name> :5".
            Text(
                text = "- " +
                        bibleViewModels.get()!!.getBookname(
                            verseOfTheDayViewModel.get()!!.getdata().get(index).Book_Id
                        ) + " " +

                        (if (utils.APPTYPE == 2) "" else (verseOfTheDayViewModel.get()!!.getdata()
                            .get(index).Chapter + 1).toString()) + ":" + (verseOfTheDayViewModel.get()!!.getdata()
                            .get(index).Verse.toInt() + 1).toString(),
                modifier = Modifier.padding(20.dp), color = Color.Black,
                fontSize = getNonScaledSp(utils.textcontent),
                fontWeight = FontWeight.Bold,
                fontFamily =  FontFamily(Font(R.font.regular))
            )

            // Each button takes weight 1f, so the three split the row's width equally, with 10dp
            // padding inside each share.
            Row(modifier = Modifier,
                horizontalArrangement = Arrangement.Start) {
                // This click handler is the only one given clipboardManager and toast. Its label
                // closure gets only mainActivity and is invoked with the button's RowScope through
                // this.
                Button(
                    onClick = DailyVerseDailyVerseClosure1x3x1x1x1x2x1(
                        bibleViewModels, verseOfTheDayViewModel, index, verseViewModel,
                        clipboardManager, mainActivity, toast
                    ),
                    modifier = Modifier
                        .weight(1f)
                        .padding(10.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.White
                    ),
                    content = { DailyVerseDailyVerseClosure1x3x1x1x1x2x2(mainActivity)(this) }
                )
                // This handler is the only one given navController and loadIssueHandler, along
                // with the entry index and bibleViewModels.
                Button(
                    onClick = DailyVerseDailyVerseClosure1x3x1x1x1x2x3(
                        verseOfTheDayViewModel, index, mainActivity, loadIssueHandler,
                        navController, bibleViewModels
                    ),
                    modifier = Modifier
                        .weight(1f)
                        .padding(10.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.White
                    ),
                    content = { DailyVerseDailyVerseClosure1x3x1x1x1x2x4(mainActivity)(this) }
                )
                // The third handler gets the three view model holders, index and mainActivity, but
                // no clipboard, toast or navigation state.
                Button(
                    onClick = DailyVerseDailyVerseClosure1x3x1x1x1x2x5(
                        bibleViewModels, verseOfTheDayViewModel, index, verseViewModel, mainActivity
                    ),
                    modifier = Modifier
                        .weight(1f)
                        .padding(10.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.White
                    ),
                    content = { DailyVerseDailyVerseClosure1x3x1x1x1x2x6(mainActivity)(this) }
                )

            }
        }
    }
}
