/*
 * Shows a text-quotes screen: a blue top bar with back and favourites icons, then an offline panel
 * with a retry button, a loading spinner, or a two-column grid of quotes from the
 * Textquotescategory view model. On first composition, guarded by the top-level flag textapi, it
 * either requests quotes straight away using the stored "textcatid" or, when no "imagecatid" is
 * stored yet, calls check_API_INFOText. That function fetches app settings, saves them to shared
 * preferences and then requests the quotes. The spinner gives way to the grid once the view
 * model's quoteee flag turns true, and textapi is reset on failure or retry so a later composition
 * loads again.
 */
package com.sky.malayalambible.view.TextQuotes

import com.sky.malayalambible.nonScaledSp
import android.graphics.Color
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import com.sky.malayalambible.navigation.audiobible
import com.sky.malayalambible.ui.theme.fer
import com.sky.malayalambible.view.checkForInternet
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.viewModel.Apiviewmodel_viewmodel.audiobible_viewmodel
import com.sky.malayalambible.viewmodel.api.Textquotescategory
import java.util.concurrent.atomic.AtomicReference
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Top-level flag that lives for the whole process, so it survives recomposition and leaving the
 * screen. Once set, the load block below is skipped until onFailure or the retry button sets it
 * back to false.
 */
var textapi = false
@Composable
fun texteditor(mainActivity:MainActivity,navController:NavController)
{
    // Scoped to the activity, so every recomposition gets the same Textquotescategory instance and
    // its quote list and quoteee flag persist between visits.
    var textcategory= ViewModelProvider(mainActivity)[Textquotescategory::class.java]
    if(!textapi)
    {
        // Set before the request starts, so recompositions that happen while the call is in flight
        // do not send it again.
        textapi = true
        // check_API_INFOText writes "imagecatid" and "textcatid" together, so a non-empty
        // "imagecatid" is taken to mean the settings were already fetched. A null stored value
        // makes !! throw.
        if(utils.sharedHelper.getString(mainActivity,"imagecatid")!!.length>0)
        {
            textcategory.Textquotes(utils.sharedHelper.getString(mainActivity,"textcatid")!!,"0")

        }
        else
        {
            // No stored ids yet, so fetch the settings first. The quotes request is chained inside
            // that callback.
            check_API_INFOText(mainActivity,textcategory)
        }
    }
    // Checked only when this composable first enters composition. Afterwards only the retry button
    // updates it, so later connectivity changes are not picked up on their own.
    val networkStatus = remember {
        mutableStateOf<Boolean>(checkForInternet(mainActivity) )
    }
    // The background comes from the stored dark-mode boolean: dark grey when true, light grey
    // otherwise.
    Column(Modifier.fillMaxSize().background(androidx.compose.ui.graphics.Color(Color.parseColor(if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) "#454545" else "#f6f6f6"))), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        

            TopAppBar(modifier = Modifier
                .height(70.dp), backgroundColor = androidx.compose.ui.graphics.Color(Color.parseColor("#4285F4")), content = {
                Box(Modifier.fillMaxSize().background(androidx.compose.ui.graphics.Color(Color.parseColor("#4285F4"))), contentAlignment = Alignment.TopStart) {
                    // Both bar icons use the shared interactionSource with indication = null, so
                    // tapping them shows no ripple.
                    Icon(imageVector = Icons.Default.KeyboardArrowLeft, contentDescription = "",modifier =Modifier
                        .size(utils.iconfortopbar.dp)
                        .align(Alignment.CenterStart)
                        .clickable(
                            interactionSource = utils.interactionSource,
                            indication = null,
                            onClick = EditorTexteditorClosure1x1x1x1
                        ), tint = androidx.compose.ui.graphics.Color.White)
                    Text(text = stringResource(R.string.label_textQuotes), modifier = Modifier.align(Alignment.Center), color = androidx.compose.ui.graphics.Color.White, fontSize = utils.fontsizefortoppar.nonScaledSp, fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(R.font.regular)))

                    // Tint is parsed from the utils.like string with Color.parseColor, which
                    // throws IllegalArgumentException if the string is not a valid colour.
                    Icon(painter = painterResource(R.drawable.faved),
                        contentDescription = "",modifier =Modifier
                            .size(utils.iconfortopbar.dp)
                            .padding(end = 5.dp)
                            .align(Alignment.CenterEnd)
                            .clickable(
                                interactionSource = utils.interactionSource,
                                indication = null,
                                onClick = EditorTexteditorClosure1x1x1x2(mainActivity, navController)
                            ), tint = androidx.compose.ui.graphics.Color(Color.parseColor(utils.like)))

                }
            })

        // Offline branch. The load block above has still run, because textapi was set regardless
        // of network state.
        if(networkStatus.value==false)
        {
            Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center)
            {
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .height(150.dp)) {

                    Image(painter = painterResource(id = R.drawable.nowifi), contentDescription = "",modifier =Modifier
                        .size(40.dp)
                        .align(Alignment.TopCenter) )
                    // Inside a Box, this Spacer does not push the following text down. Placement
                    // comes only from each child's align value.
                    Spacer(modifier =Modifier.padding(10.dp) )
                    Text(text = stringResource(id = R.string.no_internet_desc), modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center), fontSize = utils.default_fontSize.nonScaledSp, fontFamily = FontFamily(Font(R.font.regular)), textAlign = TextAlign.Center)


                    // Re-checks connectivity. When online, clearing textapi lets the recomposition
                    // caused by the networkStatus change run the load block again.
                    OutlinedButton(onClick = {
                        networkStatus.value = checkForInternet(mainActivity)
                        if (networkStatus.value) textapi = false
                    }, modifier = Modifier
                        .align(Alignment.BottomCenter), shape = RoundedCornerShape(20.dp),
                        border = BorderStroke(2.dp, fer),
                        content = {
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                Icon(painter = painterResource(id = R.drawable.refresh), contentDescription = "",modifier =Modifier.padding(end = 4.dp), tint = fer )
                                Text(

                                    text = mainActivity.resources.getString(
                                        R.string.feedbace_Retry
                                    ),
                                    color =fer,
                                    fontSize = utils.default_fontSize.nonScaledSp,
                                    fontFamily = FontFamily(Font(R.font.regular))
                                )
                            }
                        })

                }
            }
        }
        else
        {
            // quoteee false means no result yet, so a spinner is shown. onFailure in
            // check_API_INFOText also sets it true, so after a failed settings call the grid is
            // drawn with whatever quote holds, which may be zero items.
            if(!textcategory.quoteee)
            {
                Column(
                    Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                )
                {

                    CircularProgressIndicator()

                }
            }
            else
            {
                // Two fixed columns. The item count is read from textcategory.quote.size at
                // composition, and each cell is built by the closure, which receives the view
                // model wrapped in an AtomicReference.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    content = {
                        items(textcategory.quote.size, itemContent = EditorTexteditorClosure1x4x1(navController, AtomicReference(textcategory)))

                    }
                )
            }


        }
    }
}
/**
 * Sends the settings request asynchronously through Retrofit's enqueue. On result "1" it stores
 * ids and feature settings in shared preferences and then asks textcategory for the quotes. The
 * caller returns right away, and the screen reacts later through quoteee.
 */
fun check_API_INFOText(mainActivity:MainActivity,textcategory:Textquotescategory)
{

    val viewmodel= ViewModelProvider(mainActivity)[audiobible_viewmodel::class.java]
    viewmodel.audiobible_viewmodel("","","com.sky.malayalambible","").enqueue(object : Callback<audiobible?> {
        // Covers network errors and exceptions. Resetting textapi lets the next composition try
        // again, and setting quoteee ends the spinner.
        override fun onFailure(call: Call<audiobible?>, t: Throwable) {
            println("failure " + t.message)
            textapi = false
            textcategory.quoteee = true

        }

        override fun onResponse(call: Call<audiobible?>, response: Response<audiobible?>) {
            // A non-2xx HTTP status returns without changing textapi or quoteee.
            if (!response.isSuccessful) {

                return
            }
            // body()!! throws if a successful response has an empty body. The same holds for every
            // later body()!! call.
            System.out.println("onResponse Failure " + response.body()!!.data)
            // Any result other than the string "1" stores nothing and never requests quotes.
            if(response.body()!!.result=="1")
            {
                // These five ids are the keys texteditor and other screens read back. Storing
                // "imagecatid" here is what makes texteditor skip this call next time.
                utils.sharedHelper.putString(mainActivity,"imagecatid",
                    response.body()!!.data.image_app_id)
                utils.sharedHelper.putString(mainActivity,"textcatid",
                    response.body()!!.data.quote_app_id)
                utils.sharedHelper.putString(mainActivity,"videocatid",
                    response.body()!!.data.video_app_id)
                utils.sharedHelper.putString(mainActivity,"wallcatid",
                    response.body()!!.data.wallpaper_cat_id)
                utils.sharedHelper.putString(mainActivity,"verseditid",
                    response.body()!!.data.verse_editor_app_id)
                val bible_audio_info = response.body()!!.data.bible_audio_info
                val data = response.body()!!.data
                // Each also block runs only after the preceding putString returns, so the eight
                // writes happen in the listed order before the quotes request. Their return values
                // are ignored.
                utils.sharedHelper.putString(mainActivity,
                    utils.audio_bible_baseurl,
                    bible_audio_info.audio_basepath).also {
                    utils.sharedHelper.putString(mainActivity,
                        utils.audio_bible_basepath_type,
                        bible_audio_info.audio_basepath_type).also {
                        utils.sharedHelper.putString(mainActivity,
                            utils.audiobibleisenable,
                            bible_audio_info.is_show_mp3_audio).also {
                            utils.sharedHelper.putString(mainActivity,
                                utils.PUSH_APP_ID,
                                data.push_appid).also {
                                utils.sharedHelper.putString(mainActivity,
                                    utils.RewardedAdid,
                                    data.ads_google_reward_id_android).also {
                                    utils.sharedHelper.putString(mainActivity,
                                        utils.texttospeechisenable,
                                        bible_audio_info.is_text_to_speech_available_android).also {
                                        utils.sharedHelper.putString(mainActivity,
                                            utils.texttospeechlanguagecode,
                                            bible_audio_info.text_to_speech_language_code_android).also {
                                            utils.sharedHelper.putString(mainActivity,
                                                utils.nativeadrow,
                                                data.show_native_ads_row)

                                            // Reads "textcatid" back from preferences, which was
                                            // written a few lines above, so the request uses the
                                            // id just received.
                                            textcategory.Textquotes(utils.sharedHelper.getString(mainActivity,"textcatid")!!,"0")


                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }


        }
    })

}
