/*
 * Builds the screen that lists the videos of one category, and holds the file-level state that
 * screen shares. video_show asks newviewmodel for the list once per category and stores the reply
 * in videoresponse1. It then flips addItem0, which switches the body from a spinner to either a
 * no-data message or the items. The items show as a list or a two-column grid, chosen by a
 * remembered flag seeded from selecte. The screen also writes height and heightimage for tablet or
 * phone, offers a retry view when offline, and handles back. getMediaDuration reads a media file's
 * length and formats it as minutes and seconds.
 */
package com.sky.malayalambible.view.video

import android.content.Context
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import androidx.activity.compose.BackHandler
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.modell.video.videolist
import com.sky.malayalambible.ui.theme.fer
import com.sky.malayalambible.view.checkForInternet
import com.sky.malayalambible.view.loadinDialog
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.viewmodel.newviewmodel
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * category_id1 keys both the one-time request and the remembered flag, and is sent as its
 * toString() form; category_name1 is the bar title and is also handed to every item's content.
 */
@Composable
fun video_show(
    navController: NavController,
    mainActivity: MainActivity,
    category_id1: String?,
    category_name1: String?
) {
    // Stays false until the request ends in a success, an error response or a failure; while false
    // the body shows only the spinner.
    val addItem0 = remember { mutableStateOf(false) }
    val context: Context = mainActivity
    // Dark mode forces black; otherwise a saved theme string wins, and a missing or empty one
    // falls back to a default picked by APPTYPE and APPTHEME; the result is an
    // android.graphics.Color Int that is wrapped in ComposeColor for the bar.
    val themecolor = if (utils.sharedHelper.getBoolean(context, utils.dark)) {
        Color.parseColor("#000000")
    } else {
        if (utils.sharedHelper.getString(context, utils.theme).isNullOrEmpty()) {
            Color.parseColor(if (utils.APPTYPE == 1) {
                if (utils.APPTHEME == 5) "#043153" else "#3e54af" } else "#009000")
        } else {
            Color.parseColor(utils.sharedHelper.getString(context, utils.theme))
        }
    }

    val tablet = utils.TabDevice(context)

    // These file-level sizes are rewritten on every composition: 270 and 145 on a tablet, 230 and
    // 130 otherwise.
    height = if (tablet) 270 else 230
    heightimage = if (tablet) 145 else 130

    // Checked only when first composed; after that only the Retry button checks again.
    val network = remember {
        mutableStateOf(checkForInternet(context))
    }
    // The AtomicReference is a fresh wrapper on each composition, but the state inside is
    // remembered, so the list or grid choice survives recomposition; it starts from selecte and is
    // not written back to it here.
    val gridlist = AtomicReference<MutableState<Boolean>?>(remember {
        mutableStateOf(selecte)
    })

    // The video list is requested once per screen and category; recompositions reuse videoresponse1
    val requested = remember(category_id1) { AtomicBoolean(false) }
    // getAndSet returns the old value and stores true, so the request is sent on the first
    // composition for a category and then only after Retry clears the flag; for example, the first
    // pass reads false and sends, and later passes read true and skip. A new category_id1 makes a
    // new AtomicBoolean and so a new request.
    if (!requested.getAndSet(true)) {
        hi = true
        // Cleared before sending so that, until the new reply lands, the body cannot list items
        // left from an earlier request.
        videoresponse1 = null
        val homeViewModel2 = ViewModelProvider(mainActivity).get(newviewmodel::class.java)
        // asked once the composition that holds addItem0 is applied: an answer on another thread can then set it
        SideEffect {
        try {
            try {
                // enqueue runs the call asynchronously and later reports through exactly one of
                // the two callbacks below.
                val call: Call<videolist>? = homeViewModel2.videoview(category_id1.toString(), "0")
                call!!.enqueue(object : Callback<videolist?> {
                    override fun onResponse(
                        call: Call<videolist?>,
                        response: Response<videolist?>
                    ) {
                        try {
                            if (response.isSuccessful) {
                                // A successful body is kept as it is; whether it has items is
                                // decided later by the data check in the body, not here.
                                videoresponse1 = response.body()
                                if (videoresponse1!!.result == "1") {
                                    addItem0.value = true
                                }
                                addItem0.value = true
                                // loadinDialog is shared screen state that is set true on every
                                // outcome, success, error or failure alike.
                                loadinDialog.value = true
                            } else {
                                // On an error status videoresponse1 stays null, so setting
                                // addItem0 leads to the no-data text rather than an endless
                                // spinner.
                                System.out.println("videoresponse1 fault")
                                addItem0.value = true
                                loadinDialog.value = true
                            }
                        } catch (e: SocketTimeoutException) {
                            e.printStackTrace()
                        } catch (e: SocketException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(
                        call: Call<videolist?>,
                        t: Throwable
                    ) {
                        try {
                            // A transport failure ends the same way as an error response: the
                            // spinner stops and, with no stored reply, the no-data text shows.
                            println("OnResponse Failure " + t.message)

                            addItem0.value = true
                            loadinDialog.value = true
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

    // The background follows the dark flag, using the dark-mode colour or white, and the bar's
    // wrapper column repeats the same choice.
    Column(
        Modifier
            .fillMaxSize()
            .background(
                ComposeColor(
                    if (utils.sharedHelper.getBoolean(context, utils.dark)) {
                        Color.parseColor("#454545")
                    } else {
                        Color.parseColor("#FFFFFF")
                    }
                )
            )
    ) {

        Column(Modifier.background(
            ComposeColor(
                if (utils.sharedHelper.getBoolean(context, utils.dark)) {
                    Color.parseColor("#454545")
                } else {
                    Color.parseColor("#FFFFFF")
                }
            )
        )) {
            // The back arrow's click comes from a closure given navController; the right-hand icon
            // shows dehaze while gridlist is false and dashboard while it is true, and each icon's
            // click handler receives the same gridlist.
            TopAppBar(
                title = {
                    Icon(
                        imageVector = Icons.Default.KeyboardArrowLeft,
                        contentDescription = null,
                        modifier = Modifier
                            .size(utils.iconfortopbar.dp)
                            .clickable(
                                interactionSource = utils.interactionSource,
                                indication = null,
                                onClick = NewvideoshowVideoShowClosure2x1x1x1(navController)
                            ),
                        tint = ComposeColor.White
                    )
                    Text(
                        text = category_name1.toString(),
                        modifier = Modifier.weight(1f),
                        color = ComposeColor.White,
                        textAlign = TextAlign.Center,
                        fontSize = getNonScaledSp(utils.fontsizefortoppar),
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(R.font.regular))
                    )
                    if (!gridlist.get()!!.value) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_baseline_dehaze_24),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(end = 10.dp)
                                .clickable(onClick = NewvideoshowVideoShowClosure2x1x1x2(gridlist)),
                            tint = ComposeColor.White
                        )
                    } else {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_baseline_dashboard_24),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(end = 10.dp)
                                .clickable(onClick = NewvideoshowVideoShowClosure2x1x1x3(gridlist)),
                            tint = ComposeColor.White
                        )
                    }
                },
                modifier = Modifier
                    .height(70.dp),
                backgroundColor = ComposeColor(themecolor)
            )
        }

        // Offline branch: it replaces the whole body, whatever the state of the request.
        if (!network.value) {
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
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
                    Spacer(modifier = Modifier.padding(10.dp))
                    Text(
                        text = stringResource(R.string.no_internet_desc),
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.Center),
                        textAlign = TextAlign.Center,
                        fontSize = getNonScaledSp(utils.default_fontSize),
                        fontFamily = FontFamily(Font(R.font.regular)),
                    )
                    OutlinedButton(
                        onClick = {
                            network.value = checkForInternet(mainActivity)
                            if (network.value) {
                                addItem0.value = false
                                requested.set(false)
                            }
                        },
                        modifier = Modifier.align(Alignment.BottomCenter),
                        shape = RoundedCornerShape(20.dp),
                        border = BorderStroke(2.dp, fer)
                    )
                    {
                        Row() {
                            Icon(
                                painter = painterResource(id = R.drawable.refresh),
                                contentDescription = "",
                                modifier = Modifier
                                    .padding(end = 4.dp),
                                tint = fer
                            )
                            Text(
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
            // The body has three states: waiting (addItem0 false), answered with nothing to show,
            // or answered with items.
            if (!addItem0.value) {
                Column(
                    modifier = Modifier
                        .fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    CircularProgressIndicator()
                }
            } else if (videoresponse1 == null || videoresponse1!!.data.isNullOrEmpty()) {
                Column(
                    modifier = Modifier
                        .fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = stringResource(R.string.label_No_data_found),
                        fontSize = getNonScaledSp(utils.default_fontSize),
                        fontFamily = FontFamily(Font(R.font.regular))
                    )
                }
            } else {
                // True gives a one-column LazyColumn and false a fixed two-column grid; both build
                // one item per entry of data, passing the item scope and index to a closure made
                // from navController and the category name.
                if (gridlist.get()!!.value) {
                    LazyColumn {
                        items(
                            videoresponse1!!.data.size,
                            itemContent = { NewvideoshowVideoShowClosure2x5x1(navController, category_name1.toString())(this, it) }
                        )
                    }
                } else {
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2), content = {
                            items(
                                videoresponse1!!.data.size,
                                itemContent = { NewvideoshowVideoShowClosure2x6x1(navController, category_name1.toString())(this, it) }
                            )
                        }
                    )
                }
            }
        }
    }

    // Clears utils.res before popping, so whatever reads that flag sees false once this screen is
    // gone.
    BackHandler {
        utils.res = false
        navController.popBackStack()
    }
}


/**
 * Holds the last reply for whichever video_show sent it; it is set to null each time a request
 * starts.
 */
var videoresponse1: videolist? = null
/**
 * Starting value of the list or grid flag; false starts in the two-column grid.
 */
var selecte = false
/**
 * Set true each time video_show starts a request.
 */
var hi = false

/**
 * Returns an empty string when MediaPlayer.create gives no player for the uri.
 */
fun getMediaDuration(mContext: Context, uri: String): String {
    val mMediaPlayer = MediaPlayer.create(mContext, Uri.parse(uri)) ?: return ""
    val duration = mMediaPlayer.duration
    // Minutes are the whole minutes of the duration, not wrapped, and seconds are the remainder
    // modulo 60.
    val minutes = TimeUnit.MILLISECONDS.toMinutes(duration.toLong()).toString()
    val seconds = (TimeUnit.MILLISECONDS.toSeconds(duration.toLong()) %
            60).toString()
    // Reset and release free the player, which is created only to read its duration.
    mMediaPlayer.reset()
    mMediaPlayer.release()
    // A "0" is always put before the minutes and the seconds are not padded, so 125000 ms gives
    // "02min:5sec".
    return "0$minutes" + "min:" + seconds + "sec"
}

/**
 * File-level sizes written by video_show on each composition, 145 or 130 for heightimage and 270
 * or 230 for height, and left at 0 until then.
 */
var heightimage = 0
var height = 0
