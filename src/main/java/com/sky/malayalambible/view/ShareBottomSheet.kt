/*
 * Builds a bottom sheet that previews the current chapter's verses as swipeable pages, and saves
 * bitmaps to the device gallery. ShareBottomSheet loads the chapter's verses from verse_viewModel
 * and shows one HorizontalPager page per verse inside an area tied to a screenshot controller. Its
 * arrow, action and dropdown buttons are wired to closure classes that receive the remembered
 * states (hider, bitmap, toast, openDialog, expanded) and PagerState. The top-level swapHandler
 * state gates the arrow buttons. saveMediaToStorage writes a bitmap as a JPEG into the public
 * Pictures collection and raises the toast flag, and SimpleAlertDialog shows a card dialog while
 * its flag is true.
 */
package com.sky.malayalambible.view

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenu
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.kpstv.compose.kapture.attachController
import com.kpstv.compose.kapture.rememberScreenshotController
import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.alerttoast
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.ui.theme.fer
import com.sky.malayalambible.ui.theme.Lightgreen
import com.sky.malayalambible.ui.theme.ten
import com.sky.malayalambible.viewModel.BibleViewModel
import com.sky.malayalambible.viewModel.verse_viewModel

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

const val REQUEST_CODE = 100

var blink=0

var statePagervalue=0
/**
 * Top-level Compose state, so it lives across compositions and every sheet instance sees it. While
 * it is false the arrow buttons are disabled, and a composition that sees it false schedules it
 * back to true 500 ms later.
 */
var swapHandler= mutableStateOf(true)


@OptIn(ExperimentalMaterialApi::class, ExperimentalPagerApi::class)
@Composable
fun ShareBottomSheet(
    ShareBottomSheet: ModalBottomSheetState,
    value: String,
    mainActivity: MainActivity,
    booknum: MutableState<Int>,
    chapernum: MutableState<Int>,
    verseIndex: MutableState<Int>,
    darkmode: MutableState<Boolean>,
    PagerState: PagerState,
    fonterFamily: MutableState<FontFamily>,
) {
    // The hint text blinks: a 500 ms tween with RepeatMode.Reverse fades white to transparent in
    // 500 ms and back in the next 500 ms, giving a full one-second cycle.
    val infiniteTransition = rememberInfiniteTransition()
    val color by infiniteTransition.animateColor(
        initialValue = Color.White,
        targetValue = Color.Transparent,
        animationSpec = infiniteRepeatable(animation = tween(500), repeatMode = RepeatMode.Reverse)
    )
    // These AtomicReference wrappers are rebuilt on every recomposition. Only the remembered
    // MutableState objects inside them persist, so the closures always receive the same state
    // instances.
    val scope = AtomicReference<CoroutineScope?>(rememberCoroutineScope())
    val openDialog = AtomicReference<MutableState<Boolean>?>(remember { mutableStateOf(false) })
    val hider = AtomicReference<MutableState<Boolean>?>(remember { mutableStateOf(false) })
    val bitmap = remember { mutableStateOf<Bitmap?>(null) }
    val expanded = remember { mutableStateOf(false) }
    val controller = rememberScreenshotController()
    // ViewModelProvider is scoped to mainActivity, so this returns the BibleViewModel and
    // verse_viewModel instances held by that activity rather than creating new ones per
    // composition.
    val bibleviewModel = AtomicReference<BibleViewModel?>(ViewModelProvider(mainActivity)[BibleViewModel::class.java])
    val viewModel = AtomicReference<verse_viewModel?>(ViewModelProvider(mainActivity)[verse_viewModel::class.java])
    // Verses are queried again for the current book and chapter on each recomposition. The list
    // size sets the pager's page count and the last-page check for the right arrow.
    val verse_data = AtomicReference<List<verse>?>(viewModel.get()!!.versebybook(booknum.value, chapernum.value))
    val myparam = remember { mutableStateOf(-1) }
    val buttonState = AtomicReference<MutableState<Boolean>?>(remember { mutableStateOf(true) })
    val showText = AtomicReference<MutableState<Boolean>?>(remember { mutableStateOf(true) })
    val clock = rememberCoroutineScope()
    val count = AtomicReference<MutableState<Int>?>(remember { mutableStateOf(0) })
    val mcontext = LocalContext.current
    val options = BitmapFactory.Options().apply {
        inPreferredConfig = Bitmap.Config.ARGB_8888
    }
    // The same flag goes to alerttoast just below and to the second action button's closure.
    var toast = remember {
        mutableStateOf(false)
    }

    alerttoast(toast)
    // The effect restarts whenever the sheet's settled value changes. It checks targetValue, so
    // the closure is launched on the clock scope only when the sheet is heading to HalfExpanded.
    LaunchedEffect(ShareBottomSheet.currentValue) {
        if (ShareBottomSheet.targetValue==ModalBottomSheetValue.HalfExpanded){
            clock.launch(block = ShareBottomSheetShareBottomSheetClosure1x1(ShareBottomSheet))
        }
    }
    val handler = Handler(Looper.getMainLooper())
    val runnable = Runnable { swapHandler.value = true }
    // This runs during composition rather than in an effect, so each recomposition while
    // swapHandler is false posts another runnable. Each of them sets the flag to true.
    if (!swapHandler.value) {
        handler.postDelayed(runnable, 500)
    }
    // The sheet is composed only while count is below the number of entries in
    // utils.verseBackground. Once count reaches that size the sheet disappears, while the dialogs
    // at the end of this function are still composed.
    if (count.get()!!.value < utils.verseBackground.size) {
        ModalBottomSheetLayout(
            sheetContent = {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(utils.heightforimage.dp)
                ) {
                    // There is one page per verse in the chapter. attachController ties the pager
                    // to the screenshot controller, so a capture covers the pager's area and not
                    // the button row below the Box.
                    HorizontalPager(
                        count = verse_data.get()!!.size,
                        modifier = Modifier
                            .attachController(
                                controller = controller
                            ),
                        state = PagerState,
                        content = {
                            ShareBottomSheetShareBottomSheetClosure3x1x1(darkmode, count, hider, mainActivity, value, verse_data, bibleviewModel, booknum, chapernum)(this, it)
                        }

                    )
                    // While hider is false the hint and arrows overlay the pager. Setting it true
                    // removes them from the composition and leaves only the verse pages visible.
                    if (!hider.get()!!.value) {
                        // The hint is shown only until the "onetimeblink" preference reads true.
                        if (!utils.sharedHelper.getBoolean(mainActivity, "onetimeblink")) {
                            Column(
                                modifier = Modifier
                                    .align(Alignment.TopCenter),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Text(
                                    text = mainActivity.resources.getString(R.string.tap_here_to_change_background).toString(),
                                    modifier = Modifier
                                        .padding(5.dp),
                                    color = color,
                                    fontSize =

                                    getNonScaledSp(utils.default_fontSize),
                                    fontFamily = FontFamily(Font(R.font.regular))
                                )
                            }
                        }
                        Row(
                            modifier = Modifier
                                .padding(10.dp)
                                .align(Alignment.BottomCenter),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Bottom
                        ) {
                            Box(
                                modifier = Modifier.fillMaxWidth()
                            ) {
                                // The left arrow appears from the second page on; on page 0 there
                                // is no earlier verse.
                                if (PagerState.currentPage >= 1) {
                                    Button(
                                        onClick = ShareBottomSheetShareBottomSheetClosure3x1x3x1x1(scope, PagerState),
                                        modifier = Modifier
                                            .padding(10.dp)
                                            .align(Alignment.CenterStart),
                                        enabled = swapHandler.value,
                                        shape = RoundedCornerShape(30.dp),
                                        colors = ButtonDefaults.buttonColors(Color.White),
                                        content = {
                                            Icon(
                                                painter = painterResource(id = R.drawable.ic_ic_left_arrow),
                                                contentDescription = null,
                                                tint = Color.Black,
                                                modifier = Modifier
                                                    .size(10.dp)
                                            )
                                        }
                                    )
                                }
                                // The right arrow is hidden on the last page. With 5 verses it is
                                // hidden when currentPage is 4.
                                if (PagerState.currentPage != verse_data.get()!!.size - 1) {
                                    Button(
                                        onClick = ShareBottomSheetShareBottomSheetClosure3x1x3x1x2(scope, PagerState),
                                        modifier = Modifier
                                            .padding(10.dp)
                                            .align(Alignment.CenterEnd),
                                        enabled = swapHandler.value,
                                        shape = RoundedCornerShape(30.dp),
                                        colors = ButtonDefaults.buttonColors(Color.White),
                                        content = {
                                            Icon(
                                                painter = painterResource(id = R.drawable.ic_ic_right_arrow),
                                                contentDescription = null,
                                                tint = Color.Black,
                                                modifier = Modifier
                                                    .size(10.dp)
                                            )
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Each of the three buttons has weight 1f, so they split the row width
                    // equally.
                    Button(
                        modifier = Modifier
                            .weight(1f)
                            .padding(10.dp),
                        onClick = ShareBottomSheetShareBottomSheetClosure3x2x1(clock, ShareBottomSheet),
                        content = { ShareBottomSheetShareBottomSheetClosure3x2x2(mainActivity)(this) },
                        colors = ButtonDefaults.buttonColors(ten)
                    )
                    // This closure is handed the dialog flag, hider, the screenshot controller,
                    // the toast flag and the bitmap holder, which are the states it can change.
                    Button(
                        modifier = Modifier
                            .weight(1f)
                            .padding(10.dp),
                        onClick = ShareBottomSheetShareBottomSheetClosure3x2x3(
                            mainActivity,
                            openDialog,
                            hider,
                            clock,
                            controller,
                            toast,
                            bitmap
                        ),
                        content = { ShareBottomSheetShareBottomSheetClosure3x2x4(mainActivity)(this) },
                        colors = ButtonDefaults.buttonColors(fer)
                    )
                    Button(
                        modifier = Modifier
                            .weight(1f)
                            .padding(10.dp),
                        onClick = remember(expanded) { ShareBottomSheetShareBottomSheetClosure3x2x5x1(expanded) },
                        content = { ShareBottomSheetShareBottomSheetClosure3x2x6(mainActivity)(this) },
                        colors = ButtonDefaults.buttonColors(Lightgreen)
                    )
                    Column(
                        horizontalAlignment = Alignment.End

                    ) {

                        // The menu's visibility follows expanded. Its content closure receives the
                        // verse view model, book and chapter, pager state, controller, bitmap and
                        // hider.
                        DropdownMenu(
                            expanded = expanded.value,
                            onDismissRequest = remember(expanded) { ShareBottomSheetShareBottomSheetClosure3x2x7x1x1(expanded) },
                            content = { ShareBottomSheetShareBottomSheetClosure3x2x7x2(
                                showText,
                                buttonState,
                                viewModel,
                                booknum,
                                chapernum,
                                PagerState,
                                bibleviewModel,
                                mainActivity,
                                hider,
                                clock,
                                controller,
                                bitmap
                            )(this) }
                        )
                    }

                }

            },
            sheetState = ShareBottomSheet,
            content = {

            }
        )

    }
    // This is composed outside the sheet layout, so the dialog can show even after count has
    // reached the background count.
    SimpleAlertDialog(mainActivity, openDialog.get()!!)
    when (myparam.value) {
        1 -> {
            AlertDialog(onDismissRequest = ShareBottomSheetShareBottomSheetClosure4,
                buttons = {
                    Card(
                        modifier = Modifier
                            .height(100.dp)
                            .width(100.dp),
                        content = { ShareBottomSheetShareBottomSheetClosure5x1(mainActivity)() }
                    )
                }
            )
        }
    }
}
/**
 * Writes the bitmap as a full-quality JPEG into the public Pictures collection, named by the
 * current time in milliseconds, for example 1700000000000.jpg. After a successful open it raises
 * the toast flag. If no output stream can be opened, nothing is written and no toast is raised.
 */
fun saveMediaToStorage(bitmap: Bitmap, mainActivity: Context,toast: MutableState<Boolean>) {
    // Generating a file name
    val filename = "${System.currentTimeMillis()}.jpg"

    // Output stream
        var fos: OutputStream? = null

        // Stays null on the MediaStore path. Only the file-path branch sets it, and that is what
        // gates the media scan below.
        var image: File? = null

        // From Android Q the image goes through MediaStore with a relative path. Older versions
        // write directly into the public Pictures directory by file path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // MediaStore entry in the public Pictures folder
            mainActivity.contentResolver?.also { resolver ->
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
                // insert can return null. In that case fos stays null and the use block below is
                // skipped entirely.
                val imageUri: Uri? = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                fos = imageUri?.let { resolver.openOutputStream(it) }
            }
        } else {
            val imagesDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            )

            image = File(imagesDir, filename)
            fos = FileOutputStream(image)
        }

    // use closes the stream after compress, including when compress throws.
    fos?.use {
        // Finally writing the bitmap to the output stream thatwe opened
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        // The scan broadcast is sent only for files written by path. Entries inserted through
        // MediaStore are already in its index.
        if (image != null){
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT )
            {
                val intent =  Intent(  Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.data =  Uri.parse("file://"+image);
                mainActivity.sendBroadcast(intent);
            }
            else
            {
                mainActivity.sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.parse("file://" + image)));
            }
        }
        // The message is stored in utils.ALERTCONTENT before the flag is raised, so it is in place
        // when the toast flag turns true.
        val text=mainActivity.resources.getString(R.string.label_saved_in_Gallery).toString()
        utils.ALERTCONTENT=text
        toast.value=true
    }
}

/**
 * Shows a fixed 300 by 150 dp card dialog while openDialog is true. The card's content closure
 * gets the flag so it can close the dialog itself.
 */
@Composable
fun SimpleAlertDialog(mainActivity: MainActivity,openDialog: MutableState<Boolean>,) {
    // Created fresh on each composition rather than remembered, so every recomposition passes a
    // new instance to the card content.
    val interactionSource = MutableInteractionSource()
    when {
        openDialog.value -> {
            // Tapping outside or pressing back sets the flag to false, and the dialog leaves the
            // composition on the next recomposition.
            AlertDialog(onDismissRequest = { openDialog.value = false },
                buttons = {
                    Card(
                        modifier = Modifier
                            .width(300.dp).height(150.dp),
                        content = { ShareBottomSheetSimpleAlertDialogClosure2x1(mainActivity, interactionSource, openDialog)() }
                    )
                }
            )
        }
    }
}
