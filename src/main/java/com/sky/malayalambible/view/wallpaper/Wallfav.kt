/*
 * Shows a full-screen pager of the wallpapers saved as favourites, and lets the user remove one,
 * download it, share it or open a set-wallpaper dialog. The list comes from an activity-scoped
 * view model's LiveData. Download and share taps clear bitmapshare and start a background task
 * (Imagedownbitmap1 or Imagedownbitmapshare1). The task raises bitmapconver, which swaps the pager
 * for a ScreenshotBox showing the fetched bitmap, and holds circlealert up as a blocking dialog
 * until it finishes. saveMediaToStorage2 writes a bitmap as a JPEG under the name built by
 * folderpath4 and flips the "downloaded" flag, which turns the download icon into a check mark.
 * The top-level screenshotStates and indexsforscree carry state that other code can reach.
 */
package com.sky.malayalambible.view.wallpaper

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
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
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.core.graphics.toColorInt
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.kpstv.compose.kapture.attachController
import com.kpstv.compose.kapture.rememberScreenshotController
import com.sky.malayalambible.Entity.roomEntity.wallpaper_favourite
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.alerttoast
import com.sky.malayalambible.nonScaledSp
import com.sky.malayalambible.ui.theme.fer
import com.sky.malayalambible.view.utils.Companion.AsyncTaskCoroutine
import com.sky.malayalambible.view.ScreenshotBox
import com.sky.malayalambible.view.ScreenshotState
import com.sky.malayalambible.view.checkForInternet
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.view.verseeditor.rememberScreenshotStates
import com.sky.malayalambible.viewModel.wallpaperfavourite_viewmodel

import java.io.File
import java.util.concurrent.atomic.AtomicReference
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Passed to ActivityCompat.requestPermissions for WRITE_EXTERNAL_STORAGE, so the activity's
 * permission-result callback arrives carrying this number.
 */
private const val REQUEST_CODE = 100 //write storage
/**
 * Top-level so other code can reach the screenshot state used by the ScreenshotBox; reading it
 * before wallpaperfavourite has composed once throws UninitializedPropertyAccessException.
 */
lateinit var screenshotStates: ScreenshotState
/**
 * Records the last action tapped on this screen: the download icon sets it to 1 and the share icon
 * sets it to 0.
 */
var indexsforscree:Int = 0
/**
 * Composes the favourites wallpaper screen, starting the pager at indexss. indexss must parse as
 * an Int, or toInt throws NumberFormatException during composition. Until the observed list is
 * non-empty, nothing is drawn at all. Most flags below are remembered MutableStates handed to the
 * dialog, closure and task functions, which set them to drive what this composable shows.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun wallpaperfavourite(navController: NavHostController, mainActivity: MainActivity,
                       indexss:String) {
    // Re-assigned on every recomposition, so the top-level variable always points at the state
    // remembered by the latest composition.
    screenshotStates = rememberScreenshotStates()
    // false shows the HorizontalPager, true replaces it with the ScreenshotBox holding the fetched
    // bitmap; the download and share tasks set it true in onPreExecute.
    val bitmapconver = remember { mutableStateOf(false) }
    // Scoped to the activity, so this instance is shared with anything else that asks the same
    // activity for this view model class. The favouriteviewmodel fetched a few lines below
    // resolves to this same instance.
    val viewmodel =
        ViewModelProvider(mainActivity).get(wallpaperfavourite_viewmodel::class.java)
    val pager = rememberPagerState(indexss.toInt())

    // Starts from an empty list, so the first composition draws nothing until the LiveData
    // delivers its value.
    val getalldata = viewmodel.getalldata.observeAsState(listOf()).value
    // Handed to Imagedownbitmap1 in the position of its bitmapconver parameter.
    val imageid = remember { mutableStateOf(false) }
    // Raised by the wallpaper icon in the action row; passed to the pager card's content closure.
    val alertsett = remember { mutableStateOf(false)}
    val hider = remember { mutableStateOf(false)}
    // While true, the AlertDialog overload defined in this file shows an empty dialog over the
    // screen. The tasks raise it before fetching and clear it in onPostExecute.
    val circlealert = remember { mutableStateOf(false)}
    // Checked once, when first composed; only the Retry button re-checks, so connectivity that
    // returns later is not noticed on its own.
    val networkStatus = remember{ mutableStateOf(checkForInternet(mainActivity))}
    // The cast throws ClassCastException if the composition's context is not an Activity.
    val activity = LocalContext.current as Activity
    val favouriteviewmodel =
        ViewModelProvider(mainActivity).get(wallpaperfavourite_viewmodel::class.java)


    // Only used as the initial (null) value of bitmapshare further down.
    var bitmapValue by remember { mutableStateOf<Bitmap?>(null) }
    // While false, the row of action icons under the pager is drawn.
    val hidden = remember { mutableStateOf(false)}

    // Attached to the title text in the top bar through attachController.
    val controller = rememberScreenshotController()
    val scope = rememberCoroutineScope()

    val pageState = remember {
        mutableStateOf(pager.currentPage)
    }
    // Opens SimpleAlertDialogimage; the download tap raises it when the system says a permission
    // rationale should be shown.
    val alert = remember {
        mutableStateOf(false)
    }
    // Set by the remove-from-favourites tap; while true, a spinner replaces the heart icon.
    val loadclicker = remember {
        mutableStateOf(false) }

    // Each composition that sees the flag set posts another one-second reset on the main looper.
    // The first reset to run clears the flag, and any later ones just write false again.
    if (loadclicker.value) {
        Handler(Looper.getMainLooper()).postDelayed({
            loadclicker.value = false
        }, 1000)
    }
    val context = mainActivity
    // Picks the top-bar colour. Dark mode gives the first literal. With no saved theme string it
    // goes by utils.APPTYPE: 1 chooses between two literals on utils.APPTHEME == 5, and 0 or any
    // other value share one literal. Otherwise the saved theme string is parsed. Example: dark
    // off, theme empty, APPTYPE 1, APPTHEME 5 gives "#043153".
    val statuebarColor = if (utils.sharedHelper.getBoolean(context, utils.dark)) {
        android.graphics.Color.parseColor("#000000")
    } else if (utils.sharedHelper.getString(
            context,
            utils.theme
        )
            .isNullOrEmpty()
    ) {
        when (utils.APPTYPE) {
            0 -> {
                android.graphics.Color.parseColor("#009000")
            }
            1 -> {
                android.graphics.Color.parseColor(
                    if (utils.APPTHEME == 5) { "#043153"} else
                    { "#3e54af" })
            }
            else -> {
                android.graphics.Color.parseColor("#009000")
            }
        }
    }
    else {
        // The saved string is non-empty here; Color.parseColor throws IllegalArgumentException if
        // it is not a colour it can parse.
        android.graphics.Color.parseColor(utils.sharedHelper.getString(context, utils.theme))
    }
    // Raised by saveMediaToStorage2 after a save; alerttoast reads it on every composition.
    val toast = remember {
        mutableStateOf(false)
    }
    alerttoast(toast)

    // Everything below runs only with at least one favourite, which is what lets
    // getalldata.get(pager.currentPage) index the list.
    if (getalldata.isNotEmpty()) {
        // Whether the current page's image file already exists, named as the img_ string followed
        // by wall_id. For wall_id 42 the name is the img_ resource text followed by "42". Because
        // it is remembered, it is computed only once; after that it is refreshed while the pager
        // scrolls and set true by saveMediaToStorage2.
        var imagedownlodadedfav = remember {
            mutableStateOf(
                folderpath4(
                    mainActivity.resources
                        .getString(R.string.img_) + getalldata.get(pager.currentPage).wall_id,
                    mainActivity
                ).exists()
            )
        }
        // Permission-rationale dialog; stays hidden until alert is true.
        SimpleAlertDialogimage(mainActivity, alert)
        Column(
            Modifier
                .fillMaxSize()
                .background(
                    if (utils.sharedHelper.getBoolean(context, utils.dark)) {
                        Color("#454545".toColorInt())
                    } else Color.White
                ),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // Top bar with a back arrow at the start and the centred title, both in the chosen
            // top-bar colour.
            TopAppBar(
                backgroundColor = Color(statuebarColor),
            ) {
                   Box(modifier = Modifier
                       .fillMaxSize()
                       .background(Color(statuebarColor))){
                       // The click handler is the lambda that
                       // WallfavWallpaperfavouriteClosure2x1x1x1 builds from navController;
                       // indication is null, so the tap shows no ripple.
                       Icon(
                           Icons.Default.KeyboardArrowLeft, "",
                           modifier = Modifier
                               .size(utils.iconfortopbar.dp)
                               .align(Alignment.CenterStart)
                               .clickable(
                                   interactionSource = utils.interactionSource,
                                   indication = null,
                                   onClick = WallfavWallpaperfavouriteClosure2x1x1x1(navController)
                               ),
                           tint = Color.White
                       )
                       Text(
                           text = mainActivity.resources.getString(R.string.wallpapers),
                           modifier = Modifier
                               .align(Alignment.Center)
                               .attachController(controller),
                           fontSize = utils.fontsizefortoppar.nonScaledSp,
                           fontWeight = FontWeight.Bold,
                           fontFamily = FontFamily(Font(R.font.regular)),
                           color = Color.White
                       )
                   }
            }
            // Offline view: a no-network image, a message and a Retry button. The pager and
            // actions are not drawn until networkStatus turns true.
            if (!networkStatus.value){
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .height(150.dp)) {
                        Image(painterResource(id = R.drawable.nowifi), "",
                            modifier = Modifier
                                .padding(
                                    top = utils.toppaddingforiconsindownloadpage.dp
                                )
                                .size(utils.iconfortopbar.dp)
                                .align(Alignment.TopCenter)
                        )
                        Spacer(modifier = Modifier.padding(10.dp))

                        Text(
                            text = mainActivity.resources.getString(R.string.internetchechk),
                            textAlign = TextAlign.Center,
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.Center),
                            fontFamily = FontFamily(Font(R.font.regular)),
                            fontSize = utils.default_fontSize.nonScaledSp
                        )
                        // Re-runs checkForInternet; a true result recomposes this screen into the
                        // pager branch.
                        OutlinedButton(modifier = Modifier.align(Alignment.BottomCenter),
                            onClick = {
                                networkStatus.value = checkForInternet(mainActivity)
                            },shape = RoundedCornerShape(20.dp),border = BorderStroke(2.dp, fer)){
                            Row(){
                                Icon(
                                    painter = painterResource(id = R.drawable.refresh),
                                    contentDescription = "", // decorative
                                    modifier = Modifier.padding(end = 4.dp),tint = fer
                                )
                                Text(
                                    text = mainActivity.resources.getString(R.string.feedbace_Retry),
                                    fontFamily = FontFamily(Font(R.font.regular)),
                                    fontSize = utils.default_fontSize.nonScaledSp,
                                    color = fer
                                )
                            }
                        }
                    }
                }
            }
            else if (getalldata.isEmpty()) {
                Text(
                    text = mainActivity.resources.getString(R.string.no_wallpaper_found),
                    fontFamily = FontFamily(Font(R.font.regular)),
                    fontSize = utils.default_fontSize.nonScaledSp)
            }
            else
            {
                // Holds the bitmap the download and share tasks decode. It is cleared to null
                // before each task starts, so the screenshot card never shows the previous image
                // while a new one loads.
                val bitmapshare =
                    remember { mutableStateOf(bitmapValue) }

                // The MainActivity argument resolves this to the overload defined in this file,
                // which draws an empty dialog while circlealert is true.
                AlertDialog(mainActivity, circlealert)
                // The pager is shown only while no fetched bitmap is being displayed; the tasks
                // raise bitmapconver to leave this branch.
                if (!bitmapconver.value) {

                    // One page per favourite, driven by the shared pager state, so currentPage is
                    // the index that every action below reads. The page card's content comes from
                    // a closure over the screen's states. The AtomicReference wrappers are created
                    // anew on each composition.
                    HorizontalPager(
                        modifier = Modifier
                            .weight(1.7F)
                            .padding(
                                start = 20.dp,
                                top = 30.dp,
                                end = 20.dp,
                                bottom = 0.dp
                            ),
                        count = getalldata.size,
                        state = pager
                    ) { page->

                        Card(
                            modifier = Modifier
                                .fillMaxSize(),
                            content = { WallfavWallpaperfavouriteClosure2x3x1(
                                mainActivity,
                                AtomicReference(alertsett),
                                AtomicReference(getalldata),
                                AtomicReference(pager),
                                AtomicReference(circlealert),
                                AtomicReference(alert),
                                page
                            )() }
                        )
                    }

                } else {

                    // Shown once a task has raised bitmapconver. The card sits inside a
                    // ScreenshotBox bound to screenshotStates, and its closure receives
                    // bitmapshare, hider, bitmapconver, the pager, the downloaded flag, the list
                    // and toast.
                    Box(
                        Modifier
                            .padding(
                                start = 20.dp,
                                top = 30.dp,
                                end = 20.dp,
                                bottom = 0.dp
                            )
                            .weight(1.7F)
                    ) {
                        ScreenshotBox(
                            screenshotState = screenshotStates
                        ) {
                            Card(
                                modifier = Modifier
                                    .padding(5.dp)
                                    .fillMaxSize(),
                                shape = RoundedCornerShape(10.dp),
                                content = { WallfavWallpaperfavouriteClosure2x4x1x1(
                                    bitmapshare,
                                    AtomicReference(hider),
                                    mainActivity,
                                    AtomicReference(bitmapconver),
                                    AtomicReference(pager),
                                    AtomicReference(imagedownlodadedfav),
                                    AtomicReference(getalldata),
                                    toast
                                )() }
                            )
                        }
                    }
                }
                // Recomputed on every composition during a scroll, so the check icon follows the
                // page being swiped to. When scrolling stops, the last value computed stays until
                // the next scroll or save.
                if (pager.isScrollInProgress){
                    imagedownlodadedfav.value =
                        folderpath4(
                            mainActivity.resources
                                .getString(R.string.img_) + getalldata.get(pager.currentPage).wall_id,
                            mainActivity
                        ).exists()
                }

                // Action row; its 0.2 weight against the pager's 1.7 gives the pager most of the
                // column's height.
                Row(
                    modifier = Modifier
                        .weight(0.2F)
                        .padding(
                            start = 14.dp,
                            top = 20.dp,
                            end = 14.dp,
                            bottom = 0.dp
                        ),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Holds the remove, download, share and set-wallpaper icons, spread evenly
                    // across the row.
                    if (!hidden.value) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.SpaceEvenly
                        ) {
                            // Remove tap: raises loadclicker for the one-second spinner and shows
                            // a toast, then deletes the current page's wall_id. With a single
                            // favourite left, the screen pops back first, because after the delete
                            // the list would be empty and the gated content would draw nothing.
                            if (!loadclicker.value) {
                                Image(
                                    painterResource(id = R.drawable.faved),
                                    "",
                                    modifier = Modifier
                                        .clickable(
                                            interactionSource = utils.interactionSource,
                                            indication = null,
                                            onClick = {
                                                loadclicker.value = true
                                                utils.ToastMessage(
                                                    mainActivity,
                                                    mainActivity.resources.getString(R.string.label_remove_from_favourites)
                                                )
                                                if (getalldata.size == 1) {
                                                    navController.popBackStack()
                                                }
                                                favouriteviewmodel.deleteimage(
                                                    getalldata.get(pager.currentPage).wall_id
                                                )
                                            }
                                        )
                                        .padding(
                                            top = utils.toppaddingforiconsindownloadpage.dp,
                                        )
                                        .size(utils.iconfortopbar.dp),
                                    colorFilter = androidx.compose.ui.graphics.ColorFilter.tint(
                                        Color(
                                            utils.like.toColorInt()
                                        )
                                    ),
                                )
                            }
                            else {
                                // Shown for about one second after a remove tap, until the posted
                                // reset clears loadclicker.
                                CircularProgressIndicator(
                                    modifier = Modifier.size(utils.iconfortopbar.dp)
                                )
                            }
                            // Shows a check once the current page's file exists, otherwise a
                            // download arrow. The tap asks for the storage write permission only
                            // on API 23 through 32. If denied, it opens the rationale dialog when
                            // the system asks for one and otherwise requests the permission. If
                            // already granted, or on any other API level, it goes straight to the
                            // network check and the file-exists check before fetching. Example: on
                            // API 33, a tap with internet and no existing file starts
                            // Imagedownbitmap1 at once.
                            Icon(
                                painterResource(id = if (imagedownlodadedfav.value) R.drawable.check else R.drawable.download),
                                contentDescription = "Www",
                                modifier = Modifier
                                    .clickable(
                                        interactionSource = utils.interactionSource,
                                        indication = null,
                                        onClick = {
                                            indexsforscree = 1
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                                                // Permission branch, taken only on API 23 through 32
                                                // where the write permission is checked at runtime.
                                                if (ActivityCompat.checkSelfPermission(
                                                        mainActivity,
                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                                    ) == PackageManager.PERMISSION_DENIED
                                                ) {
                                                    // True when the user has denied before and the
                                                    // system suggests explaining why; the explanation
                                                    // dialog opens instead of a new request.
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
                                                            if (!folderpath4(
                                                                    mainActivity.resources
                                                                        .getString(R.string.img_) + getalldata.get(pager.currentPage).wall_id,
                                                                    mainActivity
                                                                ).exists()
                                                            ) {
                                                                // Cleared before the task starts so the screenshot
                                                                // card does not keep showing an earlier bitmap.
                                                                bitmapshare.value = null
                                                                // Argument order matters here: imageid fills
                                                                // Imagedownbitmap1's bitmapconver parameter, and
                                                                // this screen's bitmapconver fills bitmapconver1,
                                                                // the one the task raises to swap out the pager.
                                                                Imagedownbitmap1(
                                                                    mainActivity,
                                                                    pager,
                                                                    getalldata,
                                                                    imagedownlodadedfav,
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
                                                        // The user's answer comes back to the activity under
                                                        // REQUEST_CODE; this tap does not retry the download
                                                        // by itself.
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
                                                    // Permission already held on API 23 through 32: same
                                                    // network and file checks as the other download
                                                    // paths.
                                                    if (checkForInternet(mainActivity)) {
                                                        if (!folderpath4(
                                                                mainActivity.resources
                                                                    .getString(R.string.img_) + getalldata.get(pager.currentPage).wall_id,
                                                                mainActivity
                                                            ).exists()
                                                        ) {
                                                            bitmapshare.value = null
                                                            Imagedownbitmap1(
                                                                mainActivity,
                                                                pager,
                                                                getalldata,
                                                                imagedownlodadedfav,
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
                                                    // First request for the permission; as above, the
                                                    // download is not started from here.
                                                    ActivityCompat.requestPermissions(
                                                        mainActivity,
                                                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                                        REQUEST_CODE
                                                    )
                                                }
                                            } else if (checkForInternet(mainActivity)) {
                                                // Below API 23 or from API 33 on, no storage
                                                // permission is checked before fetching.
                                                if (!folderpath4(
                                                        mainActivity.resources
                                                            .getString(R.string.img_) + getalldata.get(pager.currentPage).wall_id,
                                                        mainActivity
                                                    ).exists()
                                                ) {
                                                    bitmapshare.value = null
                                                    Imagedownbitmap1(
                                                        mainActivity,
                                                        pager,
                                                        getalldata,
                                                        imagedownlodadedfav,
                                                        imageid,
                                                        circlealert,
                                                        bitmapshare,
                                                        hider,
                                                        bitmapconver
                                                    )
                                                } else {
                                                    // The target file already exists, so nothing is
                                                    // fetched.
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
                                    )
                                    .padding(
                                        top = utils.toppaddingforiconsindownloadpage.dp,
                                    )
                                    .size(utils.iconfortopbar.dp)
                                    .clip(RoundedCornerShape(10.dp)),
                                tint = if (utils.sharedHelper.getBoolean(
                                        context,
                                        utils.dark
                                    )
                                )
                                    Color.White else Color.Black
                            )

                            // Share fetches the current page's image every time: it skips the
                            // permission and file-exists checks and needs only the network. Unlike
                            // the other icons, this clickable keeps the default press indication.
                            Icon(
                                imageVector = Icons.Default.Share,
                                contentDescription = "Wee",
                                modifier = Modifier
                                    .padding(
                                        top = utils.toppaddingforiconsindownloadpage.dp,
                                    )
                                    .size(utils.iconfortopbar.dp)
                                    .clickable(
                                        onClick = {
                                            indexsforscree = 0
                                            if (checkForInternet(mainActivity)) {
                                                // Same reset as for download, so the card waits for
                                                // the newly decoded bitmap.
                                                bitmapshare.value = null
                                                Imagedownbitmapshare1(
                                                    mainActivity,
                                                    pager,
                                                    getalldata,
                                                    imagedownlodadedfav,
                                                    circlealert,
                                                    bitmapshare,
                                                    hider,
                                                    bitmapconver
                                                )
                                            } else {
                                                utils.ToastMessage(
                                                    mainActivity,
                                                    mainActivity.resources.getString(R.string.no_internet_desc)
                                                )
                                            }
                                        },
                                    ),
                                tint = if (utils.sharedHelper.getBoolean(
                                        context,
                                        utils.dark
                                    )
                                )
                                    Color.White else Color.Black
                            )

                            // Only raises alertsett; the set-wallpaper dialog it opens is driven
                            // by the pager card's closure, which received that state.
                            Icon(
                                painterResource(id = R.drawable.ic_baseline_wallpaper_24),
                                contentDescription = null, // decorative element,
                                modifier = Modifier
                                    .padding(
                                        top = utils.toppaddingforiconsindownloadpage.dp,
                                    )
                                    .size(utils.iconfortopbar.dp)
                                    .clickable(
                                    interactionSource = utils.interactionSource,
                                    indication = null,
                                    onClick = {
                                        alertsett.value = true
                                    }
                                ),
                                tint = if (utils.sharedHelper.getBoolean(
                                        context,
                                        utils.dark
                                    )
                                )
                                    Color.White else Color.Black
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Saves the bitmap of list entry index as a quality-100 JPEG at the folderpath4 path for that
 * entry's wall_id, unless that file already exists. On success it asks the media scanner to index
 * the file, puts the saved message in utils.ALERTCONTENT, raises toastful and marks the image as
 * downloaded. Any exception, including an out-of-range index, is printed and swallowed, and the
 * flags are left as they were.
 */
internal fun saveMediaToStorage2(
    bitmap: Bitmap,mainActivity: MainActivity,
    index: Int, imagedownlodaded:MutableState<Boolean>,
    getalldata:List<wallpaper_favourite>,
    toastful:MutableState<Boolean>,
) {

    try {
        // Checked again here so that a second call for an image already saved writes nothing and
        // raises no toast.
        val imageExists = folderpath4(
            mainActivity.resources
                .getString(R.string.img_) + getalldata.get(index).wall_id,
            mainActivity
        ).exists()
        if (!imageExists) {
            // The public Pictures directory is created if missing; the result of mkdirs is not
            // checked.
            val folder = File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES
                ).toString()
            )
            if (!folder.exists()) {
                folder.mkdirs()
            }
            val imagefilename = folderpath4(
                mainActivity.resources
                    .getString(R.string.img_) + getalldata.get(index).wall_id,
                mainActivity
            )
            // FileOutputStream creates the file, or truncates it if present, at the folderpath4
            // path.
            var fos: OutputStream?

            fos = FileOutputStream(imagefilename)

            // Use the compress method on the Bitmap object to write image to
            // the OutputStream
                bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    100,
                    fos
                )
                // Flushed and closed before the scan broadcast so the scanner reads the complete
                // JPEG.
                fos.flush()
                fos.close()

                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    intent.data = Uri.parse(
                        "file://" + imagefilename
                    )
                    mainActivity.sendBroadcast(intent)
                } else {
                    mainActivity.sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(
                                "file://" + imagefilename
                            )
                        )
                    )
                }
                // The message goes into the shared utils.ALERTCONTENT before toastful is raised,
                // so the toast composable has the text when it shows.
                utils.ALERTCONTENT = mainActivity.resources.getString(R.string.label_saved_in_Gallery)
                toastful.value = true
            // Switches the download icon to the check mark for this page.
            imagedownlodaded.value = true

        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Dialog that opens when the download tap finds that a storage-permission rationale should be
 * shown. While openDialog is true it shows a fixed 300 by 150 dp card whose content comes from
 * WallfavSimpleAlertDialogimageClosure2x1. A tap outside or Back sets openDialog false, which
 * removes the dialog on the next composition.
 */
@Composable
fun SimpleAlertDialogimage(mainActivity: MainActivity, openDialog: MutableState<Boolean>) {
    if ( openDialog.value) {
        AlertDialog(
            onDismissRequest = {
                // Dismiss the dialog when the user clicks outside the dialog or on the back
                // button. If you want to disable that functionality, simply use an empty
                // onDismissRequest.
                openDialog.value = false
            },
            buttons = {
                Card(
                    modifier = Modifier
                        .width(300.dp)
                        .height(150.dp),
                    content = { WallfavSimpleAlertDialogimageClosure2x1(mainActivity, openDialog)() }
                )
            }
        )
    }
}

/**
 * Fetches the current page's favourite_imageurl on a background task and publishes the decoded
 * bitmap in bitmapshare; it writes no file itself. onPreExecute raises hider and bitmapconver1, so
 * the screen swaps the pager for the screenshot card, and raises circlealert for the blocking
 * dialog. onPostExecute clears only circlealert, so the screenshot card stays after the task ends.
 */
fun Imagedownbitmap1(
    mainActivity: MainActivity, getindex: PagerState,
    urlwithad: List<wallpaper_favourite>, Imagedownlodaded: MutableState<Boolean>,
    bitmapconver: MutableState<Boolean>,
    circlealert: MutableState<Boolean>,
    bitmapshare: MutableState<Bitmap?>,
    hider: MutableState<Boolean>,
    bitmapconver1: MutableState<Boolean>,
) {
    // Local to this call; it is only assigned inside doInBackground after a successful decode.
    lateinit var bitmap1: Bitmap
    @SuppressLint("StaticFieldLeak")
    val asyncTask =
        object : AsyncTaskCoroutine<Int?, Boolean?>() {

            @Suppress("DEPRECATION")
            override fun onPreExecute() {
                super.onPreExecute()
                // Raised before the fetch starts, while bitmapshare is still null, so the
                // screenshot card shows with nothing in it until the decode lands.
                hider.value = true
                bitmapconver1.value = true
                circlealert.value = true
            }
            // Reads getindex.currentPage when the task runs, not when the icon was tapped.
            override fun doInBackground(vararg params: Int?): Boolean{
                try {
                    val connection = URL(urlwithad.get(getindex.currentPage).favourite_imageurl).openConnection() as HttpURLConnection
                    connection.doInput = true
                    connection.connect()
                    val input: InputStream = connection.inputStream
                    // decodeStream returns null for data it cannot decode; the elvis turns that
                    // into an IOException so the catch below handles it like a network error,
                    // leaving bitmapshare null.
                    bitmap1 = BitmapFactory.decodeStream(input) ?: throw IOException()
                    // Setting this Compose state makes the screenshot card, which reads
                    // bitmapshare, recompose with the new image.
                    bitmapshare.value = bitmap1
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                // Returns true whether or not the fetch worked; onPostExecute does not look at the
                // result.
                return true
            }
            @SuppressLint("SdCardPath")
            @Suppress("DEPRECATION")
            override fun onPostExecute(result: Boolean?) {
                // Only the progress dialog is cleared; hider and bitmapconver1 stay raised.
                super.onPostExecute(result)
                // When the AsyncTask finishes:
                circlealert.value = false
            }
        }
        // Starts the task; onPreExecute runs before doInBackground and onPostExecute after it, as
        // the three overrides rely on.
        asyncTask.execute<Unit>()
}

/**
 * Fetches the current page's favourite_imageurl for sharing, by the same steps as
 * Imagedownbitmap1: it raises hider, bitmapconver1 and circlealert, decodes into bitmapshare, and
 * clears only circlealert at the end. A failed connection or decode is printed and leaves
 * bitmapshare null, while the screenshot card stays in place of the pager.
 */
fun Imagedownbitmapshare1(
    mainActivity: MainActivity, getindex: PagerState,
    urlwithad: List<wallpaper_favourite>, wallpaperdownload: MutableState<Boolean>,
    circlealert: MutableState<Boolean>,
    bitmapshare: MutableState<Bitmap?>,
    hider: MutableState<Boolean>,
    bitmapconver1: MutableState<Boolean>,
) {
    lateinit var bitmap1: Bitmap
    @SuppressLint("StaticFieldLeak")
    val asyncTask =
        object : AsyncTaskCoroutine<Int?, Boolean?>() {

            @Suppress("DEPRECATION")
            override fun onPreExecute() {
                super.onPreExecute()
                // These three flags swap out the pager and show the blocking dialog before any
                // network work starts.
                hider.value = true
                bitmapconver1.value = true
                circlealert.value = true
            }
            override fun doInBackground(vararg params: Int?): Boolean{
                try {
                    val connection = URL(urlwithad.get(getindex.currentPage).favourite_imageurl).openConnection() as HttpURLConnection
                    connection.doInput = true
                    connection.connect()
                    val input: InputStream = connection.inputStream
                    // A null decode becomes an IOException, so the catch below handles it like a
                    // failed connection.
                    bitmap1 = BitmapFactory.decodeStream(input) ?: throw IOException()
                    bitmapshare.value = bitmap1
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                // Always true; completion is signalled only by clearing circlealert.
                return true
            }
            @SuppressLint("SdCardPath")
            @Suppress("DEPRECATION")
            override fun onPostExecute(result: Boolean?) {
                super.onPostExecute(result)
                // When the AsyncTask finishes:
                circlealert.value = false
            }
        }
        // Runs the share fetch; nothing is saved to storage here.
        asyncTask.execute<Unit>()
}

/**
 * Draws a Material AlertDialog with no text and no buttons while openDialog is true; the download
 * and share tasks use it to cover the screen. The inner call resolves to the Material dialog
 * through its named parameters. A tap outside or Back clears openDialog even while a task is still
 * running, and the task's own onPostExecute clears it again when it ends.
 */
@Composable
fun AlertDialog(mainActivity:MainActivity, openDialog: MutableState<Boolean>){
    if ( openDialog.value) {
        AlertDialog(
            onDismissRequest = {
                // Dismiss the dialog when the user clicks outside the dialog or on the back
                // button. If you want to disable that functionality, simply use an empty
                // onDismissRequest.
                openDialog.value = false
            },
            buttons = { },
        )
    }
}

/**
 * Set-wallpaper dialog: while openDialog is true it shows a 300 dp wide card whose height follows
 * its content. The content is built by WallfavWallpapersetalert1Closure2x1 from the list, the
 * pager and circlealert. A tap outside or Back sets openDialog false.
 */
@Composable
fun wallpapersetalert1(
    mainActivity: MainActivity,
    openDialog: MutableState<Boolean>,
    getallWall: List<wallpaper_favourite>,
    pager: PagerState,
    circlealert: MutableState<Boolean>,
) {
    if (openDialog.value) {
        AlertDialog(
            onDismissRequest = {
                // Dismiss the dialog when the user clicks outside the dialog or on the back
                // button. If you want to disable that functionality, simply use an empty
                // onDismissRequest.
                openDialog.value = false
            },
            buttons = {
                Card(
                    modifier = Modifier
                        .width(300.dp)
                        .wrapContentHeight(),
                    content = { WallfavWallpapersetalert1Closure2x1(
                        mainActivity,
                        openDialog,
                        getallWall,
                        pager,
                        circlealert
                    )() }
                )
            }
        )
    }
}

/**
 * A 300 by 150 dp card dialog built by WallfavSimpleAlertDialog2Closure2x1, shown only while
 * openDialog is true and closed by a tap outside or Back.
 */
@Composable
fun SimpleAlertDialog2(mainActivity: MainActivity, openDialog: MutableState<Boolean>){
    if ( openDialog.value) {
        AlertDialog(
            onDismissRequest = {
                // Dismiss the dialog when the user clicks outside the dialog or on the back
                // button. If you want to disable that functionality, simply use an empty
                // onDismissRequest.
                openDialog.value =false
            },
            buttons = {
                Card(
                    modifier = Modifier
                        .width(300.dp)
                        .height(150.dp),
                    content = { WallfavSimpleAlertDialog2Closure2x1(mainActivity, openDialog)() }
                )
            }
        )
    }
}
