/*
 * Shows the images of one category in a swipeable pager, starting at the image the caller picked,
 * with favourite, download and share actions for the page in view. On first entry, guarded by the
 * top-level imdown flag, it fetches the category through Retrofit into the shared imageshown
 * holder and sets alertw, which replaces the spinner with the pager. Each composition rebuilds
 * urlwithad from imageshown, puts an ad placeholder (image_id "ad") before every nativerow-th
 * image when ads apply, and maps the requested image index to its pager position. The buttons read
 * the pager's current page to pick the image, use Favouriteviewmodel for favourites, and pass
 * shared state holders (bitmapconvert, bitmapshare, hider, circlealert) to Imagedownbitmap or
 * Imagedownbitmapshare. Those holders feed the ScreenshotBox branch and the top-level
 * screenshotState. A modal bottom sheet hosted by MainScreenimage is driven from the info icon and
 * from a back handler.
 */
package com.sky.malayalambible.view.image

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController

import coil.compose.AsyncImage
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.sky.malayalambible.Entity.gentral_model.nativead_model
import com.sky.malayalambible.Entity.roomEntity.favourite
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.alerttoast
import com.sky.malayalambible.nonScaledSp
import com.sky.malayalambible.model.imagecatergories
import com.sky.malayalambible.ui.theme.fer
import com.sky.malayalambible.view.Image.imageshown
import com.sky.malayalambible.view.Image.imshow
import com.sky.malayalambible.view.ScreenshotBox
import com.sky.malayalambible.view.ScreenshotState
import com.sky.malayalambible.view.checkForInternet
import com.sky.malayalambible.view.loadinDialog
import com.sky.malayalambible.view.nativeadscreen
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.view.verseeditor.rememberScreenshotStates
import java.util.concurrent.atomic.AtomicReference
import com.sky.malayalambible.viewModel.Favouriteviewmodel
import com.sky.malayalambible.viewmodel.newviewmodel
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.Calendar

import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Request code passed to ActivityCompat.requestPermissions when the download button asks for
 * WRITE_EXTERNAL_STORAGE.
 */
private const val REQUEST_CODE = 100
var painterCondition = false
/**
 * Declared as a read-only val with the value null, so it stays null for the life of the process.
 */
val bitmap: Bitmap? = null
var painter: Painter? = null
/**
 * Assigned at the start of every singleimage composition and handed to ScreenshotBox. Reading it
 * before singleimage has composed once throws UninitializedPropertyAccessException, because it is
 * lateinit.
 */
lateinit var screenshotState: ScreenshotState
/**
 * Held in Compose snapshot state at top level, so any composable that reads it recomposes when it
 * changes. It starts as the string "0".
 */
var imageid by mutableStateOf("0")
/**
 * Set to 1 by the download button and to 0 by the share button just before the bitmap helpers run,
 * so it records which action started the current capture.
 */
var indexsforscreen = 0
// Counts the ad entries put in the pager (the wallpaper screen keeps its own count).
var increment = 0

/**
 * Entry composable for the single image screen. imageindex is a decimal string indexing
 * imageshown.data, valuechecker is shown as the title, and categoryid selects what the network
 * call loads. Both the pager and the action row are driven by urlwithad, which is rebuilt on every
 * composition from the top-level imageshown.
 */
@OptIn(
    ExperimentalPagerApi::class,
    ExperimentalMaterialApi::class,
    ExperimentalPagerApi::class
)
@Composable
fun singleimage(imageindex: String, mainActivity: MainActivity, navController: NavHostController, valuechecker: String, categoryid: String) {
    // Reassigned on every composition, so ScreenshotBox below and any other reader of the
    // top-level field see the state remembered for this screen.
    screenshotState = rememberScreenshotStates()
    // Delegated with by on a val, so it can only be read here. It stays null and only seeds
    // bitmapshare.
    val bitmapstate by remember { mutableStateOf<Bitmap?>(null) }
    val context = mainActivity
    // Raised by the add-to-favourites button after it puts the message in utils.ALERTCONTENT;
    // alerttoast renders it.
    val toast = remember { mutableStateOf(false) }
    alerttoast(toast)
    // Set only from the network callback when the response result is "1". Until then the content
    // area shows a spinner instead of the pager.
    val alertw = remember { mutableStateOf(false) }
    // While true, the pager is replaced by a ScreenshotBox. The flag's holder is passed to the
    // bitmap helpers and to the screenshot content, so they can switch the view.
    val bitmapconvert = remember { mutableStateOf(false) }
    val circlealert = remember { mutableStateOf(false) }
    val hider = remember { mutableStateOf(false) }
    val source = utils.sharedHelper.getBoolean(context, utils.dark)
    // Top bar colour chain: dark mode gives black; otherwise an empty or missing stored theme
    // falls back on APPTYPE and APPTHEME; otherwise the stored theme string is parsed. Example:
    // dark off, no stored theme, APPTYPE 1 and APPTHEME 5 gives "#043153". A stored theme that is
    // not a valid colour string makes parseColor throw IllegalArgumentException.
    val parsecolor: Int =
        if (source) android.graphics.Color.parseColor("#000000") else if (utils.sharedHelper.getString(
                context,
                utils.theme
            ).isNullOrEmpty()
        ) if (utils.APPTYPE == 1) if (utils.APPTHEME == 5) android.graphics.Color.parseColor("#043153") else android.graphics.Color.parseColor(
            "#3e54af"
        ) else android.graphics.Color.parseColor("#009000") else android.graphics.Color.parseColor(
            utils.sharedHelper.getString(context, utils.theme)
        )
    // Top-level flag, so the category request is sent once and is not sent again on recomposition
    // or later visits while imdown stays true.
    if (!imdown) {
        imdown = true
        // asked once the composition that holds the state the answer sets is applied (see the video screens)
        SideEffect {
        // Scoped to mainActivity through ViewModelProvider, so the same newviewmodel instance is
        // shared with other screens of that activity.
        val newviewmodel = ViewModelProvider(mainActivity)[newviewmodel::class.java]
        try {
            try {
                // The !! turns a null Call into a NullPointerException, which the outer catch
                // logs; no request is sent and the screen keeps its spinner. Otherwise the request
                // runs asynchronously and its callbacks update state holders remembered by this
                // composition.
                newviewmodel.Imageshow(categoryid)!!.enqueue(object : Callback<imagecatergories?> {
                    override fun onResponse(
                        call: Call<imagecatergories?>,
                        response: Response<imagecatergories?>
                    ) {
                        try {
                            // A non-2xx status is only logged. alertw and loadinDialog are left
                            // unchanged in that case.
                            if (!response.isSuccessful) {
                                println("Imageresponse fault")
                            } else {
                                // Writes the shared holder that indexsis and urlwithad read. The
                                // recomposition that picks it up is triggered by the state writes
                                // that follow, not by this assignment itself.
                                imageshown = response.body()
                                println("Imageresponse_whatcan i do" + imageshown!!.data)
                                println("Imageresponse_whatcan i do" + imageshown!!.result)
                                println("Imageresponse_whatcan i do" + imageshown!!.message)
                                // Only a result of "1" reveals the pager. With any other result
                                // the body is kept but the spinner stays.
                                if (imageshown!!.result == "1") {
                                    alertw.value = true
                                }
                                // Reached only when the body was read without throwing. A null
                                // body throws at the !! above, is logged, and leaves the loading
                                // dialog flag as it was.
                                loadinDialog.value = false
                            }
                        } catch (e: SocketTimeoutException) {
                            e.printStackTrace()
                        } catch (e: SocketException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(call: Call<imagecatergories?>, t: Throwable) {
                        try {
                            println("OnResponse Failure " + t.message)
                            // A failed call (no connection, timeout, parse error) only hides the
                            // loading dialog, so the content area keeps showing the spinner.
                            loadinDialog.value = false
                        } catch (e: SocketTimeoutException) {
                            e.printStackTrace()
                        } catch (e: SocketException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
            } catch (e: SocketException) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        }
    }
    // Not remembered: the list is rebuilt from imageshown on every composition, so it is empty
    // until the response has arrived.
    val urlwithad: ArrayList<nativead_model> = ArrayList()
    // Works out the pager page that holds the requested image. Ads are inserted only when the user
    // is not subscribed, AdsType is "1" and a native ad id is stored; otherwise the list mirrors
    // data one to one. An empty or null data set yields page 0.
    val indexsis = run {
        if (imageshown != null) {
            if (imageshown!!.data.isNotEmpty()) {
                if (!utils.sharedHelper.getBoolean(context, utils.subscriptionEnable) && utils.sharedHelper.getString(
                        context,
                        utils.AdsType
                    ) == "1" ) {

                    // With ads enabled but no ad id stored, control falls through to the plain
                    // copy loop below, so no ad entries appear.
                    if(!utils.sharedHelper.getString(context, utils.nativeadid).isNullOrEmpty()){
                        // Parsed with Integer.parseInt on each pass, so a non-numeric resource
                        // value throws NumberFormatException. A value of 0 makes the modulo throw
                        // ArithmeticException.
                        val rows = mainActivity.getString(R.string.nativerow)
                        // An ad entry goes in before every `rows`-th image
                        for (i in imageshown!!.data.indices) {
                            // Example with a row value of 3 and seven images: the list becomes 0,
                            // 1, 2, ad, 3, 4, 5, ad, 6. Index 0 never gets an ad in front of it.
                            if (i % Integer.parseInt(rows) == 0 && i > 0) {
                                urlwithad.add(nativead_model("ad", "ad", "ad", -1))
                                urlwithad.add(
                                    nativead_model(
                                        imageshown!!.data[i].image_id,
                                        imageshown!!.data[i].image,
                                        imageshown!!.data[i].image_name,
                                        i
                                    )
                                )
                                // Bumped for every ad inserted. Because the list is rebuilt on
                                // each composition, the count goes on growing across
                                // recompositions.
                                increment++
                            } else {
                                urlwithad.add(
                                    nativead_model(
                                        imageshown!!.data[i].image_id,
                                        imageshown!!.data[i].image,
                                        imageshown!!.data[i].image_name,
                                        i
                                    )
                                )
                            }
                        }
                        // Logs the entry for the requested image. An imageindex outside data's
                        // bounds throws IndexOutOfBoundsException here, before the lookup.
                        println(
                            "imageindexvalue " + imageindex + " element " + nativead_model(
                                imageshown!!.data[Integer.parseInt(imageindex)].image_id,
                                imageshown!!.data[Integer.parseInt(imageindex)].image,
                                imageshown!!.data[Integer.parseInt(imageindex)].image_name,
                                Integer.parseInt(imageindex)
                            )
                        )
                        // Builds a new nativead_model from the requested image's four values and
                        // finds its position with indexOf, which compares with equals and returns
                        // -1 when nothing matches. In the seven-image example above, imageindex
                        // "4" maps to position 5.
                        return@run urlwithad.indexOf(
                            nativead_model(
                                imageshown!!.data[Integer.parseInt(imageindex)].image_id,
                                imageshown!!.data[Integer.parseInt(imageindex)].image,
                                imageshown!!.data[Integer.parseInt(imageindex)].image_name,
                                Integer.parseInt(imageindex)
                            )
                        )
                    }
                }
                // Plain path: one entry per image, in data order, with no placeholders.
                for (i in imageshown!!.data.indices) {
                    urlwithad.add(
                        nativead_model(
                            imageshown!!.data[i].image_id,
                            imageshown!!.data[i].image,
                            imageshown!!.data[i].image_name,
                            i
                        )
                    )
                }
                // Without ads, pager positions equal data indices, so the requested index is used
                // as given.
                return@run Integer.parseInt(imageindex)
            }
            return@run 0
        }
        0
    }
    // The starting page is taken only when the pager state is first created. Later values of
    // indexsis do not move the pager.
    val getindex = rememberPagerState(indexsis)
    // Starts as whether a downloaded file already exists for the current page's image, and false
    // while the list is empty. It is recomputed for the current page on every composition that
    // shows the pager.
    val imagedownlodaded = remember {
        mutableStateOf(
            if (urlwithad.isNotEmpty()) {
                folderpath(urlwithad[getindex.currentPage].image_id.toString(), mainActivity).exists()
            } else {
                false
            }
        )
    }
    // Checked once when first remembered. Only the retry button checks connectivity again.
    val checkinter = remember { mutableStateOf(checkForInternet(context)) }
    // The composition's context cast to Activity, used for the remove-from-favourites toast. A
    // non-Activity context throws ClassCastException.
    val activitycontext = LocalContext.current as Activity
    // Activity-scoped favourites ViewModel; the buttons below read and write favourite images
    // through it.
    val viewModel = ViewModelProvider(mainActivity)[Favouriteviewmodel::class.java]
    // Never set to true here, so the action row's progress condition always passes.
    val progressbar = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    // The blocking spinner dialog at the end appears only when this holds 1. It starts at -1.
    val heightform = remember { mutableStateOf(-1) }
    // Raised by the download button when Android says a rationale should be shown for the storage
    // permission; SimpleAlertDialog reads it.
    val alert = remember { mutableStateOf(false) }
    // The sheet starts hidden. Whether a requested state change is allowed is decided by
    // ImagedownloadSingleimageSheetStateClosure.
    val sheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        confirmValueChange = ImagedownloadSingleimageSheetStateClosure
    )
    // Restarts whenever the sheet settles in a new state. When the target state is HalfExpanded,
    // the sheet is handed to ImagedownloadSingleimageClosure2x1 in a fresh coroutine from the
    // screen's scope.
    LaunchedEffect(sheetState.currentValue) {
        println("i am came from launch effect")
        if(sheetState.targetValue==ModalBottomSheetValue.HalfExpanded){
            coroutineScope.launch(block = ImagedownloadSingleimageClosure2x1(sheetState))
        }
    }

    // Enabled only while the sheet is visible. It passes the sheet to
    // ImagedownloadSingleimageClosure3x1 in a coroutine instead of leaving the screen.
    BackHandler(sheetState.isVisible) {
        coroutineScope.launch(block = ImagedownloadSingleimageClosure3x1(sheetState))
    }
    SimpleAlertDialog(mainActivity, alert)
    // Full screen column with a dark grey background in dark mode and white otherwise. The top bar
    // comes first, followed by the offline view, the spinner, or the pager with its action row.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier
            .fillMaxSize()
            .background(
                if (utils.sharedHelper.getBoolean(
                        context,
                        utils.dark
                    )
                ) Color(android.graphics.Color.parseColor("#454545")) else Color.White
            ), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // Fixed 70dp app bar filled with the colour chosen by the theme chain above.
            TopAppBar(
                modifier = Modifier
                    .height(70.dp), backgroundColor = Color(parsecolor)
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color(parsecolor))
                ) {
                    // Back arrow. The click is handled by ImagedownloadSingleimageClosure4x1x1x1x1
                    // with the nav controller, and the shared interaction source with no
                    // indication shows no ripple.
                    Icon(
                        imageVector = Icons.Filled.KeyboardArrowLeft, contentDescription = "",
                        modifier = Modifier
                            .size(utils.iconfortopbar.dp)
                            .align(Alignment.CenterStart)
                            .clickable(
                                interactionSource = utils.interactionSource, indication = null,
                                onClick = ImagedownloadSingleimageClosure4x1x1x1x1(navController)
                            ),
                        tint = Color.White
                    )
                    Text(
                        text = valuechecker,
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.White,
                        fontSize = utils
                            .fontsizefortoppar
                            .nonScaledSp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(R.font.regular))
                    )
                    // The empty check comes first so currentPage is never used to index an empty
                    // list. The info icon is hidden while an ad page is in view.
                    if (urlwithad.isNotEmpty() && urlwithad[getindex.currentPage].image_id != "ad") {
                        Icon(
                            painter = painterResource(R.drawable.ic_baseline_info_24),
                            contentDescription = "",
                            modifier = Modifier
                                .size(utils.iconfortopbar.dp)
                                .padding(end = 5.dp)
                                .align(Alignment.CenterEnd)
                                .clickable(
                                    interactionSource = utils.interactionSource, indication = null,
                                    onClick = ImagedownloadSingleimageClosure4x1x1x1x2(AtomicReference(urlwithad), coroutineScope, AtomicReference(getindex), sheetState)
                                ),
                            tint = Color.White
                        )
                    }
                }
            }
            // Offline view, shown only while the remembered connectivity result is false. It
            // replaces the content area completely.
            if (!checkinter.value) {
                Column(
                    modifier = Modifier
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(150.dp)
                    ) {
                        Image(
                            painter = painterResource(R.drawable.nowifi),
                            contentDescription = "",
                            modifier = Modifier
                                .size(40.dp)
                                .align(Alignment.TopCenter)
                        )
                        Spacer(modifier = Modifier.padding(10.dp))
                        Text(
                            text = stringResource(R.string.no_internet_desc),
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.Center),
                            fontSize = utils.default_fontSize.nonScaledSp,
                            fontFamily = FontFamily(Font(R.font.regular)),
                            textAlign = TextAlign.Center
                        )
                        // Re-runs the connectivity check and stores the result. A true result
                        // recomposes into the spinner or pager branch.
                        OutlinedButton(
                            onClick = {
                                checkinter.value = checkForInternet(mainActivity)
                            },
                            modifier = Modifier.align(Alignment.BottomCenter),
                            shape = RoundedCornerShape(20.dp),
                            border = BorderStroke(2.dp, fer)
                        ) {
                            Row {
                                Icon(
                                    painter = painterResource(R.drawable.refresh),
                                    contentDescription = "",
                                    modifier = Modifier.padding(end = 4.dp),
                                    tint = fer
                                )
                                Text(
                                    text = mainActivity.resources.getString(R.string.feedbace_Retry),
                                    color = fer,
                                    fontSize = utils.default_fontSize.nonScaledSp,
                                    fontFamily = FontFamily(Font(R.font.regular))
                                )
                            }
                        }
                    }
                }
            } else {
                // Spinner until the network callback sets alertw.
                if (!alertw.value) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        CircularProgressIndicator()
                    }
                } else {
                    // Dialog driven by circlealert, whose holder is also passed to the download
                    // and share helpers.
                    AlertDialog(mainActivity, circlealert)
                    // Seeded by indexing urlwithad with the raw imageindex, not the mapped page.
                    // It is overwritten for the current page further down on each composition.
                    val delete_checker = remember {
                        mutableStateOf(viewModel.checkfavimage(urlwithad[Integer.parseInt(imageindex)].image_id))
                    }
                    // Holds the bitmap shared with the screenshot content. The download and share
                    // buttons reset it to null before calling a helper.
                    val bitmapshare = remember { mutableStateOf(bitmapstate) }
                    if (!bitmapconvert.value) {
                        // One page per urlwithad entry, ads included. The starting page comes from
                        // getindex.
                        HorizontalPager(
                            count = urlwithad.size,
                            modifier = Modifier
                                .weight(1.7f)
                                .padding(start = 20.dp, top = 30.dp, end = 20.dp),
                            state = getindex
                        ) { page: Int ->
                            val context = LocalContext.current
                            // Placeholder entries use the id "ad" and render the native ad. Every
                            // other entry shows its image in a rounded card built by
                            // ImagedownloadSingleimageClosure4x1x4x1.
                            if (urlwithad[page].image_id != "ad") {
                                Card(
                                    modifier = Modifier
                                        .padding(5.dp)
                                        .fillMaxSize(),
                                    shape = RoundedCornerShape(10.dp),
                                    content = { ImagedownloadSingleimageClosure4x1x4x1(AtomicReference(urlwithad), page)() }
                                )
                            } else {
                                nativeadscreen(mainActivity)
                            }
                        }
                    } else {
                        // Same padding and weight as the pager, so the layout keeps its size while
                        // the screenshot content is shown.
                        Box(
                            modifier = Modifier
                                .padding(start = 20.dp, top = 30.dp, end = 20.dp)
                                .weight(1.7f)
                        ) {
                            // The top-level screenshotState is attached here. The content closure
                            // gets the bitmap, flags, pager state and list wrapped in holders.
                            ScreenshotBox(
                                screenshotState = screenshotState,
                                content = {
                                    ImagedownloadSingleimageClosure4x1x5x1x1(
                                        bitmapshare, AtomicReference(hider), mainActivity, AtomicReference(bitmapconvert),
                                        AtomicReference(getindex), AtomicReference(imagedownlodaded), AtomicReference(urlwithad), toast
                                    )()
                                })
                        }
                    }
                    // Reading currentPage here makes this composition observe page changes. Each
                    // swipe therefore refreshes the downloaded tick and the favourite state for
                    // the new page.
                    imagedownlodaded.value =
                        folderpath(urlwithad[getindex.currentPage].image_id.toString(), mainActivity).exists()
                    delete_checker.value = viewModel.checkfavimage(urlwithad[getindex.currentPage].image_id)
                    // Action row under the pager, taking 0.5 of the leftover height against the
                    // pager's 1.7.
                    Row(
                        modifier = Modifier
                            .weight(0.5f)
                            .padding(start = 14.dp, top = 0.dp, end = 14.dp),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // No actions are offered while an ad page is in view.
                        if (urlwithad[getindex.currentPage].image_id != "ad" && !progressbar.value) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // The download button shows a check icon once the file for this
                                // image exists, and a download icon otherwise.
                                val icon =
                                    if (!imagedownlodaded.value) R.drawable.download else R.drawable.check
                                // Favourite toggle. When the current image is already a favourite,
                                // a press removes it; otherwise a press adds it. Both buttons
                                // carry the same label and icon.
                                if (delete_checker.value) {
                                    OutlinedButton(
                                        onClick = {
                                            viewModel.deleteimage(urlwithad[getindex.currentPage].image_id)
                                            delete_checker.value =
                                                viewModel.checkfavimage(urlwithad[getindex.currentPage].image_id)
                                            utils.ToastMessage(
                                                activitycontext,
                                                activitycontext.resources.getString(R.string.label_remove_from_favourites)
                                            )
                                        },
                                        modifier = Modifier.weight(0.9f),
                                        enabled = urlwithad[getindex.currentPage].image_id != "ad",
                                        colors = ButtonDefaults.buttonColors(
                                            backgroundColor = Color(android.graphics.Color.parseColor("#F0F0F0"))
                                        )
                                    ) {
                                        Row(
                                            verticalAlignment = Alignment.CenterVertically,
                                            horizontalArrangement = Arrangement.SpaceEvenly
                                        ) {
                                            Image(
                                                painter = painterResource(R.drawable.fav),
                                                contentDescription = "",
                                                modifier = Modifier.size(utils.icons.dp)
                                            )
                                            Text(
                                                text = stringResource(R.string.label_like),
                                                color = Color.Black,
                                                fontSize = 13.nonScaledSp,
                                                fontFamily = FontFamily(Font(R.font.regular))
                                            )
                                        }
                                    }
                                } else {
                                    // Stores the id, URL and current time in millis; the 0 is
                                    // passed as the first field. The flag is then re-queried so
                                    // the button switches to its remove form.
                                    OutlinedButton(
                                        onClick = {
                                            utils.ALERTCONTENT =
                                                mainActivity.resources.getString(R.string.label_Added_To_Favourites)
                                            toast.value = true
                                            viewModel.insertimages(
                                                favourite(
                                                    0,
                                                    urlwithad[getindex.currentPage].image_id,
                                                    urlwithad[getindex.currentPage].image_url,
                                                    Calendar.getInstance().timeInMillis
                                                )
                                            )
                                            delete_checker.value =
                                                viewModel.checkfavimage(urlwithad[getindex.currentPage].image_id)
                                        },
                                        modifier = Modifier.weight(0.9f),
                                        enabled = urlwithad[getindex.currentPage].image_id != "ad",
                                        colors = ButtonDefaults.buttonColors(
                                            backgroundColor = Color(android.graphics.Color.parseColor("#F0F0F0"))
                                        )
                                    ) {
                                        Row(
                                            verticalAlignment = Alignment.CenterVertically,
                                            horizontalArrangement = Arrangement.SpaceEvenly
                                        ) {
                                            Image(
                                                painter = painterResource(R.drawable.fav),
                                                contentDescription = "",
                                                modifier = Modifier.size(utils.icons.dp),
                                                colorFilter = ColorFilter.tint(
                                                    if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) Color.Black else Color.Black
                                                )
                                            )
                                            Text(
                                                text = stringResource(R.string.label_like),
                                                color = Color.Black,
                                                fontSize = 13.nonScaledSp,
                                                fontFamily = FontFamily(Font(R.font.regular))
                                            )
                                        }
                                    }
                                }
                                Spacer(modifier = Modifier.padding(1.dp))
                                // Download button. It marks the action as download, then moves on
                                // only if the permission, connectivity and not-yet-downloaded
                                // checks pass.
                                OutlinedButton(
                                    onClick = {
                                        indexsforscreen = 1
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                                            // Reached only on API 23 to 32; from API 33 (TIRAMISU)
                                            // and below API 23 the permission check is skipped.
                                            // Here the permission is denied, so the code either
                                            // explains (through alert) or requests it.
                                            if (ActivityCompat.checkSelfPermission(
                                                    mainActivity,
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                                ) == PackageManager.PERMISSION_DENIED
                                            ) {
                                                if (ActivityCompat.shouldShowRequestPermissionRationale(
                                                        mainActivity,
                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                                    )
                                                ) {
                                                    // Shows the explanation dialog instead of requesting
                                                    // straight away.
                                                    alert.value = true
                                                } else if (ActivityCompat.checkSelfPermission(
                                                        mainActivity,
                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                                    ) == PackageManager.PERMISSION_GRANTED
                                                ) {
                                                    if (checkForInternet(mainActivity)) {
                                                        if (!folderpath(urlwithad[getindex.currentPage].image_id.toString(), mainActivity).exists()) {
                                                            bitmapshare.value = null
                                                            Imagedownbitmap(
                                                                mainActivity, getindex, urlwithad, imagedownlodaded,
                                                                bitmapconvert, circlealert, hider, bitmapshare
                                                            )
                                                        } else {
                                                            utils.ToastMessage(
                                                                mainActivity,
                                                                mainActivity.resources.getString(R.string.label_image_already_download)
                                                            )
                                                        }
                                                    } else {
                                                        utils.ToastMessage(
                                                            mainActivity,
                                                            mainActivity.resources.getString(R.string.no_internet_desc)
                                                        )
                                                    }
                                                } else {
                                                    // Requests the permission. The download does not
                                                    // start from this press.
                                                    ActivityCompat.requestPermissions(
                                                        mainActivity,
                                                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                                        REQUEST_CODE
                                                    )
                                                }
                                            } else if (ActivityCompat.checkSelfPermission(
                                                    mainActivity,
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                                ) == PackageManager.PERMISSION_GRANTED
                                            ) {
                                                // Permission already granted: download only when
                                                // online and when no file for this image exists yet.
                                                if (checkForInternet(mainActivity)) {
                                                    if (!folderpath(urlwithad[getindex.currentPage].image_id.toString(), mainActivity).exists()) {
                                                        // Cleared first so the helper starts with no bitmap
                                                        // left over from an earlier capture.
                                                        bitmapshare.value = null
                                                        Imagedownbitmap(
                                                            mainActivity, getindex, urlwithad, imagedownlodaded,
                                                            bitmapconvert, circlealert, hider, bitmapshare
                                                        )
                                                    } else {
                                                        // A file for this image id already exists, so only a
                                                        // toast is shown.
                                                        utils.ToastMessage(
                                                            mainActivity,
                                                            mainActivity.resources.getString(R.string.label_image_already_download)
                                                        )
                                                    }
                                                } else {
                                                    utils.ToastMessage(
                                                        mainActivity,
                                                        mainActivity.resources.getString(R.string.no_internet_desc)
                                                    )
                                                }
                                            } else {
                                                ActivityCompat.requestPermissions(
                                                    mainActivity,
                                                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                                    REQUEST_CODE
                                                )
                                            }
                                        } else if (checkForInternet(mainActivity)) {
                                            // Path without permission checks: below API 23, where
                                            // permissions are granted at install, and on API 33
                                            // and up.
                                            if (!folderpath(urlwithad[getindex.currentPage].image_id.toString(), mainActivity).exists()) {
                                                bitmapshare.value = null
                                                Imagedownbitmap(
                                                    mainActivity, getindex, urlwithad, imagedownlodaded,
                                                    bitmapconvert, circlealert, hider, bitmapshare
                                                )
                                            } else {
                                                utils.ToastMessage(
                                                    mainActivity,
                                                    mainActivity.resources.getString(R.string.label_image_already_download)
                                                )
                                            }
                                        } else {
                                            utils.ToastMessage(
                                                mainActivity,
                                                mainActivity.resources.getString(R.string.no_internet_desc)
                                            )
                                        }
                                    },
                                    modifier = Modifier.weight(1f),
                                    enabled = urlwithad[getindex.currentPage].image_id != "ad",
                                    colors = ButtonDefaults.buttonColors(
                                        backgroundColor = Color(android.graphics.Color.parseColor("#F0F0F0"))
                                    )
                                ) {
                                    Row(
                                        verticalAlignment = Alignment.CenterVertically,
                                        horizontalArrangement = Arrangement.SpaceEvenly
                                    ) {
                                        // Shows the icon picked earlier from the downloaded flag.
                                        Icon(
                                            painter = painterResource(icon),
                                            contentDescription = "Www",
                                            modifier = Modifier.size(utils.icons.dp),
                                            tint = if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) Color.Black else Color.Black
                                        )
                                        Text(
                                            text = stringResource(R.string.label_download),
                                            color = Color.Black,
                                            fontSize = 13.nonScaledSp,
                                            fontFamily = FontFamily(Font(R.font.regular))
                                        )
                                    }
                                }
                                Spacer(modifier = Modifier.padding(1.dp))
                                // Share button. There is no permission check or existing-file
                                // check here, only the connectivity check, and no enabled
                                // condition is set because the row is hidden on ad pages.
                                OutlinedButton(
                                    onClick = {
                                        indexsforscreen = 0
                                        if (checkForInternet(mainActivity)) {
                                            bitmapshare.value = null
                                            // Gets the same state holders as the download path, so
                                            // sharing uses the same capture flow.
                                            Imagedownbitmapshare(
                                                mainActivity, getindex, urlwithad, imagedownlodaded,
                                                bitmapconvert, circlealert, hider, bitmapshare
                                            )
                                        } else {
                                            utils.ToastMessage(
                                                mainActivity,
                                                mainActivity.resources.getString(R.string.no_internet_desc)
                                            )
                                        }
                                    },
                                    modifier = Modifier.weight(0.8f),
                                    colors = ButtonDefaults.buttonColors(
                                        backgroundColor = Color(android.graphics.Color.parseColor("#F0F0F0"))
                                    )
                                ) {
                                    Row(
                                        verticalAlignment = Alignment.CenterVertically,
                                        horizontalArrangement = Arrangement.SpaceEvenly
                                    ) {
                                        Icon(
                                            imageVector = Icons.Default.Share,
                                            contentDescription = "Wee",
                                            modifier = Modifier.size(utils.icons.dp),
                                            tint = if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) Color.Black else Color.Black
                                        )
                                        Text(
                                            text = stringResource(R.string.label_share),
                                            color = Color.Black,
                                            fontSize = 13.nonScaledSp,
                                            fontFamily = FontFamily(Font(R.font.regular))
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    // Composed without an enabled flag, so it handles back presses in general. It clears the
    // top-level imshow flag before leaving the screen.
    BackHandler {
        imshow = false
        navController.popBackStack()
    }
    // Hosts the bottom sheet, using the same sheetState that the info icon, the launched effect
    // and the first back handler act on.
    MainScreenimage(sheetState, navController, mainActivity)
    // Blocking spinner dialog; it cannot appear while heightform keeps its initial -1. Dismissal
    // is handled by ImagedownloadSingleimageClosure6.
    if (heightform.value == 1) {
        androidx.compose.material.AlertDialog(
            onDismissRequest = ImagedownloadSingleimageClosure6,
            buttons = {
                CircularProgressIndicator()
            }
        )
    }
}
