/*
 * Provides a composable that maps a stored font name to a FontFamily, and a screen that lists the
 * user's saved text quotes. Textquotes reads the font name and dark-mode flag from shared
 * preferences and the favourites from an activity-scoped view model's LiveData. When that list is
 * empty it shows a placeholder image and message. Otherwise it rebuilds a verse list from the
 * favourites and draws one LazyColumn row per entry; each row is built by
 * FavoutiteScreenTextquotesClosure2x1, which receives every state holder created here.
 */
package com.sky.malayalambible.view.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import com.sky.malayalambible.Entity.roomEntity.textfavourite
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.view.verseeditor.rememberScreenshotStates
import com.sky.malayalambible.viewmodel.api.Textquotes_viewmodel
import com.sky.malayalambible.viewmodel.textFavouriteviewmodel
import java.util.concurrent.atomic.AtomicReference

@Composable
fun fontFamilyState(fontn:String): State<FontFamily?> {
    // The when runs once inside remember with the fontn of the first composition; any name not
    // listed falls to gillsansmedium, e.g. "OpenSans" gives opensans and "Courier" gives
    // gillsansmedium.
    return remember {
        derivedStateOf {
            when(fontn) {
                "Euphemia" -> FontFamily(Font(R.font.regular))
                "Athelas" -> FontFamily(Font(R.font.athelasregular))
                "PlayfairDisplay" -> FontFamily(Font(R.font.playfairdisplayregular))
                "OpenSans" -> FontFamily(Font(R.font.opensans))
                "AmericanTypewriter" -> FontFamily(Font(R.font.americantypewriterregular))
                "FlamaSemicondensed" -> FontFamily(Font(R.font.flamasemicondensed))
                else -> FontFamily(Font(R.font.gillsansmedium))
            }
        }
    }
}

@Composable
fun Textquotes(navController: NavController, mainActivity: MainActivity, toast: MutableState<Boolean>) {
    val fontis = remember {
        mutableStateOf(utils.sharedHelper.getString(mainActivity, utils.fontis))
    }
    // Uses the same name-to-font mapping as fontFamilyState, resolved once from the stored font
    // name; for example a stored "Athelas" yields athelasregular, and any unlisted value yields
    // gillsansmedium.
    val fontfamily = remember {
        mutableStateOf(if (fontis.value == "Euphemia") {
            FontFamily(Font(R.font.regular))
        }
        else if(fontis.value == "Athelas") {
            FontFamily(Font(R.font.athelasregular))
        }else if(fontis.value == "PlayfairDisplay"){
            FontFamily(Font(R.font.playfairdisplayregular))
        }
        else if(fontis.value == "OpenSans"){
            FontFamily(Font(R.font.opensans))
        }
        else if(fontis.value == "AmericanTypewriter"){
            FontFamily(Font(R.font.americantypewriterregular))
        }
        else if(fontis.value == "FlamaSemicondensed"){
            FontFamily(Font(R.font.flamasemicondensed))
        }else {
            FontFamily(Font(R.font.gillsansmedium))
        })

    }
    // ViewModelProvider keyed on the activity returns the same instance for every caller using
    // that activity, so favourites are shared with other screens built the same way.
    val favouriteviewmodel = AtomicReference<textFavouriteviewmodel?>(
        ViewModelProvider(mainActivity).get(textFavouriteviewmodel::class.java)
    )
    // observeAsState starts from emptyList(), so the first composition takes the placeholder
    // branch until the LiveData delivers the stored rows, then recomposes with them.
    val getalldata = AtomicReference<List<textfavourite>?>(
        favouriteviewmodel.get()!!.getalldata.observeAsState(emptyList()).value
    )
    // The AtomicReference wrappers here are recreated on every recomposition, but the state
    // objects inside come from remember and survive; only the inner state persists, so a set() on
    // a wrapper is lost at the next recomposition.
    val tempArray = AtomicReference<SnapshotStateList<utils.Companion.verse>?>(
        remember { mutableStateListOf<utils.Companion.verse>() }
    )
    val expand = AtomicReference<MutableState<Boolean>?>(remember { mutableStateOf(false) })
    val buttonclick = AtomicReference<MutableState<Boolean>?>(remember { mutableStateOf(true) })
    // Starts at -1, which lies outside the valid row range 0 until size.
    val selectedindex = AtomicReference<MutableState<Int>?>(remember { mutableStateOf<Int>(-1) })
    val screenshotState=rememberScreenshotStates()

    val alertr = AtomicReference<MutableState<Boolean>?>(remember {
        mutableStateOf(false)
    })
    val alerter = AtomicReference<MutableState<Boolean>?>(remember {
        mutableStateOf(false)
    })
    val hider = AtomicReference<MutableState<Boolean>?>(remember {
        mutableStateOf(false)
    })
    val buttonHider = AtomicReference<MutableState<Boolean>?>(remember {
        mutableStateOf(true)
    })
    val bitmap = remember {
        mutableStateOf<Bitmap?>(null)
    }
    val textsharehandle = AtomicReference<MutableState<Boolean>?>(remember {
        mutableStateOf<Boolean>(true)
    })
    val clipboardManager = LocalClipboardManager.current

    val coroutineScope = rememberCoroutineScope()

    // Activity-scoped like the favourites view model and passed to every row.
    val textquoteditor = AtomicReference<Textquotes_viewmodel?>(
        ViewModelProvider(mainActivity).get(Textquotes_viewmodel::class.java)
    )

    // Created once and kept across recompositions; the DisposableEffect releases it when this
    // screen leaves composition. The safe call covers a null result from MediaPlayer.create.
    val mMediaPlayer = remember { MediaPlayer.create(mainActivity, R.raw.click2) }
    DisposableEffect(mMediaPlayer) {
        onDispose { mMediaPlayer?.release() }
    }
    val bitmapdata = BitmapFactory.Options().apply {
        inPreferredConfig = Bitmap.Config.ARGB_8888
    }
    System.out.println("getdata"+getalldata.get())
    if(getalldata.get()!!.isEmpty()){
        Column(modifier = Modifier
            .fillMaxSize(),verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                Image(painter = painterResource(id = R.drawable.notextquotes), contentDescription ="",modifier= Modifier
                    .size(250.dp)
                    .align(Alignment.Center)
                )
                // Text colour comes from the stored dark flag: white when it is true, black
                // otherwise.
                Text(text=stringResource(id = R.string.label_No_data_found), fontFamily = fontfamily.value,
                    fontSize = getNonScaledSp(utils.fontsizefortoppar),
                    color = if (utils.sharedHelper.getBoolean(mainActivity,utils.dark)) Color.White else Color.Black, modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 100.dp),  textAlign = TextAlign.Center)
            }
        }
    }else{
        // Cleared before refilling because this block runs on every recomposition; without it each
        // pass would append another copy of every favourite. After the loop, tempArray index i
        // matches getalldata index i.
        tempArray.get()!!.clear();
        // Each favourite becomes a verse carrying its author, text_id and text. For example, three
        // favourites give tempArray entries 0..2 in the same order.
        for (i in 0 until getalldata.get()!!.size) {
                tempArray.get()!!.add(
                    utils.Companion.verse(
                        getalldata.get()!![i].author, "",getalldata.get()!![i].text_id,getalldata.get()!![i].text,0
                    )
                );
        }
        LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(Dp(10f))) {
            // Emits one row per favourite, and the lambda's index is the row number. With three
            // favourites the rows get indices 0, 1 and 2, matching tempArray.
            items(getalldata.get()!!.size) {
                // Builds the row content and calls it right away with the LazyColumn item scope
                // and the row index. All shared state goes in through these arguments, so changes
                // made by one row, such as the selected index or alert flags, are seen by every
                // row.
                FavoutiteScreenTextquotesClosure2x1(
                    alerter,
                    selectedindex,
                    textquoteditor,
                    mainActivity,
                    expand,
                    coroutineScope,
                    tempArray,
                    screenshotState,
                    buttonclick,
                    buttonHider,
                    textsharehandle,
                    mMediaPlayer,
                    alertr,
                    getalldata,
                    hider,
                    toast,
                    bitmap,
                    favouriteviewmodel,
                    clipboardManager
                )(this, it)
            }
        }
    }
}
