/*
 * Shows one favourite video in a player above a list or grid of the other favourites, and offers
 * ways to remove it from favourites or share it. The screen reads the whole favourites list from
 * the Videoviewable LiveData and keeps the selected video's id in a state. On each online
 * recomposition it re-splits the list into the playing video (url1, videoname, nums) and the
 * related entries (tempArray). The video composable plays url1 through one ExoPlayer and
 * StyledPlayerView held in utils, and releases both when it leaves composition. The other helpers
 * build the local .mp4 path for a video, stream a video URL to a file while reporting progress,
 * and show a dialog.
 */
package com.sky.malayalambible.view.video

import kotlin.jvm.internal.Ref
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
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
import androidx.navigation.NavHostController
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
import com.sky.malayalambible.nonScaledSp
import com.sky.malayalambible.ui.theme.fer
import com.sky.malayalambible.view.checkForInternet
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.viewmodel.Videoviewable
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

private const val REQUEST_CODE = 100

/**
 * indexx must be a decimal index inside allvideo.indices, and videoidf the video_id to select
 * first. A bad indexx throws NumberFormatException or IndexOutOfBoundsException when the states
 * are first created. The fav state chooses what plays. Tapping a related item or removing the
 * current video changes fav, and the next recomposition picks the new video in the loop below.
 */
@Composable
fun favvideo(
    navController: NavHostController, mainActivity: MainActivity, indexx: String,videoidf:String) {
    val interactionSource = MutableInteractionSource()
    val percent = remember { mutableStateOf(false) }
    var visible = remember { mutableStateOf(false) }
    utils.sharedHelper.putInt(mainActivity, utils.FAV_POS, 3)
    val vidname = remember { mutableStateOf("") }
    val openDialog = remember { mutableStateOf(false) }
    // select decides the layout of the related videos further down. 0 gives a one-column
    // LazyColumn, and 1 (tablet) gives a two-column grid.
    if (utils.TabDevice(mainActivity)) {
        select = 1
    } else {
        select = 0
    }

    // Dark mode gives a black top bar. Otherwise a saved theme string is used, and parseColor
    // throws IllegalArgumentException if it is not a colour string such as "#RRGGBB". With no
    // saved theme, the colour is #043153 when APPTYPE is 1 and APPTHEME is 5, #3e54af for any
    // other APPTHEME with APPTYPE 1, and #009000 for any other APPTYPE.
    val color: Int = if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) {
        android.graphics.Color.parseColor("#000000")
    } else {
        val theme = utils.sharedHelper.getString(mainActivity, utils.theme)
        if (theme.isNullOrEmpty()) android.graphics.Color.parseColor(if (utils.APPTYPE == 1) {
            if(utils.APPTHEME==5)
                "#043153"
            else
                "#3e54af"


        } else {
            "#009000"
        })
        else
            android.graphics.Color.parseColor(
                utils.sharedHelper.getString(
                    mainActivity,
                    utils.theme
                )
            )
    }


    // This contrast colour is used only for the link icon beside the related-videos heading.
    val colorx: Color = if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) {
        Color.White
    } else {
        Color.Black
    }


    val colorWhite=Color.White

    val viewmodel = ViewModelProvider(mainActivity).get(Videoviewable::class.java)

    // The initial value emptyList means the first composition sees nothing until the LiveData
    // emits. The guard below then renders an empty screen.
    val allvideo = viewmodel.Allvideo.observeAsState(emptyList()).value
    // Every remembered state below is created inside this branch. If the list later becomes empty,
    // they leave composition and are rebuilt from indexx and videoidf the next time the list is
    // non-empty.
    if (allvideo.size != 0) {


    // This holds copies of every video except the selected one. The list and grid read its size
    // for their item counts, so rebuilding it recomposes them.
    val tempArray = remember {
        mutableStateListOf<VideoEntity>()
    }






    // This is the selected video's position in allvideo, kept as a string. It starts from indexx
    // and the split loop overwrites it whenever fav matches an entry.
    val nums = remember { mutableStateOf(indexx) }
    // This is computed once from whether the .mp4 exists at folderpathvideo. It is not re-checked
    // if the file appears later while the screen stays composed.
    val icon =
        remember { mutableStateOf(if (!folderpathvideo(allvideo[nums.value.toInt()].video_id,mainActivity).exists()) {
            R.drawable.download
        } else {
            R.drawable.check
        }) }
    val fav = remember { mutableStateOf(videoidf) }


    // This is null when no back-dispatcher owner is present, and then the back arrow does nothing.
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // Connectivity is checked only on first composition. After that only the Retry button
    // re-checks it.
    val setnetwork = remember {
        mutableStateOf(checkForInternet(mainActivity))
    }




    // checkvideo runs once for the entry at indexx. The remove-from-favourites icon is drawn only
    // while this is true.
    val valuev = remember { mutableStateOf(viewmodel.checkvideo(allvideo[indexx.toInt()].video_id)) }







    // Both start from the indexx entry. The split loop replaces them with the entry whose id
    // equals fav.
    val url1 = remember { mutableStateOf(allvideo[indexx.toInt()].video_url)  }
    val videoname = remember { mutableStateOf(allvideo[indexx.toInt()].video_title) }



        // This draws nothing unless openDialog.value is true.
        SimpleAlertDialogvideo(mainActivity, openDialog)







        Column(modifier = Modifier.fillMaxSize()) {
            TopAppBar(

                title = {




                    Icon(
                        imageVector = Icons.Default.KeyboardArrowLeft,
                        contentDescription = null,
                        modifier = Modifier
                            .size(utils.iconfortopbar.dp)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null
                            ) {

                                // The arrow goes through the activity's back dispatcher, so it
                                // acts like the system back button.
                                dispatcher?.onBackPressed()



                            },
                        tint = colorWhite
                    )



                    Text(
                        text = stringResource(id = R.string.videos),
                        modifier = Modifier
                            .weight(1f),
                        color = colorWhite,
                        fontSize = utils.fontsizefortoppar.nonScaledSp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(R.font.regular)),
                        textAlign = TextAlign.Center
                    )


                },
                backgroundColor = Color(color)
            )
            if (setnetwork.value) {

                // The list is cleared and rebuilt on every online recomposition, so it always
                // matches the current allvideo and fav. For example, ids [a, b, c] with fav b give
                // tempArray [a, c], b's URL in url1 and nums "1". If no id matches fav, every
                // video goes into tempArray and url1, videoname and nums keep their previous
                // values.
                tempArray.clear()

                // The selected video drives the player; all others go to the related list
                for (i in allvideo.indices) {
                    if (!(allvideo[i].video_id == fav.value)) {
                        // A new VideoEntity is built from each field, so the items in tempArray
                        // are separate objects from the entries in allvideo.
                        tempArray.add(VideoEntity(allvideo[i].id,allvideo[i].video_id,allvideo[i].video_thumb_img_url,allvideo[i].video_title,allvideo[i].video_url,allvideo[i].video_type,allvideo[i].video_duration))
                    } else {
                        url1.value = allvideo[i].video_url
                        videoname.value = allvideo[i].video_title
                        nums.value = i.toString()
                    }
                }

                Column(modifier = Modifier
                    .weight(2f)
                    .fillMaxWidth()
                    .height(350.dp)
                    .background(if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) {
                        Color(android.graphics.Color.parseColor("#454545"))
                    } else {
                        Color(android.graphics.Color.parseColor("#f6f6f6"))
                    })
                ) {

                    // video reads url1.value. A new selection therefore recomposes the player,
                    // which loads the new URL into the shared ExoPlayer.
                    video(url1, mainActivity)






                    val value = LocalContext.current as Activity

                    Row(modifier = Modifier
                        .height(70.dp)
                        .fillMaxWidth()
                        .background(Color(android.graphics.Color.parseColor("#EFEFEF"))),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        if(!visible.value) {
                            // The title is looked up through nums, so it follows the video that
                            // the split loop last matched.
                            Text(
                                text = allvideo[nums.value.toInt()].video_title,
                                modifier = Modifier
                                    .weight(1.5f)

                                    .padding(start = 8.dp),

                                textAlign = TextAlign.Center,
                                fontFamily = FontFamily(Font(R.font.regular)),

                                overflow = TextOverflow.Ellipsis,
                                fontSize = utils.fontsizeformylibrary.nonScaledSp
                            )
                            Row(modifier = Modifier.weight(0.4f),horizontalArrangement = Arrangement.SpaceEvenly,verticalAlignment = Alignment.Bottom) {



                                // This uses valuev from first composition. It is not recomputed
                                // when fav switches to another video.
                                if (valuev.value) {

                                    Icon(
                                        painter = painterResource(id = R.drawable.faved),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .weight(0.2f)
                                            .size(utils.icon.dp)
                                            .clickable(
                                                interactionSource = utils.interactionSource,
                                                indication = null
                                            ) {

                                                // The toast appears before the delete call, whatever
                                                // the outcome.
                                                utils.ToastMessage(
                                                    mainActivity,
                                                    mainActivity.resources.getString(R.string.label_remove_from_favourites)
                                                )

                                                // The size is checked on the list as it was before
                                                // deletion. A size of 1 means this was the last
                                                // favourite, so the screen leaves via the back
                                                // stack.
                                                if(allvideo.size==1){
                                                    navController.popBackStack()
                                                }

                                                viewmodel.deletevideo(allvideo[nums.value.toInt()].video_id)

                                                // The first remaining video becomes fav, and the
                                                // next recomposition selects it and plays its URL.
                                                // If nothing remains, fav keeps the deleted id.
                                                val emails: List<VideoEntity> = viewmodel.AllvideoAfterDelete()
                                                if (emails.isNotEmpty()) {
                                                    fav.value = emails[0].video_id
                                                }





                                            },
                                        tint = Color(android.graphics.Color.parseColor(utils.like))
                                    )

                                }
                                Icon(
                                    painter = painterResource(id = R.drawable.share),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .size(utils.icon.dp)
                                        .weight(0.2f)
                                        .clickable(
                                            interactionSource = interactionSource,
                                            indication = null
                                        ) {
                                            // This passes the selected video's URL, found through
                                            // nums, to shareTextContent.
                                            shareTextContent(
                                                mainActivity,
                                                allvideo[nums.value.toInt()].video_url
                                            )
                                        },
                                    tint = Color(android.graphics.Color.parseColor("#4285F4"))
                                )

                            }
                        }
                    }
                    Spacer(modifier = Modifier.padding(12.dp))
                    Row(modifier = Modifier.padding(start = 10.dp)) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_baseline_link_24),
                            contentDescription = "Link",
                            modifier = Modifier.rotate(125f).padding(start = 5.dp),
                            tint = colorx
                        )
                        Spacer(modifier = Modifier.padding(5.dp))
                        // This local colour hides the outer Int color: white text in dark mode,
                        // black otherwise.
                        val color = Color(if(utils.sharedHelper.getBoolean(mainActivity, utils.dark)){android.graphics.Color.parseColor("#FFFFFF")}else {
                            android.graphics.Color.parseColor(
                                "#000000"
                            )})
                        Text(text = stringResource(id = R.string.label_related_video),modifier = Modifier, color =color, fontSize = utils.default_fontSize.nonScaledSp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily(Font(R.font.regular)))
                    }
                    Spacer(modifier = Modifier.padding(8.dp))
                    // Each row gets the shared states and tempArray wrapped by ref together with
                    // its index. The item code can therefore read them and write back into the
                    // same MutableState objects that this screen observes.
                    if (select == 0)
                        LazyColumn() {
                            items(tempArray.size) {
                                FavvideoItemContent(ref(fav), ref(tempArray), ref(videoname), ref(url1), ref(valuev), viewmodel, it)
                            }
                        } else {
                        // Each card's click handler comes from FavvideoItemClick, built with the
                        // same wrapped states and the card's index. The card body is drawn by
                        // FavVideoItemContent.
                        LazyVerticalGrid(columns = GridCells.Fixed(2)) {
                            items(tempArray.size) { index ->
                                Card(
                                    Modifier.clickable(onClick = FavvideoItemClick(ref(fav), ref(tempArray), index, ref(videoname), ref(url1), ref(valuev), viewmodel))
                                        .padding(7.dp),
                                    RoundedCornerShape(5.dp),
                                    elevation = 5.dp,
                                    content = { FavVideoItemContent(ref(tempArray), index).Content() }
                                )
                            }
                        }
                    }

                }
            }
            // Offline view: an icon, a message and a Retry button stacked inside a 150 dp box.
            if (!setnetwork.value) {
                Column(modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center,) {
                    Box(modifier= Modifier
                        .fillMaxWidth()
                        .height(150.dp)){
                        Image(painter = painterResource(id = R.drawable.nowifi), contentDescription = "",
                            modifier = Modifier
                                .size(40.dp)
                                .align(Alignment.TopCenter))

                        Spacer(modifier = Modifier.padding(10.dp))
                        Text(
                            text = stringResource(id = R.string.no_internet_desc),
                            modifier = Modifier.fillMaxWidth().align(Alignment.Center),
                            textAlign = TextAlign.Center, fontSize = utils.default_fontSize.nonScaledSp,fontFamily = FontFamily(Font(R.font.regular))
                        )
                        // Retry re-runs checkForInternet. A true result flips setnetwork and
                        // recomposes into the player branch.
                        OutlinedButton(onClick = {  setnetwork.value= checkForInternet(mainActivity) },
                            modifier = Modifier
                                .align(Alignment.BottomCenter),
                            shape = RoundedCornerShape(20.dp), border = BorderStroke(2.dp,fer)) {
                            Row {
                                Icon(painter = painterResource(id = R.drawable.refresh), contentDescription = "", modifier = Modifier.padding(end = 4.dp), tint = fer)
                                Text(text = mainActivity.resources.getString(R.string.feedbace_Retry), color = fer, fontSize = utils.default_fontSize.nonScaledSp,fontFamily = FontFamily(Font(R.font.regular)))
                            }
                        }
                    }
                }
            }






        }

    }
}




/**
 * This draws the same title, remove and share bar as favvideo, but here fav holds an index string
 * into allvideo, not a video id. That string must parse to a valid index. Removing a video writes
 * the first remaining id into videoid instead of fav.
 */
@Composable
fun videobotto(
    mainActivity: MainActivity,
    fav: MutableState<String>,
    icon: MutableState<Int>,
    valuev: MutableState<Boolean>,
    viewmodelv: Videoviewable,
    url1: MutableState<String>,
    allvideo: List<VideoEntity>,
    navController: NavHostController,
    videoid: MutableState<String>
) {
    var interactionSource = MutableInteractionSource()
    val openDialog = remember { mutableStateOf(false) }

    val visible = remember { mutableStateOf(false) }
    val value = LocalContext.current as Activity
    SimpleAlertDialog(mainActivity, openDialog)
    Row(
        modifier = Modifier
            .height(70.dp)
            .fillMaxWidth()
            .background(Color(android.graphics.Color.parseColor("#EFEFEF"))),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {

        if (!visible.value) {
            Text(
                text = allvideo[fav.value.toInt()].video_title,
                modifier = Modifier
                    .weight(1.5f)
                    .padding(start = 8.dp),
                fontSize = utils.font.nonScaledSp,
                textAlign = TextAlign.Center,
                fontFamily = FontFamily(Font(R.font.regular)),

                overflow = TextOverflow.Ellipsis
            )
            Row(
                modifier = Modifier.weight(0.4f),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Bottom
            ) {



                if (valuev.value) {

                    Icon(
                        painter = painterResource(id = R.drawable.faved),
                        contentDescription = null,
                        modifier = Modifier
                            .weight(0.2f)
                            .size(utils.icon.dp)
                            .clickable(
                                interactionSource = utils.interactionSource,
                                indication = null
                            ) {

                                utils.ToastMessage(
                                    mainActivity,
                                    mainActivity.resources.getString(R.string.label_remove_from_favourites)
                                )
                                // The check runs before deletion, so 1 means the video being
                                // removed is the last one.
                                if(allvideo.size==1){
                                    navController.popBackStack()
                                }
                                viewmodelv.deletevideo(allvideo[fav.value.toInt()].video_id)
                                val emails: List<VideoEntity> =
                                    viewmodelv.AllvideoAfterDelete()
                                if (emails.isNotEmpty()) {
                                    // If the list is empty after deletion, videoid keeps its old
                                    // value.
                                    videoid.value = emails[0].video_id
                                }

                            },
                        tint = Color(android.graphics.Color.parseColor(utils.like))
                    )

                }
                Icon(
                    painter = painterResource(id = R.drawable.share),
                    contentDescription = "",
                    modifier = Modifier
                        .size(utils.icon.dp)
                        .weight(0.2f)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null
                        ) {
                            shareTextContent(
                                mainActivity,
                                allvideo[fav.value.toInt()].video_url
                            )
                        },
                    tint = Color(android.graphics.Color.parseColor("#4285F4"))
                )

            }
        }
    }
}

/**
 * The player and its view are kept in utils, so they outlive this composable until dispose clears
 * them. Each recomposition of the inner column sets url1's media item, prepares it and starts
 * playback as soon as it is ready.
 */
@Composable
fun video(
    url1: MutableState<String>,
    mainActivity: MainActivity
) {
    Column {
        val context = LocalContext.current
        println("viddo1"+url1.value)


    Column(horizontalAlignment = Alignment.CenterHorizontally,verticalArrangement = Arrangement.SpaceEvenly) {



        Column(modifier = Modifier.height(utils.videoplayerheight.dp).fillMaxWidth()) {
            // Allowing cross-protocol redirects lets http-to-https redirects be followed.
            // DefaultDataSource wraps this factory so it can also read non-HTTP URIs such as file
            // and content URIs.
            val httpDataSourceFactory =
                DefaultHttpDataSource.Factory()
                    .setAllowCrossProtocolRedirects(true)
            val dataSourceFactory = DefaultDataSource.Factory(mainActivity, httpDataSourceFactory)
            // The player and its view are shared app-wide and created only once
            if (utils.exoPlayer == null) {
                utils.exoPlayer = ExoPlayer.Builder(mainActivity)
                    .setMediaSourceFactory(DefaultMediaSourceFactory(dataSourceFactory))
                    .build()
                utils.playerView = StyledPlayerView(mainActivity)
                utils.playerView!!.player = utils.exoPlayer
            }
            // setMediaItem replaces the current item and resets the position. Re-running this
            // block therefore restarts playback from the beginning.
            val mediaItem = MediaItem.fromUri(Uri.parse(url1.value))
            utils.exoPlayer!!.setMediaItem(mediaItem)
            utils.exoPlayer!!.prepare()
            utils.exoPlayer!!.playWhenReady = true
            utils.playerView!!.setShowNextButton(false)
            utils.playerView!!.setShowPreviousButton(false)
            // The buffering spinner appears only while playWhenReady is true.
            utils.playerView!!.setShowBuffering(StyledPlayerView.SHOW_BUFFERING_WHEN_PLAYING)
            // The video is stretched to fill the view, ignoring its aspect ratio.
            utils.playerView!!.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL)

            // The factory returns the existing shared view instead of creating a new one.
            val videoPlayerFactory = { context: Context ->
                utils.playerView!!
            }

            val videoDisposeEffect: DisposableEffectScope.() -> DisposableEffectResult = {
                onDispose {
                    // The player is detached from the view before it is released. Both fields are
                    // then nulled so the null check above builds fresh ones the next time this
                    // composable enters composition.
                    utils.playerView!!.player = null
                    utils.exoPlayer!!.release()
                    utils.exoPlayer = null
                    utils.playerView = null
                }
            }

            AndroidView(factory = videoPlayerFactory)

            // Keying on Unit means the effect is disposed only when this composable leaves
            // composition, not when url1 changes.
            DisposableEffect(key1 = Unit, effect = videoDisposeEffect)
        }
    }
    }
}


/**
 * This builds the path <public Movies>/<app_name>/Videos/<video_id>.mp4, for example
 * ".../Movies/<app_name>/Videos/abc.mp4" for id "abc". It neither creates the folder nor checks
 * whether the file exists.
 */
fun folderpathvideo(video_id: String, mainActivity: MainActivity): File {
    val folder = File(
        Environment
            .getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
            .toString() + File.separator + mainActivity.resources.getString(R.string.app_name) + File.separator + "Videos"
    )
    return File(folder, "$video_id.mp4")
}

fun hand() {
    val handler: Handler
    handler = Handler(Looper.getMainLooper())
    // Starts after 1 s and then re-posts itself every 800 ms
    handler.postDelayed(object : Runnable {
        override fun run() {
            handler.postDelayed(this, 800)
        }
    }, 1000)
}

@Composable
fun icons() {
    Icon(
        painter = painterResource(id = R.drawable.download),
        contentDescription = ""
    )
    Icon(
        painter = painterResource(id = R.drawable.check),
        contentDescription = ""
    )
}
/**
 * fav.value here is an index string into allvideo that selects the URL to fetch. video_title
 * becomes the base of the file name. doInBackground streams the response into <public
 * Pictures>/<app_name>/Videos/<video_title>.mp4 and writes progress text into percent. Afterwards
 * onPostExecute sets the icon to the check drawable.
 */
fun downloadFromUrl(
    url: MutableState<String>,
    video_title: String,
    mainActivity: MainActivity,
    fav: MutableState<String>,
    icon: MutableState<Int>,
    percent: MutableState<String>,
    allvideo: List<VideoEntity>
) {
    try {
        object : utils.Companion.AsyncTaskCoroutine<Int?, Boolean?>() {
            override fun onPreExecute() {}
            override fun onPostExecute(result: Boolean?) {
                icon.value = R.drawable.check
                if (folderpathvideo(video_title, mainActivity).exists()
                ) {
                    utils.ToastMessage(
                        mainActivity,
                        mainActivity.resources.getString(R.string.downloaded)
                    )
                }
            }

            override fun doInBackground(vararg params: Int?): Boolean? {
                var count: Int
                try {
                    val root =
                        (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                            .toString() +
                                File.separator +
                                mainActivity.resources.getString(R.string.app_name) +
                                File.separator +
                                "Videos")
                    var folder = File(root)
                    // mkdirs also creates any missing parent folders.
                    if (!folder.exists())
                        folder.mkdirs()
                    val url = URL(allvideo[fav.value.toInt()].video_url)
                    val conection: HttpURLConnection =
                        FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                    conection.setRequestMethod("GET")
                    //set up some things on the connection
                    //and open the connection
                    conection.setDoOutput(false)
                    conection.connect()
                    // getContentLength returns -1 when the server sends no usable length, and the
                    // percentage update below is then skipped.
                    val lenghtOfFile: Int = conection.getContentLength()
                    val fileName = "$video_title.mp4"
                    val output = FileOutputStream(File(folder, fileName))
                    val input: InputStream = conection.getInputStream()
                    val data = ByteArray(1024)
                    var total: Long = 0
                    // read returns -1 at end of stream. Otherwise count is the number of bytes
                    // actually read, which can be fewer than 1024, so only that many bytes are
                    // written.
                    while (input.read(data).also { count = it } != -1) {
                        total += count.toLong()
                        // publishing the progress....
                        if (lenghtOfFile > 0) {
                            // total is a Long, so total * 100 does not overflow. For example,
                            // 512000 of 2048000 bytes gives 25 and the text "25%".
                            val percertagae = (total * 100 / lenghtOfFile).toInt()
                            println("onPostExecute percertagae $percertagae")
                            percent.value = "$percertagae%"
                        }
                        output.write(data, 0, count)
                    }
                    output.close()
                } catch (e: Exception) {
                    // Any failure in the request or file writing is logged under the tag "error".
                    // doInBackground returns null either way.
                    Log.d("error", e.toString())
                }
                return null
            }
        }.execute<Unit>()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * The dialog exists only while openDialog.value is true. Tapping outside it or pressing back sets
 * the flag to false and removes it.
 */
@Composable
fun SimpleAlertDialogvideo(mainActivity: MainActivity, openDialog: MutableState<Boolean>) {
    val interactionSource = MutableInteractionSource()
    if (openDialog.value) {
        AlertDialog(
            onDismissRequest = {
                openDialog.value = false
            },
            buttons = {
                Card(modifier = Modifier
                    .width(300.dp)
                    .height(150.dp)) {

                    // The object built from the interaction source, the dialog flag and the
                    // activity is invoked directly to draw the 300x150 card's content. Because it
                    // holds openDialog, that content can close the dialog.
                    VideofavouriteScreenSimpleAlertDialogvideoClosure2x1(interactionSource, openDialog, mainActivity)()
                }

            }
        )
    }
}

// the decompiled item parts hand their states on in Ref.ObjectRef holders
private fun <T> ref(value: T) = Ref.ObjectRef<T>().apply { element = value }
