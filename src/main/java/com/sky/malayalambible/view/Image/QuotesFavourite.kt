/*
 * Shows the user's favourite image quotes as a swipeable pager and offers remove, download and
 * share actions for the current page. The composable observes the favourites list from a view
 * model, picks the app-bar colour from saved preferences, and shows an offline screen until
 * connectivity is confirmed. Download and share both start a background task that fetches the
 * current page's image URL into bitmapshare and sets bitmapconver, which swaps the pager for a
 * single card inside a ScreenshotBox backed by the top-level screenshotStates. saveMediaToStorage2
 * writes a bitmap as a JPEG under the public Pictures folder and announces it to the media
 * scanner. Screen and tasks communicate only through the MutableState flags passed between them.
 */
package com.sky.malayalambible.view.image

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.kpstv.compose.kapture.attachController
import com.kpstv.compose.kapture.rememberScreenshotController
import com.sky.malayalambible.Entity.roomEntity.favourite
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.alerttoast
import com.sky.malayalambible.nonScaledSp
import com.sky.malayalambible.ui.theme.fer
import com.sky.malayalambible.view.utils.Companion.AsyncTaskCoroutine
import com.sky.malayalambible.view.checkForInternet
import com.sky.malayalambible.view.ScreenshotBox
import com.sky.malayalambible.view.ScreenshotState
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.view.verseeditor.rememberScreenshotStates
import com.sky.malayalambible.viewModel.favourite_viewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.atomic.AtomicReference

/**
 * Request code passed to ActivityCompat.requestPermissions for WRITE_EXTERNAL_STORAGE, so the
 * permission result can be matched to this request.
 */
private const val REQUEST_CODE = 100

/**
 * Top-level flag for which action started the current fetch: the download button sets it to 1 and
 * the share button sets it to 0. Because it is top-level, the value outlives the screen and keeps
 * the last action taken.
 */
var indexsforscree: Int = 0

/**
 * Screenshot state shared with the ScreenshotBox in favouritequotes. It is reassigned at the start
 * of every composition of favouritequotes, so reading it before that screen has composed once
 * throws UninitializedPropertyAccessException.
 */
lateinit var screenshotStates: ScreenshotState


/**
 * Screen for the favourite image quotes, opened at the page given by indexs. Nothing is drawn
 * until the observed favourites list is non-empty. After that, the screen shows either an offline
 * panel or the pager with its action row. The download and share buttons hand remembered state
 * objects to Imagedownbitmap1 or Imagedownbitmapshare1, and those tasks change what this
 * composable shows by writing to that state.
 */
@Composable
fun favouritequotes(navController: NavHostController, mainActivity: MainActivity, indexs: String) {
    // Reassigned on every recomposition so the global screenshotStates always points at this
    // composition's remembered state.
    screenshotStates = rememberScreenshotStates()
    // Picks the layout: false shows the HorizontalPager, true shows the single capture card. The
    // download tasks set it to true in onPreExecute.
    val bitmapconver = remember { mutableStateOf(false) }
    // ViewModelProvider scoped to the same activity returns one instance per class, so viewmodels
    // and favouriteviewmodel below refer to the same view model.
    val viewmodels = ViewModelProvider(mainActivity).get(favourite_viewModel::class.java)
    // indexs must be a decimal integer or parseInt throws NumberFormatException. For example, "3"
    // opens the pager on the fourth favourite.
    val pagerState = rememberPagerState(Integer.parseInt(indexs))
    // observeAsState starts from an empty list until the LiveData delivers a value, so the first
    // frame can skip the whole body under getalldata.isNotEmpty().
    val getalldata = viewmodels.getalldata.observeAsState(emptyList()).value
    // Passed to Imagedownbitmap1, where it lands in that function's bitmapconver parameter.
    val imageid = remember { mutableStateOf(false) }
    val hider = remember { mutableStateOf(false) }
    // Spinner flag. Both download tasks set it to true in onPreExecute and back to false in
    // onPostExecute.
    val circlealert = remember { mutableStateOf(false) }
    // Connectivity is checked once, when first remembered. After that only the Retry button
    // re-checks it, so the offline panel stays until the user taps Retry.
    val network_status = remember { mutableStateOf(checkForInternet(mainActivity)) }
    val context = LocalContext.current as Activity
    val favouriteviewmodel = ViewModelProvider(mainActivity).get(favourite_viewModel::class.java)
    var bitmap by remember { mutableStateOf<Bitmap?>(null) }
    var trust by remember { mutableStateOf(false) }
    val screenshotController = rememberScreenshotController()
    val coroutinescope = rememberCoroutineScope()
    val index = remember { mutableStateOf(pagerState.currentPage) }
    val toast = remember { mutableStateOf(false) }
    alerttoast(toast)

    // Raised when the platform says a permission rationale should be shown. It drives
    // SimpleAlertDialogimage.
    val alert = remember { mutableStateOf(false) }
    val loadclicker = remember { mutableStateOf(false) }
    // While loadclicker is true, every recomposition posts another one-second callback that clears
    // it. Clearing it brings the remove button back in place of the spinner.
    if (loadclicker.value) {
        Handler(Looper.getMainLooper()).postDelayed({
            loadclicker.value = false
        }, 1000)
    }

    // App-bar colour. Dark mode always gives black. Otherwise a saved theme string wins. With no
    // saved theme, APPTYPE 1 with APPTHEME 5 gives "#043153", any other APPTHEME under APPTYPE 1
    // gives "#3e54af", and any other APPTYPE gives "#009000".
    val color = if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) {
        Color.parseColor("#000000")
    } else {
        val color1 = utils.sharedHelper.getString(mainActivity, utils.theme)

        if (color1.isNullOrEmpty()) {
            if (utils.APPTYPE == 1) {
                if (utils.APPTHEME == 5) {
                    Color.parseColor("#043153")
                } else {
                    Color.parseColor("#3e54af")
                }

            } else {
                Color.parseColor("#009000")
            }
        } else {

            // The preference is read again here rather than reusing color1. A malformed saved
            // value makes Color.parseColor throw IllegalArgumentException.
            Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.theme))

        }
    }

    // With an empty list this composable draws nothing at all, not even the top bar.
    if (getalldata.isNotEmpty()) {
        // Whether the current page's image is already saved on the device
        val Imagedownlodadedfav = remember {
            mutableStateOf(
                folderpath(
                    "IMG_${
                        getalldata.get(pagerState.currentPage).image_id.toString()
                    }", mainActivity
                ).exists()
            )
        }
        // Composes the rationale dialog only while alert is true.
        SimpleAlertDialogimage(mainActivity, alert)
        // The background follows the same dark preference as the bar colour: "#454545" in dark
        // mode, white otherwise.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    if (utils.sharedHelper.getBoolean(
                            mainActivity,
                            utils.dark
                        )
                    ) ComposeColor(Color.parseColor("#454545")) else ComposeColor.White
                ),
        ) {
            TopAppBar(
                backgroundColor = ComposeColor(color)
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(ComposeColor(color))
                ) {

                    // Back arrow with no ripple; its click handler is built from navController by
                    // the closure class.
                    Icon(Icons.Default.KeyboardArrowLeft, "",
                        modifier = Modifier
                            .size(utils.iconfortopbar.dp)
                            .align(Alignment.CenterStart)
                            .clickable(
                                interactionSource = utils.interactionSource, indication = null,
                                onClick = QuotesFavouriteFavouritequotesClosure2x1x1x1(navController)
                            ), tint = ComposeColor.White
                    )
                    // The title carries the kapture screenshot controller created by
                    // rememberScreenshotController.
                    Text(
                        text = stringResource(id = R.string.label_image_quotes),
                        color = ComposeColor.White,
                        fontSize = utils.fontsizefortoppar.nonScaledSp,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .attachController(screenshotController),
                        fontWeight = FontWeight.Bold
                    )
                }
            }
            // Offline branch: an icon, a description and a Retry button stacked inside a 150 dp
            // box.
            if (!network_status.value) {

                Column(
                    modifier = Modifier
                        .fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(150.dp)
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.nowifi), contentDescription = "",
                            modifier = Modifier
                                .padding(top = utils.toppaddingforiconsindownloadpage.dp)
                                .size(utils.iconfortopbar.dp)
                                .align(Alignment.TopCenter)
                        )
                        Spacer(modifier = Modifier.padding(10.dp))
                        Text(
                            stringResource(id = R.string.no_internet_desc),
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.Center),
                            fontSize = utils.default_fontSize.nonScaledSp,
                            textAlign = TextAlign.Center
                        )
                        val shapes = RoundedCornerShape(20.dp)
                        // Re-reads connectivity. If the device is now online, the state change
                        // recomposes into the content branch.
                        OutlinedButton(
                            onClick = {

                                network_status.value = checkForInternet(mainActivity)
                            },
                            modifier = Modifier.align(Alignment.BottomCenter),
                            shape = shapes,
                            border = BorderStroke(2.dp, fer)
                        ) {
                            Row {
                                Icon(
                                    painterResource(R.drawable.refresh), "",
                                    modifier = Modifier.padding(end = 4.dp),
                                    tint = fer
                                )
                                Text(
                                    text =
                                    mainActivity.resources.getString(R.string.feedbace_Retry),
                                    color = fer,
                                    fontSize = utils.default_fontSize.nonScaledSp
                                )
                            }
                        }
                    }
                }
            }
           else {
                if (getalldata.isEmpty()) {
                    Text(
                        stringResource(id = R.string.label_no_image_found),
                        fontSize = utils.default_fontSize.nonScaledSp
                    )
                } else {
                    // Holds the bitmap fetched by the tasks. It is seeded with bitmap, which
                    // starts as null, and each button clears it before starting a new fetch.
                    val bitmapshare = remember { mutableStateOf(bitmap) }
                    // Receives circlealert, the flag the fetch tasks toggle around their
                    // background work.
                    AlertDialog(mainActivity, circlealert)
                    // Switches between browsing (pager) and capture (single card) according to
                    // bitmapconver.
                    if (!bitmapconver.value)

                        // One page per favourite. The pager's weight of 1.7 against the action
                        // row's 0.5 gives it 1.7/2.2, about 77%, of the height left under the top
                        // bar.
                        HorizontalPager(
                            count = getalldata.size,
                            state = pagerState,
                            modifier = Modifier
                                .weight(1.7F)
                                .padding(start = 20.dp, top = 30.dp, end = 20.dp)
                        ) { page ->
                            Card(
                                modifier =
                                Modifier.fillMaxSize(),
                                content = { QuotesFavouriteFavouritequotesClosure2x3x1(AtomicReference(getalldata), page)() }
                            )
                        }
                    else {
                        // Uses the same padding and weight as the pager, so the capture card fills
                        // the same area the pager occupied.
                        Box(
                            modifier = Modifier
                                .padding(start = 20.dp, top = 30.dp, end = 20.dp)
                                .weight(1.7F)
                        ) {
                            ScreenshotBox(screenshotState = screenshotStates
                            ) {
                                Card(
                                    modifier = Modifier
                                        .padding(5.dp)
                                        .fillMaxSize(),
                                    shape = RoundedCornerShape(10.dp)
                                ) {
                                    // The closure receives the screen's states wrapped in new
                                    // AtomicReference objects on each recomposition. The
                                    // MutableState objects inside are still the remembered ones,
                                    // so writes made through the wrappers reach this screen.
                                    QuotesFavouriteFavouritequotesClosure2x4x1x1(
                                        bitmapshare, AtomicReference(hider), mainActivity, AtomicReference(bitmapconver),
                                        AtomicReference(pagerState), AtomicReference(Imagedownlodadedfav), AtomicReference(getalldata), toast
                                    )()
                                }
                            }
                        }
                    }
                    // While a swipe is in progress, each recomposition re-checks whether
                    // IMG_<image_id> exists for the current page. This keeps the download/check
                    // icon in step with the page.
                    if (pagerState.isScrollInProgress) {
                        // For example, swiping onto a page whose IMG_<image_id> file is already on
                        // disk sets this flag to true, and the download button then shows the
                        // check icon.
                        Imagedownlodadedfav.value =
                            folderpath(
                                "IMG_${
                                    getalldata.get(pagerState.currentPage).image_id.toString()
                                }", mainActivity
                            )
                                .exists()
                    }
                    // Action row taking the remaining 0.5 weight share of the column.
                    Row(
                        modifier = Modifier
                            .weight(0.5F)
                            .padding(start = 14.dp, end = 14.dp),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        if (!trust) {
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Check icon once the current page's image file exists, download
                                // icon otherwise.
                                val icon =
                                    if (!Imagedownlodadedfav.value) R.drawable.download else R.drawable.check

                                // While loadclicker is true a spinner replaces the remove button,
                                // until the one-second reset posted above fires.
                                if (!loadclicker.value) {
                                    val colors = ButtonDefaults.buttonColors(
                                        backgroundColor = ComposeColor(
                                            Color.parseColor(
                                                "#F0F0F0"
                                            )
                                        )
                                    )
                                    // Remove button: shows a toast and deletes the current page's
                                    // favourite by image_id. If it is the only favourite, the
                                    // screen pops back first, because the list is about to become
                                    // empty. The delete still runs after the pop.
                                    OutlinedButton(
                                        onClick = {
                                            utils.ToastMessage(
                                                context,
                                                context.resources.getString(R.string.label_remove_from_favourites)
                                            )
                                            if (getalldata.size == 1) {
                                                navController.popBackStack()

                                            }
                                            favouriteviewmodel.deleteimage(getalldata.get(pagerState.currentPage).image_id)
                                        },
                                        modifier = Modifier.weight(0.9F),
                                        colors = colors,

                                        ) {
                                        Text(text = stringResource(id = R.string.label_like), color = ComposeColor.Black)
                                    }
                                } else {
                                    CircularProgressIndicator(
                                        modifier = Modifier.size(utils.iconfortopbar.dp)
                                    )
                                }
                                Spacer(modifier = Modifier.padding(1.dp))

                                val colors = ButtonDefaults.buttonColors(
                                    backgroundColor = ComposeColor(
                                        Color.parseColor(
                                            "#F0F0F0"
                                        )
                                    )
                                )
                                // Download button. It records action 1 in indexsforscree, then
                                // follows a path chosen by platform version and storage permission
                                // state.
                                OutlinedButton(
                                    onClick = {
                                        indexsforscree = 1
                                        // Storage permission is only requested at runtime from Android M on
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                                            // Inside the runtime-permission range, the denied case
                                            // comes first.
                                            if (ActivityCompat.checkSelfPermission(
                                                    mainActivity,
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                                ) == PackageManager.PERMISSION_DENIED
                                            ) {
                                                // When the platform asks for a rationale, the dialog
                                                // is shown and no permission request is made.
                                                if (ActivityCompat.shouldShowRequestPermissionRationale(
                                                        mainActivity,
                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                                    )
                                                ) {
                                                    alert.value = true
                                                } else if (ActivityCompat.checkSelfPermission(
                                                        mainActivity,
                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                                    ) == PackageManager.PERMISSION_GRANTED
                                                ) {
                                                    if (checkForInternet(mainActivity)) {
                                                        if (!folderpath(
                                                                "IMG_${getalldata.get(pagerState.currentPage).image_id}",
                                                                mainActivity
                                                            ).exists()
                                                        ) {
                                                            bitmapshare.value = null
                                                            Imagedownbitmap1(
                                                                mainActivity,
                                                                pagerState,
                                                                getalldata,
                                                                Imagedownlodadedfav,
                                                                imageid,
                                                                circlealert,
                                                                bitmapshare,
                                                                hider,
                                                                bitmapconver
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
                                                    // Denied with no rationale requested: ask for
                                                    // WRITE_EXTERNAL_STORAGE under REQUEST_CODE.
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
                                                // Permission granted: a fetch starts only when the
                                                // device is online and the current page has no
                                                // IMG_<image_id> file yet. Otherwise a toast
                                                // explains why nothing happened.
                                                if (checkForInternet(mainActivity)) {
                                                    if (!folderpath(
                                                            "IMG_${getalldata.get(pagerState.currentPage).image_id}",
                                                            mainActivity
                                                        ).exists()
                                                    ) {
                                                        // Drops any bitmap from an earlier fetch before the
                                                        // new task fills the state.
                                                        bitmapshare.value = null
                                                        // Arguments are positional. imageid fills
                                                        // Imagedownbitmap1's bitmapconver parameter, and
                                                        // this screen's bitmapconver fills bitmapconver1,
                                                        // which onPreExecute sets to true to swap the pager
                                                        // for the capture card.
                                                        Imagedownbitmap1(
                                                            mainActivity,
                                                            pagerState,
                                                            getalldata,
                                                            Imagedownlodadedfav,
                                                            imageid,
                                                            circlealert,
                                                            bitmapshare,
                                                            hider,
                                                            bitmapconver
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
                                                // Permission neither denied nor granted by the check
                                                // above: request it.
                                                ActivityCompat.requestPermissions(
                                                    mainActivity,
                                                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                                    REQUEST_CODE
                                                )
                                            }
                                        } else {
                                            // Below Android M, or from Tiramisu (API 33) on, no
                                            // storage permission is checked. Only connectivity and
                                            // the file-existence test gate the fetch.
                                            if (checkForInternet(mainActivity)) {
                                                if (!folderpath(
                                                        "IMG_${getalldata.get(pagerState.currentPage).image_id}",
                                                        mainActivity
                                                    ).exists()
                                                ) {
                                                    bitmapshare.value = null
                                                    Imagedownbitmap1(
                                                        mainActivity,
                                                        pagerState,
                                                        getalldata,
                                                        Imagedownlodadedfav,
                                                        imageid,
                                                        circlealert,
                                                        bitmapshare,
                                                        hider,
                                                        bitmapconver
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
                                            // Only this branch refreshes the icon flag from disk
                                            // right after the click. It reads the file's existence
                                            // at that moment, while the fetch task may still be
                                            // running.
                                            Imagedownlodadedfav.value = folderpath(
                                                "IMG_${getalldata.get(pagerState.currentPage).image_id}",
                                                mainActivity
                                            ).exists()
                                        }
                                    },
                                    modifier = Modifier.weight(1F),
                                    colors = colors
                                ) {
                                    Row(
                                        horizontalArrangement = Arrangement.SpaceEvenly,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // Both tint branches resolve to black, so the icon colour
                                        // does not depend on the dark preference.
                                        Icon(
                                            painterResource(icon),
                                            "Www",
                                            modifier = Modifier.size(utils.icons.dp),
                                            tint = if (utils.sharedHelper.getBoolean(
                                                    mainActivity,
                                                    utils.dark
                                                )
                                            ) ComposeColor.Black else ComposeColor.Black
                                        )
                                        Text(
                                            text = stringResource(id = R.string.label_download),
                                            color = ComposeColor.Black,
                                            fontSize = 13.nonScaledSp
                                        )
                                    }
                                }
                                Spacer(modifier = Modifier.padding(1.dp))
                                val colors1 = ButtonDefaults.buttonColors(
                                    backgroundColor = ComposeColor(
                                        Color.parseColor(
                                            "#F0F0F0"
                                        )
                                    )
                                )
                                // Share button: records action 0 and fetches the current page's
                                // image whenever the device is online. There is no permission
                                // check and no file-existence test.
                                OutlinedButton(
                                    onClick = {
                                        indexsforscree = 0
                                        if (checkForInternet(mainActivity)) {
                                            bitmapshare.value = null
                                            // Imagedownlodadedfav fills this function's
                                            // wallpaperdownload parameter, and bitmapconver fills
                                            // bitmapconver1.
                                            Imagedownbitmapshare1(
                                                mainActivity,
                                                pagerState,
                                                getalldata,
                                                Imagedownlodadedfav,
                                                circlealert,
                                                bitmapshare,
                                                hider,
                                                bitmapconver
                                            )
                                        } else {
                                            // Offline: only a toast, and no state changes.
                                            utils.ToastMessage(
                                                mainActivity,
                                                mainActivity.resources.getString(R.string.no_internet_desc)
                                            )
                                        }
                                    },
                                    modifier = Modifier.weight(0.8F),
                                    colors = colors1
                                ) {
                                    Row(
                                        horizontalArrangement = Arrangement.SpaceEvenly,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {

                                        Icon(
                                            Icons.Default.Share,
                                            "Wee",
                                            modifier = Modifier.size(utils.icons.dp),
                                            tint = if (utils.sharedHelper.getBoolean(
                                                    mainActivity,
                                                    utils.dark
                                                )
                                            ) ComposeColor.Black else ComposeColor.Black
                                        )
                                        Text(
                                            text = stringResource(id = R.string.label_share),
                                            color = ComposeColor.Black,
                                            fontSize = 13.nonScaledSp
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


}



/**
 * Saves bitmap as a JPEG for the favourite at index and reports success through toast and enabler.
 * Every step sits inside one try block, so any exception is printed and leaves both flags
 * unchanged.
 */
@SuppressLint("ObsoleteSdkInt")
fun saveMediaToStorage2(bitmap: Bitmap, mainActivity: MainActivity, index: Int, enabler: MutableState<Boolean>, getalldata: List<favourite>, toast: MutableState<Boolean>) {
    try {
        // The skip test looks for a file named <app name without spaces><image_id>, while the
        // write below uses IMG_<image_id>. For example, with app name "My App" and id 42 it checks
        // "MyApp42" and writes "IMG_42".
        var filexist = folderpath(
            "${
                mainActivity.getString(R.string.app_name).replace(" ", "")
            }${
                getalldata.get(index).image_id.toString()
            }", mainActivity
        ).exists()
        if (!filexist) {
            // Builds <public Pictures>/<app name without spaces>/Images. For example, "My App"
            // gives .../Pictures/MyApp/Images.
            val linkpath =
                "${
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES
                    ).toString()
                }${
                    File.separator
                }${
                    mainActivity.resources.getString(R.string.app_name).replace(" ", "")
                }${
                    File.separator
                }Images"
            val file = File(linkpath)

            //Creating an Directory

            if (!file.exists()) {
                // mkdirs also creates any missing parent folders. Its boolean result is ignored.
                file.mkdirs()
            }
            // The destination file comes from folderpath with the IMG_ prefix, the same name the
            // screen uses for its downloaded checks.
            val filepatah = folderpath("IMG_${getalldata.get(index).image_id}", mainActivity)

            // Quality 100 is the highest JPEG setting, so compression loses as little detail as
            // the format allows.
            val fos = FileOutputStream(filepatah)
            //Finally writing the bitmap to the output stream that we opened
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
            //Here we are updating the Gallery
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE
                ).also {
                    it.data = Uri.parse(
                        "file://$filepatah"
                    )
                    mainActivity.sendBroadcast(it)
                }
            } else {
                mainActivity.sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(
                            "file://$filepatah"
                        )
                    )
                )
            }
            // Sets the shared message text before raising toast. The favourites screen passes
            // toast to alerttoast.
            utils.ALERTCONTENT =
                mainActivity.resources.getString(R.string.label_saved_in_Gallery)
            toast.value = true
            // enabler becomes true only after the file has been written and the scan broadcast
            // sent.
            enabler.value = true
        }

    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Downloads and decodes an image from src. It returns null on any IOException, including a
 * malformed URL (MalformedURLException is an IOException), and also when BitmapFactory cannot
 * decode the stream.
 */
fun getBitmapFromURLimage(src: String): Bitmap? {
    return try {
        val url = URL(src)
        val connection = url.openConnection() as HttpURLConnection
        connection.doInput = true
        connection.connect()
        val input = connection.inputStream
        BitmapFactory.decodeStream(input)
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}

/**
 * Dialog shown while openDialog is true. Dismissing it clears the flag. Its 300×150 dp card
 * content comes from the closure class, which receives openDialog and mainActivity.
 */
@Composable
fun SimpleAlertDialogimage(mainActivity: MainActivity, openDialog: MutableState<Boolean>) {

    // below line is use to display a dialog.
    if (openDialog.value) {
        AlertDialog(
            onDismissRequest = {
                // on below line is use to dismiss our dialog.
                openDialog.value = false
            },
            buttons = {
                Card(
                    modifier = Modifier.width(300.dp).height(150.dp)
                ) {
                    QuotesFavouriteSimpleAlertDialogimageClosure2x1(openDialog, mainActivity)()
                }
            }
        )
    }
}



/**
 * Fetches the current page's favourite_imageurl into bitmapshare and raises the flags that put the
 * screen into capture mode. Only hider, bitmapconver1, circlealert and bitmapshare are written.
 * The screen's button passes its own imageid into the bitmapconver parameter.
 */
@SuppressLint("StaticFieldLeak")
fun Imagedownbitmap1(mainActivity: MainActivity, getindex: PagerState, urlwithad: List<favourite>, Imagedownlodaded: MutableState<Boolean>, bitmapconver: MutableState<Boolean>, circlealert: MutableState<Boolean>, bitmapshare: MutableState<Bitmap?>, hider: MutableState<Boolean>, bitmapconver1: MutableState<Boolean>) {
    // Assigned only when decoding succeeds.
    lateinit var bitmap1: Bitmap
    // Started at once by execute<Unit>(). The anonymous task holds the caller's state objects for
    // its whole run.
    object : AsyncTaskCoroutine<Int?, Boolean?>() {
        /**
         * Sets hider, bitmapconver1 and circlealert to true, so the screen shows its spinner and
         * switches from the pager to the capture card.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            hider.value = true
            bitmapconver1.value = true
            circlealert.value = true
        }

        /**
         * The page index is read here, when the work runs, not when the button was clicked.
         */
        override fun doInBackground(vararg params: Int?): Boolean {
            try {
                val url: URL = URL(urlwithad.get(getindex.currentPage).favourite_imageurl)
                val connection: HttpURLConnection = url.openConnection() as HttpURLConnection
                connection.setDoInput(true)
                connection.connect()
                val input = connection.getInputStream()
                // An undecodable response returns early, so bitmapshare keeps the null the caller
                // stored before starting.
                bitmap1 = BitmapFactory.decodeStream(input) ?: return true
                bitmapshare.value = bitmap1
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // Returns true on success, on a decode failure and after an IOException alike. The
            // result does not distinguish them.
            return true
        }

        /**
         * Hides the spinner whether or not a bitmap arrived.
         */
        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            circlealert.value = false
        }
    }.execute<Unit>()

}

/**
 * Runs the same fetch as Imagedownbitmap1 for the share button. It raises hider, bitmapconver1 and
 * circlealert first, stores the decoded image in bitmapshare, and clears circlealert at the end.
 */
@SuppressLint("StaticFieldLeak")
fun Imagedownbitmapshare1(mainActivity: MainActivity, getindex: PagerState, urlwithad: List<favourite>, wallpaperdownload: MutableState<Boolean>, circlealert: MutableState<Boolean>, bitmapshare: MutableState<Bitmap?>, hider: MutableState<Boolean>, bitmapconver1: MutableState<Boolean>) {
    lateinit var bitmap1: Bitmap
    object : AsyncTaskCoroutine<Int?, Boolean?>() {
        override fun onPreExecute() {
            super.onPreExecute()
            hider.value = true
            bitmapconver1.value = true
            circlealert.value = true
        }

        override fun doInBackground(vararg params: Int?): Boolean {
            try {
                val url: URL = URL(urlwithad.get(getindex.currentPage).favourite_imageurl)
                val connection: HttpURLConnection = url.openConnection() as HttpURLConnection
                connection.setDoInput(true)
                connection.connect()
                val input = connection.getInputStream()
                // If decoding fails, bitmapshare stays null and only circlealert is reset
                // afterwards.
                bitmap1 = BitmapFactory.decodeStream(input) ?: return true
                bitmapshare.value = bitmap1

            } catch (e: IOException) {
                e.printStackTrace()
            }
            // Returns true on every path, so the result says nothing about whether the fetch
            // worked.
            return true
        }

        /**
         * Clears the spinner flag once the background step has returned.
         */
        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            circlealert.value = false
        }
    }.execute<Unit>()

}
