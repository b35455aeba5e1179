/*
 * Builds the home screen: a banner area on top, a grid of menu entries below it, and several
 * bottom sheets and dialogs opened through shared state flags. Each composition calls
 * HomeBannerAPI, which fetches banners at most once per day and stores them through the banner
 * view model. The banner area reads those stored rows back and filters them by the id list saved
 * at the last sync. When no banner qualifies, it falls back to a verse of the day drawn over a
 * background image that changes daily. The top-level vars carry state between composition, the
 * network callback and videoplayer, and back presses close open sheets before leaving the screen.
 */
package com.sky.malayalambible.view

import java.util.concurrent.atomic.AtomicReference
import android.annotation.SuppressLint
import android.graphics.Color
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.sky.malayalambible.R
import com.sky.malayalambible.Entity.roomEntity.SettingEntity
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.databases.bibleDatabase
import com.sky.malayalambible.model.homebanner
import com.sky.malayalambible.model.homebannerData
import com.sky.malayalambible.navigation.Screen
import com.sky.malayalambible.nonScaledSp
import com.sky.malayalambible.view.utils.Companion.APPTYPE
import com.sky.malayalambible.view.utils.Companion.BANNERAPPLANG
import com.sky.malayalambible.view.utils.Companion.CurrentDate
import com.sky.malayalambible.view.utils.Companion.bannerimagearrary
import com.sky.malayalambible.view.utils.Companion.cardsize250
import com.sky.malayalambible.view.utils.Companion.dark
import com.sky.malayalambible.view.utils.Companion.exoPlayer
import com.sky.malayalambible.view.utils.Companion.getCountOfDays
import com.sky.malayalambible.view.utils.Companion.imagesize320
import com.sky.malayalambible.view.utils.Companion.playerView
import com.sky.malayalambible.view.utils.Companion.sharedHelper
import com.sky.malayalambible.view.utils.Companion.size15
import com.sky.malayalambible.view.utils.Companion.size25
import com.sky.malayalambible.view.utils.Companion.theme
import com.sky.malayalambible.viewModel.BibleViewModel
import com.sky.malayalambible.viewModel.home_banner_festival_viewmodel
import com.sky.malayalambible.viewModel.mark_viewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Guard for the current process: set to true when a banner request is started and reset only when
 * a day has passed, so recompositions do not send the request again.
 */
var oneTimeCall = false
/**
 * Holds the body of the last successful banner response, assigned in onResponse before its data is
 * copied into storage.
 */
var homebannerDatas: homebanner? = null
/**
 * URL that the WebView in the second bottom sheet loads when videoplay is "weburl".
 */
var baseUrl = ""
var bannerimageurl = ""
var bannerfestivalName = ""
var bannerfefivaldate = ""
/**
 * URI that videoplayer parses and hands to the shared ExoPlayer as its media item.
 */
var demourl = ""
/**
 * Banner ids from the latest successful response, cleared before each refill and saved to
 * preferences as "bannerArray" after the last item, so the banner filter can tell which stored
 * rows are still current.
 */
var banneridArray = ArrayList<String>()



/**
 * Composes the home screen from the activity's view models and preferences. videoplay is a shared
 * string flag: "videoclick" opens the video dialog and "weburl" makes the second sheet show a
 * WebView. All dialogs and sheets are driven by the remembered MutableState flags declared at the
 * top of the body.
 */
@SuppressLint("UnrememberedMutableState", "SuspiciousIndentation",
    "CoroutineCreationDuringComposition"
)
@OptIn(
    ExperimentalMaterialApi::class,
    ExperimentalComposeUiApi::class,
    ExperimentalFoundationApi::class,
    ExperimentalAnimationApi::class,
    ExperimentalPagerApi::class
)
@Composable
fun menuscreenHome(
    navController: NavController,
    mainActivity: MainActivity,
    videoplay: MutableState<String>,
) {

    // Set by the back handler when "onetimeshowhomescreen" is not set, and shows the exit dialog.
    var closeapp = remember { mutableStateOf(false) }
    // Passed into the banner pager pages and shows the festival dialog while true; dismissing that
    // dialog sets it back to false.
    var popupfestival = remember { mutableStateOf(false) }
    // Exposed through the top-level loadinDialog below so that code outside this composable can
    // toggle the loader.
    val loaderDialog = remember { mutableStateOf(false) }
    val bannerLoaded = remember { mutableStateOf(false) }

    // Runs on every composition and stores the remembered sheet state into the top-level var, so
    // outside code always holds the state that this screen currently uses.
    loginpageBottom = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden)
    loadinDialog = loaderDialog

    // HomeBannerAPI is called directly during composition, so it runs on every recomposition; only
    // its date and flag guards keep the network request to at most one per day.
    val homeBannerViewModel = ViewModelProvider(mainActivity).get(home_banner_festival_viewmodel::class.java)
    HomeBannerAPI(mainActivity,bannerLoaded,homeBannerViewModel)

    // Read from preferences only once, when the state is first remembered, so a later change to
    // the stored setting does not show up until this state is recreated.
    val darkmode=
        remember { mutableStateOf(sharedHelper.getBoolean(mainActivity, dark)) }

    // State of the drawer-style sheet that hosts MenuScreenHomeContent; the grid, the counter
    // dialog and the back handler also open or close it.
    val modalBottomSheetState1 = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden
    )
    // Rejecting HalfExpanded means this web sheet only moves between Hidden and Expanded.
    val modalBottomSheetState2 = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
                confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded }
      )
        lateinit var modalBottomSheetStates: ModalBottomSheetState
    // Sheet state handed to both the grid closure and AfterSbuscrption, so both work on the same
    // sheet.
    modalBottomSheetStates = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden
    )

    // ViewModels
    val bibleViewModel: BibleViewModel = ViewModelProvider(mainActivity).get(BibleViewModel::class.java)
    val Markviewmodel :mark_viewModel = ViewModelProvider(mainActivity).get(mark_viewModel::class.java)


    // The empty-list initial value gives the first frame a list to use before the LiveData has
    // emitted.
    val readName = bibleViewModel.readAllData.observeAsState(listOf()).value

    val scope = rememberCoroutineScope()
    val pagerState1 = rememberPagerState()
    val pagerState2 = rememberPagerState()
    val counter = remember { mutableStateOf(false) }
    // Dark mode always gives black. Otherwise the saved theme string is used, or #3e54af when
    // nothing is saved. The saved value must be a string that Color.parseColor accepts, or parsing
    // throws. The result colours the status bar and the drawer sheet.
    var color: Int    = if (darkmode.value) {
        Color.parseColor(
            "#000000"
        )
    } else {
        val color = sharedHelper.getString(mainActivity, theme)

        if (color.isNullOrEmpty())
            Color.parseColor("#3e54af")
        else
            Color.parseColor(sharedHelper.getString(mainActivity, theme))
    }
    // Set again on every composition, so a change to the theme or dark-mode state shows on the
    // next recomposition.
    mainActivity.window.statusBarColor = color


    val rateUs = remember { mutableStateOf(false) }
    var checkLock = remember { mutableStateOf(false) }

    // Entries common to both app types, with ids 8 to 16. They are appended after the
    // type-specific entries, and subscription is deliberately last because the grid count below
    // can drop the final item.
    val iconsSetingArray = arrayOf(
        SettingEntity(
            8,
            painterResource(
                id = R.drawable.ic_search_1
            ),
            stringResource(id = R.string.label_search)
        ),

        SettingEntity(
            9,
            painterResource(
                id = R.drawable.ic_verse_of_the_day
            ),
            stringResource(id = R.string.label_dailyverse)
        ),

        SettingEntity(
            10,
            painterResource(
                id = R.drawable.ic_my_library
            ),
            stringResource(id = R.string.label_mylibrary)
        ),



    SettingEntity(
        11,
        painterResource(
            id = R.drawable.ic_calender
        ),
        stringResource(id = R.string.festival_cal)
    ),




        SettingEntity(
            12,
            painterResource(
                id = R.drawable.ic_feedback
            ),
            mainActivity.resources.getString(R.string.feedback)
        ),
        SettingEntity(
            13,
            painterResource(
                id = R.drawable.ic_rate_us
            ),
            mainActivity.resources.getString(R.string.label_rate_us)
        ),
        SettingEntity(
            14,
            painterResource(
                id = R.drawable.about_us
            ),
            mainActivity.resources.getString(R.string.about_us_title)
        ),


        SettingEntity(
            15,
            painterResource(
                id = R.drawable.ic_more_1
            ),
            mainActivity.resources.getString(R.string.moreapp)
        ),

        SettingEntity(
            16,
            painterResource(
                id = R.drawable.dollar
            ),
           stringResource(id = R.string.subscription)
        )

    )

    val myList = iconsSetingArray.toList()
      // Rebuilt from scratch on each composition, so the contains checks below only guard against
      // entries added earlier in this same pass.
      var iconsSetting = ArrayList<SettingEntity>()
    // APPTYPE 1 starts with the old and new testament entries (ids 1 and 2) and continue reading
    // (4). Any other type starts with a single book entry (id 3) followed by continue reading.
    if (APPTYPE == 1) {
        val old_new_test = SettingEntity(
            1,
            painterResource(
                id = R.drawable.new_new_testment
            ),
            mainActivity.getString(R.string.label_oldtestment)
        )
        val old_new_test_news = SettingEntity(
            2,
            painterResource(
                id = R.drawable.new_new_testment
            ),
           mainActivity.getString(R.string.label_newtestment)
        )

        val old_continue_read = SettingEntity(
            4,
            painterResource(
                id = R.drawable.continue_read
            ),
            stringResource(id = R.string.label_continue_reading)
        )

        val qutoesCard = SettingEntity(
            5,
            painterResource(
                id = R.drawable.ic_quotes
            ),
            mainActivity.getString(R.string.label_Quotes)
        )
   val videoCard = SettingEntity(
            6,
            painterResource(
                id = R.drawable.ic_videos
            ),
            mainActivity.getString(R.string.label_Videos)
        )
        val wallpaperCard = SettingEntity(
            7,
            painterResource(
                id = R.drawable.ic_wallpapers
            ),
            stringResource(id = R.string.label_wallpapers)
        )

        if (!iconsSetting.contains(old_new_test))
            iconsSetting.add(old_new_test)
        if (!iconsSetting.contains(old_new_test_news))
            iconsSetting.add(old_new_test_news)
        if (!iconsSetting.contains(old_continue_read))
            iconsSetting.add(old_continue_read)
        // The quotes card appears when either an image or a text category id is saved. The else-if
        // keeps it from being added twice when both are saved.
        if (!sharedHelper.getString(mainActivity, "imagecatid").isNullOrEmpty()) {
            iconsSetting.add(qutoesCard)
        } else if (!sharedHelper.getString(mainActivity, "textcatid").isNullOrEmpty()) {
            iconsSetting.add(qutoesCard)
        }
        // The video and wallpaper cards each appear only when their own category id is saved in
        // preferences.
        if (!sharedHelper.getString(mainActivity, "videocatid").isNullOrEmpty()) {
            iconsSetting.add(videoCard)
        }
        if (!sharedHelper.getString(mainActivity, "wallcatid").isNullOrEmpty()) {
            iconsSetting.add(wallpaperCard)
        }

            // The shared entries go after the optional cards, so subscription always ends up as
            // the final item.
            iconsSetting.addAll(myList)

    } else {

        val old_new_test = SettingEntity(
            3,
            painterResource(
                id = R.drawable.new_new_testment
            ),
            "Quran Books"
        )

        val old_continue_read = SettingEntity(
            4,
            painterResource(
                id = R.drawable.continue_read
            ),
            stringResource(id = R.string.label_continue_reading)
        )

        val qutoesCard = SettingEntity(
            5,
            painterResource(
                id = R.drawable.ic_quotes
            ),
            mainActivity.getString(R.string.label_Quotes)
        )
        val videoCard = SettingEntity(
            6,
            painterResource(
                id = R.drawable.ic_videos
            ),
            mainActivity.getString(R.string.label_Videos)
        )
        val wallpaperCard = SettingEntity(
            7,
            painterResource(
                id = R.drawable.ic_wallpapers
            ),
            stringResource(id = R.string.label_wallpapers)
        )

        // On a list that is still empty, inserting at positions 0 and 1 gives the same order as
        // plain appends: book first, then continue reading.
        if (!iconsSetting.contains(old_new_test))
            iconsSetting.add(0, old_new_test)
        if (!iconsSetting.contains(old_continue_read))
            iconsSetting.add(1, old_continue_read)
        if (!sharedHelper.getString(mainActivity, "imagecatid").isNullOrEmpty()) {
            iconsSetting.add(qutoesCard)
        } else if (!sharedHelper.getString(mainActivity, "textcatid").isNullOrEmpty()) {
            iconsSetting.add(qutoesCard)
        }
        if (!sharedHelper.getString(mainActivity, "videocatid").isNullOrEmpty()) {
            iconsSetting.add(videoCard)
        }
        if (!sharedHelper.getString(mainActivity, "wallcatid").isNullOrEmpty()) {
            iconsSetting.add(wallpaperCard)
        }

            // The shared entries are appended last here as well, so the subscription entry is the
            // final item for both app types.
            iconsSetting.addAll(myList)

    }


    // Shared with the grid closure, the drawer content, the counter dialog and onboardingLoader,
    // so any of them can request that the activity finish.
    val toFinishActivity = remember { mutableStateOf(false) }
    // The last grid item (subscription) is hidden when subscriptions are disabled
    val index = if (stringResource(R.string.label_Subscription_enable).equals("false")) {
        iconsSetting.size - 1
    } else {
        iconsSetting.size
    }


    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(if (darkmode.value) ComposeColor(Color.parseColor("#454545")) else ComposeColor.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The banner card and the grid card share this Box. The grid card's top padding of
        // cardsize250 places it over the lower part of the banner.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxSize()
                .background(color =  ComposeColor(Color.parseColor(
                    if(darkmode.value){
                        "#454545"
                    }else{
                        "#F9F9F9"
                    }

                )))
        ) {
            // Making a verse of the day to Banner UI
            Card(
                modifier = Modifier
                    .wrapContentSize(),
                shape = RoundedCornerShape(0.dp),
                backgroundColor = ComposeColor(Color.parseColor(
                    if(darkmode.value){
                        "#454545"
                    }else{
                        "#FFFFFF"
                    }

                )),
                elevation = 10.dp
            ) {
                val vm = ViewModelProvider(mainActivity).get(BibleViewModel::class.java)
                // Banner rows are loaded synchronously during composition, and options is rebuilt
                // from them every time this block recomposes.
                val datavalues = homeBannerViewModel.displayAllBaners("3", "4")
                println("timeInMillis value " + Calendar.getInstance().timeInMillis + "  datavalues data " + datavalues)
                val options = ArrayList<homebannerData>()
                // Before the first API sync every active banner is shown, afterwards only the synced ids
                for (i in 0 until datavalues.size) {
                    val banner = datavalues[i]
                    // An empty "Banner" preference means no sync has succeeded yet. The `!!`
                    // requires getString to return non-null here. Rows with flag "2" are copied
                    // directly, and rows with flag "1" are looked up again with the current time
                    // and added only when that lookup returns a row.
                    if (sharedHelper.getString(mainActivity, "Banner")!!.isEmpty()) {
                        if (banner.is_active == "0" && banner.banner_date_is_available == "2") {
                            // Copies each field of the stored row into a new homebannerData, in
                            // constructor order.
                            options.add(with(banner) {
                                homebannerData(
                                    id, banner_date_is_available, banner_end_date, banner_id,
                                    banner_image_url, banner_name, banner_start_date, banner_type,
                                    banner_type_name, book_number, chapter_number, feature_name,
                                    festivel_date, festivel_name, festivel_web_url, is_active,
                                    promotion_name, promotion_web_url, subscription_type,
                                    verse_number, video_type, video_url
                                )
                            })
                        } else if (banner.is_active == "0" && banner.banner_date_is_available == "1") {
                            val singleBanner = homeBannerViewModel.displaySingleBaner(
                                Calendar.getInstance().timeInMillis, "3", "4", banner.banner_id
                            )
                            if (singleBanner != null) {
                                options.add(singleBanner)
                            }
                        }
                    } else if (banner.is_active == "0" && banner.banner_date_is_available == "2"
                        && sharedHelper.getList(mainActivity, "bannerArray").contains(banner.banner_id)
                    ) {
                        options.add(with(banner) {
                            homebannerData(
                                id, banner_date_is_available, banner_end_date, banner_id,
                                banner_image_url, banner_name, banner_start_date, banner_type,
                                banner_type_name, book_number, chapter_number, feature_name,
                                festivel_date, festivel_name, festivel_web_url, is_active,
                                promotion_name, promotion_web_url, subscription_type,
                                verse_number, video_type, video_url
                            )
                        })
                    } else if (banner.is_active == "0" && banner.banner_date_is_available == "1"
                        && sharedHelper.getList(mainActivity, "bannerArray").contains(banner.banner_id)
                    ) {
                        val singleBanner = homeBannerViewModel.displaySingleBaner(
                            Calendar.getInstance().timeInMillis, "3", "4", banner.banner_id
                        )
                        if (singleBanner != null) {
                            options.add(singleBanner)
                        }
                    }
                }
                println("timeInMillis array " + options + "  datavalues data " + datavalues)
                if (options.isNotEmpty()) {
                    // The pager has one page more than there are banners; for example, 2 banners
                    // give pages 0 to 2. The page index goes to the closure, which decides what
                    // each page shows.
                    HorizontalPager(
                        count = options.size + 1,
                        state = pagerState2
                    ) { page ->
                        MenuScreenHomeMenuscreenHomeClosure2x1x1x1(mainActivity, options, videoplay, AtomicReference(popupfestival), AtomicReference(scope), modalBottomSheetState2)(this, page)
                    }
                } else {
                    // Fallback when no banner qualifies. It reads the verse-of-the-day row with
                    // the latest timestamp, and the verse number becomes "0" when that row has
                    // none.
                    val database = bibleDatabase.getInstance(mainActivity)
                    val verseNumber = if (!database.verseofthedaydao()
                            .versenum(database.verseofthedaydao().displayMaxTImeStam()).isNullOrEmpty()
                    ) {
                        database.verseofthedaydao().versenum(database.verseofthedaydao().displayMaxTImeStam())
                    } else {
                        "0"
                    }
                    database.verseofthedaydao().booknum(database.verseofthedaydao().displayMaxTImeStam())
                    // Book and chapter come from the same latest-timestamp row, so all three
                    // values describe one stored verse of the day.
                    val booknum = database.verseofthedaydao().booknum(database.verseofthedaydao().displayMaxTImeStam())
                    database.verseofthedaydao().chapternum(database.verseofthedaydao().displayMaxTImeStam())
                    val chapternum =
                        database.verseofthedaydao().chapternum(database.verseofthedaydao().displayMaxTImeStam())
                    // verseNumber is converted with toInt, so the stored verse number must be
                    // numeric text.
                    val verse = database.verseDao().getVerse(booknum, chapternum, verseNumber.toInt())

                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(imagesize320.dp)
                            .clickable { }
                    ) {
                        // Background image rotates through bannerimagearrary once a day
                        val bannerImage: Int
                        // A stored timestamp of 0 means this branch has never run. It records the
                        // current time, resets the image index to 0 and shows bannerbgone.
                        if (sharedHelper.getLong(mainActivity, "onetimeapicallbannertimestramp") == 0L) {
                            sharedHelper.putLong(
                                mainActivity,
                                "onetimeapicallbannertimestramp",
                                Calendar.getInstance().timeInMillis
                            )
                            sharedHelper.putInt(mainActivity, "bannerimageonetimeshow", 0)
                            bannerImage = R.drawable.bannerbgone
                        } else {
                            val currentDate = CurrentDate()
                            val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                            // Counts the days between the stored day and today, both formatted as
                            // dd-MM-yyyy, so only a change of calendar date counts.
                            val countOfDays = getCountOfDays(
                                sdf.format(sharedHelper.getLong(mainActivity, "onetimeapicallbannertimestramp")),
                                currentDate, "dd-MM-yyyy"
                            )
                            println("firstTimeLaunchDate value " + countOfDays)
                            // Once a day or more has passed, the timestamp moves to now and the
                            // index advances by one. Example with an array of size 4: stored 0
                            // shows and saves 1; stored 2 gives ft 3, which equals size − 1, so
                            // index 0 is shown and saved.
                            if (countOfDays >= 1) {
                                sharedHelper.putLong(
                                    mainActivity,
                                    "onetimeapicallbannertimestramp",
                                    Calendar.getInstance().timeInMillis
                                )
                                val ft = sharedHelper.getInt(mainActivity, "bannerimageonetimeshow") + 1
                                if (ft != bannerimagearrary.size - 1) {
                                    bannerImage = bannerimagearrary[ft]
                                    sharedHelper.putInt(mainActivity, "bannerimageonetimeshow", ft)
                                } else {
                                    bannerImage = bannerimagearrary[0]
                                    sharedHelper.putInt(mainActivity, "bannerimageonetimeshow", 0)
                                }
                            } else {
                                // On the same day, the image at the stored index plus one is shown
                                // without saving that index. The index is reset to 0 only on the
                                // wrap case.
                                val ft = sharedHelper.getInt(mainActivity, "bannerimageonetimeshow") + 1
                                if (ft != bannerimagearrary.size - 1) {
                                    bannerImage = bannerimagearrary[ft]
                                } else {
                                    bannerImage = bannerimagearrary[0]
                                    sharedHelper.putInt(mainActivity, "bannerimageonetimeshow", 0)
                                }
                            }
                        }
                        Image(
                            painter = painterResource(bannerImage),
                            contentDescription = "homescreen",
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.FillBounds
                        )
                        // Draws the bottom-sheet scrim colour over the whole image, behind the
                        // verse text.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(ModalBottomSheetDefaults.scrimColor)
                        ) {
                        }
                        val bookName = database.bookDao().getBookName(booknum)
                        Column(
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .padding(start = 10.dp, end = 10.dp, bottom = 80.dp)
                        ) {
                            // Under APPTYPE 2 the chapter is left out of the reference. The verse
                            // is shown one higher than stored; for example, a stored "4" is
                            // displayed as 5.
                            AutoResizeText(
                                text = "$verse  \n- $bookName ${if (APPTYPE == 2) "" else chapternum + 1}:${verseNumber.toInt() + 1}",
                                fontSizeRange = FontSizeRange(5.nonScaledSp, 18.nonScaledSp),
                                color = ComposeColor.White,
                                fontWeight = FontWeight.ExtraBold,
                                fontFamily = FontFamily(Font(R.font.regular)),
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }

            }
        // The top padding pushes this card down so that it overlaps the banner, and the side
        // padding keeps it inset from the screen edges.
        Card(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start =size15.dp, top =cardsize250.dp, end =size15.dp, bottom =0.dp),
            shape = RoundedCornerShape(15.dp),
            backgroundColor = if(darkmode.value) ComposeColor.Black else ComposeColor.White    ,
              elevation = 10.dp
        )
        {
            //  Making a Grid type Home screen
            LazyVerticalGrid(
                columns=GridCells.Fixed(  if (utils.TabDevice(mainActivity)) 4 else 3 ),
                ) {

                // index, the entry list and every shared state go into the closure that emits the
                // grid items. The AtomicReference wrappers hold the same state objects that the
                // dialogs and sheets below react to.
                MenuScreenHomeMenuscreenHomeClosure2x1x2x1(index, AtomicReference(iconsSetting), AtomicReference(scope), mainActivity, AtomicReference(toFinishActivity),
                    navController, AtomicReference(rateUs), modalBottomSheetState1, pagerState1, AtomicReference(modalBottomSheetStates), AtomicReference(darkmode))(this)
            }
        }
        }
    }


    // AppDrawer (Old test, New test, continue reading etc  )
    ModalBottomSheetLayout(
        sheetContent = {
            Card(
                modifier = Modifier
                    .fillMaxHeight(),
                backgroundColor = ComposeColor(color)
            ) {
                // Receives the theme colour, sheet and pager states, the counter flag and the
                // finish flag, so actions inside the drawer can close it, open the counter dialog
                // or request that the activity finish.
                MenuScreenHomeContent(
                    mainActivity, color, pagerState1, scope, modalBottomSheetState1,
                    readName, bibleViewModel, darkmode, counter,
                    toFinishActivity, navController, Markviewmodel
                )()
            }
        },
        sheetState = modalBottomSheetState1,
        sheetShape = RoundedCornerShape(10.dp)
    ) {

    }
    // Uses the same sheet state and scope that the grid closure receives, so both drive one
    // subscription sheet.
    AfterSbuscrption(navController,mainActivity,
        modalBottomSheetStates, scope
    )

    // onDismissRequest does nothing, so the dialog stays open until the closure changes videoplay.
    if (videoplay.value.equals("videoclick")) {
        AlertDialog(
            onDismissRequest = { },
            buttons = {
                Card(
                    modifier = Modifier
                        .wrapContentSize()
                        .background(ComposeColor.White),
                    shape = RoundedCornerShape(10.dp)
                ) {
                    MenuScreenHomeMenuscreenHomeClosure5x1(videoplay)()
                }
            },
            modifier = Modifier.background(ComposeColor.Transparent),
            shape = RoundedCornerShape(10.dp)
        )
    }


    ModalBottomSheetLayout(
        sheetContent = {
            Box(
                modifier = Modifier
                    .padding(top = 10.dp, end = 10.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopEnd
            ) {
                Image(
                    painter = painterResource(R.drawable.closecircle),
                    contentDescription = "Subscription Icon",
                    modifier = Modifier
                        .rotate(45f)
                        .size(size25.dp)
                        .clickable {
                            // hide() suspends, so it runs in the remembered scope, not directly in
                            // the click handler.
                            scope.launch { modalBottomSheetState2.hide() }
                        }
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(ComposeColor.White)
                    .verticalScroll(rememberScrollState())
            ) {
                // The WebView exists only while videoplay is "weburl". Setting a plain
                // WebViewClient keeps navigation inside the view, and update reloads baseUrl
                // whenever the AndroidView updates.
                if (videoplay.value.equals("weburl")) {
                    AndroidView(
                        factory = { context ->
                            WebView(context).apply {
                                webViewClient = WebViewClient()
                            }
                        },
                        update = { webView ->
                            webView.loadUrl(baseUrl)
                        }
                    )
                }
            }
        },
        sheetState = modalBottomSheetState2,

        ) {

    }


    if (closeapp.value) {
        AlertDialog(
            onDismissRequest = { },
            buttons = {
                Card(
                    modifier = Modifier
                        .wrapContentHeight()
                        .width(320.dp)
                        .fillMaxWidth(),
                    backgroundColor = ComposeColor.White
                ) {
                    // The exit dialog content gets the theme colour and the closeapp state, which
                    // it can clear to close the dialog.
                    MenuScreenHomeMenuscreenHomeClosure8x1(mainActivity, color, AtomicReference(closeapp))()
                }
            },
            shape = RoundedCornerShape(10.dp)
        )

    }
    // The counter dialog ignores outside taps. Only the closures it hosts can clear counter.
    if (counter.value) {
        AlertDialog(
            onDismissRequest = { },
            buttons = {
                Box(
                    modifier = Modifier
                        .height(470.dp)
                        .fillMaxWidth()
                ) {
                    Card(
                        modifier = Modifier.fillMaxSize(),
                        shape = RoundedCornerShape(10.dp),
                        backgroundColor = ComposeColor(Color.parseColor("#FFFFFF"))
                    ) {
                        MenuScreenHomeMenuscreenHomeClosure10x1x1(
                            AtomicReference(counter), AtomicReference(Markviewmodel), mainActivity, modalBottomSheetState1,
                            AtomicReference(scope), AtomicReference(toFinishActivity), navController
                        )()
                    }
                    // The bottom button is shown only while the drawer sheet is hidden. Its click
                    // handler gets the scope, counter and sheet state, so it can change both.
                    if (!modalBottomSheetState1.isVisible) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .align(Alignment.BottomCenter)
                                .background(ComposeColor.White)
                        ) {
                            Button(
                                onClick = MenuScreenHomeMenuscreenHomeClosure10x1x2x1(AtomicReference(scope), mainActivity, AtomicReference(counter), modalBottomSheetState1),
                                modifier = Modifier.align(Alignment.Center),
                                colors = ButtonDefaults.buttonColors(
                                    backgroundColor = ComposeColor(Color.parseColor("#000000"))
                                )
                            ) {
                                MenuScreenHomeMenuscreenHomeClosure10x1x2x2(mainActivity)(this)
                            }
                        }
                    }
                }
            }

        )

    }

// The rate-us dialog is shown while rateUs is true. It receives that state so it can close itself.
if(rateUs.value){
rateus_alert(rateUs,darkmode,navController,mainActivity,"Manuvel")

}

    // Unlike the other dialogs, this one closes on an outside tap by clearing popupfestival.
    if (popupfestival.value) {
        Dialog(
            onDismissRequest = { popupfestival.value = false }) {
            Box(
                modifier = Modifier
                    .height(450.dp)
                    .width(300.dp)
            ) {
                Card(
                    modifier = Modifier.wrapContentSize(),
                    shape = RoundedCornerShape(10.dp)
                ) {
                    MenuScreenHomeMenuscreenHomeClosure12x1x1(this@Box, AtomicReference(popupfestival))()
                }
            }
        }

    }





// Both are called on every composition of this screen.
verseoftheday(mainActivity)
    onboardingLoader(toFinishActivity, mainActivity)

    // Back closes the drawer sheet first, then the web sheet. Only when neither is visible does it
    // open the exit dialog or navigate home.
    BackHandler(enabled = true) {

        if (modalBottomSheetState1.isVisible) {
            scope.launch { modalBottomSheetState1.hide() }
        } else if (modalBottomSheetState2.isVisible) {
            scope.launch { modalBottomSheetState2.hide() }
        } else {

           // When "onetimeshowhomescreen" is false or missing, back opens the exit dialog.
           // Otherwise it navigates to the home route with four "null" segments.
           if(!sharedHelper.getBoolean(mainActivity,"onetimeshowhomescreen")){
                closeapp.value = true
            } else {
                navController.navigate(Screen.home.route + "/null /null /null /null")
            }
        }

    }

}

/**
 * Creates the shared ExoPlayer and StyledPlayerView in utils on the first call only and reuses
 * them afterwards. Every call replaces the media item with demourl and applies the view settings
 * again.
 */
fun videoplayer(mainActivity: MainActivity) {
    // Allowing cross-protocol redirects lets the HTTP source follow redirects between http and
    // https.
    val httpDataSourceFactory =
        DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
    val dataSourceFactory = DefaultDataSource.Factory(mainActivity, httpDataSourceFactory)
    if (exoPlayer == null) {
        exoPlayer = ExoPlayer.Builder(mainActivity)
            .setMediaSourceFactory(
                DefaultMediaSourceFactory(dataSourceFactory)
            )
            .build()
        playerView = StyledPlayerView(mainActivity)

        // Attaching the player only when both are first created keeps the view bound to that
        // single instance on later calls.
        playerView!!.player = exoPlayer
    }


    // Uri.parse is given the current demourl, so that URL must be set before this call.
    val mediaItem: MediaItem = MediaItem.fromUri(Uri.parse(demourl))
    exoPlayer!!.setMediaItem(mediaItem)


    exoPlayer!!.setPlayWhenReady(true)
    playerView!!.setShowNextButton(false)
    playerView!!.setShowPreviousButton(false)
    playerView!!.setShowBuffering(StyledPlayerView.SHOW_BUFFERING_WHEN_PLAYING)
    playerView!!.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL)

}


/**
 * Fetches banners for the app's package and BANNERAPPLANG, then adds or updates each one in the
 * view model's storage by banner_id. After the last item it sets data to true, writes "Banner" and
 * saves the id list. It is safe to call on every recomposition because the day check and
 * oneTimeCall limit it to one request.
 */
fun HomeBannerAPI(activity: MainActivity, data: MutableState<Boolean>,
                  homebanner: home_banner_festival_viewmodel) {

  println("HomeBannerAPI")
    // Once a sync has succeeded, the guards are cleared only after a day has passed. Example: a
    // fetch on the 10th and an open on the 11th give a count of 1, so the flag and oneTimeCall are
    // reset and a new request follows.
    if (sharedHelper.getBoolean(activity, "onetimeapicallbanner")) {
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val firstTimeLaunchDate = getCountOfDays(
            sdf.format(sharedHelper.getLong(activity, "onetimeapicallbannertimestrampapi")),
            CurrentDate(), "dd-MM-yyyy"
        )
        if (firstTimeLaunchDate >= 1) {
            oneTimeCall = false
            sharedHelper.putBoolean(activity, "onetimeapicallbanner", false)
        }
        println(
            "firstTimeLaunchDate " + firstTimeLaunchDate + "  " + sharedHelper.getLong(
                activity,

                "onetimeapicallbannertimestrampapi"
            )
        )
    }

    // The timestamp is written before the request, so a failed request still starts the daily
    // clock. The preference flag is set only on result "1", so after a failure a new process
    // retries while the current one does not.
    if (!oneTimeCall && !sharedHelper.getBoolean(activity, "onetimeapicallbanner")) {

        sharedHelper.putLong(
            activity,
            "onetimeapicallbannertimestrampapi",
            Calendar.getInstance().getTimeInMillis()
        )
        oneTimeCall = true


        homebanner.gethomebannerApi("com.sky.malayalambible", BANNERAPPLANG)
            .enqueue(object : Callback<homebanner> {

                override fun onResponse(
                    call: Call<homebanner>,
                    response: Response<homebanner>
                ) {
                    // An unsuccessful HTTP status returns before anything is cleared, so the
                    // stored banners and the saved id list stay as they were.
                    if (!response.isSuccessful) {
                        return
                    }

                    // Cleared before refilling, so the saved list reflects only this response and
                    // not earlier ones.
                    banneridArray.clear()
                    homebannerDatas = response.body()


                    // Only result "1" marks the sync as done. Any other result leaves the flag
                    // false, so a later process fetches again.
                    if (response.body()!!.result.equals("1")) {

                        sharedHelper.putBoolean(activity, "onetimeapicallbanner", true)

                        // With an empty data list, the range 0..-1 is empty. In that case data
                        // stays false and neither "Banner" nor "bannerArray" is updated.
                        for ( i in 0..homebannerDatas!!.data.size-1) {

                            banneridArray.add(homebannerDatas!!.data[i].banner_id)
                            with(homebannerDatas!!.data[i]) {
                                // A banner_id already in storage is updated while keeping its
                                // local id. A new banner_id is inserted with 0 as its id.
                                if (homebanner.checkBannerId(banner_id)) {
                                    val idbanner = homebanner.getSingleBannerId(
                                        banner_id
                                    )


                                    homebanner.updatebanner(
                                        homebannerData(
                                            idbanner.id,
                                            banner_date_is_available = banner_date_is_available,
                                            banner_end_date = banner_end_date,
                                            banner_id = banner_id,
                                            banner_image_url = banner_image_url,
                                            banner_name = banner_name,
                                            banner_start_date = banner_start_date,
                                            banner_type = banner_type,
                                            banner_type_name = banner_type_name,
                                            book_number = book_number,
                                            chapter_number = chapter_number,
                                            feature_name = feature_name,
                                            festivel_date = festivel_date,
                                            festivel_name = festivel_name,
                                            festivel_web_url = festivel_web_url,
                                            is_active = is_active,
                                            promotion_name = promotion_name,
                                            promotion_web_url = promotion_web_url,
                                            subscription_type = subscription_type,
                                            verse_number = verse_number,
                                            video_type = video_type,
                                            video_url = video_url
                                        )
                                    )

                                } else {
                                    homebanner.insertbanner(
                                        homebannerData(
                                            0,
                                            banner_date_is_available = banner_date_is_available,
                                            banner_end_date = banner_end_date,
                                            banner_id = banner_id,
                                            banner_image_url = banner_image_url,
                                            banner_name = banner_name,
                                            banner_start_date = banner_start_date,
                                            banner_type = banner_type,
                                            banner_type_name = banner_type_name,
                                            book_number = book_number,
                                            chapter_number = chapter_number,
                                            feature_name = feature_name,
                                            festivel_date = festivel_date,
                                            festivel_name = festivel_name,
                                            festivel_web_url = festivel_web_url,
                                            is_active = is_active,
                                            promotion_name = promotion_name,
                                            promotion_web_url = promotion_web_url,
                                            subscription_type = subscription_type,
                                            verse_number = verse_number,
                                            video_type = video_type,
                                            video_url = video_url
                                        )
                                    )
                                }

                            }
                            // Runs after the last item has been stored. Setting "Banner" to a
                            // non-empty value switches the composable to filtering by the saved
                            // "bannerArray".
                            if (i == homebannerDatas!!.data.size -1 ) {

                                data.value = true
                                sharedHelper.putString(activity,"Banner","Values")
                                sharedHelper.setLists(banneridArray,activity,"bannerArray")

                            }

                        }
                    }
                    // Uses `!!` because the body was already accessed above for the result check.
                    println("Push notifucation response " + response.body()!!)
                }

                override fun onFailure(
                    call: Call<homebanner>,
                    t: Throwable
                ) {
                    // A failure is only logged. oneTimeCall stays true, so this process makes no
                    // retry.
                    println("Push notifucation Faliure " + t.message)
                }
            })
    }

}
