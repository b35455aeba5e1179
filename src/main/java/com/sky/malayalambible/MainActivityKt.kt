/*
 * Builds the pop-up dialogs of the app's main screen as Compose functions: a dialog for a pushed
 * notification, a once-a-day verse dialog, and a blocking "Please Wait..." dialog, plus a helper
 * that sizes text apart from the system font scale. Each dialog picks its button colour from
 * shared preferences: black in dark mode, else a stored theme colour, else a default chosen by
 * utils.APPTYPE and utils.APPTHEME. The two content dialogs take the activity's shared view
 * models, load a Bible passage through BibleViewModel.getBibleAndroid, save the 0-based book and
 * chapter under utils.BOOK_KEY and utils.CHAPTER_KEY, and then navigate to utils.BIBLE_MAIN_ROUTE.
 * Both wait a fixed delay before the dialog appears, and the daily verse records today's date when
 * closed so it does not come back the same day.
 */
package com.sky.malayalambible

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.viewModel.BibleViewModel
import com.sky.malayalambible.viewModel.verse_of_the_day_viewModel
import com.sky.malayalambible.viewModel.verse_viewModel
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

/**
 * Top-level counter kept at file scope so it lasts as long as the process rather than any one
 * composable.
 */
var firsttimesharedprefresncevalueassign=0
/**
 * Process-wide Compose state: any composable that reads its value recomposes when another part of
 * the program assigns a new string.
 */
var themeopenvalue= mutableStateOf("")


/**
 * Turns a plain number into sp that ignores the user's font-size setting. Dividing by fontScale
 * cancels the scaling the system applies later, e.g. value 16 with fontScale 1.25 gives 12.8sp,
 * which renders at the size 16sp would at scale 1.0.
 */
@Composable
fun getNonScaledSp(value: Int): TextUnit {
    return (value / LocalDensity.current.fontScale).sp
}

/**
 * Shows a notification's title, description and optional image in a dialog 6 seconds after this
 * composable first enters composition. Type "2" opens the given book and chapter in the reader,
 * and any other type opens NOTIFICATIONDEEPLINK with an ACTION_VIEW intent. booknum and chapernum
 * arrive as 1-based numeric strings.
 */
@Composable
fun NotficationAlert(
    navController: NavController,
    mainActivity: MainActivity,
    booknum: String,
    chapernum: String,
    versenum: String,
    NOTIFICATIONTITTLE: String,
    NOTIFICATIONDEC: String,
    NOTIFICATIONDEEPLINK: String,
    notoficationAlert:MutableState<Boolean>,
    NOTIFICATIONTYPE:String,
    NOTIFICATIONIMAGE:String
) {

    // Logs the "onetime" flag on every recomposition, so it can print many times while the dialog
    // is waiting or open.
    println("Notifcation Ont time Click " + utils.sharedHelper.getBoolean(mainActivity, "onetime"))

    // Nothing is drawn unless the "onetime" preference is true and the caller's notoficationAlert
    // state is true, so both gates must be set before the 6-second timer is even started.
    if (utils.sharedHelper.getBoolean(mainActivity, "onetime")) {
        if (notoficationAlert.value) {
            // Button colour in three steps: dark mode gives black; an empty or missing stored
            // theme falls back to one of three fixed colours by APPTYPE and APPTHEME; otherwise
            // the stored string is parsed. parseColor throws IllegalArgumentException if that
            // stored string is not a valid colour such as "#RRGGBB".
            val custContentColor = if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) {
                android.graphics.Color.parseColor("#000000")
            } else if (utils.sharedHelper.getString(mainActivity, utils.theme).isNullOrEmpty()) {
                // APPTYPE 1 with APPTHEME 5 gives "#043153", APPTYPE 1 with any other theme gives
                // "#3e54af", and every other APPTYPE gives "#009000".
                android.graphics.Color.parseColor(if (utils.APPTYPE == 1) if (utils.APPTHEME == 5) "#043153" else "#3e54af" else "#009000")
            } else
                android.graphics.Color.parseColor(
                    utils.sharedHelper.getString(
                        mainActivity,
                        utils.theme
                    )
                )
            // Both view models are fetched from the activity's ViewModelProvider, so they are the
            // same instances the rest of the activity uses, and changes made here show up in the
            // reader screen.
            val versevm = ViewModelProvider(mainActivity).get(verse_viewModel::class.java)
            val viewmodel = ViewModelProvider(mainActivity).get(BibleViewModel::class.java)
            // Kept local and remembered so the dialog's open flag survives recomposition; it
            // starts closed and only the delayed callback below opens it.
            val notficationOpen = remember { mutableStateOf(false) }
            // The label stays empty for every type other than "2" and "4", so other types show a
            // button with no text.
            var custButtonTittle = ""
            if (NOTIFICATIONTYPE=="2")
            {
                custButtonTittle="Read Chapter"
            }else if (NOTIFICATIONTYPE=="4")
            {
                custButtonTittle="View"
            }
            // Open the dialog after a delay
            LaunchedEffect(Unit) {
                // Keyed on Unit, the effect runs once per entry into composition, so closing the
                // dialog keeps it closed until this composable leaves and re-enters the screen.
                Handler(Looper.getMainLooper()).postDelayed({
                    notficationOpen.value = true
                } ,6000)
            }

            // Becomes true only after the 6000 ms post fires. Dismissing or pressing the button
            // sets it back to false.
            if (notficationOpen.value) {


                // The whole layout is placed in the buttons slot, leaving the title and text slots
                // unused, so the card, image, texts and button form one block inside the rounded
                // dialog.
                AlertDialog(
                    onDismissRequest = {
                        notficationOpen.value = false
                    },
                    buttons = {
                        Card(
                            modifier = Modifier
                                .wrapContentHeight()
                                .width(450.dp),
                            backgroundColor = Color.White,
                        ) {
                            Column(
                                Modifier
                                    .fillMaxWidth()
                            ) {
                                 // The picture appears only when the type is the literal "Image".
                                 // For that type the button label stays empty and the click goes
                                 // down the deep-link branch.
                                 if (NOTIFICATIONTYPE =="Image")
                                {
                                    // Loads NOTIFICATIONIMAGE with Glide, scaled to the dialog's
                                    // full width with its height following the image's aspect
                                    // ratio.
                                    GlideImage(
                                        imageModel = { NOTIFICATIONIMAGE },
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .background(Color.Transparent)
                                            .align(Alignment.Start)
                                            .wrapContentHeight(),
                                        imageOptions = ImageOptions(contentScale = ContentScale.FillWidth, contentDescription = "My simple image"),
                                    )
                                }

                                // Title and description are both centred and black on the white
                                // card whatever the app theme is, so they stay readable in dark
                                // mode.
                                Text(
                                    text = NOTIFICATIONTITTLE,
                                    style = TextStyle(fontSize = 16.sp),
                                    color = Color.Black,
                                    textAlign = TextAlign.Center,
                                    modifier = Modifier
                                        .wrapContentSize()
                                        .padding(top = 20.dp, start = 10.dp, end = 10.dp)
                                )

                                Text(
                                    text = NOTIFICATIONDEC,
                                    style = TextStyle(fontSize = 14.sp),
                                    color = Color.Black,
                                    textAlign = TextAlign.Center,
                                    modifier = Modifier
                                        .wrapContentSize()
                                        .padding(10.dp)
                                )

                                // The click either opens a chapter inside the app or leaves for a
                                // link, then always resets the status bar and closes the dialog.
                                Button(
                                    onClick = {
                                        if (NOTIFICATIONTYPE=="2")
                                        {
                                            // Clearing the translation in both the view model and
                                            // preferences before loading makes the reader open the
                                            // default text instead of a previously chosen
                                            // translation.
                                            viewmodel.translationName = ""
                                            utils.sharedHelper.putString(
                                                mainActivity,
                                                utils.translation,
                                                ""
                                            )
                                            // Clears the verse selection state so no earlier verse
                                            // stays marked when the new chapter opens.
                                            versevm.deleteversecode(0)
                                            versevm.verse=""

                                            // The 1-based strings from the notification become
                                            // 0-based indexes, e.g. booknum "1", chapernum "3"
                                            // load book index 0, chapter index 2, starting at
                                            // verse 0. toInt throws NumberFormatException if
                                            // either string is not a whole number.
                                            viewmodel.getBibleAndroid(
                                                mainActivity,
                                                booknum.toInt() - 1,
                                                chapernum.toInt() - 1,
                                                0,
                                                false
                                            )

                                            // The same 0-based position is saved so the reader
                                            // reopens at this book and chapter.
                                            utils.sharedHelper.putInt(
                                                mainActivity,
                                                utils.BOOK_KEY,
                                                booknum.toInt() - 1
                                            )
                                            utils.sharedHelper.putInt(
                                                mainActivity,
                                                utils.CHAPTER_KEY,
                                                chapernum.toInt() - 1
                                            )
                                            // The verse is reset to 0 so the reader starts at the
                                            // top of the chapter.
                                            utils.sharedHelper.putInt(
                                                mainActivity,
                                                utils.VERSE_KEY,
                                                0
                                            )
                                            // Navigation comes after the data load and the
                                            // preference writes, so the reader screen sees the new
                                            // position as soon as it opens.
                                            navController.navigate(utils.BIBLE_MAIN_ROUTE)
                                        }else
                                        {
                                            // For every type other than "2" the link is handed to
                                            // the system. startActivity throws
                                            // ActivityNotFoundException if no installed app can
                                            // handle the parsed URI.
                                            val intent = Intent(
                                                Intent.ACTION_VIEW, Uri.parse(
                                                    NOTIFICATIONDEEPLINK
                                                )
                                            )
                                            mainActivity.startActivity(intent)
                                        }
                                        utils.SetStatus(Color.Transparent, false)

                                        notficationOpen.value = !notficationOpen.value
                                    },
                                    shape = RectangleShape,
                                    modifier = Modifier
                                        .align(Alignment.CenterHorizontally)
                                        .fillMaxWidth()
                                        .background(Color(custContentColor))
                                ) {
                                    // below line is use to display text
                                    // in our button
                                    Text(
                                        text = custButtonTittle,
                                        color = Color.White,
                                        textAlign = TextAlign.Center
                                    )
                                }
                            }
                        }
                    },
                    shape = RoundedCornerShape(10.dp),
                )
            }
        }
    }


}

/**
 * Shows the verse of the day 9 seconds after composition: the first time ever, and afterwards at
 * most once a day. Its button opens that verse's chapter and writes the 0-based position into the
 * caller's booknum, chapernum and versenum states.
 */
@Composable
fun dailyversealert(
    navController: NavController,
    mainActivity: MainActivity,
    booknum: MutableState<Int>,
    chapernum: MutableState<Int>,
    versenum: MutableState<Int>,
    pagerStateforlazycolumn: LazyListState,
    themefiveLazyRowstate: LazyListState,

    ) {
    // Same three-way colour choice as the notification dialog: black for dark mode, a default by
    // APPTYPE and APPTHEME, or the parsed stored theme string.
    val custContentColor = if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) {
        android.graphics.Color.parseColor("#000000")
    } else if (utils.sharedHelper.getString(mainActivity, utils.theme).isNullOrEmpty()) {
        android.graphics.Color.parseColor(if (utils.APPTYPE == 1) if (utils.APPTHEME == 5) "#043153" else "#3e54af" else "#009000")
    } else
        android.graphics.Color.parseColor(
            utils.sharedHelper.getString(
                mainActivity,
                utils.theme
            )
        )

    // All three view models come from the activity's ViewModelProvider, so they share state with
    // the reader screen.
    val verseOfTheDayviewModel = ViewModelProvider(mainActivity).get(verse_of_the_day_viewModel::class.java)
    val versevm = ViewModelProvider(mainActivity).get(verse_viewModel::class.java)
    val viewmodel = ViewModelProvider(mainActivity).get(BibleViewModel::class.java)
    // the stored verse of the day, numbered from 1
    val timeStamp = verseOfTheDayviewModel.displayMaxTImeStam()
    // The view model returns 0-based parts for the latest stored timestamp; adding 1 gives the
    // numbers shown to the user, e.g. book 0, chapter 2, verse 15 display as chapter 3, verse 16.
    val bookNo = verseOfTheDayviewModel.booknum(timeStamp) + 1
    val chapterNo = verseOfTheDayviewModel.chapternum(timeStamp) + 1
    val verseNo = verseOfTheDayviewModel.versenum(timeStamp).toInt() + 1
    // The name and verse text are looked up with the 0-based values again, by subtracting the 1
    // added above.
    val bookName = viewmodel.getBookname(bookNo - 1)
    val verse_text = versevm.getverse(bookNo - 1, chapterNo - 1, verseNo - 1)
    // Remembered so the open flag survives recomposition. It starts false and only a delayed
    // callback sets it true.
    val dailyversealertOpen = remember { mutableStateOf(false) }
    // Taken once per composition and written to DAILYVERSE_KEY when the dialog closes, so a later
    // visit can count days since it was last shown.
    val currentDate = utils.CurrentDate()
    val context = LocalContext.current
    // An empty or missing DAILYVERSE_KEY means the verse of the day has never been closed, so it
    // is offered without the day check or the solve_popup_intercation gate.
    if (utils.sharedHelper.getString(
            mainActivity,
            utils.DAILYVERSE_KEY
        ).isNullOrEmpty()
    ) {
        // Open the dialog after a delay
        Handler(Looper.getMainLooper()).postDelayed({
            // The callback is posted from the composable body rather than an effect, so each
            // recomposition of this branch schedules another 9-second post. Each one sets the same
            // flag to true.
            dailyversealertOpen.value = true
        }, 9000)

        // Closing the dialog either way stores today's date, which moves later compositions into
        // the day-count branch below.
        if (dailyversealertOpen.value) {
            // The dialog holds only its layout in the buttons slot: heading, reference, verse text
            // and a full-width button.
            AlertDialog(
                onDismissRequest = {
                    dailyversealertOpen.value = false
                    utils.sharedHelper.putString(mainActivity, utils.DAILYVERSE_KEY, currentDate)
                },
                buttons = {
                    Card(
                        modifier = Modifier
                            .wrapContentHeight()
                            .width(450.dp),
                        backgroundColor = Color.White,
                    ) {
                        Column(
                            Modifier
                                .fillMaxWidth()
                        ) {
                            // Fixed heading, larger than the reference line under it.
                            Text(
                                text = "Verse Of The Day",
                                style = TextStyle(fontSize = 24.sp),
                                color = Color.Black,
                                textAlign = TextAlign.Center,
                                modifier = Modifier
                                    .wrapContentSize()
                                    .padding(top = 30.dp)
                            )
                            // Shows the 1-based reference, e.g. book name, chapter 3 and verse 16
                            // read "name 3 : 16".
                            Text(
                                text = bookName + " " + chapterNo + " : " + verseNo,
                                style = TextStyle(fontSize = 16.sp),
                                modifier = Modifier.padding(horizontal = 15.dp),
                                color = Color.Black,
                                textAlign = TextAlign.Center
                            )

                            // The Surface gives the verse text horizontal and vertical padding
                            // apart from the lines above.
                            Surface(
                                modifier = Modifier
                                    .padding(horizontal = 15.dp, vertical = 10.dp)
                            ) {

                                Text(
                                    text = verse_text,
                                    style = TextStyle(fontSize = 17.sp),
                                    color = Color.Black,
                                    textAlign = TextAlign.Start,
                                )
                            }

                            // Sets the verse label in "name 3:16" form without spaces around the
                            // colon, clears the translation, loads the chapter scrolled to the
                            // verse, copies the 0-based position into the caller's states, records
                            // today's date and navigates. BOOK_KEY and CHAPTER_KEY are saved, but
                            // the verse index goes only to the caller's versenum state.
                            Button(
                                onClick = {
                                    versevm.deleteversecode(0)
                                    versevm.verse=bookName + " " +
                                            chapterNo.toString() + ":" +
                                            verseNo.toString()


                                    viewmodel.translationName=""

                                    utils.sharedHelper.putString(
                                        mainActivity,
                                        utils.translation,
                                        ""
                                    )



                                    viewmodel.getBibleAndroid(
                                        mainActivity,
                                        bookNo - 1,
                                        chapterNo - 1,
                                        verseNo - 1,
                                        false
                                    )



                                    booknum.value = bookNo - 1
                                    chapernum.value = chapterNo - 1
                                    versenum.value = verseNo - 1

                                    dailyversealertOpen.value = false
                                    utils.sharedHelper.putString(
                                        mainActivity,
                                        utils.DAILYVERSE_KEY,
                                        currentDate
                                    )
                                    utils.sharedHelper.putInt(
                                        mainActivity,
                                        utils.BOOK_KEY,
                                        bookNo - 1
                                    )
                                    utils.sharedHelper.putInt(
                                        mainActivity,
                                        utils.CHAPTER_KEY,
                                        chapterNo - 1
                                    )
                                    navController.navigate(utils.BIBLE_MAIN_ROUTE)

                                },
                                shape = RectangleShape,
                                modifier = Modifier
                                    .align(Alignment.CenterHorizontally)
                                    .fillMaxWidth()
                                    .background(Color(custContentColor))
                            ) {
                                // below line is use to display text
                                // in our button
                                Text(text = "Read Chapter", color = Color.White, textAlign = TextAlign.Center)
                            }
                        }
                    }
                },
                shape = RoundedCornerShape(10.dp),
            )
        }
    } else {
        // Days since the verse of the day was last shown
        val dateDiferent = utils.getCountOfDays(
            utils.sharedHelper.getString(
                mainActivity,
                utils.DAILYVERSE_KEY
            ), currentDate, "dd-MM-yyyy"
        ).toInt()
        // After the first showing, the daily dialog also needs the global solve_popup_intercation
        // flag to be true; when it is false, nothing is scheduled at all.
        if (utils.solve_popup_intercation) {

            // getCountOfDays compares the stored date with today using the pattern "dd-MM-yyyy",
            // so both strings must be in that form. A result of 1 or more means the dialog has not
            // been closed today.
            if (dateDiferent >= 1) {

                // Like the first-time branch, this post is issued from the composable body, so it
                // runs again on each recomposition while the day check still passes.
                Handler(Looper.getMainLooper()).postDelayed({
                    dailyversealertOpen.value = true
                }, 9000)
                // Once true, the dialog stays up until it is dismissed or its button is pressed,
                // and both save today's date.
                if (dailyversealertOpen.value) {
                    // Same layout as the first-time dialog, so changes to one usually need making
                    // in the other too.
                    AlertDialog(
                        onDismissRequest = {
                            dailyversealertOpen.value = false
                            utils.sharedHelper.putString(mainActivity, utils.DAILYVERSE_KEY, currentDate)
                        },
                        buttons = {
                            Card(
                                modifier = Modifier
                                    .wrapContentHeight()
                                    .width(450.dp),
                                backgroundColor = Color.White,
                            ) {
                                Column(
                                    Modifier
                                        .fillMaxWidth()
                                ) {
                                    Text(
                                        text = "Verse Of The Day",
                                        style = TextStyle(fontSize = 24.sp),
                                        color = Color.Black,
                                        textAlign = TextAlign.Center,
                                        modifier = Modifier
                                            .wrapContentSize()
                                            .padding(top = 30.dp)
                                    )

                                    Text(
                                        text = bookName + " " + chapterNo + " : " + verseNo,
                                        style = TextStyle(fontSize = 16.sp),
                                        modifier = Modifier.padding(horizontal = 15.dp),
                                        color = Color.Black,
                                        textAlign = TextAlign.Center
                                    )

                                    Surface(
                                        modifier = Modifier
                                            .padding(horizontal = 15.dp, vertical = 10.dp)
                                    ) {
                                        Text(
                                            text = verse_text,
                                            style = TextStyle(fontSize = 17.sp),
                                            color = Color.Black,
                                            textAlign = TextAlign.Start,
                                        )
                                    }

                                    // Same steps as the first-time button: the label, translation
                                    // reset, 0-based load, caller state updates and the date, book
                                    // and chapter writes all happen before navigating to the
                                    // reader.
                                    Button(
                                        onClick = {

                                            versevm.deleteversecode(0)
                                            versevm.verse=bookName + " " +
                                                    chapterNo.toString() + ":" +
                                                    verseNo.toString()
                                            viewmodel.translationName=""

                                            utils.sharedHelper.putString(
                                                mainActivity,
                                                utils.translation,
                                                ""
                                            )


                                            viewmodel.getBibleAndroid(
                                                mainActivity,
                                                bookNo - 1,
                                                chapterNo - 1,
                                                verseNo - 1,
                                                false
                                            )
                                            booknum.value = bookNo - 1
                                            chapernum.value = chapterNo - 1
                                            versenum.value = verseNo - 1

                                            dailyversealertOpen.value = false
                                            utils.sharedHelper.putString(
                                                mainActivity,
                                                utils.DAILYVERSE_KEY,
                                                currentDate
                                            )

                                            utils.sharedHelper.putInt(
                                                mainActivity,
                                                utils.BOOK_KEY,
                                                bookNo - 1
                                            )
                                            utils.sharedHelper.putInt(
                                                mainActivity,
                                                utils.CHAPTER_KEY,
                                                chapterNo - 1
                                            )
                                            navController.navigate(utils.BIBLE_MAIN_ROUTE)

                                        },
                                        shape = RectangleShape,
                                        modifier = Modifier
                                            .align(Alignment.CenterHorizontally)
                                            .fillMaxWidth()
                                            .background(Color(custContentColor))
                                    ) {
                                        // below line is use to display text
                                        // in our button
                                        Text(
                                            text = "Read Chapter",
                                            color = Color.White,
                                            textAlign = TextAlign.Center
                                        )
                                    }

                                }
                            }
                        },
                        shape = RoundedCornerShape(10.dp),
                    )
                }
            }
        }
    }


}

/**
 * Shows a modal "Please Wait..." dialog with a spinner while startAnimation is true. The colour is
 * read through utils.activity!!, so a null activity throws NullPointerException here.
 */
@Composable
fun alerttoast(startAnimation: MutableState<Boolean>) {


    // Same colour rule as the other dialogs, written out with nested ifs: black in dark mode, a
    // fixed default by APPTYPE and APPTHEME when no theme is stored, else the stored colour.
    val custContentColor = if (utils.sharedHelper.getBoolean(
            utils.activity!!,
            utils.dark
        )
    ) {
        android.graphics.Color.parseColor("#000000")
    } else if (utils.sharedHelper.getString(
            utils.activity!!,
            utils.theme
        ).isNullOrEmpty()
    ) {if (utils.APPTYPE==1)
        // Inside the default case, APPTHEME 5 picks "#043153" and any other theme "#3e54af".
        // APPTYPE values other than 1 use "#009000".
        android.graphics.Color.parseColor(
            if (utils.APPTHEME==5)
                "#043153"
            else
                "#3e54af"
        )
    else android.graphics.Color.parseColor("#009000")

    } else
        android.graphics.Color.parseColor(
            utils.sharedHelper.getString(
                utils.activity!!,
                utils.theme
            )
        )

    // The dialog is shown and hidden only through startAnimation; the caller sets it true to show
    // the wait dialog.
    AnimatedVisibility(
        visible = startAnimation.value) {


        // The empty onDismissRequest means back presses and outside taps do nothing, so only a
        // change to startAnimation closes it.
        AlertDialog(

            onDismissRequest = {},


            buttons = {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // The spinner uses the theme colour at 10% alpha, while the text under it uses
                    // the full colour.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .padding(20.dp),
                        strokeWidth = 4.dp,
                        color = Color(custContentColor).copy(0.1f)
                    )
                    // Fixed gap between the spinner and the text.
                    Spacer(modifier = Modifier.width(10.dp))
                    // The text colour comes from the same custContentColor as the spinner.
                    Text(
                        text = "Please Wait...",

                        color = Color(custContentColor),
                        fontSize = 17.sp

                    )

                    // When utils.isswitchchanged is true during composition of the dialog content,
                    // startAnimation is set false, which hides the dialog on the next
                    // recomposition.
                    if (utils.isswitchchanged)
                    {startAnimation.value=false}
                    // The flag is cleared every time this content is composed, so a switch change
                    // closes the dialog at most once.
                    utils.isswitchchanged=false

                }
            },
            shape = RoundedCornerShape(10.dp)


        )
    }

}
