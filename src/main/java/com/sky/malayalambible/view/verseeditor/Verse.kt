/*
 * Builds a Compose screen that shows a top bar, then either an offline panel with a Retry button
 * or a lazy list of quotes read from an activity-scoped Textquotes_viewmodel, with a modal share
 * sheet drawn over it. On every composition the screen either asks the server for app settings
 * through check_API_INFOVersEdit, when no "verseditid" is stored and no request is pending, or
 * passes the stored id to Textedit. The request callback saves several ids and flags into
 * sharedHelper, then calls Textedit itself. The top-level versEditAPiCall flag stops repeat
 * requests across compositions, and two remembered Int states are shared by the list rows and the
 * share sheet.
 */
package com.sky.malayalambible.view.verseeditor

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import com.kpstv.compose.kapture.attachController
import com.kpstv.compose.kapture.rememberScreenshotController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.navigation.audiobible
import com.sky.malayalambible.view.checkForInternet
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.viewModel.Apiviewmodel_viewmodel.audiobible_viewmodel
import com.sky.malayalambible.viewmodel.api.Textquotes_viewmodel
import com.sky.malayalambible.ui.theme.fer
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

const val REQUEST_CODE = 100

/**
 * Process-wide guard for the settings request: check_API_INFOVersEdit sets it to true before
 * enqueuing, and only onFailure sets it back to false.
 */
var versEditAPiCall = false

@RequiresApi(Build.VERSION_CODES.P)
@SuppressLint("CoroutineCreationDuringComposition", "UnrememberedMutableState")
@OptIn(
    ExperimentalFoundationApi::class, ExperimentalMaterialApi::class, ExperimentalFoundationApi::class,
    androidx.compose.ui.ExperimentalComposeUiApi::class
)
/**
 * Called again on each recomposition, so every statement before the Column runs each time, not
 * once; only values wrapped in remember keep their state between runs.
 */
@Composable
fun textquotes(
    mainActivity: MainActivity,
    navController: NavController,
    Textcategory_id: String,
    category_name: String,
    index: String
) {

    var Shareitem_clicked by remember { mutableStateOf(true) }
    var Shareitem_clickedposition by remember { mutableStateOf(-1) }
    val screenshotController = rememberScreenshotController()
    val menushare by remember { mutableStateOf(false) }
    var address by remember { mutableStateOf(false) }

    // A new AtomicReference is made on each composition, but it wraps the same remembered
    // MutableState, so the selected position survives. get() is never null here because the
    // reference is built with a value, which is what the later get()!! calls rely on.
    val index = AtomicReference<MutableState<Int>?>(remember { mutableStateOf(0) })
    val indextextauthor = AtomicReference<MutableState<Int>?>(remember { mutableStateOf(0) })
    val scope: CoroutineScope = rememberCoroutineScope()
    // Remembered, so the list object persists; its contents are rebuilt from the view model in the
    // online branch.
    val verse: SnapshotStateList<utils.Companion.verse> = remember {
        mutableStateListOf()
    }
    var rotationstate by remember {
        mutableStateOf(true)
    }
    val clipboardManager = LocalClipboardManager.current
    // ViewModelProvider keyed on the activity returns the same instance for the activity's
    // lifetime, so quotecategory and other loaded data carry over between recompositions.
    val viewModel = AtomicReference<Textquotes_viewmodel?>(
        ViewModelProvider(mainActivity)[Textquotes_viewmodel::class.java]
    )
    // Connectivity is read only when the state is first remembered; after that only the Retry
    // button reads it again.
    var networkStatus = remember { mutableStateOf(checkForInternet(mainActivity)) }

    viewModel.get()!!.textcheck = false

    val options = BitmapFactory.Options()
    options.inPreferredConfig = Bitmap.Config.ARGB_8888

    // bottomsheet for share Verse
    val state = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
    )

    val back = remember {
        mutableStateOf(false)
    }
//for open dialogue
    val openDialog = remember { mutableStateOf(false) }

    //api call for get textverse data
    if (utils.sharedHelper.getString(mainActivity, "verseditid")!!
            .isNullOrEmpty() && !versEditAPiCall
    ) {
        // Reached only when no verse editor id is stored and no request is in flight; the id
        // arrives later through the callback, which calls Textedit itself.
        check_API_INFOVersEdit(mainActivity, viewModel.get()!!)
    } else {
        // Runs on every recomposition while the stored id is present or a request is pending, so
        // Textedit is called repeatedly, not once.
        viewModel.get()!!.Textedit(utils.sharedHelper.getString(mainActivity, "verseditid")!!)
    }

    //toolbar of didnt verse section
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.LightGray),
        Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The bar and the Box inside it are both painted with the same parsed colour, so the Box
        // fills the bar with no visible seam.
        TopAppBar(
            modifier = Modifier.height(70.dp),
            backgroundColor = Color(android.graphics.Color.parseColor("#4285F4"))
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(android.graphics.Color.parseColor("#4285F4")))
            ) {
                // indication = null removes the press ripple; the click handler comes from
                // VerseTextquotesClosure1x1x1x1 with the NavController.
                Icon(
                    imageVector = Icons.Default.KeyboardArrowLeft,
                    contentDescription = "",
                    modifier = Modifier
                        .size(utils.iconfortopbar.dp)
                        .align(Alignment.CenterStart)
                        .clickable(
                            interactionSource = utils.interactionSource,
                            indication = null,
                            onClick = VerseTextquotesClosure1x1x1x1(navController)
                        ),
                    tint = Color.White
                )

                Text(
                    text = category_name,
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    fontSize = getNonScaledSp(utils.fontsizefortoppar),
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.regular))
                )
            }
        }

        // Because networkStatus is a MutableState, changing it from the Retry button recomposes
        // this branch.
        if (!networkStatus.value) {

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // A Box layers its children, so their positions come from align: the image at the
                // top, the text in the centre and the button at the bottom of the 150 dp area.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(150.dp)
                ) {

                    Image(
                        painter = painterResource(id = R.drawable.nowifi),
                        contentDescription = "",
                        modifier = Modifier
                            .size(40.dp)
                            .align(Alignment.TopCenter)
                    )

                    Spacer(modifier = Modifier.padding(10.dp))

                    Text(
                        text = stringResource(id = R.string.no_internet_desc),
                        fontSize = getNonScaledSp(utils.default_fontSize),
                        textAlign = TextAlign.Center,
                        fontFamily = FontFamily(Font(R.font.regular)),
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.Center)
                    )

                    // Sets networkStatus to the result of a fresh check; if it is true, the next
                    // composition shows the quote list.
                    OutlinedButton(
                        onClick = {

                            networkStatus.value = checkForInternet(mainActivity)

                        },
                        shape = RoundedCornerShape(20.dp),
                        border = BorderStroke(2.dp, fer),
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                    ) {

                        Row(
                            modifier = Modifier,
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.refresh),
                                contentDescription = "",
                                modifier = Modifier.padding(end = 4.dp),
                                tint = fer
                            )

                            Text(
                                text = mainActivity.resources.getString(R.string.feedbace_Retry),
                                color = fer,
                                fontSize = getNonScaledSp(utils.default_fontSize),
                                fontFamily = FontFamily(Font(R.font.regular)),
                            )
                        }


                    }

                }
            }

        } else {
            // Clearing first keeps verse in step with quotecategory without piling up duplicates
            // across recompositions; for example, three quotes give exactly three entries, each
            // with 0 as its last argument.
            verse.clear()

            for (i in 0 until viewModel.get()!!.quotecategory.size) {
                verse.add(
                    utils.Companion.verse(
                        viewModel.get()!!.quotecategory[i].author,
                        viewModel.get()!!.quotecategory[i].category_id,
                        viewModel.get()!!.quotecategory[i].quotes_id,
                        viewModel.get()!!.quotecategory[i].quotes_name, 0
                    )
                )
            }
            // attachController links this list to screenshotController, so that controller can
            // capture what the list draws.
            LazyColumn(
                modifier = Modifier
                    .attachController(screenshotController)
                    .fillMaxSize()
            ) {
                // One row per quotecategory entry, so an empty category shows an empty list; each
                // row's content comes from VerseTextquotesClosure1x3x1, which receives the shared
                // index states, the coroutine scope and the sheet state.
                items(viewModel.get()!!.quotecategory.size, itemContent = VerseTextquotesClosure1x3x1(
                    viewModel,
                    this@Column,
                    index,
                    scope,
                    state,
                    indextextauthor
                ))

            }


        }


    }

    // Placed after the Column so the sheet layout is drawn over the screen; it gets the unwrapped
    // remembered states, so any value set in them is the same one the sheet sees.
    ShareBottomS(
        ShareBottomS = state,
        mainActivity,
        hide = back,
        openDialog,
        index.get()!!,
        navController,
        indextextauthor.get()!!
    )
}

/**
 * Hosts the share sheet and reacts to its state: each time the sheet's current value changes, a
 * target of HalfExpanded resets the hide and dialog flags and starts the sheet action from
 * VerseShareBottomSClosure1x1.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalAnimationApi::class)
@Composable
fun ShareBottomS(
    ShareBottomS: ModalBottomSheetState,
    mainActivity: MainActivity,
    hide: MutableState<Boolean>,
    openDialog: MutableState<Boolean>,
    index: MutableState<Int>,
    navController: NavController,
    indextextauthor: MutableState<Int>
) {
    // Remembered scope tied to this composable, not to the LaunchedEffect.
    val scope: CoroutineScope = rememberCoroutineScope()
    // The effect restarts whenever currentValue changes, and the check reads targetValue, so it
    // fires while the sheet is moving to or resting at half height.
    LaunchedEffect(key1 = ShareBottomS.currentValue) {
        if (ShareBottomS.targetValue == ModalBottomSheetValue.HalfExpanded) {
            hide.value = false
            openDialog.value = false
            // Launched in the remembered scope, so the job is not cancelled when the effect
            // restarts on the next change of currentValue.
            scope.launch(block = VerseShareBottomSClosure1x1(ShareBottomS))
        }
    }


    //    Bottomsheet for share Verse
    ModalBottomSheetLayout(
        sheetContent = verseSheetContent(),
        sheetState = ShareBottomS,
        content = verseSheetBody()

    )
}

/**
 * Asks the server for app settings, stores them in sharedHelper, then loads the verse editor data;
 * it returns at once and the work finishes in the Retrofit callback.
 */
fun check_API_INFOVersEdit(mainActivity: MainActivity, textquoteditor: Textquotes_viewmodel) {

    // Set before enqueueing, so compositions that run before the response arrives skip the request
    // branch.
    versEditAPiCall = true
    val viewModel_audiobible: audiobible_viewmodel =
        ViewModelProvider(mainActivity)[audiobible_viewmodel::class.java]
    // Builds the request with three empty strings and the app package name; enqueue runs it off
    // the calling thread.
    val call: Call<audiobible> = viewModel_audiobible.audiobible_viewmodel(
        "",
        "",
        "com.sky.malayalambible",
        ""
    )
    // On Android, Retrofit delivers these callbacks on the main thread.
    call.enqueue(object : Callback<audiobible> {
        override fun onResponse(
            call: Call<audiobible>,
            response: Response<audiobible>
        ) {
            // An error status leaves versEditAPiCall set to true and stores nothing, so later
            // compositions take the Textedit branch.
            if (!response.isSuccessful) {
                return
            }
            println("onResponse Failure " + response.body()!!.data)

            // Nothing below runs unless result equals the string "1"; any other value ends the
            // callback without storing anything.
            val dataaudiobible = response.body()!!

            // check if api result is loaded
            if (dataaudiobible.result == "1") {


                // Each category id is written under a fixed key; the "verseditid" entry is the
                // value textquotes checks to decide between fetching settings and calling
                // Textedit.
                utils.sharedHelper.putString(
                    mainActivity,
                    "imagecatid",
                    dataaudiobible.data.image_app_id
                )
                utils.sharedHelper.putString(
                    mainActivity,
                    "textcatid",
                    dataaudiobible.data.quote_app_id
                )
                utils.sharedHelper.putString(
                    mainActivity,
                    "videocatid",
                    dataaudiobible.data.video_app_id
                )
                utils.sharedHelper.putString(
                    mainActivity,
                    "wallcatid",
                    dataaudiobible.data.wallpaper_cat_id
                )
                utils.sharedHelper.putString(
                    mainActivity,
                    "verseditid",
                    dataaudiobible.data.verse_editor_app_id
                )

                // Audio, speech, push and ad settings come from the nested bible_audio_info object
                // and from data, and are stored under key names held in utils.
                val `bible_audio_info` = response.body()!!.data.bible_audio_info
                val data = response.body()!!.data
                utils.sharedHelper.putString(
                    mainActivity,
                    utils.audio_bible_baseurl,
                    `bible_audio_info`.audio_basepath
                )
                utils.sharedHelper.putString(
                    mainActivity,
                    utils.audio_bible_basepath_type,
                    `bible_audio_info`.audio_basepath_type
                )
                utils.sharedHelper.putString(
                    mainActivity,
                    utils.audiobibleisenable,
                    `bible_audio_info`.is_show_mp3_audio
                )
                utils.sharedHelper.putString(
                    mainActivity,
                    utils.PUSH_APP_ID,
                    data.push_appid
                )
                utils.sharedHelper.putString(
                    mainActivity,
                    utils.RewardedAdid,
                    data.ads_google_reward_id_android
                )
                utils.sharedHelper.putString(
                    mainActivity,
                    utils.texttospeechisenable,
                    `bible_audio_info`.is_text_to_speech_available_android
                )
                utils.sharedHelper.putString(
                    mainActivity,
                    utils.texttospeechlanguagecode,
                    `bible_audio_info`.text_to_speech_language_code_android
                )
                utils.sharedHelper.putString(
                    mainActivity,
                    utils.nativeadrow,
                    data.show_native_ads_row
                )
                // Reads the id back from storage right after writing it, so the value used is the
                // one just saved from the response.
                textquoteditor.Textedit(utils.sharedHelper.getString(mainActivity, "verseditid")!!)

            }

        }

        // Clearing the flag lets the next composition, if the id is still missing, send the
        // request again.
        override fun onFailure(call: Call<audiobible>, t: Throwable) {
            println("failure " + t.message)
            versEditAPiCall = false
        }


    })


}

// the share sheet's content and the screen under it (the lambdas ComposableSingletons.kt holds as VerseKt)
fun verseSheetContent(): @Composable ColumnScope.() -> Unit = {
    Box(Modifier.fillMaxWidth().height(40.dp)) {
        Image(
            painterResource(R.drawable.ic_baseline_image_24),
            "",
            Modifier.align(Alignment.Center).height(40.dp).width(40.dp).clickable {},
            contentScale = ContentScale.FillBounds)
    }
}

/**
 * Empty body, so the sheet layout draws nothing behind the sheet and the textquotes screen shows
 * underneath.
 */
fun verseSheetBody(): @Composable () -> Unit = {}
