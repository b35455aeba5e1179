/*
 * Builds the verse image editor screen and the helpers it shares with the closure classes around
 * it. Imageedit keeps all editing state in remembered MutableStates, many wrapped in
 * AtomicReference or Ref so closures can read them. It passes that state to AlertPopupContent, and
 * a tab row index picks the one settings panel shown below. A background comes from the stored
 * images or the system picker, and UrlToBitmapConvert can load one from a URL. When the bitmap
 * arrives, the view model's filter list drives the top-level gpuImage.
 */
package com.sky.malayalambible.view.verseeditor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.databases.bibleDatabase
import com.sky.malayalambible.nonScaledSp
import com.sky.malayalambible.repository.verse_Rep
import com.sky.malayalambible.view.EditImageViewModel
import com.sky.malayalambible.view.ImageFilter
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.viewModel.Apiviewmodel_viewmodel.images_viewmodel
import com.sky.malayalambible.viewModel.BibleViewModel
import jp.co.cyberagent.android.gpuimage.GPUImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref

// The filters of the editor's image (EditImageViewModel) and the GPUImage that applies the chosen one (ImageeditingpageFilterItem).
var imagefilterlist: List<ImageFilter> = listOf()
/**
 * lateinit: reading it throws until Imageedit has set it from a non-empty filter list.
 */
lateinit var gpuImage: GPUImage
/**
 * Top-level state, so one value is shared by every Imageedit composition and outlives the screen.
 */
val filteredBitmap = mutableStateOf<Bitmap?>(null)
// the size of the font names in the font grid
var fontsize = 14

// Downloads the chosen background of the editor into circleAlert, once per image.
@Composable
fun UrlToBitmapConvert(mainActivity: MainActivity, url: String, circleAlert: MutableState<Bitmap?>, loadingDialog: MutableState<Boolean>) {
    // Keyed on url, so recomposition does not restart the download, while a new url cancels the
    // running one and starts another.
    LaunchedEffect(url) {
        loadingDialog.value = true
        val bitmap = withContext(Dispatchers.IO) {
            // Any failure (bad URL, network error) becomes null, and decodeStream returns null for
            // data it cannot decode. In either case the caller keeps its old bitmap.
            runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
        }
        // Cleared before the null check so the loading dialog closes whether or not the download
        // worked.
        loadingDialog.value = false
        if (bitmap != null) circleAlert.value = bitmap
    }
}

// The verse image editor (route Imageeditor): the verse written on the chosen background, its text settings, filters, save and share.
@Composable
fun Imageedit(navController: NavHostController, mainActivity: MainActivity, index: String?, indextext: String?, viewmodel: EditImageViewModel, booknum: String?, chapternum: String?, BibleViewModels: String?) {
    // Both view models are scoped to the activity, so every screen that asks the activity for the
    // same class gets the same instance.
    val imageview = ViewModelProvider(mainActivity).get(images_viewmodel::class.java)
    val bibleViewModel = ViewModelProvider(mainActivity).get(BibleViewModel::class.java)
    // Without keys, remember reads this book and chapter once per entry into composition. booknum
    // and chapternum must be non-null numeric strings, or !! and toInt() throw.
    val versevalue = remember { verse_Rep(bibleDatabase.getInstance(mainActivity).verseDao()).readAllversebylist(booknum!!.toInt(), chapternum!!.toInt()) }
    // An empty stored theme falls back to the fixed hex colour. A stored string that parseColor
    // cannot read throws IllegalArgumentException.
    val statusBarColor = android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.theme).takeUnless { it.isNullOrEmpty() } ?: "#3e54af")
    val context = Ref.ObjectRef<Context>().apply { element = mainActivity }
    // The route index picks the starting image, and a missing or non-numeric index starts at 0.
    // The wrapper is rebuilt on each recomposition but always holds the same remembered state.
    val imageindex = AtomicReference<MutableState<Int>?>(remember { mutableStateOf(index?.toIntOrNull() ?: 0) })
    // Starts from the bitmap utils.imageEditerbitmap held when the screen opened. remember keeps
    // that first value, so later writes to utils are not seen.
    val circlealert = remember { mutableStateOf(utils.imageEditerbitmap) }
    val imageUri = remember { mutableStateOf<Uri?>(null) }
    val refresh = AtomicReference<MutableState<Boolean>?>(remember { mutableStateOf(false) })
    val loadingDialog = remember { mutableStateOf(false) }
    // Alignment code written by the Align tab: 0 left, -1 center, 1 right.
    val align = remember { mutableStateOf(-1) }
    val hide = remember { mutableStateOf(true) }
    val hider = remember { mutableStateOf(false) }
    val alertpopup = AtomicReference<MutableState<Boolean>?>(remember { mutableStateOf(false) })
    val alertback = AtomicReference<MutableState<Boolean>?>(remember { mutableStateOf(false) })
    val alertr = remember { mutableStateOf(false) }
    val themee = AtomicReference<MutableState<String>?>(remember { mutableStateOf("#FFFFFF") })
    val slider = remember { mutableStateOf(1f) }
    // The default font is the first entry of utils.textlist, so that list must not be empty.
    val font = AtomicReference<MutableState<FontFamily>?>(remember { mutableStateOf(utils.textlist[0].fontStyle) })
    val sliderPosition = remember { mutableStateOf(20f) }
    val letterSpace = remember { mutableStateOf(0) }
    val lineHeight = remember { mutableStateOf(30) }
    val fill = remember { mutableStateOf(0) }
    val tab = remember { mutableStateOf(0) }
    val expand = remember { mutableStateOf(false) }
    val textsharehandle = AtomicReference<MutableState<Boolean>?>(remember { mutableStateOf(true) })
    val buttonclick = AtomicReference<MutableState<Boolean>?>(remember { mutableStateOf(true) })
    val screenshotState = rememberScreenshotStates()
    val coroutineScope = rememberCoroutineScope()
    // GetContent returns null when the user backs out of the picker, and that case leaves the
    // current background unchanged.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) {
        if (it != null) {
            imageUri.value = it
            // Nulling circlealert flips the key of the filter LaunchedEffect below to true, and
            // imageindex goes back to 0.
            circlealert.value = null
            imageindex.get()!!.value = 0
        }
    }
    // the filters of the image shown, made again when it changes
    LaunchedEffect(circlealert.value == null) {
        // The key is only whether a bitmap is absent, so the effect restarts just on that switch.
        // With a null bitmap, the let skips the load.
        circlealert.value?.let { viewmodel.loadImageFilters(it) }
    }
    viewmodel.imageFilterState.imageFilters.let {
        // The identity check (!==) makes this run once per new list object from the view model,
        // not on every recomposition. The GPUImage is therefore rebuilt only when fresh filters
        // arrive.
        if (it.isNotEmpty() && imagefilterlist !== it) {
            imagefilterlist = it
            // The GPUImage gets the bitmap present when the filters arrived, and this assignment
            // is what makes gpuImage readable.
            gpuImage = GPUImage(mainActivity).apply { setImage(circlealert.value) }
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        TopAppBar(
            title = {
                Box(modifier = Modifier.fillMaxSize()) {
                    Icon(imageVector = Icons.Default.KeyboardArrowLeft, contentDescription = "back", tint = Color.White, modifier = Modifier
                        .size(utils.iconfortopbar.dp)
                        .align(Alignment.CenterStart)
                        .clickable(onClick = ImageeditingpageImageeditClosure1x2x1(alertback)))
                    Text(text = stringResource(id = R.string.label_verse_editor), color = Color.White, modifier = Modifier.align(Alignment.Center), fontSize = utils.fontsizefortoppar.nonScaledSp)
                    Icon(painter = painterResource(R.drawable.check), contentDescription = "done", tint = Color.White, modifier = Modifier
                        .size(utils.iconfortopbar.dp)
                        .align(Alignment.CenterEnd)
                        .clickable(onClick = ImageeditingpageImageeditClosure1x1x1(alertpopup)))
                }
            },
            modifier = Modifier.height(70.dp),
            backgroundColor = Color(statusBarColor)
        )
        // align fills three parameters. The trailing () invokes the closure inside this Column, so
        // its content sits between the top bar and the tab row.
        AlertPopupContent(imageindex.get()!!, refresh.get()!!, circlealert, imageUri.value, mainActivity, imageview, loadingDialog, align, align, align,
            hide, alertpopup.get()!!, hider, context, versevalue, indextext, themee.get()!!, slider, font.get()!!, sliderPosition, letterSpace, lineHeight,
            bibleViewModel, booknum!!, chapternum!!)()
        Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
            // Label order must match the when below: 0 image, 1 colour, 2 fonts, 3 size, 4 align,
            // 5 spacing, 6 line height, and anything else is filters.
            listOf(stringResource(R.string.image), stringResource(R.string.theme_color), stringResource(R.string.fontsettings), "Size", "Align",
                stringResource(R.string.fontspacing), stringResource(R.string.lineheight), "Filter").forEachIndexed { i, label ->
                TextButton(onClick = { tab.value = i }) { Text(label, color = if (tab.value == i) Color.Red else Color.Black) }
            }
        }
        // Only the selected tab's panel is composed, and the others rebuild from their shared
        // states when chosen again. The filter tab shows at least one item through maxOf(size, 1),
        // even before any filters load.
        when (tab.value) {
            0 -> LazyVerticalGrid(columns = GridCells.Fixed(3), modifier = Modifier.padding(5.dp)) {
                // Makes one cell more than there are stored images. The closure gets the cell
                // index, launcher and circlealert to handle a pick.
                items(imageview.images.size + 1) { ImageeditingpageImageeditClosure1x6x2x1(imageindex, AtomicReference(imageview), launcher, circlealert)(this, it) }
            }
            1 -> Column {
                Row(horizontalArrangement = Arrangement.SpaceEvenly, modifier = Modifier.fillMaxWidth()) {
                    TextButton(onClick = ImageeditingpageImageeditClosure1x6x3x2x1x1x1(themee)) { Text("Black") }
                    TextButton(onClick = ImageeditingpageImageeditClosure1x6x3x2x2x1(themee)) { Text("White") }
                }
                // One swatch per entry of utils.color_popup, each writing its colour into themee
                // through the closure.
                LazyRow { items(utils.color_popup.size) { ImageeditingpageImageeditClosure1x6x3x3x1(themee)(this, it) } }
            }
            2 -> LazyVerticalGrid(columns = GridCells.Fixed(2), content = ImageeditingpageImageeditClosure1x6x4x1x1(font))
            // The slider keeps drags within 10 to 40, and sliderPosition starts at 20, inside that
            // range.
            3 -> Slider(value = sliderPosition.value, onValueChange = { sliderPosition.value = it }, valueRange = 10f..40f)
            4 -> Row(horizontalArrangement = Arrangement.SpaceEvenly, modifier = Modifier.fillMaxWidth()) {
                TextButton(onClick = { align.value = 0 }) { Text("Left") }
                TextButton(onClick = { align.value = -1 }) { Text("Center") }
                TextButton(onClick = { align.value = 1 }) { Text("Right") }
            }
            // Slider floats are truncated to Int, so a drag to 3.8 stores 3. The Int is widened
            // back to Float for display.
            5 -> Slider(value = letterSpace.value.toFloat(), onValueChange = { letterSpace.value = it.toInt() }, valueRange = 0f..10f)
            // Same truncation: a drag to 45.9 stores 45, within the 20 to 60 range.
            6 -> Slider(value = lineHeight.value.toFloat(), onValueChange = { lineHeight.value = it.toInt() }, valueRange = 20f..60f)
            else -> LazyRow { items(maxOf(imagefilterlist.size, 1)) { ImageeditingpageFilterItem(it, fill, refresh.get()!!, circlealert) } }
        }
    }
    // The check icon sets alertpopup. The dialog's buttons come from a closure that receives the
    // editor state together with screenshotState, coroutineScope, alertr and the two share flags.
    if (alertpopup.get()!!.value) {
        AlertDialog(onDismissRequest = ImageeditingpageAlertpopupClosure2x1x1x1x1x12x1(alertpopup.get()!!), buttons = {
            ImageeditingpageAlertpopupClosure2x1(screenshotState, imageindex.get()!!, refresh.get()!!, circlealert, imageUri.value, mainActivity, imageview,
                loadingDialog, align, align, align, hide, alertpopup.get()!!, hider, context, versevalue, indextext, themee.get()!!, slider, font.get()!!,
                sliderPosition, letterSpace, lineHeight, bibleViewModel, booknum!!, chapternum!!, alertr, coroutineScope, expand, textsharehandle, buttonclick)()
        })
    }
    // Shown once alertr is set; dismissing it only clears the flag.
    if (alertr.value) {
        AlertDialog(onDismissRequest = { alertr.value = false }, buttons = { ImageeditingpageSimpleAlertDialogClosure2x1(alertr, mainActivity)() })
    }
    // The back arrow sets alertback instead of leaving at once. The closure gets the navController
    // and the status bar colour to handle the exit.
    if (alertback.get()!!.value) {
        AlertDialog(onDismissRequest = { alertback.get()!!.value = false },
            buttons = { ImageeditingpageAlertbackpressClosure2x1(AtomicReference<Context?>(mainActivity), alertback.get()!!, statusBarColor, navController)() })
    }
}
