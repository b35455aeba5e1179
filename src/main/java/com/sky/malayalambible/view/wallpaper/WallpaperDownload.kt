/*
 * Shows wallpapers from the activity-scoped images view model as swipeable pages, with a row of
 * favourite, download, share and set-wallpaper actions for the current page. On each composition
 * it rebuilds a page list from the view model. When the subscription flag is off, the ads type is
 * "1" and a native ad id is stored, the list gets an "ad" placeholder entry before every nth
 * image, so page numbers and image indexes differ. The actions pass the screen's state holders to
 * helper composables and functions (walldownbitmap, walldownbitmapshare, wallpapersetalert,
 * MainScreen). Those helpers receive flags such as showScreenshotBox and imageUrl, which replace
 * the pager with a screenshot box. Top-level vars hold state that lives outside any single
 * composition.
 */
package com.sky.malayalambible.view.wallpaper

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.kpstv.compose.kapture.rememberScreenshotController
import com.sky.malayalambible.R
import com.sky.malayalambible.Entity.gentral_model.nativead_model
import com.sky.malayalambible.Entity.roomEntity.wallpaper_favourite
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.alerttoast
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.model.imagecatergoriesData
import com.sky.malayalambible.ui.theme.fer
import com.sky.malayalambible.view.ScreenshotBox
import com.sky.malayalambible.view.ScreenshotState
import com.sky.malayalambible.view.checkForInternet
import com.sky.malayalambible.view.nativeadscreen
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.view.verseeditor.rememberScreenshotStates
import com.sky.malayalambible.viewModel.Apiviewmodel_viewmodel.images_viewmodel
import com.sky.malayalambible.viewModel.wallpaperfavourite_viewmodel
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch

/**
 * Request code passed to ActivityCompat.requestPermissions for the storage permission; the grant
 * result is delivered to the activity's onRequestPermissionsResult with this code, not back to
 * this composable.
 */
private const val REQUEST_CODE = 100

/**
 * Top-level counter added to while ad placeholders are inserted; being top-level, its value
 * persists across compositions and screens.
 */
var increment = 0
/**
 * Top-level flag set to 1 by the download click and 0 by the share click, just before the bitmap
 * helpers are started.
 */
var indexsforscreenn = 0

/**
 * Assigned from rememberScreenshotStates() on every composition of wallpaperdownload and read by
 * the ScreenshotBox below; reading it before this composable has run once throws
 * UninitializedPropertyAccessException.
 */
lateinit var screenshotStatee: ScreenshotState

/**
 * Wallpaper detail screen: a pager of wallpapers (with native ads mixed in) under a top bar,
 * with favourite, download, share and set-wallpaper actions and an info bottom sheet.
 */
@SuppressLint("RememberReturnType")
@OptIn(ExperimentalPagerApi::class, ExperimentalMaterialApi::class)
@Composable
fun wallpaperdownload(
    imageindex: String,
    mainActivity: MainActivity,
    navController: NavHostController,
    categoryname: String
) {
    // Only handed to wallpapersetalert, which owns how it is shown and cleared.
    var popupControl = remember { mutableStateOf(false) }
    // Reassigning the top-level lateinit here keeps it pointing at the state remembered by this
    // composition before ScreenshotBox reads it.
    screenshotStatee = rememberScreenshotStates()
    // Not read in this function; it is passed through to walldownbitmap and walldownbitmapshare.
    var showInfo = remember { mutableStateOf(true) }
    var showAlert = remember { mutableStateOf(false) }
    var bitmapShareAlert = remember { mutableStateOf(false) }
    // Scoped to the activity, so it is the same instance other screens fill; getImages() is
    // expected to hold imagecatergoriesData items, since each element is cast to that type and any
    // other type throws ClassCastException.
    val imgViewModel: images_viewmodel =
        ViewModelProvider(mainActivity).get(images_viewmodel::class.java)

    // A plain local, not remembered, so it is rebuilt from the view model on every recomposition;
    // every later list[...] lookup reads this fresh copy.
    val list = ArrayList<nativead_model>()

    // Picks the starting page: 0 when there are no images, otherwise the page for imageindex,
    // which must parse as an Int or toInt throws NumberFormatException.
    val pageNo = if (imgViewModel.getImages().isNotEmpty()) {
        // Ads are mixed in only when all three stored settings agree: no active subscription flag,
        // ads type equal to "1", and a non-null, non-empty native ad id.
        if (!utils.sharedHelper.getBoolean(
                context = mainActivity,
                utils.subscriptionEnable
            ) && utils.sharedHelper.getString(
                context = mainActivity,
                utils.AdsType
            ) == "1" && !utils.sharedHelper.getString(
                context = mainActivity,
                utils.nativeadid
            ).isNullOrEmpty()
        ) {
            // The spacing comes from a string resource and is parsed inside the loop; it must be a
            // non-zero integer, since toInt throws on other text and i % 0 throws
            // ArithmeticException.
            var type = mainActivity.getString(R.string.nativerow)

            // Example with the spacing parsing to 3 and seven images: i = 3 and i = 6 each add an
            // ad first, giving img0, img1, img2, ad, img3, img4, img5, ad, img6, nine pages; i > 0
            // keeps an ad off the first page.
            for (i in 0..imgViewModel.getImages().size - 1) {
                if (i % type.toInt() == 0 && i > 0) {
                    // Placeholder page: the "ad" id is what the pager, the info icon and the
                    // action buttons test to render the native ad view and disable the actions,
                    // and -1 marks it as having no image index.
                    list.add(nativead_model("ad", "ad", "ad", -1))
                    // The image that triggered the ad follows it, carrying its original index i as
                    // the last field so the entry can still be matched to imageindex.
                    list.add(
                        nativead_model(
                            (imgViewModel.getImages()[i] as imagecatergoriesData).image_id,
                            (imgViewModel.getImages()[i] as imagecatergoriesData).image,
                            (imgViewModel.getImages()[i] as imagecatergoriesData).image_name, i
                        )
                    )
                    increment += 1

                } else {
                    list.add(
                        nativead_model(
                            (imgViewModel.getImages()[i] as imagecatergoriesData).image_id,
                            (imgViewModel.getImages()[i] as imagecatergoriesData).image,
                            (imgViewModel.getImages()[i] as imagecatergoriesData).image_name, i
                        )
                    )
                }
            }

            nativead_model(
                (imgViewModel.getImages()[imageindex.toInt()] as imagecatergoriesData).image_id,
                (imgViewModel.getImages()[imageindex.toInt()] as imagecatergoriesData).image,
                (imgViewModel.getImages()[imageindex.toInt()] as imagecatergoriesData).image_name,
                imageindex.toInt()
            )
            // Finds the page of the tapped image by equality with a freshly built entry, so the
            // result depends on how nativead_model defines equals; indexOf returns -1 when nothing
            // matches. In the seven-image example, imageindex "4" lands on page 5 because one ad
            // precedes it.
            list.indexOf(
                nativead_model(
                    (imgViewModel.getImages()[imageindex.toInt()] as imagecatergoriesData).image_id,
                    (imgViewModel.getImages()[imageindex.toInt()] as imagecatergoriesData).image,
                    (imgViewModel.getImages()[imageindex.toInt()] as imagecatergoriesData).image_name,
                    imageindex.toInt()

                )
            )
        } else {
            // Without ads each image becomes one entry in the same order, so its page equals its
            // index.
            for (i in 0..imgViewModel.getImages().size - 1) {
                list.add(
                    nativead_model(
                        (imgViewModel.getImages()[i] as imagecatergoriesData).image_id,
                        (imgViewModel.getImages()[i] as imagecatergoriesData).image,
                        (imgViewModel.getImages()[i] as imagecatergoriesData).image_name, i
                    )
                )
            }
            // Page and image index coincide in this branch, so the parsed imageindex is used
            // directly.
            imageindex.toInt()
        }
    } else {
        0
    }
    // Created on the first composition with pageNo and then kept, so later changes to pageNo do
    // not move the pager.
    val pagerState = rememberPagerState(initialPage = pageNo)
    // Holds whether the current page's image was already saved: the name is R.string.img_ plus the
    // image id, and exists() is checked on what folderpath4 returns; it starts false for an empty
    // list.
    val downloadColor = remember {
        mutableStateOf(
            if (list.isNotEmpty()) folderpath4(
                mainActivity.resources.getString(R.string.img_) + list[pagerState.currentPage].image_id,
                mainActivity
            ).exists() else false
        )
    }
    // Dialog driven by bitmapShareAlert, the same flag handed to the download, share and
    // set-wallpaper helpers.
    com.sky.malayalambible.view.wallpaper.AlertDialog(mainActivity, bitmapShareAlert)
    // While true, the pager is replaced by a single screenshot card; walldownbitmap and
    // walldownbitmapshare receive this holder.
    var showScreenshotBox = remember { mutableStateOf(false) }
    // Holds the fetched bitmap for the current action; each download or share click resets it to
    // null before starting a helper.
    val imageUrl = remember { mutableStateOf<Bitmap?>(null) }
    // Checked once on first composition; only the Retry button updates it later, which recomposes
    // the screen into the pager branch.
    val isConnected = remember { mutableStateOf(checkForInternet(mainActivity)) }
    val activity = LocalContext.current as Activity
    var loading = remember { mutableStateOf(false) }


    val screenshotController = rememberScreenshotController()
    val coroutineScope = rememberCoroutineScope()
    var number = remember { mutableStateOf(-1) }
    // The add-to-favourites click writes utils.ALERTCONTENT and then sets this flag, which
    // alerttoast watches.
    var alerttocontrol = remember { mutableStateOf(false) }
    alerttoast(alerttocontrol)
    // Set true when Android reports that a permission rationale should be shown;
    // SimpleAlertDialog1 renders the popup from it.
    var permissionPopupControl = remember { mutableStateOf(false) }
    // Opened by the wallpaper icon; wallpapersetalert gets the list and pager state too, so it can
    // read the current page itself.
    var openSetWallpaperDialog = remember { mutableStateOf(false) }

    SimpleAlertDialog1(mainActivity, permissionPopupControl)

   wallpapersetalert(mainActivity,openSetWallpaperDialog,list,pagerState,bitmapShareAlert,imageUrl,popupControl)


    // Returning false for HalfExpanded vetoes that state, so drags and calls move the sheet only
    // between Hidden and Expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded }
    )
    // Restarts whenever the sheet settles into a new value; if the target is still HalfExpanded,
    // it asks for show(), pushing the sheet to a fully open state.
    LaunchedEffect(sheetState.currentValue) {
        println("i am came from launch effect")
        if (sheetState.targetValue == ModalBottomSheetValue.HalfExpanded) coroutineScope.launch { sheetState.show() }

    }
    // Enabled only while the sheet is visible, so the first back press closes the sheet and
    // navigation back works normally once it is hidden.
    BackHandler(sheetState.isVisible) {
        coroutineScope.launch { sheetState.hide() }

    }
    // The dark flag picks a black or white page background; the action icons below are tinted
    // against this same choice.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                if (utils.sharedHelper.getBoolean(
                        mainActivity,
                        utils.dark
                    )
                ) Color.Black else Color.White
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // parseColor needs a valid colour string, so a missing or malformed stored theme value
        // throws IllegalArgumentException on composition.
        TopAppBar(
            backgroundColor = Color(
                android.graphics.Color.parseColor(
                    if (utils.sharedHelper.getBoolean(
                            mainActivity,
                            utils.dark
                        )
                    ) "#000000" else utils.sharedHelper.getString(mainActivity, utils.theme)
                )
            ),
        ) {

            // The box repeats the app bar colour so the icons and title sit on the same fill
            // across the full bar.
            Box(
                Modifier
                    .fillMaxSize()
                    .background(
                        Color(
                            android.graphics.Color.parseColor(
                                if (utils.sharedHelper.getBoolean(
                                        mainActivity,
                                        utils.dark
                                    )
                                ) "#000000" else utils.sharedHelper.getString(mainActivity, utils.theme)
                            )
                        )
                    ), contentAlignment = Alignment.TopStart
            ) {

                Icon(
                    imageVector = Icons.Default.KeyboardArrowLeft,
                    contentDescription = "",
                    modifier = Modifier
                        .size(utils.iconfortopbar.dp)
                        .align(Alignment.CenterStart)
                        .clickable(interactionSource = utils.interactionSource,indication = null) {
                            // Returns to the previous destination on the nav back stack.
                            navController.popBackStack()
                        },
                    tint = Color.White
                )

                Text(
                    text = categoryname,
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    fontSize = getNonScaledSp(utils.fontsizefortoppar),
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.regular))
                )
                // The info icon appears only for real images, because an "ad" placeholder has no
                // image details to show in the sheet.
                if (list.isNotEmpty() && list[pagerState.currentPage].image_id != "ad") {
                    Icon(
                        painterResource(id = R.drawable.ic_baseline_info_24),
                        contentDescription = "",
                        modifier = Modifier
                            .size(utils.iconfortopbar.dp)
                            .padding(5.dp)
                            .align(Alignment.CenterEnd)
                            .clickable(interactionSource = utils.interactionSource,indication = null,
                                onClick = WallpaperDownloadWallpaperdownloadClosure3x1x1x2(coroutineScope, list, pagerState, sheetState)),
                        tint = Color.White
                    )
                }
            }

        }

        // Offline state: a message and a Retry button replace both the pager and the action row.
        if (!isConnected.value) {

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(150.dp), contentAlignment = Alignment.TopStart
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.nowifi),
                        contentDescription = "",
                        modifier = Modifier
                            .size(40.dp)
                            .align(Alignment.TopCenter)
                    )

                    Spacer(Modifier.padding(10.dp))

                    Text(
                        text = mainActivity.resources.getString(R.string.no_internet_desc),
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.Center)
                            .padding(start = 6.dp, end = 6.dp),
                        fontSize = getNonScaledSp(utils.default_fontSize),
                        fontFamily = FontFamily(Font(R.font.regular)),
                        textAlign = TextAlign.Center
                    )
                    val shape: Shape = RoundedCornerShape(20.dp)
                    val border: BorderStroke = BorderStroke(
                        2.dp, fer
                    )
                    // Rechecks connectivity; a true result flips isConnected, and the
                    // recomposition shows the pager.
                    OutlinedButton(
                        onClick = {
                            isConnected.value = checkForInternet(mainActivity)
                        },
                        Modifier.align(Alignment.BottomCenter),
                        shape = shape,

                        border = border
                    ) {
                        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                            Icon(
                                painterResource(id = R.drawable.refresh),
                                contentDescription = "",
                                Modifier.padding(end = 4.dp),
                                tint = fer
                            )
                            androidx.compose.material.Text(
                                text = mainActivity.resources.getString(R.string.feedbace_Retry),
                                color = fer,
                                fontSize = getNonScaledSp(utils.default_fontSize),
                                fontFamily = FontFamily(Font(R.font.regular))
                            )
                        }

                    }
                }
            }

        } else {
            // Activity-scoped favourites view model, so favourites written here are visible to
            // other screens using the same provider.
            var fountain =
                ViewModelProvider(mainActivity).get(wallpaperfavourite_viewmodel::class.java)
            // Remembered once on first composition; the assignment after the pager overwrites it
            // from the current page on every recomposition.
            var favourite = remember {
                mutableStateOf(
                    if (list.isEmpty()) false else {
                        fountain.checkfavimage(
                            list[imageindex.toInt()].image_id
                        )
                    }
                )
            }

            // The pager weight of 1.7 and the action row weight of 0.2 share the height left under
            // the app bar: the pager gets 1.7 / 1.9, about 89%, and the row about 11%.
            if (!showScreenshotBox.value) {
                // Page count follows the rebuilt list, ad placeholders included, so page numbers
                // index list directly.
                HorizontalPager(
                    count = list.size,
                    state = pagerState, // Pass the PagerState instance
                    modifier = Modifier
                        .weight(1.7f)
                        .padding(start = 20.dp, top = 30.dp, end = 20.dp),
                ) { page ->
                    if (list[page].image_id != "ad") {
                        // Real images load asynchronously from image_url and are cropped to fill
                        // the rounded card.
                        Card(
                            modifier = Modifier
                                .padding(10.dp)
                                .fillMaxSize(),
                            shape = RoundedCornerShape(10.dp)

                        ) {
                            Image(
                                painter = rememberAsyncImagePainter(model = list[page].image_url),
                                contentDescription = "",
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Crop
                            )
                        }
                    } else {
                        // Ad placeholder pages render the native ad view instead of an image.
                        nativeadscreen(mainActivity)
                    }
                }
            } else {
                // Shown instead of the pager while showScreenshotBox is true, keeping the same
                // padding and weight so the layout does not jump.
                Box(
                    modifier = Modifier
                        .padding(start = 20.dp, top = 30.dp, end = 20.dp)
                        .weight(1.7f)
                ) {
                    // Wraps the card in the box tied to the top-level screenshot state set at the
                    // start of this function.
                    ScreenshotBox(
                        screenshotState = screenshotStatee
                    ) {
                        Card(
                            modifier = Modifier
                                .padding(5.dp)
                                .fillMaxSize(),
                            shape = RoundedCornerShape(10.dp)

                        ) {
                            // Shows the fetched bitmap, then shares or saves what the box draws
                            WallpaperDownloadWallpaperdownloadClosure3x4x1x1(
                                imageUrl, AtomicReference(showAlert), mainActivity, AtomicReference(showScreenshotBox),
                                pagerState, downloadColor, list, alerttocontrol
                            )()
                        }

                    }
                }
            }

            // Recomputed on every recomposition from the page being shown; because currentPage is
            // state, swiping re-runs this and switches the icon between download and check.
            downloadColor.value =
                if (list.isEmpty()) false else folderpath4(
                    mainActivity.resources.getString(R.string.img_) + list[pagerState.currentPage].image_id,
                    mainActivity
                ).exists()
            if (list.isNotEmpty()) {
                // Refreshes the heart for the current page on every recomposition; checkfavimage's
                // result is used immediately as a Boolean.
                favourite.value = fountain.checkfavimage(list[pagerState.currentPage].image_id)
            }
            Row(
                modifier = Modifier
                    .weight(0.2f)
                    .padding(start = 14.dp, top = 20.dp, end = 14.dp)
            ) {
                // The non-empty check guards every list[pagerState.currentPage] lookup inside the
                // row.
                if (!loading.value && list.isNotEmpty()) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Ad pages invert the tint: dark mode gives black icons on the black
                        // background, light mode white on white, so the icons match the
                        // background.
                        val iconColor =
                            if (list[pagerState.currentPage].image_id == "ad") { if (utils.sharedHelper.getBoolean(
                                    mainActivity,
                                    utils.dark
                                )
                            ) Color.Black else Color.White
                        } else {
                                if (utils.sharedHelper.getBoolean(
                                        mainActivity,
                                        utils.dark
                                    )
                                ) Color.White else Color.Black
                            }
                        // Filled heart: the current image is a favourite, and tapping removes it.
                        if (favourite.value) {
                            Image(
                                painter = painterResource(id = R.drawable.faved),
                                contentDescription = "",
                                modifier = Modifier
                                    .padding(top = utils.toppaddingforiconsindownloadpage.dp)
                                    .clickable(interactionSource = utils.interactionSource, indication = null) {
                                        utils.ToastMessage(
                                            mainActivity,
                                            mainActivity.resources.getString(R.string.label_remove_from_favourites)
                                        )
                                        // After deleting, the flag is re-read from the view model
                                        // instead of just set to false, so the icon reflects what
                                        // checkfavimage reports.
                                        if (list.isNotEmpty()) {
                                            fountain.deleteimage(list[pagerState.currentPage].image_id)
                                        }
                                        if (list.isNotEmpty()) {
                                            favourite.value =
                                                fountain.checkfavimage(list[pagerState.currentPage].image_id)
                                        }
                                    }
                                    .size(utils.iconfortopbar.dp)
                                    .weight(1f),
                                colorFilter = ColorFilter.tint(Color(android.graphics.Color.parseColor(utils.like)))
                            )
                        } else {
                            // Empty heart: adding is disabled on ad pages through the enabled
                            // flag.
                            Image(
                                painter = painterResource(id = R.drawable.fav),
                                contentDescription = "",
                                modifier = Modifier
                                    .padding(top = utils.toppaddingforiconsindownloadpage.dp)
                                    .clickable(
                                        interactionSource = utils.interactionSource, indication = null,
                                        enabled = list[pagerState.currentPage].image_id != "ad"
                                    ) {
                                        // The message is read through utils.activity, and the !!
                                        // throws NullPointerException if that reference is null.
                                        utils.ALERTCONTENT =
                                            utils.activity!!.resources.getString(R.string.label_Added_To_Favourites)
                                        alerttocontrol.value = true
                                        // The favourite row gets 0 as its first value, then the
                                        // image id, its URL and the current time in milliseconds.
                                        val favouriteImage = wallpaper_favourite(
                                            0,
                                            list[pagerState.currentPage].image_id,
                                            list[pagerState.currentPage].image_url,
                                            Calendar.getInstance().timeInMillis
                                        )
                                        // The heart is re-read after inserting, so its state
                                        // follows what checkfavimage reports and not the click
                                        // alone.
                                        fountain.insertimages(favouriteImage)
                                        if (list.isNotEmpty()) {
                                            favourite.value =
                                                fountain.checkfavimage(list[pagerState.currentPage].image_id)
                                        }
                                    }
                                    .size(utils.iconfortopbar.dp)
                                    .weight(1f),
                                colorFilter = ColorFilter.tint(iconColor)
                            )
                        }
                        // The check icon marks an image already saved under the img_ name;
                        // otherwise the download icon shows.
                        val downloadimage =
                            if (!downloadColor.value) painterResource(R.drawable.download) else painterResource(
                                R.drawable.check
                            )
                        // Download flow: storage permission is handled at runtime only on API 23
                        // through 32. From 33 on, and below 23, the click goes straight to the
                        // internet and existing-file checks.
                        Icon(
                            painter = downloadimage,
                            contentDescription = "Www",
                            modifier = Modifier
                                .padding(top = utils.toppaddingforiconsindownloadpage.dp)
                                .clickable(interactionSource = utils.interactionSource,indication = null,
                                    enabled = list[pagerState.currentPage].image_id != "ad",
                                    onClick = {
                                        indexsforscreenn = 1
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                                            // A denied permission leads either to the app's
                                            // rationale popup or to the system permission request.
                                            if (ActivityCompat.checkSelfPermission(
                                                    mainActivity,
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                                ) == PackageManager.PERMISSION_DENIED
                                            ) {
                                                // True when Android says a rationale should be
                                                // shown, typically after an earlier denial; the
                                                // custom popup is shown instead of requesting again.
                                                if (ActivityCompat.shouldShowRequestPermissionRationale(
                                                        mainActivity,
                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                                    )
                                                ) {
                                                    permissionPopupControl.value = true
                                                } else if (ActivityCompat.checkSelfPermission(
                                                        mainActivity,
                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                                    ) == PackageManager.PERMISSION_GRANTED
                                                ) {
                                                    // A download needs a non-empty list and a live
                                                    // connection, and is skipped with a toast when a
                                                    // file for this image id already exists.
                                                    if (list.isNotEmpty() && checkForInternet(mainActivity)) {
                                                        if (!folderpath4(
                                                                mainActivity.resources.getString(R.string.img_) + list[pagerState.currentPage].image_id,
                                                                mainActivity
                                                            ).exists()
                                                        ) {
                                                            // The bitmap holder is cleared first, so a bitmap
                                                            // from an earlier page is not left in it when
                                                            // walldownbitmap starts.
                                                            imageUrl.value = null
                                                            walldownbitmap(
                                                                mainActivity, pagerState, list, downloadColor,
                                                                showInfo, bitmapShareAlert, showAlert,
                                                                showScreenshotBox, imageUrl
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
                                                    // Asks the system for the permission; nothing in
                                                    // this click continues after the user answers.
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
                                                if (list.isNotEmpty() && checkForInternet(mainActivity)) {
                                                    if (!folderpath4(
                                                            mainActivity.resources.getString(R.string.img_) + list[pagerState.currentPage].image_id,
                                                            mainActivity
                                                        ).exists()
                                                    ) {
                                                        imageUrl.value = null
                                                        walldownbitmap(
                                                            mainActivity, pagerState, list, downloadColor,
                                                            showInfo, bitmapShareAlert, showAlert,
                                                            showScreenshotBox, imageUrl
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
                                                // Neither denied nor granted by the first check: the
                                                // permission is requested.
                                                ActivityCompat.requestPermissions(
                                                    mainActivity,
                                                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                                    REQUEST_CODE
                                                )
                                            }
                                        } else {
                                            // API 33+ and pre-23 path: no runtime storage check,
                                            // straight to the connectivity and existing-file
                                            // checks.
                                            if (list.isNotEmpty() && checkForInternet(mainActivity)) {
                                                if (!folderpath4(
                                                        mainActivity.resources.getString(R.string.img_) + list[pagerState.currentPage].image_id,
                                                        mainActivity
                                                    ).exists()
                                                ) {
                                                    imageUrl.value = null
                                                    walldownbitmap(
                                                        mainActivity, pagerState, list, downloadColor,
                                                        showInfo, bitmapShareAlert, showAlert,
                                                        showScreenshotBox, imageUrl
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
                                        }
                                    }
                                )
                                .size(utils.iconfortopbar.dp)
                                .weight(1f)
                                .clip(RoundedCornerShape(10.dp)),

                            tint = iconColor
                        )

                        // Share never checks for a saved file: every tap with a connection clears
                        // imageUrl and fetches again through walldownbitmapshare.
                        Icon(
                            imageVector = Icons.Default.Share,
                            contentDescription = "Wee",
                            modifier = Modifier
                                .padding(top = utils.toppaddingforiconsindownloadpage.dp)
                                .size(
                                    utils.iconfortopbar.dp
                                )
                                .weight(1f)
                                .clickable (interactionSource = utils.interactionSource,indication = null,
                                    enabled = list[pagerState.currentPage].image_id != "ad"){
                                    // Marks the flow as share (0), in contrast to the download
                                    // click's 1.
                                    indexsforscreenn = 0
                                    if (list.isNotEmpty() && checkForInternet(mainActivity)) {
                                        imageUrl.value = null
                                        walldownbitmapshare(
                                            mainActivity, pagerState, list, downloadColor,
                                            showInfo, bitmapShareAlert, showAlert,
                                            showScreenshotBox, imageUrl
                                        )
                                    } else {
                                        utils.ToastMessage(
                                            mainActivity,
                                            mainActivity.resources.getString(R.string.no_internet_desc)
                                        )
                                    }
                                },
                            tint = iconColor
                        )

                        // Only opens the dialog; wallpapersetalert reads the list and pager state
                        // itself.
                        Icon(
                            painterResource(id = R.drawable.ic_baseline_wallpaper_24),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(top = utils.toppaddingforiconsindownloadpage.dp)
                                .size(utils.iconfortopbar.dp)
                                .weight(1f)
                                .clickable (interactionSource = utils.interactionSource,indication = null,
                                    enabled = list[pagerState.currentPage].image_id != "ad"){
                                    openSetWallpaperDialog.value = true
                                },
                            tint = iconColor
                        )
                    }
                }

            }

        }


    }
    // Composed after the Column so it draws above it; it receives the same sheetState that the
    // info icon, LaunchedEffect and BackHandler act on.
    MainScreen(sheetState, navController, mainActivity)



    if (number.value == 1) {
        AlertDialog(onDismissRequest = {

        }, buttons = {
            Card(
                modifier = Modifier
                    .height(100.dp)
                    .width(100.dp)
            ) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(
                        color = Color(
                            android.graphics.Color.parseColor(
                                utils.sharedHelper.getString(mainActivity, utils.theme)
                            )
                        )
                    )
                }
            }
        })
    }

}
