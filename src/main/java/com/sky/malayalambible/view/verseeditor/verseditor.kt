/*
 * Builds the verse editor's picture-selection screen and hands the chosen bitmap to the image
 * editor. verseimage checks connectivity and then loads the image list once per visit. It loads it
 * directly when a "verseditid" is already saved in shared preferences; otherwise check_verse first
 * fetches the app config that stores it. A spinner shows until images_viewmodel.vars is true, then
 * a three-column grid is shown with a bottom sheet over it. The route to the editor carries only
 * strings, so both paths put the bitmap in utils.imageEditerbitmap before navigating: a gallery
 * pick through the picker launcher, or a download in walldownbitmapshare1.
 */
package com.sky.malayalambible.view.verseeditor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController

import com.sky.malayalambible.Entity.ApiEntity.audiobible.BibleAudioInfo
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.navigation.Screen
import com.sky.malayalambible.navigation.audiobible
import com.sky.malayalambible.nonScaledSp
import com.sky.malayalambible.ui.theme.fer
import com.sky.malayalambible.view.checkForInternet
import com.sky.malayalambible.view.onboardingLoader
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.view.utils.Companion.AsyncTaskCoroutine
import com.sky.malayalambible.viewModel.Apiviewmodel_viewmodel.audiobible_viewmodel
import com.sky.malayalambible.viewModel.Apiviewmodel_viewmodel.images_viewmodel

import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Overwritten by verseimage on every composition: 100 wide by 250 high on a tablet, 100 by 150
 * otherwise.
 */
var selectedheight: Int = 0
var selectedwidth: Int = 0
var indexcurrent: Int = 0

/**
 * Entry composable for the screen. The last four string parameters are not read here; they are
 * only appended to the editor route, so a null becomes the text "null" in that route.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun verseimage(mainActivity: MainActivity, navController: NavHostController, indextext: String?, booknum: String?, chapternum: String?, BibleViewModels: String?) {
    // The provider is scoped to the activity, so the same images_viewmodel (its images and vars)
    // outlives a single visit to this screen.
    val images_viewModels = AtomicReference<images_viewmodel?>(ViewModelProvider(mainActivity).get(images_viewmodel::class.java))
    // Precedence: dark mode always gives black; an empty saved theme falls back to colours chosen
    // by APPTYPE and APPTHEME; otherwise the saved theme string is used. That string must be in a
    // form Color.parseColor accepts, such as "#RRGGBB".
    val pink=if(utils.sharedHelper.getBoolean(mainActivity, utils.dark)){
                android.graphics.Color.parseColor("#000000")
           }
          else {
               if (utils.sharedHelper.getString(mainActivity, utils.theme)
                          .isNullOrEmpty()
               ) {
                   if (utils.APPTYPE == 1) {
                       if (utils.APPTHEME == 5) {
                           android.graphics.Color.parseColor("#043153")
                       } else {
                           android.graphics.Color.parseColor("#3e54af")
                       }
                   } else {
                       android.graphics.Color.parseColor("#009000")
                   }
               } else {
                   android.graphics.Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.theme))
               }
           }


    //Start//// Initialising/////
    val bottomsheetstate = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    // Holds the last Uri returned by the gallery picker, or null when the picker was cancelled.
    val imageUri = remember { mutableStateOf<Uri?>(null) }
    // Selected grid cell index, starting at 0. It is passed to the grid cells, read into the
    // editor route and handed to the bottom sheet.
    val index = AtomicReference<MutableState<Int>?>(remember { mutableStateOf(0) })
    if (utils.TabDevice(mainActivity)) {
        selectedwidth = 100
        selectedheight = 250
    } else {
        selectedwidth = 100
        selectedheight = 150
    }
    //End/////Initialising//////


    //Start/////checking Internet/////
    val isInternetAvailable = remember { mutableStateOf(checkForInternet(mainActivity)) }
    // The remembered result only changes when Retry is pressed, so a connection that comes back is
    // not noticed until then.
    if (!isInternetAvailable.value) {
        Column (modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center){
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .height(150.dp)) {
                    Image(painter = painterResource(id = (R.drawable.nowifi)), contentDescription = "", modifier = Modifier
                        .size(40.dp)
                        .align(Alignment.TopCenter))
                    Spacer(modifier = Modifier.padding(10.dp))
                    Text(text = stringResource(id = R.string.no_internet_desc),textAlign = TextAlign.Center,modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center),fontSize = utils.default_fontSize.nonScaledSp, fontFamily = FontFamily(Font(R.font.regular)))
                    // Re-running the check writes the state, which recomposes the screen into the
                    // loading branch when the device is online.
                    OutlinedButton(onClick = {  isInternetAvailable.value=checkForInternet(mainActivity) }, modifier = Modifier
                        .align(Alignment.BottomCenter),shape = RoundedCornerShape(20.dp), border =  BorderStroke(2.dp, color = fer)) {
                        Row() {
                            Icon(
                                painter = painterResource(id = (R.drawable.refresh)),
                                contentDescription = "",
                                modifier = Modifier.padding(end=4.dp),
                                tint = fer
                            )
                            Text(mainActivity.resources.getString(R.string.feedbace_Retry), fontFamily = FontFamily(Font(R.font.regular)), color = fer,fontSize = utils.default_fontSize.nonScaledSp)
                        }
                    }
                }
        }
   }
    //End/////checking Internet/////


    //Start//////////Checking Api call whether it already called ornot//////////

    else {
        // asked once per visit: each answer recomposes this screen
        LaunchedEffect(Unit) {
            // A saved id skips the config request. The id written by an earlier check_verse run is
            // enough, even in a later session.
            val imagecatid = utils.sharedHelper.getString(mainActivity, "verseditid")
            if (!imagecatid.isNullOrEmpty()) {
                // Both calls only start the loading; the grid appears once vars turns true.
                APICall(mainActivity, images_viewModels.get()!!)
            } else {
                // check_verse saves "verseditid" and then calls APICall itself on success.
                check_verse(mainActivity, images_viewModels.get()!!)
            }
        }
        //End//////////Checking Api call //////////

        if (!images_viewModels.get()!!.vars) {
            // check_verse sets vars true on each outcome where it does not go on to APICall, so a
            // failed config fetch ends the spinner rather than leaving it running.
            Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
                CircularProgressIndicator()
            }
        } else {

            //Start///Gallery photo selection -> goto editor////////
            val singleImagePickerLauncher =
                rememberLauncherForActivityResult(contract = ActivityResultContracts.GetContent(), onResult = {
                    imageUri.value = it
                    imageUri.value?.let {
                        // API 32 and above decode the picked image through ImageDecoder
                        val bitmap =
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S_V2) {
                                MediaStore.Images.Media.getBitmap(mainActivity.contentResolver, it)
                            } else {
                                val source = ImageDecoder.createSource(mainActivity.contentResolver, it)
                                ImageDecoder.decodeBitmap(source)
                            }
                        // The bitmap cannot travel in the string route, so the editor receives it
                        // through this shared field.
                        utils.imageEditerbitmap = bitmap
                        // Example: index 2, indextext "5", booknum "1", chapternum "3" and
                        // BibleViewModels null give the route followed by " /2 /5 /1 /3 /null".
                        navController.navigate(Screen.Imageeditor.route + " /" + index.get()!!.value + " /" + indextext + " /" + booknum + " /" + chapternum + " /" + BibleViewModels)
                    }
                })
            //End///Gallery photo selection////////

            val openDialog = remember { mutableStateOf(false) }
                     // hide and openDialog are shared with the bottom sheet, which resets both to
                     // false when it moves toward half-expanded.
                     val hide = remember { mutableStateOf(false) }
            // Scope tied to this composition; it is passed to the grid cells so they can launch
            // work on the sheet state.
            val coroutineScope = rememberCoroutineScope()

            //Start///app bar/////
             Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top) {
                            TopAppBar(
                                title = {
                                    Box(

                                        modifier = Modifier
                                            .fillMaxSize(),
                                    ) {
                                        // The back arrow's click handler is built by a closure
                                        // that gets only the navController.
                                        Icon(imageVector = Icons.Default.KeyboardArrowLeft, contentDescription = "", modifier = Modifier
                                            .size(utils.iconfortopbar.dp)
                                            .align(Alignment.CenterStart)
                                            .clickable(onClick = VerseditorVerseimageClosure3x1x1x1(navController)), tint = Color.White)
                                        Text(text = stringResource(id = R.string.label_verse_editor), color = Color.White, modifier = Modifier.align(
                                            Alignment.Center), fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(R.font.regular)),fontSize = utils.fontsizefortoppar.nonScaledSp)
                                    }
                                },
                                modifier = Modifier
                                    .height(70.dp),
                                backgroundColor = Color(pink),
                            )
                            //End///app bar/////

                            LazyVerticalGrid(columns = GridCells.Fixed(3), modifier = Modifier.padding(5.dp)) {
                                // One cell more than there are images. For example, 4 images give
                                // 5 cells, which make two rows of 3 and 2.
                                items(
                                    images_viewModels.get()!!.images.size + 1,
                                    itemContent = { VerseditorVerseimageClosure3x2x1(images_viewModels, singleImagePickerLauncher, index, coroutineScope, bottomsheetstate)(this, it) }
                                )
                            }
             }
             // Declared after the Column, so its sheet is drawn above the grid. It gets the same
             // index, bottomsheetstate, hide and openDialog that the grid and picker use.
             ShareBottomSheetv(bottomsheetstate, mainActivity, hide, openDialog, index.get()!!, navController, indextext, images_viewModels.get()!!, booknum, chapternum, pink, BibleViewModels)

        }
    }
}

/**
 * Asynchronous config fetch through Retrofit's enqueue. It either continues to APICall or sets
 * imageview.vars true so the screen leaves its spinner.
 */
fun check_verse(mainActivity: MainActivity, imageview: images_viewmodel) {
    val audiobible_viewmodel: audiobible_viewmodel = ViewModelProvider(mainActivity).get(audiobible_viewmodel::class.java)
    // Only the package name is filled in; the other three arguments are sent as empty strings.
    val call: Call<audiobible> = audiobible_viewmodel.audiobible_viewmodel("", "", "com.sky.malayalambible", "")
    call.enqueue(object : Callback<audiobible> {
        override fun onResponse(call: Call<audiobible>, response: Response<audiobible>) {
            if (response.isSuccessful) {
                println("onResponse Failure " + response.body()!!.data)
                val retrofitData: audiobible = response.body()!!

                // Only a result of "1" counts as success; a successful HTTP reply with any other
                // result ends in the same way as a failure.
                if (retrofitData.result == "1") {
                    utils.sharedHelper.putString(mainActivity, "imagecatid", retrofitData.data.image_app_id)
                    utils.sharedHelper.putString(mainActivity, "textcatid", retrofitData.data.quote_app_id)
                    utils.sharedHelper.putString(mainActivity, "videocatid", retrofitData.data.video_app_id)
                    utils.sharedHelper.putString(mainActivity, "wallcatid", retrofitData.data.wallpaper_cat_id)
                    // This is the key APICall and verseimage read. Once it is stored, later visits
                    // skip this request.
                    utils.sharedHelper.putString(mainActivity, "verseditid", retrofitData.data.verse_editor_app_id)
                    val audio_bible_info: BibleAudioInfo = response.body()!!.data.bible_audio_info
                    val data = response.body()!!.data
                    utils.sharedHelper.putString(mainActivity, utils.audio_bible_baseurl, audio_bible_info.audio_basepath)
                    utils.sharedHelper.putString(mainActivity, utils.audio_bible_basepath_type, audio_bible_info.audio_basepath_type)
                    utils.sharedHelper.putString(mainActivity, utils.audiobibleisenable, audio_bible_info.is_show_mp3_audio)
                    utils.sharedHelper.putString(mainActivity, utils.PUSH_APP_ID, data.push_appid)
                    utils.sharedHelper.putString(mainActivity, utils.RewardedAdid, data.ads_google_reward_id_android)
                    utils.sharedHelper.putString(mainActivity, utils.texttospeechisenable, audio_bible_info.is_text_to_speech_available_android)
                    utils.sharedHelper.putString(mainActivity, utils.texttospeechlanguagecode, audio_bible_info.text_to_speech_language_code_android)
                    utils.sharedHelper.putString(mainActivity, utils.nativeadrow, data.show_native_ads_row)
                    // Runs only after every preference above is written, so APICall finds
                    // "verseditid" already saved.
                    APICall(mainActivity, imageview)
                } else imageview.vars = true
            } else imageview.vars = true
        }

        // without the config the editor shows its gallery cell alone, as the images' own failure does
        override fun onFailure(call: Call<audiobible>, t: Throwable) {
            // The error is only printed; no retry is attempted.
            println("failure " + t.message)
            imageview.vars = true
        }
    })
}
/**
 * Requires "verseditid" to be saved already. verseimage calls this only when the value is
 * non-empty, and check_verse calls it only after saving the value.
 */
fun APICall(mainActivity: MainActivity, imageview: images_viewmodel) {
    val imagecatid = utils.sharedHelper.getString(mainActivity, "verseditid")
    imageview.images(imagecatid!!)
}
/**
 * Bottom sheet for the selected cell: a preview card, a loader overlay driven by circlealert, and
 * a button whose handler is built from the sheet's shared state. statuebarColor is the screen's
 * bar colour and is reused for the button.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ShareBottomSheetv(ShareBottomSheet: ModalBottomSheetState, mainActivity: MainActivity, hide: MutableState<Boolean>, openDialog: MutableState<Boolean>, index: MutableState<Int>, navController: NavHostController, indextext: String?, imageview: images_viewmodel, booknum: String?, chapternum: String?, statuebarColor: Int, BibleViewModels: String?) {
    // The context read during composition is wrapped so it can be passed into the card's content
    // closure.
    val context = AtomicReference<Context?>(LocalContext.current)
    val imageUri = remember { mutableStateOf<Uri?>(null) }
    val bitmap = remember { mutableStateOf<Bitmap?>(null) }
    val circlealert = remember{ mutableStateOf(false) }
    rememberLauncherForActivityResult(contract = ActivityResultContracts.TakePicturePreview(), onResult = {
        bitmap.value = it
    })
    val currentdetinationss = remember { mutableStateOf<String?>(utils.sharedHelper.getString(mainActivity, utils.theme)) }
    val coroutineScope = rememberCoroutineScope()
    // Re-keyed on each change of the sheet's settled value. When the sheet heads to half-expanded,
    // the dialog flags are cleared before the closure is launched on the sheet state.
    LaunchedEffect(key1 = ShareBottomSheet.currentValue, block = {
        if (ShareBottomSheet.targetValue == ModalBottomSheetValue.HalfExpanded) {
            hide.value = false
            openDialog.value = false
            coroutineScope.launch(block = VerseditorShareBottomSheetvClosure1x1(ShareBottomSheet))
        }
    })
    // Shows the sheet only while the index is a valid grid cell (0 to images.size). With 4 images,
    // index 4 still shows it and index 5 does not.
    if (index.value < imageview.images.size + 1) {
        ModalBottomSheetLayout(
            sheetContent = {
                Card(
                    modifier = Modifier
                        .padding(5.dp)
                        .fillMaxWidth()
                        .height(utils.heightforimage.dp),
                    content = { VerseditorShareBottomSheetvClosure2x1(index, imageview, imageUri, bitmap, context, navController)() }
                )
                val circlealert = AtomicReference<MutableState<Boolean>?>(remember { mutableStateOf(false) })
                onboardingLoader(circlealert.get()!!, mainActivity)
                Button(onClick = VerseditorShareBottomSheetvClosure2x2(mainActivity, imageview, hide, openDialog, circlealert, index, navController, indextext, booknum, chapternum, BibleViewModels, coroutineScope, ShareBottomSheet),modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = 10.dp), colors = ButtonDefaults.buttonColors(Color(statuebarColor)), content = { Text(stringResource(id = R.string.label_business_of_scripture), fontFamily = utils.fontfamilyfornormaltext,fontSize = utils.default_fontSize.nonScaledSp, color = Color.White) })
            }, sheetState = ShareBottomSheet, content = { })
    }
}

/**
 * Downloads the image at urls into utils.imageEditerbitmap, then clears the loader, launches the
 * closure on the sheet state and opens the editor with the same route format as the gallery pick.
 */
@OptIn(ExperimentalMaterialApi::class)
fun walldownbitmapshare1(
    mainActivity: MainActivity,
    urls: String,
    navController: NavHostController,
    index: MutableState<Int>,
    indextext: String?,
    booknum: String?,
    chapternum: String?,
    BibleViewModels: String?,
    coroutineScope: CoroutineScope,
    ShareBottomSheet: ModalBottomSheetState,
    circlealert: MutableState<Boolean>
) {
    // Assigned only when decoding succeeds. The shared field, not this local, is what the editor
    // reads.
    lateinit var bitmap1: Bitmap
    object : AsyncTaskCoroutine<Int?, Boolean?>() {
        override fun onPreExecute() {
            super.onPreExecute()
        }
        override fun doInBackground(vararg params: Int?): Boolean {
            try {
                val url = URL(urls)
                val connection = url.openConnection() as HttpURLConnection
                connection.doInput = true
                connection.connect()
                val input: InputStream = connection.inputStream
                // If the stream cannot be decoded, the task returns early and
                // utils.imageEditerbitmap keeps whatever bitmap it held before.
                bitmap1 = BitmapFactory.decodeStream(input) ?: return true
                utils.imageEditerbitmap = bitmap1
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // The result is always true, so onPostExecute cannot tell a failed download from a
            // successful one.
            return true
        }
        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            // Clears the loader flag that the sheet's button raised before starting the download.
            circlealert.value = false
            coroutineScope.launch(block = VerseditorWalldownbitmapshare1OnPostExecuteClosure1x1(ShareBottomSheet))
            // Navigation happens after every download attempt, including failed ones. The index is
            // read when the task finishes, not when it started.
            navController.navigate(Screen.Imageeditor.route + " /" + index.value + " /" + indextext + " /" + booknum + " /" + chapternum + " /" + BibleViewModels)
        }
    }.execute<Unit>()
}
