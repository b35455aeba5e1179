/*
 * Builds the contents of the verse-of-the-day popup in Jetpack Compose: a close icon, a localized
 * title, a picture, the verse text with its reference, and an action button. All state comes in
 * through the constructor. The view models sit in AtomicReference holders that invoke reads with
 * !!, so each holder must be filled before the first composition or a NullPointerException is
 * thrown. The dialog flag, the date and the book, chapter and verse states are not read here. They
 * are handed to the two click handlers, together with a coroutine scope remembered in this
 * composition.
 */
package com.sky.malayalambible

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp

import com.sky.malayalambible.view.AutoResizeText
import com.sky.malayalambible.view.FontSizeRange
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.viewModel.BibleViewModel
import com.sky.malayalambible.viewModel.verse_of_the_day_viewModel
import com.sky.malayalambible.viewModel.verse_viewModel

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

/**
 * Holds everything the popup and its click handlers need. statuebarColor is an ARGB Int that
 * becomes the button background, and the two LazyListState values are only forwarded to the button
 * handler.
 */
internal class MainActivityDailyversealertClosure6x1(
    private val activity: MainActivity,
    private val open: AtomicReference<MutableState<Boolean>?>,
    private val currentDate: String,
    private val verseviewmodels: AtomicReference<verse_viewModel?>,
    private val verseOfTheDay: AtomicReference<verse_of_the_day_viewModel?>,
    private val bibleViewModels: AtomicReference<BibleViewModel?>,
    private val statuebarColor: Int,
    private val booknum: MutableState<Int>,
    private val chapernum: MutableState<Int>,
    private val versenum: MutableState<Int>,
    private val themefiveLazyRowstate: LazyListState,
    private val pagerStateforlazycolumn: LazyListState
) {
    /**
     * As an operator invoke, an instance is called like a composable function, the same way the
     * button content calls its own helper object.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.wrapContentSize(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier.fillMaxWidth().padding(top = 10.dp, end = 15.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The empty content description gives the icon no spoken label. Its click handler
                // receives the dialog flag holder, the activity and currentDate.
                Icon(
                    painter = painterResource(R.drawable.cancel),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.TopEnd).clickable(
                        onClick = MainActivityDailyversealertClosure6x1x1x1x1(
                            open,
                            activity,
                            currentDate
                        )
                    )
                )
            }
            // The title comes from a string resource, so it follows the app's locale.
            Text(
                text = activity.getString(R.string.Verse_of_the_Day),
                modifier = Modifier.padding(top = 9.dp),
                color = Color.Black,
                fontSize = utils.textcontent.nonScaledSp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                // When utils.APPTYPE is 2 the quranbookmark drawable is shown, otherwise
                // dailyversepopup. Either image is fixed at 300 by 270 dp and centered.
                Image(
                    painter = painterResource(id = if (utils.APPTYPE == 2) R.drawable.quranbookmark else R.drawable.dailyversepopup),
                    contentDescription = null,
                    modifier = Modifier.height(300.dp).width(270.dp).align(Alignment.Center)
                )
            }
            // The verse area has a fixed 150 dp height, and AutoResizeText inside it gets a size
            // range of 5 to 18 nonScaledSp.
            Column(
                modifier = Modifier.fillMaxWidth().padding(start = 5.dp, end = 5.dp)
                    .height(150.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The text is built as "\n " + verse + " \n -" + book name + ' ' + chapter + ':' +
                // verse number. Each position is fetched again through displayMaxTImeStam(). The
                // lookup uses the stored chapter and verse values as they are, while the reference
                // shows each plus one, so stored chapter 2 and verse 4 display as 3:5. When
                // APPTYPE is 2 the chapter part is an empty string, so the reference reads like
                // "Name :5".
                AutoResizeText(
                    text = "\n " + verseviewmodels.get()!!.getverse(
                        verseOfTheDay.get()!!.booknum(verseOfTheDay.get()!!.displayMaxTImeStam()),
                        verseOfTheDay.get()!!.chapternum(verseOfTheDay.get()!!.displayMaxTImeStam()),
                        verseOfTheDay.get()!!.versenum(verseOfTheDay.get()!!.displayMaxTImeStam()).toInt()
                    )
                        .toString() + " \n -" + bibleViewModels.get()!!.getBookname(
                        verseOfTheDay.get()!!.booknum(
                            verseOfTheDay.get()!!.displayMaxTImeStam()
                        )
                    ) + ' ' + (if (utils.APPTYPE == 2) {
                        ""
                    } else {
                        verseOfTheDay.get()!!.chapternum(verseOfTheDay.get()!!.displayMaxTImeStam()) + 1
                    }) + ':' + (
                        verseOfTheDay.get()!!.versenum(verseOfTheDay.get()!!.displayMaxTImeStam()).toInt() + 1
                    ),
                    fontSizeRange = FontSizeRange(5.nonScaledSp, 18.nonScaledSp),
                    modifier = Modifier.padding(9.dp),
                    color = Color.Black,
                    fontFamily = FontFamily(Font(R.font.regular)),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        textDirection = if (activity.getString(R.string.isarabic) == "true") {
                            // Right-to-left is used only when the isarabic string resource equals
                            // exactly "true"; any other value gives left-to-right.
                            TextDirection.Rtl
                        } else {
                            TextDirection.Ltr
                        }
                    )
                )
            }
            // rememberCoroutineScope returns the same scope across recompositions and cancels it
            // when this content leaves the composition. Wrapping it in an AtomicReference lets it
            // travel to the button handler as a holder, like the other shared values.
            val coroutineScope = AtomicReference<CoroutineScope?>()
            coroutineScope.set(rememberCoroutineScope())
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                // The click handler receives the activity, the verse-of-the-day holder, the
                // position states, the date, the scope, the dialog flag and both list states. The
                // button label is drawn by a separate helper invoked with this RowScope.
                Button(
                    onClick = MainActivityDailyversealertClosure6x1x1x4x1(
                        activity,
                        verseOfTheDay,
                        booknum,
                        chapernum,
                        currentDate,
                        coroutineScope,
                        versenum,
                        open,
                        themefiveLazyRowstate,
                        pagerStateforlazycolumn
                    ),
                    modifier = Modifier.align(Alignment.Center).padding(top = 8.dp, bottom = 10.dp),
                    shape = RoundedCornerShape(10.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color(statuebarColor)),
                    content = { MainActivityDailyversealertClosure6x1x1x4x2(activity)(this) }
                )
            }
        }
    }
}
