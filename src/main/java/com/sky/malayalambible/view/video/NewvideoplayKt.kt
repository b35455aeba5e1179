/*
 * Plays one video, chosen by index from videoresponse1.data, in a shared ExoPlayer, with a bar for
 * favourite, download and share, and a list or two-column grid of the other videos in that data.
 * video_play builds the screen. It picks the top bar colour from shared preferences and shows a
 * retry panel when offline. Otherwise, on each composition it rebuilds the related list, leaving
 * out the entry whose video_id equals vid and storing that entry's position in fav.
 * videoComposable plays whatever url1 holds, and videobottom reads the current entry through fav.
 * Downloads go to folderpath1's path, and the download icon checks that same path to see whether
 * the file already exists.
 */
@file:JvmName("NewvideoplayKt")

package com.sky.malayalambible.view.video

import androidx.core.app.ActivityCompat
import android.content.pm.PackageManager
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.sky.malayalambible.Entity.roomEntity.VideoEntity
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.alerttoast
import com.sky.malayalambible.modell.video.videoData
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import com.sky.malayalambible.nonScaledSp
import com.sky.malayalambible.ui.theme.fer
import com.sky.malayalambible.view.checkForInternet
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.view.utils.Companion.APPTHEME
import com.sky.malayalambible.view.utils.Companion.APPTYPE
import com.sky.malayalambible.view.utils.Companion.TabDevice
import com.sky.malayalambible.view.utils.Companion.default_fontSize
import com.sky.malayalambible.view.utils.Companion.exoPlayer
import com.sky.malayalambible.view.utils.Companion.fontsizeformylibrary
import com.sky.malayalambible.view.utils.Companion.fontsizefortoppar
import com.sky.malayalambible.view.utils.Companion.icon
import com.sky.malayalambible.view.utils.Companion.iconfortopbar
import com.sky.malayalambible.view.utils.Companion.like
import com.sky.malayalambible.view.utils.Companion.playerView
import com.sky.malayalambible.view.utils.Companion.videoplayerheight
import com.sky.malayalambible.viewmodel.Videoviewable
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.launch

var select = 0
private const val REQUEST_CODE = 100

/**
 * Player screen. index is the playing entry's position in videoresponse1.data, written as a string
 * and parsed with toInt, so a non-numeric or out-of-range value throws. videoid is compared with
 * each entry's video_id to keep that entry out of the related list. category_name1 becomes the
 * title through toString, so null shows as "null".
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@SuppressLint(
    "UnrememberedMutableState",
    "StateFlowValueCalledInComposition",
    "CoroutineCreationDuringComposition"
)
@Composable
fun video_play(
    navController: NavController,
    mainActivity: MainActivity,
    index: String?,
    videoid: String?,
    category_name1: String?
) {
    // The activity doubles as the Context for preference reads and the connectivity check.
    val context: Context = mainActivity
    // Colour choice: dark mode gives black. With no stored theme, APPTYPE 1 with APPTHEME 5 gives
    // #043153, APPTYPE 1 with any other theme gives #3e54af, and any other APPTYPE gives #009000.
    // A stored theme string is passed to parseColor, which throws IllegalArgumentException if it
    // is not a colour it can read.
    val parsedColor: Int = if (utils.sharedHelper.getBoolean(context, utils.dark)) {
        Color.parseColor("#000000")
    } else {
        if (utils.sharedHelper.getString(context, utils.theme).isNullOrEmpty()) {
            if (APPTYPE == 1) {
                if (APPTHEME == 5) {
                    Color.parseColor("#043153")
                } else {
                    Color.parseColor("#3e54af")
                }
            } else {
                Color.parseColor("#009000")
            }
        } else {
            Color.parseColor(utils.sharedHelper.getString(context, utils.theme))
        }
    }
  // Recomputed on every composition, so the global always reflects the current device before the
  // list/grid choice below.
  select = if (TabDevice(context)) 1 else 0

    val fav = remember {
        mutableStateOf(index)
    }
    val openDialog = remember { mutableStateOf(false) }
    SimpleAlertDialog(mainActivity, openDialog)
    // Created without remember, so each recomposition gets a fresh interaction source for the back
    // arrow.
    val interactionSource = MutableInteractionSource()
    // Scoped to the activity, so the same Videoviewable instance is shared with other screens of
    // that activity.
    val viewmodelv =
        ViewModelProvider(mainActivity).get(Videoviewable::class.java)
    // Favourite flag for the playing video, asked of the view model only on first composition.
    // After that it changes only through the favourite icon in videobottom and the related-item
    // closures that receive it.
    var valuev = remember {
        mutableStateOf(viewmodelv.checkvideo(videoresponse1!!.data[index!!.toInt()].video_id))
    }
    // URL of the playing video. videoComposable reads it on each recomposition and downloadFromUrl
    // reads it when a download starts.
    var url1 = remember {
        mutableStateOf(videoresponse1!!.data[index!!.toInt()].video_url)
    }
    val scope = rememberCoroutineScope()
    var videoname = remember {
        mutableStateOf(videoresponse1!!.data[index!!.toInt()].video_name)
    }

    // Id of the playing video. A null videoid becomes the string "null".
    var vid = remember {
        mutableStateOf(videoid.toString())
    }


    val mContext = LocalContext.current
    var networkStatus = remember {
        mutableStateOf(checkForInternet(context))
    }
    // Rejecting HalfExpanded keeps the sheet moving only between Hidden and Expanded.
    val sheetState =
        rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded }
        )

    // Enabled only while the sheet is visible. While it is, a back press is taken here and show()
    // is launched on the sheet.
    BackHandler(enabled = sheetState.isVisible, onBack = {
        scope.launch {
            sheetState.show()
        }
    })


    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // Page background is #454545 in dark mode and #f6f6f6 otherwise.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(if (utils.sharedHelper.getBoolean(context, utils.dark)) ComposeColor(
                Color.parseColor("#454545")
            ) else ComposeColor(Color.parseColor("#f6f6f6"))),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Title row: a back arrow, the category name in the centre with weight 1 so the icons stay
        // at the edges, and an info icon whose click handler is built from vid, scope and
        // sheetState.
        TopAppBar(

            title = {
                Icon(
                    imageVector = Icons.Default.KeyboardArrowLeft,
                    contentDescription = null,
                    modifier = Modifier
                        .size(iconfortopbar.dp)
                        .clickable(
                            interactionSource = interactionSource, indication = null
                        ) {
                            // The back arrow closes the open sheet first, and only pops the
                            // navigation stack when no sheet is showing.
                            if (sheetState.isVisible) {
                                scope.launch {
                                    sheetState.hide()
                                }
                            } else {
                                navController.popBackStack()
                            }
                        },
                    tint = ComposeColor.White
                )

                Text(
                    text = category_name1.toString(),
                    modifier = Modifier.weight(1f),
                    color = ComposeColor.White,
                    fontSize = fontsizefortoppar.nonScaledSp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.regular)),
                    textAlign = TextAlign.Center
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_baseline_info_24),
                    contentDescription = "", modifier = Modifier
                        .size(iconfortopbar.dp)
                        .padding(end = 5.dp)
                        .clickable(
                            interactionSource = utils.interactionSource,
                            indication = null,
                            onClick = NewvideoplayVideoPlayClosure2x1x2(AtomicReference(vid), scope, sheetState)
                        ),
                    tint = ComposeColor.White
                )
            },
            modifier = Modifier.height(70.dp),
            backgroundColor = ComposeColor(parsedColor)
        )
        // Related videos: a remembered list that the online branch clears and refills on every
        // composition.
        var tempArray = remember {
            mutableStateListOf<videoData>()
        }
        // Offline branch: the player is not built at all, only the no-internet message and the
        // retry button.
        if (!networkStatus.value) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(150.dp),
                    contentAlignment = Alignment.TopStart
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
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(
                                Alignment
                                    .Center
                            ),
                        fontSize = default_fontSize.nonScaledSp,
                        fontFamily = FontFamily(Font(R.font.regular)),
                        textAlign = TextAlign.Center
                    )

                    // Retry re-runs the connectivity check. If it now returns true, the state
                    // change recomposes into the player branch.
                    OutlinedButton(
                        onClick = { networkStatus.value = checkForInternet(context) },
                        modifier = Modifier.align(Alignment.BottomCenter),
                        shape = RoundedCornerShape(20.dp),
                        border = BorderStroke(2.dp, fer)
                    ) {
                        Row(verticalAlignment = Alignment.Top) {
                            Icon(
                                painter = painterResource(id = R.drawable.refresh),
                                contentDescription = "",
                                modifier = Modifier.padding(end = 4.dp),
                                tint = fer
                            )
                            Text(
                                text = context.resources.getString(R.string.feedbace_Retry),
                                color = fer,
                                fontSize = default_fontSize.nonScaledSp,
                                fontFamily = FontFamily(Font(R.font.regular))
                            )
                        }
                    }
                }
            }
        } else {
            // Clearing first keeps entries from piling up, since this block runs again on every
            // recomposition.
            tempArray.clear()
            // Example: with ids [a, b, c] and vid "b", tempArray gets a and c, and fav becomes
            // "1". If no id matches vid, every entry is copied and fav keeps its previous value.
            for (i in 0 until videoresponse1!!.data.size) {
                if (videoresponse1!!.data[i].video_id != vid.value) {
                    tempArray.add(
                        videoData(
                            videoresponse1!!.data[i].copyright,
                            videoresponse1!!.data[i].sub_category_id,
                            videoresponse1!!.data[i].thumb_image,
                            videoresponse1!!.data[i].video_duration,
                            videoresponse1!!.data[i].video_id,
                            videoresponse1!!.data[i].video_name,
                            videoresponse1!!.data[i].video_url,
                        )
                    )
                } else {
                    // Keeps fav on the entry matching vid, so the name, favourite, download and
                    // share actions in videobottom follow the video that is playing.
                    fav.value = i.toString()
                }
            }

            Column(
                modifier = Modifier
                    .weight(2f)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,

                horizontalAlignment = Alignment.Start
            ) {
                // The player and the bottom bar share url1, and the bar looks up its entry through
                // fav. Changing url1 switches what plays, and changing fav switches what the bar
                // shows.
                videoComposable(url1)
                videobottom(mainActivity, fav, valuev, viewmodelv, url1)
                Spacer(modifier = Modifier.padding(12.dp))


                Row(
                    modifier = Modifier.padding(start = 10.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    Icon(
                        painter = painterResource(
                            id =
                            R.drawable.ic_baseline_link_24
                        ),
                        contentDescription = "Link",
                        modifier = Modifier
                            .rotate(125f)
                            .padding(start = 1.dp), tint = ComposeColor.Gray
                    )
                    Spacer(modifier = Modifier.padding(5.dp))
                    Text(
                        text = stringResource(id = R.string.label_related_video),
                        modifier = Modifier.padding(start = 5.dp),
                        color = if (utils.sharedHelper.getBoolean(context, utils.dark)) ComposeColor(
                            Color.parseColor(
                                "#FFFFFF"
                            )
                        ) else ComposeColor(
                            Color.parseColor("#000000")
                        ),
                        fontSize = default_fontSize.nonScaledSp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(R.font.regular))
                    )

                }
                Spacer(modifier = Modifier.padding(8.dp))


                // Each list row is built by a closure that is handed vid, tempArray, videoname,
                // url1, valuev and the view model, then called with the item scope and the row
                // position.
                if (select == 0) LazyColumn {
                      items(tempArray.size) { position ->
                          NewvideoplayVideoPlayClosure2x3x2x1(
                              AtomicReference(vid), AtomicReference(tempArray), AtomicReference(videoname),
                              AtomicReference(url1), AtomicReference(valuev), viewmodelv
                          )(this, position)
                  }

            } else LazyVerticalGrid(columns = GridCells.Fixed(2)) {
                          // Grid cells get the same six values, each wrapped in a Ref.ObjectRef
                          // that holds the same state object the list path uses.
                          items(tempArray.size) { position ->
                              VideoGridItem(
                                  Ref.ObjectRef<MutableState<String>>().apply { element = vid },
                                  Ref.ObjectRef<SnapshotStateList<videoData>>().apply { element = tempArray },
                                  Ref.ObjectRef<MutableState<String>>().apply { element = videoname },
                                  Ref.ObjectRef<MutableState<String>>().apply { element = url1 },
                                  Ref.ObjectRef<MutableState<Boolean>>().apply { element = valuev },
                                  viewmodelv
                              )(this, position)
                          }

            }

        }
    }
}
    // System back: hides the sheet if it is showing. Otherwise it sets hi to false and pops the
    // navigation stack.
    BackHandler(onBack = {
            if (sheetState.isVisible) {
                scope.launch {
                    sheetState.hide()
                }
            } else {
                hi = false
                navController.popBackStack()
            }

        })
    // Hosts the ownership sheet with the same sheetState that the title icons and back handlers
    // open and close.
    MainScreenvideo(sheetState, navController, mainActivity = mainActivity)

}


/**
 * Shows the video in url1 through the player held in utils.exoPlayer and utils.playerView. Both
 * are built only while exoPlayer is null, then reused across calls and screens. LocalContext is
 * cast to Activity, which throws ClassCastException if the composable is hosted in a non-Activity
 * context.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun videoComposable(url1: MutableState<String>) {
    val activity = (LocalContext.current as Activity)
  Column(verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(videoplayerheight.dp),
                    verticalArrangement = Arrangement.Top,

                    horizontalAlignment = Alignment.Start
                ) {

                    // Cross-protocol redirects let an http URL redirect to https and the reverse.
                    // DefaultDataSource.Factory wraps this HTTP factory, so non-network URIs such
                    // as file or content are also read.
                    var httpFactory = DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
                    val dataSourceFactory = DefaultDataSource.Factory(activity, httpFactory)

                    // Initialize variables
                    if(exoPlayer == null){
                        // Runs only while no shared player exists, so both factories are used only
                        // the first time. playerView is created in the same step and bound to that
                        // player, which keeps the two paired.
                        exoPlayer = ExoPlayer.Builder(activity)
                            .setMediaSourceFactory(
                                DefaultMediaSourceFactory(
                                    dataSourceFactory
                                )
                            ).build()

                        playerView = StyledPlayerView(activity)
                        playerView!!.player = exoPlayer
                    }

                    println("Youtube Url " + url1.value)
                    // Re-run on every recomposition. setMediaItem replaces the playlist with this
                    // one item and resets the position, so a new url1 value starts the new video
                    // from the beginning.
                    val mediaItem =  MediaItem.fromUri(Uri.parse(url1.value))

                    // Set media item
                    exoPlayer!!.setMediaItem(mediaItem)
                    exoPlayer!!.playWhenReady = true


                    // A single item is loaded, so the next and previous controls are hidden.
                    playerView!!.setShowNextButton(false)
                    playerView!!.setShowPreviousButton(false)


                    // The buffering spinner appears only while playWhenReady is true.
                    // RESIZE_MODE_FILL stretches the video to the view's size without keeping its
                    // aspect ratio.
                    playerView!!.setShowBuffering(StyledPlayerView.SHOW_BUFFERING_WHEN_PLAYING)
                    playerView!!.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);


                    // The embedded view comes from this factory closure. The effect is keyed on
                    // Unit, so it starts once when this composable enters composition and is
                    // disposed when it leaves.
                    AndroidView(factory = NewvideoplayVideoComposableClosure1x1x1)


                    DisposableEffect(Unit, NewvideoplayVideoComposableClosure1x1x2)

                }
            }
}

/**
 * Bar under the player for the entry at position fav in videoresponse1.data: its name, a favourite
 * toggle, a download icon and a share icon. fav must hold a valid numeric position, or the toInt
 * and index calls throw. Its contents render only while toast is false.
 */
@Composable
fun videobottom(
    mainActivity: MainActivity,
    fav: MutableState<String?>,
    valuev: MutableState<Boolean>,
    viewmodelv: Videoviewable,
    url1: MutableState<String>,
) {
    // Not remembered, so a new one is made each recomposition and shared by all four icons.
    val interactionSource = MutableInteractionSource()
    var downloadicon = remember {
        mutableStateOf(false)
    }

    // Drives alerttoast. The message text is put in utils.ALERTCONTENT just before this is set to
    // true.
    val toas = remember {
        mutableStateOf(false)
    }
    alerttoast(toas)
    var toast = remember {
        mutableStateOf(false)
    }
    val activity = (LocalContext.current as Activity)


    SimpleAlertDialog(mainActivity, downloadicon)
    Row(
        modifier = Modifier
            .height(70.dp)
            .fillMaxWidth()
            .background(ComposeColor(Color.parseColor("#EFEFEF"))),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically


    ) {


        if (!toast.value) {

            // Weight 1.5 against 0.4 for the icon row gives the name most of the width, with
            // ellipsis for long names.
            Text(
                text = videoresponse1!!.data[fav.value!!.toInt()].video_name,

                modifier = Modifier
                    .weight(1.5f)
                    .padding(
                        start = 8.dp
                    ),
                fontSize = fontsizeformylibrary.nonScaledSp,
                textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis,
                fontFamily = FontFamily(Font(R.font.regular))
            )


            Row(
                Modifier.weight(0.4f), horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Bottom
            ) {
                // Not a favourite: a tap flips valuev first so the icon swaps at once, then shows
                // the alert and stores a VideoEntity built from the fav entry, passing 0 as its
                // first argument.
                if (!valuev.value) {
                    Icon(
                        painter = painterResource(id = R.drawable.fav), contentDescription = null,
                        modifier = Modifier
                            .size(icon.dp)
                            .weight(0.2f)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null
                                ) {
                                valuev.value = true
                                utils.ALERTCONTENT = utils.activity!!.resources.getString(R.string.label_Added_To_Favourites)
                                toas.value = true
                                viewmodelv.Insertvideo(
                                    VideoEntity(
                                        0,
                                        videoresponse1!!.data[fav.value!!.toInt()].video_id,
                                        videoresponse1!!.data[fav.value!!.toInt()].thumb_image,
                                        videoresponse1!!.data[fav.value!!.toInt()].video_name,
                                        videoresponse1!!.data[fav.value!!.toInt()].video_url,
                                        videoresponse1!!.data[fav.value!!.toInt()].copyright,
                                        videoresponse1!!.data[fav.value!!.toInt()].video_duration
                                    )
                                )

                            },
                        tint = ComposeColor(Color.parseColor("#4285F4"))
                    )
                } else {
                    Icon(
                        painter = painterResource(id = R.drawable.faved), contentDescription = null,
                        modifier = Modifier
                            .weight(0.2f)
                            .size(icon.dp)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null
                                ) {
                                // Favourite: a tap flips valuev, shows a toast and asks the view
                                // model to delete by this entry's video_id.
                                valuev.value = false
                                utils.ToastMessage(mainActivity,mainActivity.resources.getString(R.string.label_remove_from_favourites))
                                viewmodelv.deletevideo(videoresponse1!!.data[fav.value!!.toInt()].video_id)
                            },
                        tint = ComposeColor(Color.parseColor(like))
                    )
                }

                // Download: the video file goes to Pictures/<app name>/Videos once storage may be written
                val downloadImage = remember(fav.value) {
                    // Keyed on fav.value, so moving to another video re-checks whether its file
                    // exists. For example, if <video_id>.mp4 is already in the folder, the check
                    // icon shows instead of the download icon.
                    mutableStateOf(if (folderpath1(videoresponse1!!.data[fav.value!!.toInt()].video_id, mainActivity).exists()) R.drawable.check else R.drawable.download)
                }
                // Holds progress text such as "42%", written by downloadFromUrl while bytes
                // arrive.
                val percent = remember { mutableStateOf("") }
                Icon(painter = painterResource(id = downloadImage.value),
                    contentDescription = "",
                    modifier = Modifier
                        .size(icon.dp)
                        .weight(0.2f)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null
                        ) {
                            // Without WRITE_EXTERNAL_STORAGE the tap only opens the dialog. With
                            // it, a download starts only if the file does not already exist, so
                            // tapping a finished download does nothing.
                            val videoId = videoresponse1!!.data[fav.value!!.toInt()].video_id
                            if (ActivityCompat.checkSelfPermission(mainActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                downloadicon.value = true
                            } else if (!folderpath1(videoId, mainActivity).exists()) {
                                downloadFromUrl(url1, videoId, mainActivity, fav, downloadImage, percent)
                            }
                        }, tint = ComposeColor(Color.parseColor("#4285F4")))

                Icon(painter = painterResource(id = R.drawable.share),
                    contentDescription = "",
                    modifier = Modifier
                        .size(icon.dp)
                        .weight(0.2f)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null
                        ) {
                            // Shares the entry's URL as plain text through the system chooser.
                            shareTextContent(
                                mainActivity,
                                videoresponse1!!.data[fav.value!!.toInt()].video_url
                            )
                        }, tint = ComposeColor(Color.parseColor("#4285F4")))
            }
        }
    }
}


/**
 * Sends videoUrl as EXTRA_TEXT with an ACTION_SEND intent of type text/plain, wrapped in a chooser
 * titled "Share". startActivity is called on the given Context, so a non-Activity context needs
 * whatever flags Android requires for that.
 */
fun shareTextContent(
    activity: Context,
    videoUrl: String,
) {
    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.type = "text/plain"

    val values = ContentValues()
    values.put(MediaStore.Images.Media.TITLE, "title")
    shareIntent.putExtra(Intent.EXTRA_TEXT, videoUrl)

    activity.startActivity(
        Intent.createChooser(
            shareIntent, "Share"
        )
    )
}

/**
 * Builds the file path only, without creating anything. The directory is <public
 * Pictures>/<app_name>/Videos and the name is <video_id>.mp4, the same location that
 * downloadFromUrl writes to.
 */
fun folderpath1(video_id: String, mainActivity: MainActivity): File {
    val dir = File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            .toString() + File.separator + mainActivity.resources.getString(R.string.app_name) + File.separator + "Videos"
    )

    return File(dir, "$video_id.mp4")

}

/**
 * Streams url1's video into the folderpath1 file inside an AsyncTaskCoroutine subclass that
 * execute starts. doInBackground writes the bytes and updates percent, and onPostExecute then sets
 * the icon to check. fav is not read here. Any exception thrown while setting up or starting the
 * task is only printed.
 */
private fun downloadFromUrl(
    url1: MutableState<String>,
    video_id: String,
    mainActivity: MainActivity,
    fav: MutableState<String?>,
    icon: MutableState<Int>,
    percent: MutableState<String>
) {

    try {
        object : utils.Companion.AsyncTaskCoroutine<Int?, Boolean?>() {

            /**
             * Runs after doInBackground whatever happened there. The icon always becomes the
             * check, but the "downloaded" toast appears only if the file still exists, meaning the
             * catch block did not delete it.
             */
            override fun onPostExecute(result: Boolean?) {
                icon.value = R.drawable.check

                if (folderpath1(video_id, mainActivity).exists()) {
                    utils.ToastMessage(
                        mainActivity,
                        mainActivity.resources.getString(R.string.downloaded)
                    )
                }

            }

            override fun doInBackground(vararg params: Int?): Boolean? {

                try {
                    val dir = File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                            .toString() + File.separator + mainActivity.resources.getString(R.string.app_name) + File.separator + "Videos"
                    )
                    // mkdirs also creates any missing parent folders, such as the app_name folder.
                    if (!dir.exists()) {
                        dir.mkdirs()
                    }

                    // url1 is read now, not when the icon was tapped, so it holds whatever video
                    // url1 points to at this moment.
                    val url = URL(url1.value)
                    val connection =
                        FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                    connection.requestMethod = "GET"
                    connection.doOutput = false
                    connection.connect()

                    val fileLength = connection.contentLength

                    val file = File(dir, "$video_id.mp4")
                    val fileOutPut = FileOutputStream(file)
                    val inputStream = connection.getInputStream()

                    var total: Long = 0
                    val data = ByteArray(1024)
                    var count: Int
                    while (inputStream.read(data).also { count = it } != -1) {
                        total += count.toLong()
                        if (fileLength > 0) {
                            // Example: with fileLength 2,000,000 and total 500,000, 500,000 * 100
                            // / 2,000,000 = 25, giving "25%". total is a Long, so multiplying by
                            // 100 does not overflow for large files.
                            val percentages = (total * 100 / fileLength).toInt()

                            println("onPostExecute percertagae $percentages")
                            percent.value = "$percentages%"
                        }

                        // Writes only the count bytes just read, because the final read usually
                        // fills less than the 1024-byte buffer.
                        fileOutPut.write(data, 0, count)
                    }
                    fileOutPut.close()

                } catch (e: Exception) {
                    Log.d("error", e.toString())
                    folderpath1(video_id, mainActivity).delete()
                }

                // Always returns null. onPostExecute ignores its result and checks the file
                // instead.
                return null


            }

            override fun onPreExecute() {


            }
        }.execute<Unit>()


    } catch (e: Exception) {
        e.printStackTrace()
    }

}

/**
 * Shows an alert while openDialog is true. Tapping outside sets it back to false. The buttons area
 * is a 300×150 dp card filled by a closure that receives the interaction source, openDialog and
 * the activity.
 */
@Composable
fun SimpleAlertDialog(mainActivity: MainActivity, openDialog: MutableState<Boolean>) {

    // A new interaction source is made each recomposition and passed to the card's content
    // closure.
    val interactionSource = MutableInteractionSource()
    if (openDialog.value) {
        AlertDialog(onDismissRequest = {
            openDialog.value = false
        },
            buttons = {
                Card(
                    modifier = Modifier
                        .width(300.dp)
                        .height(150.dp)
                ) {
                    NewvideoplaySimpleAlertDialogClosure2x1(interactionSource, openDialog, mainActivity)()

                }


            }

        )

    }

}

/**
 * Holds the sheet as an overlay with empty screen content. The transparent sheet background lets
 * the rounded corners of BottomSheetvideo's cards show.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MainScreenvideo(
    sheetState: ModalBottomSheetState,
    navController: NavController,
    mainActivity: MainActivity
) {

    ModalBottomSheetLayout(sheetContent = {
        BottomSheetvideo(navController, sheetState, mainActivity)
    },

        sheetState = sheetState, sheetBackgroundColor = ComposeColor.Transparent
    ) {

    }
}

/**
 * Sheet content: a card with the ownership heading, the ownership text and an action button, then
 * a separate card with a button that closes the sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheetvideo(
    navController: NavController,
    sheetState: ModalBottomSheetState,
    mainActivity: MainActivity
) {
    // hide() on the sheet state is a suspend call, so the buttons launch it in this scope.
    val scope = rememberCoroutineScope()

    Column(
        modifier = Modifier.padding(7.dp),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(10.dp)) {
            Column(
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Text(
                    text = stringResource(id = R.string.label_ownership),
                    modifier = Modifier.padding(12.dp),
                    fontSize = default_fontSize.nonScaledSp,
                    textAlign = TextAlign.Center,
                    fontFamily = FontFamily(Font(R.font.regular)),
                    style = MaterialTheme.typography.h6
                )

                Text(
                    text = "${stringResource(id = R.string.ownership)}",
                    modifier = Modifier.padding(start = 10.dp, top = 7.dp, end = 10.dp),
                    fontSize = default_fontSize.nonScaledSp,
                    textAlign = TextAlign.Justify,
                    fontFamily = FontFamily(Font(R.font.regular)),
                    style = MaterialTheme.typography.body1
                )

                Divider()
                Spacer(modifier = Modifier.padding(0.dp))


                // The click handler is built from scope, the activity and sheetState.
                TextButton(
                    onClick = NewvideoplayBottomSheetvideoClosure1x1x1x1(scope, mainActivity, sheetState),
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally),
                    content = `ComposableSingletons$NewvideoplayKt`.`lambda-2`
                )

            }

        }
        Divider()
        Spacer(modifier = Modifier.padding(5.dp))

        Card(shape = RoundedCornerShape(10.dp)) {
            TextButton(
                onClick = {

                    scope.launch {
                        // Hiding runs as a coroutine; the sheet animates to Hidden.
                        sheetState.hide()
                    }
                },
                modifier = Modifier
                    .fillMaxWidth(),
                content = `ComposableSingletons$NewvideoplayKt`.`lambda-3`
            )

        }


    }

}
