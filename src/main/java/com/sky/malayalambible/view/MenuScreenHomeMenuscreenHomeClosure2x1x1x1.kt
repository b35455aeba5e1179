/*
 * Draws one page of the home screen's banner pager, called with a pager scope and a page index.
 * Page 0 reads the newest verse-of-the-day entry from bibleDatabase, fetches its verse text and
 * book name, and prints them over a local background image. The image is chosen from an index and
 * a timestamp kept through utils.sharedHelper, and moves forward once per calendar day. Every
 * other page shows banners[page - 1] as a remote image loaded with Coil, dimmed by a scrim, with a
 * play icon for type "5". Taps on page 0 go to one fixed handler; taps on other pages go to a
 * handler built from the banner list, the page and the shared states passed in here.
 */
package com.sky.malayalambible.view

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.rememberAsyncImagePainter
import com.google.accompanist.pager.PagerScope
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.databases.bibleDatabase
import com.sky.malayalambible.nonScaledSp
import com.sky.malayalambible.model.homebannerData
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

/**
 * The activity and the shared holders (video URL state, festival popup state, coroutine scope,
 * banner bottom sheet) are kept only to hand to the click handler of the remote banner pages.
 */
internal class MenuScreenHomeMenuscreenHomeClosure2x1x1x1(
    private val mainActivity: MainActivity,
    private val banners: ArrayList<homebannerData>,
    private val videoplay: MutableState<String>,
    private val popupfestival: AtomicReference<MutableState<Boolean>?>,
    private val coroutineScope: AtomicReference<CoroutineScope?>,
    private val bannerbottomSheet: ModalBottomSheetState
) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // Page 0 is reserved for the verse, so remote banners start at page 1.
        if (page == 0) {
            // First page shows the verse of the day over a local banner image
            val db = bibleDatabase.getInstance(mainActivity)
            // The verse, book and chapter numbers all come from the verse-of-the-day row whose
            // timestamp displayMaxTImeStam returns.
            var versenumber: String = db.verseofthedaydao()
                .versenum(db.verseofthedaydao().displayMaxTImeStam())
            // A null or empty value becomes "0", so the later toInt calls parse it as the first
            // verse index instead of throwing.
            if (versenumber.isNullOrEmpty()) {
                versenumber = "0"
            } else {
                versenumber = db.verseofthedaydao()
                    .versenum(db.verseofthedaydao().displayMaxTImeStam())
            }
            db.verseofthedaydao().booknum(db.verseofthedaydao().displayMaxTImeStam())
            val bookid: Int = db.verseofthedaydao()
                .booknum(db.verseofthedaydao().displayMaxTImeStam())
            db.verseofthedaydao().chapternum(db.verseofthedaydao().displayMaxTImeStam())
            val chapterid: Int = db.verseofthedaydao()
                .chapternum(db.verseofthedaydao().displayMaxTImeStam())
            // bookid, chapterid and the verse number are passed as stored, as zero-based indices;
            // the +1 happens only when the reference is displayed.
            val verse: String? = db.verseDao().getVerse(bookid, chapterid, versenumber.toInt())
            // Holds a drawable id; every branch below assigns one before painterResource reads it.
            var bannerimage = 0
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(utils.imagesize320.dp)
                    .clickable(
                        onClick = MenuScreenHomeMenuscreenHomeClosure2x1x1x1x1
                    )
            ) {
                val context: Context = mainActivity
                val sharedHelper = utils.sharedHelper
                // Pick the local banner image, moving to the next one once a day
                if (sharedHelper.getLong(context, "onetimeapicallbannertimestramp") == 0L) {
                    sharedHelper.putLong(
                        context,
                        "onetimeapicallbannertimestramp",
                        Calendar.getInstance().getTimeInMillis()
                    )
                    bannerimage = R.drawable.bannerbgone
                    sharedHelper.putInt(context, "bannerimageonetimeshow", 0)
                } else {
                    val currentdate: String = utils.CurrentDate()
                    val format = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                    // Both dates are formatted as dd-MM-yyyy before counting, so time of day is
                    // dropped. A timestamp saved at 23:59 and a launch at 00:01 the next day give
                    // diff 1.
                    val diff: Long = utils.getCountOfDays(
                        format.format(
                            sharedHelper.getLong(
                                context,
                                "onetimeapicallbannertimestramp"
                            )
                        ), currentdate, "dd-MM-yyyy"
                    )
                    println("firstTimeLaunchDate value $diff")
                    // Once a new day has begun, the timestamp is saved again and the stored index
                    // moves forward by one.
                    if (diff >= 1) {
                        sharedHelper.putLong(
                            context,
                            "onetimeapicallbannertimestramp",
                            Calendar.getInstance().getTimeInMillis()
                        )
                        val oldValue: Int = sharedHelper.getInt(context, "bannerimageonetimeshow")
                        val newvalue = oldValue + 1
                        // With a 5-item array, a stored 2 gives newvalue 3, which shows item 3 and
                        // stores 3. The next day newvalue is 4, which equals size - 1, so item 0
                        // is shown and 0 is stored.
                        if (newvalue != utils.bannerimagearrary.size - 1) {
                            bannerimage = utils.bannerimagearrary.get(newvalue)
                            sharedHelper.putInt(context, "bannerimageonetimeshow", newvalue)
                        } else {
                            bannerimage = utils.bannerimagearrary.get(0)
                            sharedHelper.putInt(context, "bannerimageonetimeshow", 0)
                        }
                    } else {
                        // On the same day the next index is computed but not saved, so each
                        // recomposition that day lands on the same image. Only the wrap-around
                        // case writes 0 back.
                        val oldValue: Int = sharedHelper.getInt(context, "bannerimageonetimeshow")
                        val newvalue = oldValue + 1
                        if (newvalue != utils.bannerimagearrary.size - 1) {
                            bannerimage = utils.bannerimagearrary.get(newvalue)
                        } else {
                            bannerimage = utils.bannerimagearrary.get(0)
                            sharedHelper.putInt(context, "bannerimageonetimeshow", 0)
                        }
                    }
                }
                // FillBounds stretches the drawable to the fixed utils.imagesize320 height and
                // full width, ignoring aspect ratio.
                Image(
                    painter = painterResource(bannerimage),
                    contentDescription = "homescreen",
                    contentScale = ContentScale.FillBounds,
                    modifier = Modifier.fillMaxSize()
                )
                val modifier =
                    Modifier
                        .fillMaxSize()
                        .background(
                            color = ModalBottomSheetDefaults.scrimColor,
                        )
                // An empty box filled with the bottom-sheet scrim color darkens the image beneath
                // it so the white text stays readable.
                Box(
                    modifier = modifier
                ) {
                }
                val bookname: String = db.bookDao().getBookName(bookid)
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.align(Alignment.BottomCenter)
                        .padding(start = 15.dp, end = 15.dp, bottom = 80.dp),
                ) {
                    // The chapter and verse are shown one-based. For example, chapterid 2 and
                    // versenumber "4" give "Book 3:5". When APPTYPE is 2 the chapter is left out,
                    // giving "Book :5".
                    val text = "$verse  \n- $bookname ${if (utils.APPTYPE == 2) "" else chapterid + 1}:${versenumber.toInt() + 1}"
                    // The verse is rendered in white, in the font size range 5 to 18 nonScaledSp,
                    // passed as FontSizeRange.
                    AutoResizeText(
                        text,
                        fontSizeRange = FontSizeRange(
                            min = 5.nonScaledSp,
                            max = 18.nonScaledSp
                        ),
                        color = Color.White,
                        fontWeight = FontWeight.ExtraBold,
                        fontFamily = FontFamily(Font(R.font.regular)),
                        textAlign = TextAlign.Center
                    )
                }
            }
        } else {
            // Remote banner pages use the same fixed height as the verse page, so the pager keeps
            // one height.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(utils.imagesize320.dp)
                    .clickable(
                        onClick = MenuScreenHomeMenuscreenHomeClosure2x1x1x1x3(banners, page, mainActivity, videoplay, popupfestival, coroutineScope, bannerbottomSheet)
                    )
            ) {
                // The page index is shifted by one, so page 1 shows banners[0].
                if (banners.get(page - 1) != null) {
                    SubcomposeAsyncImage(
                        model = banners.get(page - 1).banner_image_url,
                        contentDescription = "",
                        contentScale = ContentScale.FillBounds,
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // The subcompose content scope is passed on, so loading and loaded states
                        // are rendered outside this class.
                        ComposableSingletonsMenuScreenHomeKtClosure(this)
                    }
                    val modifier =
                        Modifier
                            .fillMaxSize()
                            .background(
                                color = ModalBottomSheetDefaults.scrimColor,
                            )
                    // The same scrim overlay as on the verse page is drawn over the remote image.
                    Box(
                        modifier = modifier
                    ) {
                    }
                    // banner_type is compared as the string "5". Only that type gets the centered
                    // 50dp play icon on top of the scrim.
                    if (banners.get(page - 1).banner_type == "5") {
                        val painter: Painter =
                            rememberAsyncImagePainter(model = R.drawable.ic_play)
                        Image(
                            painter = painter,
                            contentDescription = "",
                            modifier = Modifier
                                .size(50.dp)
                                .align(Alignment.Center)
                                .padding(bottom = 0.dp)
                        )
                    }
                }
            }
        }
    }
}
