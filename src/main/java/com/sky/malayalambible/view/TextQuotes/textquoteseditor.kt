/*
 * Shows a category's text quotes: it fetches them once over the network, caches the reply in
 * file-level state, and renders a loading spinner, the quote list, or an offline panel with a
 * retry button. The main composable schedules the Retrofit call from a SideEffect. The callback
 * stores the body in textresponseedit and sets alerte, which recomposes the screen so the quotes
 * are copied into tempArray and listed in one LazyColumn. The flag text and textresponseedit sit
 * at file level, so every composition and later visit share them; only Retry clears them for a new
 * request. The other helpers are an info dialog, a dialog that opens a package URI, plain-text
 * sharing, gallery saving of a bitmap and a view lookup by position.
 */
package com.sky.malayalambible.view.TextQuotes

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.alerttoast
import com.sky.malayalambible.nonScaledSp
import com.sky.malayalambible.model.textquotesApi
import com.sky.malayalambible.ui.theme.fer
import com.sky.malayalambible.view.ScreenshotState
import com.sky.malayalambible.view.checkForInternet
import com.sky.malayalambible.view.loadinDialog
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.view.utils.Companion.verse
import com.sky.malayalambible.view.verseeditor.rememberScreenshotStates
import com.sky.malayalambible.viewmodel.newviewmodel
import com.sky.malayalambible.viewmodel.textFavouriteviewmodel

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.net.SocketException
import java.net.SocketTimeoutException

import kotlinx.coroutines.CoroutineScope

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Screen entry point. Textcategory_id selects which quotes are requested, category_name is the
 * title in the top bar, and index must be a decimal integer string because it is parsed for the
 * pager's first page.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun textquoteseditor(
    mainActivity: MainActivity,
    navController: NavController,
    Textcategory_id:String,
    category_name:String,
    index: String,
)
{
    // Remembered snapshot list that mirrors the response rows as verse objects; the loop below
    // fills it once per index and every row reads the same list.
    var tempArray= remember { mutableStateListOf<verse>() }
    var screenshotStates = rememberScreenshotStates()
    // Drives SimpleAlertDialog, which is composed right below, so setting this from any row or
    // from the alert dialog shows or hides it on the next frame.
    val alertr =  remember { mutableStateOf(false) }
    SimpleAlertDialog(mainActivity, alertr)
    val buttonclick = remember { mutableStateOf(true) }
    // Shared by every row and the alert dialog; the dialog's OK button writes 10 into it.
    var selectedindex = remember { mutableStateOf(0) }
    val expand = remember { mutableStateOf(false) }
    // Integer.parseInt throws NumberFormatException for text such as "abc", so a non-numeric index
    // fails before anything is drawn; "2" gives initial page 2.
    val pagerstate = rememberPagerState(initialPage = Integer.parseInt(index))
    var alert = remember { mutableStateOf(false) }
    val hider = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val buttonHider = remember { mutableStateOf(true) }
    val bitmaps = remember { mutableStateOf<Bitmap?>(null) }
    val coroutinScope = rememberCoroutineScope()
    // Set once the quotes request has finished (successfully or not)
    val alerte = remember { mutableStateOf(false) }
    val toast = remember { mutableStateOf(false) }
    alerttoast(toast)
    val textsharehandle = remember { mutableStateOf(true) }
    val clipboardManager = LocalClipboardManager.current
    // Connectivity is checked once, when this state is first remembered; later network changes do
    // not update it, only the Retry button re-runs checkForInternet.
    val interNetConnection = remember { mutableStateOf(checkForInternet(mainActivity))}
    // Scoped to the activity, so every recomposition gets the same instance and it outlives this
    // screen.
    val favouriteviewModel = ViewModelProvider(mainActivity)[textFavouriteviewmodel::class.java]
    val options = BitmapFactory.Options()
    options.inPreferredConfig = Bitmap.Config.ARGB_8888
    // Black in dark mode, otherwise the saved theme colour or the default for the app type
    val backgroundcolor=if(utils.sharedHelper.getBoolean(mainActivity,utils.dark)) android.graphics.Color.parseColor("#000000") else if(utils.sharedHelper.getString(mainActivity, utils.theme).isNullOrEmpty()) android.graphics.Color.parseColor(
                if(utils.APPTYPE==1)(if(utils.APPTHEME==5)"#043153" else "#3e54af")
                else "#009000")
            else android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.theme))
    // remember keeps one player across recompositions instead of creating a new one on every pass.
    val mMediaPlayer = remember { MediaPlayer.create(mainActivity, R.raw.click2) }
    // Keyed on Unit, so the effect runs once on entry and onDispose frees the player's native
    // resources when the screen leaves composition.
    DisposableEffect(Unit) {
        onDispose { mMediaPlayer.release() }
    }


    // text is file-level, not remembered: flipping it during composition lets the request be
    // scheduled only once however often this body reruns, and a later visit to this screen also
    // skips the request and reuses textresponseedit until Retry clears the flag.
    if(!text){
        text=true
        // asked once the composition that holds the state the answer sets is applied (see the video screens)
        SideEffect {
        // texteditview returns a Retrofit Call; enqueue runs it asynchronously, and on Android
        // Retrofit delivers the callbacks on the main thread, so they can write Compose state
        // directly.
        val newvm = ViewModelProvider(mainActivity)[newviewmodel::class.java]
        try {
            newvm.texteditview(Textcategory_id).enqueue(object : Callback<textquotesApi?> {
                override fun onResponse(call: Call<textquotesApi?>, response: Response<textquotesApi?>) {
                    try {
                        // A non-2xx reply clears the cached data; the return still runs the
                        // finally block, so the spinner ends and, with data now null, nothing is
                        // drawn below the top bar.
                        if(!response.isSuccessful){
                            textresponseedit = null
                            return
                        }
                        // Writes the file-level cache that the list reads; a null body makes the
                        // `!!` below throw, and the generic catch only logs it.
                        textresponseedit = response.body()
                        if (textresponseedit!!.result == "1") {
                            alerte.value = true
                        }

                        loadinDialog.value=false
                    }
                    catch (e: SocketTimeoutException) {
                        e.printStackTrace()
                    } catch (e: SocketException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        // finally runs after success, after the early return and after any caught
                        // exception, so alerte always becomes true and loadinDialog false once a
                        // response arrives, and the spinner never stays up after a reply.
                        alerte.value = true
                        loadinDialog.value=false
                    }
                }
                // Called for transport errors or failed conversion; it only logs and ends loading,
                // leaving textresponseedit unchanged, so the list renders whatever that variable
                // held before.
                override fun onFailure(call: Call<textquotesApi?>, t: Throwable) {
                        try {
                            println("OnResponse Failure ${t.message}")
                            alerte.value = true
                            loadinDialog.value=false
                        }
                        catch (e: SocketTimeoutException) {
                            e.printStackTrace()
                        } catch (e: SocketException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                }

            }
            )
        }
        catch (e: SocketException) {
            // Only exceptions thrown synchronously by texteditview or enqueue reach these
            // handlers; anything after enqueue arrives through the callbacks above.
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        }



    }
        // Top bar followed by exactly one body: the offline panel, the spinner or the quote list.
        Column(
            Modifier
                .fillMaxSize()
                .background(Color.LightGray),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        )
        {
            TopAppBar(
                backgroundColor=Color(backgroundcolor),
                modifier = Modifier.height(70.dp)
            ) {
                Box(modifier = Modifier
                    .fillMaxSize()
                    .background(Color(backgroundcolor)), contentAlignment = Alignment.TopStart){
                    // The back arrow uses the shared interactionSource with no indication, so it
                    // shows no ripple; TextquoteseditorPopBack returns a function that is invoked
                    // right away on click.
                    Icon(
                        Icons.Default.KeyboardArrowLeft,
                        "",
                        modifier = Modifier
                            .size(utils.iconfortopbar.dp)
                            .align(Alignment.CenterStart)
                            .clickable(interactionSource = utils.interactionSource,
                                indication = null
                            ) {
                                TextquoteseditorPopBack(navController)()
                            },
                        tint = Color.White
                    )
                    val fontFamily = FontFamily(Font(R.font.regular))
                    Text(
                        text = category_name,
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.White,
                        fontSize = utils.fontsizefortoppar.nonScaledSp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = fontFamily)

                }
                }



        // Body choice: offline gives the retry panel; online with alerte false gives the spinner;
        // online with alerte true gives the list when data is non-empty and nothing otherwise.
        if (interNetConnection.value) {
            if (!alerte.value) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CircularProgressIndicator()
                }
            }
            else {
                // Null response or empty data leaves the area under the top bar blank.
                if (textresponseedit?.data?.isNotEmpty() == true) {
                    var j =0
                    // Walks the whole response on every composition; the guards inside make only
                    // the first pass add rows and only the last index draw the list.
                    while (j<textresponseedit!!.data.size) {

                                val author = textresponseedit!!.data[j].author
                                val category_id = textresponseedit!!.data[j].category_id
                                val quotes_id = textresponseedit!!.data[j].quotes_id
                                val quotes_name = textresponseedit!!.data[j].quotes_name
                                // Appends only when the list size equals j, so each index is added
                                // once: with 3 rows the first composition adds indices 0, 1 and 2,
                                // and a recomposition finds size 3 at every j and adds nothing.
                                if (tempArray.size == j) tempArray.add(verse(
                                    author, category_id, quotes_id, quotes_name, 0
                                )
                                )

                                val paddingValues = PaddingValues(
                                    start = 10.dp,
                                    top = 10.dp,
                                    end = 10.dp,
                                    bottom = 10.dp
                                )
                                // The list is emitted only when j is the last index, so the screen
                                // holds one LazyColumn; with 3 rows it appears at j == 2, and its
                                // item count comes from the response, not from tempArray.
                                if (j == textresponseedit!!.data.size - 1) LazyColumn(Modifier.fillMaxSize(), contentPadding = paddingValues) {
                                    // TextquoteseditorItemContent returns a function that is
                                    // called with this item scope and the position; every row gets
                                    // the same state objects, so a change made in one row
                                    // recomposes every reader of that state.
                                    items(textresponseedit!!.data.size) { position ->
                                        TextquoteseditorItemContent(
                                            alert, selectedindex, mainActivity, expand, coroutinScope, tempArray, screenshotStates,
                                            buttonclick, buttonHider, textsharehandle, mMediaPlayer, alertr, hider, toast, bitmaps,
                                            favouriteviewModel, clipboardManager
                                        )(this, position)
                                    }
                                }


                    j++
                    }

                }
            }
            }
        else {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .height(150.dp), contentAlignment = Alignment.TopStart
                    ){
                        Image(painter = painterResource(id = R.drawable.nowifi), contentDescription = "", modifier = Modifier
                            .size(40.dp)
                            .align(alignment = Alignment.TopCenter))
                        Spacer(modifier = Modifier.padding(10.dp))
                        val message = stringResource(id = R.string.no_internet_desc)
                        val fontFamily = FontFamily(Font(R.font.regular))
                        Text(text = message,
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(alignment = Alignment.Center),
                            fontSize = utils.default_fontSize.nonScaledSp, fontFamily = fontFamily, textAlign = TextAlign.Center)
                        // Re-runs the connectivity check on each press; while still offline, the
                        // panel stays as it is.
                        OutlinedButton(
                            onClick = {
                                interNetConnection.value = checkForInternet(mainActivity)
                                if (interNetConnection.value) {
                                    // Clearing text makes the next composition schedule the
                                    // request again, and clearing alerte shows the spinner instead
                                    // of the cached list until the new reply lands.
                                    text = false
                                    alerte.value = false
                                }
                            },
                            modifier = Modifier.align(alignment = Alignment.BottomCenter),
                            shape = RoundedCornerShape(20.dp),
                            border = BorderStroke(2.dp, fer)
                        ) {
                            Row() {
                                Icon(
                                    painter = painterResource(id = R.drawable.refresh),
                                    contentDescription = "",
                                    modifier = Modifier.padding(end = 4.dp),
                                    tint = fer
                                )
                                val message = mainActivity.resources.getString(R.string.feedbace_Retry)
                                val fontFamily = FontFamily(Font(R.font.regular))
                                Text(
                                    text = message,
                                    color = fer,
                                    fontSize = utils.default_fontSize.nonScaledSp,
                                    fontFamily = fontFamily
                                )
                            }
                        }
                    }
                }

            }

        }

    // With enabled set to false this callback is never invoked, so system back falls through to
    // the default handling rather than running this block.
    BackHandler(enabled = false) {
        utils.im = false
        utils.textqu = false
        navController.popBackStack()
    }
}
/**
 * Shows the per-row dialog while alert is true: the body comes from TextquoteseditorAlertContent,
 * followed by an info icon and an OK button. All the mutable states are the screen-level ones
 * handed down through the rows.
 */
@Composable
fun alert(alert: MutableState<Boolean>,
          selectedindex: MutableState<Int>,
          index: Int,
          textquoteditor: textquotesApi?,
          mainActivity: MainActivity,
          expand: MutableState<Boolean>,
          coroutineScope: CoroutineScope,
          bitmap: Bitmap?,
          tempArrays: SnapshotStateList<verse>,
          screenshotState: ScreenshotState,
          buttonclick: MutableState<Boolean>,
          buttonHider: MutableState<Boolean>,
          textsharehandle: MutableState<Boolean>,
          mMediaPlayer: MediaPlayer,
          alertr: MutableState<Boolean>,
          hider: MutableState<Boolean>,
          toast: MutableState<Boolean>)
{

    val context = LocalContext.current

    if(alert.value){
        // Dismissing by tapping outside clears only alert; unlike OK, it leaves alertr,
        // buttonHider, textsharehandle, hider and selectedindex as they are.
        Dialog(onDismissRequest = {
            alert.value = false
        }) {
            Card(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                backgroundColor = Color.White
            ) {
                Column(Modifier.wrapContentHeight(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    TextquoteseditorAlertContent(
                        screenshotState, tempArrays, buttonHider, alert, hider, mMediaPlayer, selectedindex, expand, index,
                        mainActivity, alertr, coroutineScope, toast, textsharehandle, buttonclick
                    )
                    Icon(
                        imageVector = Icons.Outlined.Info, contentDescription = "",
                        modifier = Modifier
                            .align(alignment = Alignment.CenterHorizontally)
                            .size(50.dp),
                        tint = fer
                    )
                    Spacer(modifier = Modifier.padding(5.dp))
                    // OK plays the click sound unless the player is already playing, then restores
                    // the shared flags to their resting values: both dialogs closed, buttonHider
                    // and textsharehandle true, hider false, selectedindex 10.
                    ElevatedButton(
                        onClick = {
                            if (!mMediaPlayer.isPlaying) {
                                mMediaPlayer.start()
                            }
                            alert.value=false
                            alertr.value=false
                            buttonHider.value=true
                            textsharehandle.value=true
                            selectedindex.value=10
                            hider.value=false
                        },
                        modifier = Modifier
                            .align(alignment = Alignment.CenterHorizontally)
                            .size(height = 30.dp, width = 70.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.White
                        )
                    ) {
                        val localContext = LocalContext.current
                        val fontFamily = FontFamily(Font(R.font.regular))
                        Text(text = localContext.resources.getString(R.string.alertdialog_okDialog), modifier = Modifier.align(alignment = Alignment.CenterVertically).background(
                            Color.White),
                            fontFamily = fontFamily, textAlign = TextAlign.Center, fontSize = utils.default_fontSize.nonScaledSp,
                            color = Color.Black
                        )
                    }

                    Spacer(modifier = Modifier.padding(3.dp))

                }

            }
        }
    }
}
/**
 * Shares value as plain text through ACTION_SEND with a fixed subject extra, wrapped in a chooser
 * titled "ShareWith" so the user picks the target app each time.
 */
fun ShareText(context: Context,value:String){
    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        putExtra(Intent.EXTRA_SUBJECT,"Your subject")
        putExtra(Intent.EXTRA_TEXT,value)
    }
    val shareIntent = Intent.createChooser(sendIntent, "ShareWith")
    // No launch options are passed; the chooser is started from whatever context the caller
    // supplies.
    ContextCompat.startActivity(context, shareIntent, null)
}
/**
 * Shows an info message while openDialog is true; its button sends a view intent for this app's
 * package URI and closes the dialog, and tapping outside only closes it.
 */
@Composable
fun SimpleAlertDialog(mainActivity: MainActivity, openDialog: MutableState<Boolean>) {
    if(openDialog.value) {
        AlertDialog(
            onDismissRequest = { openDialog.value = false },
            buttons = {
                Card(
                    Modifier
                        .width(300.dp)
                        .height(150.dp)
                ) {
                    Column(Modifier
                        .fillMaxSize()
                        .background(Color.Transparent)
                        .padding(10.dp)) {
                        val localContext = LocalContext.current
                        Row(Modifier.fillMaxWidth().wrapContentHeight(), horizontalArrangement = Arrangement.Center) {
                            Icon(imageVector = Icons.Outlined.Info, contentDescription = "",
                                modifier = Modifier
                                    .align(alignment = Alignment.CenterVertically)
                                    .size(20.dp), tint = Color.Black)
                            val fontFamily = FontFamily(Font(R.font.regular))
                            Text(
                                text = localContext.resources.getString(R.string.alert),
                                modifier = Modifier
                                    .align(alignment = Alignment.CenterVertically)
                                    .fillMaxWidth(),
                                    fontFamily = fontFamily,
                                textAlign = TextAlign.Center, fontSize = utils.default_fontSize.nonScaledSp, color = Color.Black
                            )
                        }
                        Spacer(modifier = Modifier.padding(2.dp))
                        val fontFamily = FontFamily(Font(R.font.regular))
                        Text(text = localContext.resources.getString(R.string.backgrounda),
                            modifier = Modifier
                                .padding(2.dp)
                                .align(alignment = Alignment.CenterHorizontally),
                            fontFamily = fontFamily,textAlign = TextAlign.Center, fontSize = utils.default_fontSize.nonScaledSp, color = Color.Black)
                        Spacer(modifier = Modifier.padding(3.dp))
                        // The data is "package:" followed by the running app's package name, with
                        // CATEGORY_DEFAULT added before the activity is started.
                        ElevatedButton(onClick = {mainActivity.startActivity(Intent(Intent.ACTION_VIEW).addCategory(
                            Intent.CATEGORY_DEFAULT).setData(
                            Uri.parse(
                                "package:" + mainActivity.packageName)))
                            openDialog.value=false
                        },
                            modifier = Modifier
                                .align(alignment = Alignment.CenterHorizontally)
                                .size(height = 30.dp, width = 70.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = Color.White
                            )) {
                            val fontFamily = FontFamily(Font(R.font.regular))
                            Text(text = localContext.resources.getString(R.string.settingsz),
                                modifier = Modifier
                                    .align(alignment = Alignment.CenterVertically)
                                    .background(Color.White),
                                fontFamily = fontFamily, textAlign = TextAlign.Center, fontSize = utils.default_fontSize.nonScaledSp, color = Color.Black)
                        }
                        Spacer(modifier = Modifier.padding(3.dp))
                    }
                }
            }
        )
    }
}

/**
 * Writes bitmap to the shared Pictures collection as a JPEG at quality 100, through MediaStore on
 * Android 10 and later or as a plain file before that, then shows a saved toast.
 */
fun saveMediaToStorage1(bitmap: Bitmap, mainActivity: Context, toast: MutableState<Boolean>) {
    // The name is the current time in milliseconds plus .jpg, so names are distinct only down to
    // the millisecond.
    val filename = "${System.currentTimeMillis()}.jpg"
    var fos: OutputStream? = null
    var file: File? = null
    // On Q and later the image goes through MediaStore with a relative path, so file stays null
    // and the scan broadcast below is skipped; MediaStore indexes the inserted row itself.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        mainActivity.contentResolver?.also { resolver ->
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES
                )
            }
            val imageUri: Uri? =
                resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            // If insert returns no URI, fos stays null, the use block is skipped, and nothing is
            // written or toasted.
            fos = imageUri?.let {
                resolver.openOutputStream(imageUri)
            }
        }

    }
    else {
        // Before Q the file is created directly in the public Pictures directory; FileOutputStream
        // throws if it cannot open the path, and that exception reaches the caller.
        val imagesDir: String =
            Environment.getExternalStoragePublicDirectory(/* type = */ Environment.DIRECTORY_PICTURES).toString()
        file = File(/* parent = */ imagesDir, /* child = */ filename)
        fos = FileOutputStream(file)
    }

    // use closes the stream after the block, even when compress or the toast throws.
    fos?.use {
        // Only the pre-Q branch sets file; the scan broadcast asks the media scanner to index that
        // path so the gallery lists it.
        if (file != null) {
            // Both branches send the same scan request for the same file URI; they differ only in
            // how the intent is built.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                val mediaScanIntent =
                    Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
                        data = Uri.parse("file://$file")
                    }
                mainActivity.sendBroadcast(mediaScanIntent)
            } else {
                mainActivity.sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.parse("file://$file")
                    )
                )
            }
        }
        // Quality 100 is the top of the 0–100 JPEG scale, so the smallest amount of compression
        // loss is applied.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        val message=mainActivity.resources.getString(R.string.label_saved_in_Gallery)
        utils.ToastMessage(mainActivity,message)

    }
}

/**
 * Looks up the view stored for position; the `as View` cast throws when no entry exists, because
 * the map lookup then returns null.
 */
fun getImageView(position: Int): View {
    val imageView = hashMap[position]
    return imageView as View
}

    /**
     * File-private store of views keyed by list position, read by getImageView.
     */
    private val hashMap = hashMapOf<Int, View>()
    /**
     * File-level and shared by every composition of the screen; true once the quotes request has
     * been scheduled.
     */
    var text=false
    /**
     * Last response body from the quotes request; null before any reply and after a non-2xx reply.
     */
    var textresponseedit:textquotesApi? = null
    var selectedIndex=0

const val REQUEST_CODE = 100
