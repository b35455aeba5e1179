/*
 * Builds the audio panel of a Bible reader for one book and chapter. audiobible_design turns the
 * zero-based book and chapter numbers into a remote MP3 address and a local download path, and
 * creates the shared ExoPlayer in utils on first use. It loads the chosen source into that player
 * and shows a bottom card over a Scrim. AudioBiblePlayer draws the seek slider, the elapsed and
 * total times, and the download, rewind, play/pause, forward and restart controls. It picks the
 * local file or the stream from connectivity, file presence and storage permission.
 * downloadFromUrl2 saves the chapter into the app's Downloads folder and reports progress through
 * a MutableState that the panel shows as a ring.
 */
package com.sky.malayalambible.view

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Environment
import android.provider.Settings
import android.util.Log
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener
import com.androidnetworking.interfaces.DownloadProgressListener
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.viewModel.BibleViewModel
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

/**
 * Top-level counter shared by every AudioBiblePlayer in the process. Each tap on play/pause
 * increments and prints it, whatever that tap ends up doing, and nothing shown resets it.
 */
var count = 0

/**
 * Composes the audio panel for the current book and chapter. It first resolves the stream address
 * and the local file, and picks the initial source once. When audiovisible is true it builds or
 * reuses utils.exoPlayer and sets its media item. It then lays a scrim and a 210 dp bottom card
 * over the screen and hands every piece of state to the card content.
 */
@Composable
@ExperimentalMaterialApi
fun audiobible_design(
    mainActivity: MainActivity,
    bottomSheetState: ModalBottomSheetState,
    booknum: MutableState<Int>,
    chapternum: MutableState<Int>,
    audiovisible:MutableState<Boolean>
)
{
    // Play state handed down to the card content; AudioBiblePlayer overwrites it from the player
    // on each recomposition.
    val playing = remember { mutableStateOf(false) }
    // The ViewModel comes from the activity's ViewModelProvider, so each recomposition receives
    // the same activity-scoped instance.
    val vm = AtomicReference<BibleViewModel?>(ViewModelProvider(mainActivity).get(BibleViewModel::class.java))
    // Both settings are read from shared preferences on every recomposition, so a change takes
    // effect the next time this panel recomposes.
    val baseurl=utils.sharedHelper.getString(mainActivity,utils.audio_bible_baseurl)
    val audiobasepathtype=utils.sharedHelper.getString(mainActivity,utils.audio_bible_basepath_type)
    // Zero-padding patterns: "00" gives two digits and "000" gives three, so 1 becomes "01" and
    // "001".
    val df = DecimalFormat("00")
    val df1 = DecimalFormat("000")
    // booknum and chapternum are zero-based, hence the +1. For example, book 0 and chapter 2 give
    // bookno "01" and chapterno "003".
    val bookno: String = df.format(booknum.value+ 1)
    val chapterno: String = df1.format(chapternum.value + 1)

    var finalurl:String?="";
    // The stored path type must be numeric text: a missing value fails the !! and other text
    // throws NumberFormatException. For book 0, chapter 2, type 1 yields "01/003.mp3", type 2
    // yields "01003.mp3", and any other number yields the unpadded "1/3.mp3".
    when(audiobasepathtype!!.toInt())
    {
        1-> {
            finalurl = "${bookno}/${chapterno}" + ".mp3"

        }
        2-> {
            finalurl = "${bookno}${chapterno}" + ".mp3"

        }
     else->{
        finalurl = "${booknum.value+1}/${chapternum.value + 1}" + ".mp3"
    }}

    // Unlike the URL, the local name keeps the zero-based numbers. Book 0, chapter 2 becomes the
    // app name with spaces removed, then "_0_2".
    val filename = AtomicReference<String?>(mainActivity.resources.getString(R.string.app_name).replace(" ","") + "_" + booknum.value + "_" + chapternum.value)
    // Same folder that downloadFromUrl2 writes into (Downloads, then the app name without spaces),
    // so a finished download is found here as filename plus ".mp3".
    var path=Environment.getExternalStorageDirectory().absolutePath+"/"+Environment.DIRECTORY_DOWNLOADS +"/"+mainActivity.resources.getString(R.string.app_name).replace(" ","")+ "/" + filename.get() + ".mp3"
    var file = File(path)
    File("${Environment.getExternalStorageDirectory().absolutePath}/${Environment.DIRECTORY_DOWNLOADS}/test.mp3")
    // Full stream address, the base URL joined to the relative part chosen above. It is passed to
    // the card so the player can fall back to streaming when no file exists.
    val online_url = AtomicReference<String?>(baseurl + finalurl)

    // Prefer the downloaded file, otherwise stream from the server when online
    val url_from_api = AtomicReference<MutableState<String>?>(remember {
        var initialUrl = ""
        // The remember block has no keys, so this choice is made only when the panel first enters
        // composition. Without storage permission the file is not looked at at all. If the device
        // is also offline the value stays empty, and the media item step below is skipped.
        if (ActivityCompat.checkSelfPermission(mainActivity, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (file.exists()) {
                initialUrl = file.toString()
            } else if (checkForInternet(mainActivity)) {
                initialUrl = baseurl + finalurl
            }
        } else if (checkForInternet(mainActivity)) {
            initialUrl = baseurl + finalurl
        }
        mutableStateOf(initialUrl)
    })

    // Passed, together with indexsaver, into the card content below.
    val content = AtomicReference<List<audiourls>?>(listOf(
        audiourls("https://www.soundhelix.com/examples/mp3/SoundHelix-Song-15.mp3", "Audio1"),
        audiourls("https://www.soundhelix.com/examples/mp3/SoundHelix-Song-2.mp3", "Audio2"),
        audiourls("https://www.soundhelix.com/examples/mp3/SoundHelix-Song-3.mp3", "Audio3"),
        audiourls("https://www.soundhelix.com/examples/mp3/SoundHelix-Song-4.mp3", "Audio4")
    ))
    // Remembered string state with a fixed starting address, forwarded to the card content and on
    // to AudioBiblePlayer as urlconverter.
    val urlconverter = AtomicReference<MutableState<String>?>(remember { mutableStateOf("https://www.soundhelix.com/examples/mp3/SoundHelix-Song-4.mp3") })
    var context1=LocalContext.current;
    content.get()!![0].url
    content.get()!![0].name
    // The remembered scope is cancelled when this composable leaves composition. Work launched
    // from it by the card content does not outlive the panel.
    val scope = AtomicReference<CoroutineScope?>(rememberCoroutineScope())
    val indexsaver = AtomicReference<MutableState<Int>?>(remember { mutableStateOf(0) })


// Player setup and both overlays exist only while audiovisible is true. Hiding the panel removes
// them but leaves utils.exoPlayer alive.
if(  audiovisible.value)
{ Column(
    modifier = Modifier
        .fillMaxSize(),
    horizontalAlignment = Alignment.CenterHorizontally,
)
{
    // Lets HTTP requests follow redirects that switch between http and https, which the default
    // HTTP factory refuses.
    val httpDataSourceFactory: HttpDataSource.Factory = DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
    DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true)

    // DefaultDataSource reads file paths and content URIs itself and hands network URIs to the
    // HTTP factory. Because of this, url_from_api can hold either a local path or a remote URL.
    val dataSourceFactory = DefaultDataSource.Factory(context1, httpDataSourceFactory)

    // The player and its view are created only once and kept in utils. Later compositions and
    // later openings of the panel reuse the same instance, and AudioBiblePlayer reads it through
    // utils.exoPlayer!!.
    if (utils.exoPlayer== null) {
        utils.exoPlayer= ExoPlayer.Builder(context1 )
            .setMediaSourceFactory(DefaultMediaSourceFactory(dataSourceFactory))
            .build()
        utils.playerView  = StyledPlayerView(context1)
        utils.playerView!!.setPlayer(   utils.exoPlayer)

    }

    // Runs on every recomposition while the state is non-empty. setMediaItem replaces whatever
    // item the player held with the currently chosen source.
    if (!url_from_api.get()!!.value.isNullOrEmpty()) {
        val mediaItem: MediaItem = MediaItem.fromUri(Uri.parse(url_from_api.get()!!.value.toString()))
         utils.exoPlayer!!.setMediaItem(mediaItem)
         // Shows the buffering spinner only while playback is requested. The built-in controller
         // is turned off because the card draws its own buttons.
         utils.playerView!!.setShowBuffering(StyledPlayerView.SHOW_BUFFERING_WHEN_PLAYING)
         utils.playerView!!.setUseController(false)

    }
    // A zero-sized card; it takes up no space in the column.
    Card(
        modifier = Modifier.size(0.dp),
        content = ComposableSingletonsAudiobibleKt.lambda_1
    )
    var openBottomSheet by remember { mutableStateOf(false) }
}

    // Bottom-centre alignment puts the fixed-height card at the bottom edge, drawn above the
    // full-screen scrim that comes first in the box.
    BoxWithConstraints(modifier = Modifier
        .fillMaxSize(),
        contentAlignment = Alignment.BottomCenter) {

        // visible is fixed at true, so the scrim fades in whenever this box is composed. Taps on
        // it go to the given dismiss callback.
        Scrim(
            color = ModalBottomSheetDefaults.scrimColor,
            onDismiss = AudiobibleAudiobibleDesignClosure2x1,
            visible =true
        )

        // The card's content is built from the closure with all the panel state and invoked right
        // away through the trailing (). Each recomposition rebuilds it with the current values.
        Card(
            modifier = Modifier
                .height(210.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
            content = { AudiobibleAudiobibleDesignClosure2x2(content, indexsaver, mainActivity, url_from_api, filename, playing, bottomSheetState, online_url, urlconverter, audiovisible, vm, booknum, chapternum, scope)() })
    }
}


}

/**
 * Draws the playback controls for the shared player. position, total, pauseinc, loading and
 * listenerAttached are remembered here. playing is copied from utils.exoPlayer each time, which
 * must not be null. The first play tap in a composition seeks to 0 and attaches a listener that
 * receives loading, total, player, playing, position and pauseinc. Nothing is drawn when player is
 * null; only the bookkeeping at the top and bottom runs.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalPagerApi::class)
@Composable
 fun AudioBiblePlayer(
    player: ExoPlayer?,
    mainActivity: MainActivity,
    url: MutableState<String>,
    name: String,
    playing: MutableState<Boolean>,
    downloadvar: MutableState<Boolean>,
    bottomSheetState: ModalBottomSheetState,
    online_url: String,
    urlconverter: MutableState<String>,
    audiovisible:MutableState<Boolean>

) {


    // Playback position in milliseconds, stored as an Int. The slider, the rewind and forward
    // buttons and the first-play listener write it; the slider and the elapsed-time label read it.
    val position = remember{mutableStateOf(0)}
    // the theme colour, as the reader takes it while none is chosen
    val themeColor = utils.sharedHelper.getString(mainActivity, utils.theme).ifEmpty { "#3e54af" }
    var path=Environment.getExternalStorageDirectory().absolutePath+"/"+Environment.DIRECTORY_MUSIC +"/"+mainActivity.resources.getString(R.string.app_name).replace(" ","")+ "/" + name + ".mp3"
    File(path)
    // Counts pauses: every pause adds 1, every play resets it to 0, and it is set to 1 when
    // nothing can be played. The same state is handed to the listener attached on first play.
    val pauseinc = AtomicReference<MutableState<Int>?>(remember { mutableStateOf(0) })

    // This write happens during composition. While the panel is hidden, every recomposition forces
    // the counter to 1.
    if(!audiovisible.value ) {

        pauseinc.get()!!.value = 1
    }
     var downloading =remember{ mutableStateOf(false) }

    // Syncs the shared play flag with the real player state on each recomposition. A pause that
    // happens inside the player shows up here the next time this composable recomposes.
    playing.value=utils.exoPlayer!!.isPlaying


    // Remembered values that nothing below reads again.
    val maxAudioValue by remember { mutableStateOf(0) }
    var finaltxt by remember { mutableStateOf(0) }

    val pagerState = rememberPagerState(initialPage = 0)
    var percentage : MutableState<Int> = remember{        mutableStateOf(0)     }



    var internetcheck=checkForInternet(mainActivity)
    // Total duration in milliseconds, starting at 0. It is wrapped so the listener can update it,
    // and it feeds the right-hand label and the slider range.
    val total = AtomicReference<MutableState<Long>?>(remember{mutableStateOf(0L)})
    // Minutes come from whole milliseconds, and seconds are the remainder after those minutes. For
    // example, 125000 ms gives 2 minutes and 125 − 120 = 5 seconds, shown as "02 : 05".
    val timeFormatted=String.format("%02d : %02d",  TimeUnit.MILLISECONDS.toMinutes(position.value.toLong()), TimeUnit.MILLISECONDS.toSeconds(position.value.toLong()) -
            TimeUnit.MINUTES.toSeconds( TimeUnit.MILLISECONDS.toMinutes( position.value.toLong()  )),)

    // Same split for the total. With the starting value 0 the label reads "00 : 00" until a
    // duration is stored.
    val totalTimeFormatted=String.format("%02d : %02d",  TimeUnit.MILLISECONDS.toMinutes(total.get()!!.value),
        TimeUnit.MILLISECONDS.toSeconds(total.get()!!.value) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(total.get()!!.value))  )

    if (player != null)
    {
        Column(Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp)  ) {
            Spacer(modifier = Modifier.padding(15.dp))

           // Each drag step moves the position state and seeks the player at once, so audio
           // follows the thumb while it is dragged and does not wait for release.
           Slider(
               value = position.value.toFloat(),
                onValueChange = {

                    position.value = it.toInt()
                    player.seekTo(it.toLong())
                    internetcheck=checkForInternet(mainActivity)

                  },
                modifier = Modifier.padding(start = 18.dp, end = 18.dp ),
                valueRange = 0f..(if(total.get()!!.value<0) 1f else total.get()!!.value.toFloat()),
                colors = SliderDefaults.
                    colors(thumbColor = Color.White, activeTrackColor = Color(android.graphics.Color.parseColor(themeColor)))  ,

            )



            // One full-width box holds both time labels, aligned to opposite ends of the same row.
            Box( modifier = Modifier.fillMaxWidth().padding(start = 10.dp, end = 10.dp )) {
                Text(
                    text = timeFormatted, modifier = Modifier.align(Alignment.CenterStart)
                    , fontFamily = FontFamily(Font(R.font.regular)), fontSize = getNonScaledSp(16)
                )

                    Text(
                        text = totalTimeFormatted, modifier = Modifier.align(Alignment.CenterEnd)
                        , fontFamily = FontFamily(Font(R.font.regular)), fontSize = getNonScaledSp(16)
                    )

            }
            Spacer(modifier = Modifier.padding(10.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {

                // Path of this chapter's download, checked again on each recomposition. The
                // download icon turns into a check mark, and the play button starts choosing the
                // local file, as soon as the file exists.
                var directory = File(Environment.getExternalStorageDirectory().absolutePath+"/"+Environment.DIRECTORY_DOWNLOADS +"/"+mainActivity.resources.getString(R.string.app_name).replace(" ","")+ "/" + name + ".mp3")

                // Values 1 to 99 mean a download is running. 0 (not started, or reset after an
                // error) and 100 show the icon instead of the ring.
                if(percentage.value in 1..99) {

                    Box( modifier = Modifier.wrapContentSize()) {
                        // The ring takes a fraction, so 42 percent becomes 0.42. The label in its
                        // centre shows the raw number.
                        CircularProgressIndicator(
                            progress = percentage.value.toFloat() / 100,
                            modifier = Modifier.align(Alignment.Center).size(if (utils.isTabDevice(mainActivity))    40.dp  else 30.dp ),
                            color = Color(android.graphics.Color.parseColor(themeColor))
                        )

                        Text(text = percentage.value.toString()+"%", modifier = Modifier.align(Alignment.Center),
                            fontFamily = FontFamily(Font(R.font.regular)), fontSize = getNonScaledSp(7))
                    }
                } else{
                    Icon(
                        painter = painterResource(if (!directory.exists()) R.drawable.download else R.drawable.check),
                        contentDescription = "",
                          modifier = Modifier.size (if ( utils.isTabDevice(mainActivity)   )  40.dp  else 30.dp ).clickable  {
                              // Clicking starts a download only when online and the file is
                              // missing. An existing file gives the "already downloaded" message
                              // whether or not the device is online. Offline with no file gives
                              // the connection message.
                              if (checkForInternet(mainActivity)&&!directory.exists()) {

                                  // The runtime permission check applies only from Android M up
                                  // to, but not including, TIRAMISU. Outside that range the
                                  // download starts without asking.
                                  if (SDK_INT >= Build.VERSION_CODES.M && SDK_INT < Build.VERSION_CODES.TIRAMISU)
                                  {
                                      // When the permission is denied and a rationale should be
                                      // shown, the system settings open. Otherwise the permission
                                      // is requested, and the user has to tap again after granting
                                      // it because this click does not start the download.
                                      if (ActivityCompat.checkSelfPermission(mainActivity, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED)
                                      {
                                          if (ActivityCompat.shouldShowRequestPermissionRationale(mainActivity, WRITE_EXTERNAL_STORAGE)) {
                                              // Send the user to the app settings to grant the permission
                                              val intent = Intent()
                                              intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                              intent.data = Uri.fromParts("package", mainActivity.packageName, null)
                                             mainActivity.startActivity(intent)
                                          } else if(ActivityCompat.checkSelfPermission(mainActivity, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){

                                              // The download runs in the background through the
                                              // networking library. The toast appears at once, and
                                              // progress reaches the ring through percentage.
                                              downloadFromUrl2(mainActivity, percentage, online_url, name)
                                              var toastText = mainActivity.resources.getString(R.string.Loading)
                                              utils.ToastMessage( mainActivity,  toastText)
                                          }

                                          else {
                                              ActivityCompat.requestPermissions(mainActivity,
                                                  arrayOf( WRITE_EXTERNAL_STORAGE),
                                                  REQUEST_CODE)
                                          }

                                      } else if(ActivityCompat.checkSelfPermission(mainActivity, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
                                          // The permission is already granted, so the download
                                          // starts right away; from here on it behaves the same as
                                          // the call above.
                                          downloadFromUrl2(mainActivity, percentage, online_url, name)
                                          var toastText = mainActivity.resources.getString(R.string.Loading)
                                          utils.ToastMessage( mainActivity,  toastText)
                                      }
                                          else {

                                          // Asks for the permission with REQUEST_CODE. Nothing is
                                          // downloaded on this tap.
                                          ActivityCompat.requestPermissions(mainActivity,
                                              arrayOf( WRITE_EXTERNAL_STORAGE),
                                              REQUEST_CODE)
                                      }
                                  }
                                  else
                                  {
                                      // Download path used outside the M..TIRAMISU range, with no
                                      // permission check.
                                      downloadFromUrl2(mainActivity, percentage, online_url, name)
                                      var toastText = mainActivity.resources.getString(R.string.Loading)
                                      utils.ToastMessage( mainActivity,  toastText)
                                  }
                              }
                              else if(checkForInternet(mainActivity)&&directory.exists()) {
                                  var toastText = mainActivity.resources.getString(R.string.Audio_Already_Download)
                                  utils.ToastMessage( mainActivity,  toastText)
                              }
                              else  if (!checkForInternet(mainActivity)&&directory.exists()) {
                                  var toastText = mainActivity.resources.getString(R.string.Audio_Already_Download)
                                  utils.ToastMessage( mainActivity,  toastText)
                              }
                              else {
                                  // Reached only when the device is offline and the file is
                                  // missing.
                                  var toastText = mainActivity.resources.getString(R.string.Please_check_your_internet_Connection)
                                  utils.ToastMessage( mainActivity,  toastText)

                              }

                          }, tint = Color(android.graphics.Color.parseColor(themeColor))  )

                }

                // Jumps back 5000 ms, but only when the position is past 5000 ms. For example,
                // 12000 becomes 7000. At 4000 the tap does nothing and the icon is drawn grey.
                Icon(
                    painter = painterResource(R.drawable.rewind),
                    contentDescription = "",
                    modifier = Modifier
                        .size ( if (utils.isTabDevice(mainActivity)  )
                            40.dp  else 30.dp )
                        .clickable {
                            if (position.value > 5000) {
                                position.value -= 5000
                                player.seekTo(position.value.toLong())
                            }

                        },
                    tint = if (position.value > 5000)
                        Color.Black else Color.Gray
                )

                // While true, a spinner takes the place of the play button. The state is set to
                // true after the first play tap and is handed to the listener attached then.
                val loading = AtomicReference<MutableState<Boolean>?>(remember{mutableStateOf(false)})
                // Remembered in this composable, so it resets when the panel leaves and re-enters
                // composition. The next first tap then adds another listener to the player.
                val listenerAttached = remember { mutableStateOf(false) }
                if (loading.get()!!.value) {
                    CircularProgressIndicator()

                } else {

                    // The pause icon appears only while playing and before the end. At the end,
                    // currentPosition equals duration, so the play icon returns even though
                    // playing is still true.
                    Icon(
                        painter = painterResource(
                             if (playing.value && player.currentPosition != player.duration) R.drawable.pause else R.drawable.play
                        ),
                        contentDescription = "image",
                        modifier = Modifier.size ( if (utils.isTabDevice(mainActivity)  )
                            40.dp  else 30.dp )
                            .clickable {
                                // With storage permission granted, the source is chosen from
                                // connectivity and file presence alone. An existing file is
                                // preferred whether or not the device is online, and the stream is
                                // used only when online with no file.
                                if (
                                    (ActivityCompat.checkSelfPermission(mainActivity, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)

                                ) {
                                    if(checkForInternet(mainActivity)&&directory.exists()) {
                                        // Points the shared url state at the local file. Writing
                                        // it recomposes whatever reads that state, before the play
                                        // or pause below takes effect in the UI.
                                        url.value = directory.toString()
                                        if (playing.value) {
                                            // A single toggle shared by every branch: pausing adds
                                            // 1 to pauseinc and clears playing, while playing
                                            // resets pauseinc to 0 and sets playing.
                                            pauseinc.get()!!.value += 1; player.pause(); playing.value =
                                                false
                                        } else {
                                            pauseinc.get()!!.value = 0; player.play(); playing.value =
                                                true;
                                        }
                                    }
                                    else   if (checkForInternet(mainActivity)&&!directory.exists()) {


                                        // Streams from the server address built in
                                        // audiobible_design, since no local copy exists.
                                        url.value=online_url;

                                        if (playing.value) {
                                            pauseinc.get()!!.value += 1; player.pause(); playing.value =
                                                false
                                        } else {
                                            pauseinc.get()!!.value = 0; player.play(); playing.value =
                                                true;
                                        }
                                    }
                                    else if (!checkForInternet(mainActivity)&&directory.exists()) {
                                        url.value = directory.toString()
                                        if (playing.value) {
                                            pauseinc.get()!!.value += 1; player.pause(); playing.value =
                                                false
                                        } else {
                                            pauseinc.get()!!.value = 0; player.play(); playing.value =
                                                true;
                                        }
                                    }

                                    else {
                                        // Offline and no local file, so there is nothing to play.
                                        // The counter is marked as paused.
                                        var toastText = mainActivity.resources.getString(R.string.Please_check_your_internet_Connection)
                                        utils.ToastMessage( mainActivity,  toastText)
                                        pauseinc.get()!!.value = 1;
                                    }


                                } else {
                                    // Without storage permission, the local file is played only
                                    // after the M..TIRAMISU permission check passes. Streaming
                                    // needs no permission.
                                    System.out.println("Audioplayer Play Condition 2");
                                    if(checkForInternet(mainActivity)&&directory.exists()) {
                                        // On M..TIRAMISU with permission denied: open settings if
                                        // a rationale should be shown, otherwise request the
                                        // permission. Play starts on this tap only if the
                                        // permission turns out to be granted.
                                        if (  SDK_INT >= Build.VERSION_CODES.M && SDK_INT < Build.VERSION_CODES.TIRAMISU ) {
                                            if (ActivityCompat.checkSelfPermission(
                                                    mainActivity,
                                                    WRITE_EXTERNAL_STORAGE
                                                ) == PackageManager.PERMISSION_DENIED
                                            ) {
                                                if (ActivityCompat.shouldShowRequestPermissionRationale(
                                                        mainActivity,
                                                        WRITE_EXTERNAL_STORAGE
                                                    )
                                                ) {
                                                    // Send the user to the app settings to grant the permission
                                                    val intent = Intent()
                                                    intent.action =
                                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                                    intent.data = Uri.fromParts(
                                                        "package",
                                                        mainActivity.packageName,
                                                        null
                                                    )
                                                    mainActivity.startActivity(intent)
                                                } else if (ActivityCompat.checkSelfPermission(
                                                        mainActivity,
                                                        WRITE_EXTERNAL_STORAGE
                                                    ) == PackageManager.PERMISSION_GRANTED
                                                ) {
                                                    url.value = directory.toString()
                                                    if (playing.value) {
                                                        pauseinc.get()!!.value += 1; player.pause(); playing.value =
                                                            false
                                                    } else {
                                                        pauseinc.get()!!.value = 0; player.play(); playing.value =
                                                            true;
                                                    }
                                                } else {
                                                    ActivityCompat.requestPermissions(
                                                        mainActivity,
                                                        arrayOf(WRITE_EXTERNAL_STORAGE),
                                                        REQUEST_CODE
                                                    )
                                                }

                                            } else if (ActivityCompat.checkSelfPermission(
                                                    mainActivity,
                                                    WRITE_EXTERNAL_STORAGE
                                                ) == PackageManager.PERMISSION_GRANTED
                                            ) {
                                                url.value = directory.toString()
                                                if (playing.value) {
                                                    pauseinc.get()!!.value += 1; player.pause(); playing.value =
                                                        false
                                                } else {
                                                    pauseinc.get()!!.value = 0; player.play(); playing.value =
                                                        true;
                                                }
                                            } else {
                                                ActivityCompat.requestPermissions(
                                                    mainActivity,
                                                    arrayOf(WRITE_EXTERNAL_STORAGE),
                                                    REQUEST_CODE
                                                )
                                            }

                                        }}
                                    else   if (checkForInternet(mainActivity)&&!directory.exists()) {


                                        // Streaming needs no storage access, so this branch plays
                                        // directly without asking for permission.
                                        url.value=online_url;

                                        if (playing.value) {
                                            pauseinc.get()!!.value += 1; player.pause(); playing.value =
                                                false
                                        } else {
                                            pauseinc.get()!!.value = 0; player.play(); playing.value =
                                                true;
                                        }
                                    }
                                    else if (!checkForInternet(mainActivity)&&directory.exists()) {
                                        // Offline with a local file follows the same permission
                                        // steps as the online case above, because the file is the
                                        // only source.
                                        if (  SDK_INT >= Build.VERSION_CODES.M && SDK_INT < Build.VERSION_CODES.TIRAMISU ) {
                                            if (ActivityCompat.checkSelfPermission(
                                                    mainActivity,
                                                    WRITE_EXTERNAL_STORAGE
                                                ) == PackageManager.PERMISSION_DENIED
                                            ) {
                                                if (ActivityCompat.shouldShowRequestPermissionRationale(
                                                        mainActivity,
                                                        WRITE_EXTERNAL_STORAGE
                                                    )
                                                ) {
                                                    // Send the user to the app settings to grant the permission
                                                    val intent = Intent()
                                                    intent.action =
                                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                                    intent.data = Uri.fromParts(
                                                        "package",
                                                        mainActivity.packageName,
                                                        null
                                                    )
                                                    mainActivity.startActivity(intent)
                                                } else if (ActivityCompat.checkSelfPermission(
                                                        mainActivity,
                                                        WRITE_EXTERNAL_STORAGE
                                                    ) == PackageManager.PERMISSION_GRANTED
                                                ) {
                                                    url.value = directory.toString()
                                                    System.out.println("!checkForInternet(mainActivity) && directory.exists()");

                                                    if (playing.value) {
                                                        pauseinc.get()!!.value += 1; player.pause(); playing.value =
                                                            false
                                                    } else {
                                                        pauseinc.get()!!.value = 0; player.play(); playing.value =
                                                            true;
                                                    }
                                                } else {
                                                    ActivityCompat.requestPermissions(
                                                        mainActivity,
                                                        arrayOf(WRITE_EXTERNAL_STORAGE),
                                                        REQUEST_CODE
                                                    )
                                                }

                                            } else if (ActivityCompat.checkSelfPermission(
                                                    mainActivity,
                                                    WRITE_EXTERNAL_STORAGE
                                                ) == PackageManager.PERMISSION_GRANTED
                                            ) {
                                                url.value = directory.toString()
                                                System.out.println("!checkForInternet(mainActivity) && directory.exists()");

                                                if (playing.value) {
                                                    pauseinc.get()!!.value += 1; player.pause(); playing.value =
                                                        false
                                                } else {
                                                    pauseinc.get()!!.value = 0; player.play(); playing.value =
                                                        true;
                                                }
                                            } else {
                                                ActivityCompat.requestPermissions(
                                                    mainActivity,
                                                    arrayOf(WRITE_EXTERNAL_STORAGE),
                                                    REQUEST_CODE
                                                )
                                            }

                                        }}

                                    else {
                                        // Offline with no file: the connection message is shown
                                        // and pauseinc is set to 1.
                                        var toastText = mainActivity.resources.getString(R.string.Please_check_your_internet_Connection)
                                        utils.ToastMessage( mainActivity,  toastText)
                                        pauseinc.get()!!.value = 1;
                                    }

                                }

                                // Runs after every branch, including those that only showed a
                                // message or requested a permission.
                                count = count + 1
                                System.out.println("countervalue is " + count)

                                // The player listener is attached only on the first play in this panel
                                if (!listenerAttached.value) {
                                    listenerAttached.value = true
                                    // The shared player is rewound to 0 before the listener is
                                    // attached, so the first play in this panel starts from the
                                    // beginning.
                                    utils.exoPlayer!!.seekTo(0)
                                    player!!.addListener(
                                        AudiobibleAClosure1x3x4x1(loading, total, player, playing, position, pauseinc)
                                    )

                                    // Set after the listener is attached. The play button becomes
                                    // a spinner until the loading state goes back to false.
                                    loading.get()!!.value = true
                                }


                            },
                        tint = Color(android.graphics.Color.parseColor(themeColor)),
                    )
                }

                Icon(
                    painter = painterResource(R.drawable.forward),
                    contentDescription = "",
                    modifier = Modifier
                        .size ( if (utils.isTabDevice(mainActivity)  )
                            40.dp  else 30.dp )
                        .clickable {
                            // Jumps forward 5000 ms only when more than 5000 ms remain. With a
                            // duration of 60000 and position 50000, 10000 ms remain, so the
                            // position becomes 55000. At 56000 only 4000 remain, and the icon is
                            // grey. A negative unknown duration also fails the test.
                            if (player.duration - position.value > 5000) {
                                position.value += 5000
                                player.seekTo(position.value.toLong())
                            }
                            System.out.println("forwardposition " + position.value)
                        },
                    tint = if (player.duration - position.value > 5000)
                        Color.Black else Color.Gray
                )

                // Restarts from the beginning: the player and the position state both go to 0,
                // then playback starts.
                Icon(imageVector = Icons.Default.Refresh,
                    modifier = Modifier
                        .size ( if (utils.isTabDevice(mainActivity)  )
                            40.dp  else 30.dp )
                        .clickable {

                            player.seekTo(0)
                            position.value = 0
                            playing.value = true
                            player.play()
                        }, contentDescription = "")
            }


            Spacer(modifier = Modifier.padding(10.dp))


        }
    }

    // Written during composition: when the percentage reaches 100, the downloading flag is cleared
    // on the next recomposition.
    if(percentage.value == 100  ) downloading.value=false

}

/**
 * Downloads url into Downloads, then the app folder, as filename plus ".mp3", using a plain
 * HttpURLConnection. The work runs in doInBackground of utils' AsyncTaskCoroutine, writing in 1 KB
 * chunks and updating percentage whenever the server sends a content length. Errors inside the
 * task are only logged, and the outer catch covers failures while starting the task.
 */
private fun downloadFromUrl23(mainActivity: MainActivity, percentage: MutableState<Int>, url: String, filename:String )
{
    try
    {
        object : utils.Companion.AsyncTaskCoroutine<Int?, Boolean?>() {

            override fun onPreExecute() {

            }


            override fun doInBackground(vararg params: Int?): Boolean? {

                try {
                    val root = Environment.getExternalStorageDirectory()
                        .absolutePath + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + mainActivity.resources.getString(R.string.app_name).replace(" ","")
                    val myDir = File(root)

                    val strvideo = (Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES
                    )
                        .toString() + File.separator + mainActivity.resources.getString(R.string.app_name).replace(" ","")
                            + File.separator + "Videos")
                    val filevideo = File(strvideo)
                    // mkdirs creates the whole folder chain if it is missing, so the
                    // FileOutputStream below can open its file.
                    if (!myDir.exists()) {
                        myDir.mkdirs()
                    }

                    val url = URL(url)

                    // The connection is wrapped by Firebase Performance so the request is
                    // recorded; it is then used as an ordinary HttpURLConnection.
                    val connection: HttpURLConnection = FirebasePerfUrlConnection.instrument(
                        url.openConnection()
                    ) as HttpURLConnection
                    connection.setRequestMethod("GET")
                    connection.setDoOutput(true)
                    connection.connect()

                    // contentLength is -1 when the server sends no length. In that case the loop
                    // still writes the file but never updates percentage.
                    val lenghtOfFile = connection.contentLength
                    val fileName = "$filename.mp3"

                    val file = File(myDir, fileName)
                    val fileOutput = FileOutputStream(file)
                    val inputStream = connection.inputStream
                    val buffer = ByteArray(1024)
                    var bufferLength = 0
                    var total: Long = 0

                    // read fills the buffer, stores how many bytes it read in bufferLength, and
                    // returns -1 at end of stream, which ends the loop.
                    while ((inputStream.read(buffer).also { bufferLength = it }) != -1)
                    {
                        total += bufferLength.toLong()

                        if (lenghtOfFile > 0)
                        {

                            // total is a Long, so total * 100 cannot overflow for large files. For
                            // example, 256000 bytes out of 512000 gives 25600000 / 512000 = 50.
                            val percertagae: Int = (total * 100 / lenghtOfFile).toInt()
                            System.out.println("onPostExecute percertagae " + percertagae)
                            percentage.value = percertagae


                        }
                        // Only the bytes actually read are written. The last chunk is usually
                        // shorter than 1024 bytes.
                        fileOutput.write(buffer, 0, bufferLength)
                    }
                    fileOutput.close()
                    return null


                } catch (e: java.lang.Exception) {
                    // Any failure during connect, read or write ends up here. The method returns
                    // null either way, and onPostExecute does nothing with the result.
                    Log.d("error", e.toString())
                }


                return null
            }

            override fun onPostExecute(result: Boolean?) {

            }
        }.execute<Unit>()
    }
    catch (e:Exception)
    {
        e.printStackTrace();
        System.out.println("downloadexception "+e.message);

    }

}

/**
 * Starts an asynchronous download with Fast Android Networking into the same Downloads folder that
 * AudioBiblePlayer checks. Progress is written to percentage as a whole-number percent. On error
 * the partial file is deleted, percentage goes back to 0 so the download icon returns, and a
 * connection toast is shown.
 */
private fun downloadFromUrl2(mainActivity: MainActivity, percentage: MutableState<Int>, url: String, filename:String )
{
    val root = Environment.getExternalStorageDirectory()
        .absolutePath + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + mainActivity.resources.getString(R.string.app_name).replace(" ","")
    val directory = File(root)
    val fileName = "$filename.mp3"

    // The tag lets the library cancel or find this request by name. MEDIUM priority places it in
    // the library's request queue.
    AndroidNetworking.download(url, directory.absolutePath, fileName)
        .setTag("downloadTest")
        .setPriority(Priority.MEDIUM)
        .build()
        .setAnalyticsListener { timeTakenInMillis, bytesSent, bytesReceived, isFromCache ->
            Log.d("TAG", " timeTakenInMillis : " + timeTakenInMillis)
            // The analytics callback only logs the timing, the byte counts and whether the
            // response came from the cache.
            Log.d("TAG", " bytesSent : " + bytesSent)
            Log.d("TAG", " bytesReceived : " + bytesReceived)
            Log.d("TAG", " isFromCache : " + isFromCache)
        }
        .setDownloadProgressListener(object : DownloadProgressListener {
            override fun onProgress(bytesDownloaded: Long, totalBytes: Long) {

                // The product is computed as a Long before dividing. For example, 300000 bytes out
                // of 1200000 gives 30000000 / 1200000 = 25.
                val percertagae: Int = (100 * bytesDownloaded / totalBytes).toInt()
                percentage.value = percertagae

                Log.d("TAG", " bytesDownloaded : " + bytesDownloaded + "  percertagae "  + percertagae+ " totalBytes " + totalBytes )


            }
        })
        .startDownload(object : DownloadListener {
            // Completion only logs. The panel learns about the file through its existence check on
            // its next recomposition.
            override fun onDownloadComplete() {
                Log.d("TAG", " onDownloadComplete")


            }

            override fun onError(error: ANError) {
                Log.d("TAG", " onErro3 " + error)
                // Deleting the partial file keeps a failed download from being treated as already
                // downloaded, because the panel decides this from file existence alone.
                File(directory, fileName).delete()
                percentage.value = 0
                utils.ToastMessage(mainActivity, mainActivity.resources.getString(R.string.Please_check_your_internet_Connection))
            }
        })

}

/**
 * Reports whether an MP3 named filename exists under Pictures, then the app name, then Videos.
 * Here the app name keeps its spaces, unlike the Downloads paths above.
 */
fun filecheck(filename:String,mainActivity: MainActivity):Boolean{
    val file = File(Environment.getExternalStorageDirectory().absolutePath+"/"+Environment.DIRECTORY_PICTURES +"/"+mainActivity.resources.getString(R.string.app_name)+ "/Videos/" + filename + ".mp3")

    return file.exists()
}
/**
 * Draws a full-size layer of color whose alpha animates between 1 and 0 with visible. While
 * visible, both a tap and an accessibility click call onDismiss. When color is unspecified,
 * nothing is composed at all.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Scrim(
    color: Color,
    onDismiss: () -> Unit,
    visible: Boolean
) {
    if (color.isSpecified) {
        // TweenSpec with no arguments uses Compose's default duration and easing, so the layer
        // fades rather than jumping.
        val alpha by animateFloatAsState(
            targetValue = if (visible) 1f else 0f,
            animationSpec = TweenSpec()
        )
        // While hidden, the plain Modifier adds no gesture handling, so taps pass through to
        // content behind the layer.
        val dismissModifier = if (visible) {
            Modifier
                .pointerInput(onDismiss) {   detectTapGestures(onTap = AudiobibleScrimDismissModifierClosure1x1x1(onDismiss))  }
                .semantics(mergeDescendants = true) {
                    // Merged semantics with an onClick action let accessibility services dismiss
                    // the layer the same way a tap does.
                    onClick(action = AudiobibleScrimDismissModifierClosure2x1x1(onDismiss))
                }
        } else {
            Modifier
        }
        // The layer fills the whole area it is given. The dismiss modifier is chained after
        // fillMaxSize, so the tap area matches the drawn rectangle.
        Canvas(Modifier.fillMaxSize().then(dismissModifier)) {
            drawRect(color = color, alpha = alpha)
        }
    }
}
