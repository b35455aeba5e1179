/*
 * Renders one page of a list of favourite text quotes as a callable composable: a top card holding
 * the quote, a call to alerter for the edit dialog, and a bottom card with favourite, copy and
 * edit buttons. Shared state arrives through AtomicReference holders that must already contain
 * values when invoke runs, because each is read with get()!! and an empty one throws
 * NullPointerException. The copy button also needs getalldata to hold an entry at index page, and
 * utils.activity to be non-null.
 */
package com.sky.malayalambible.view.image

import android.graphics.Bitmap
import android.media.MediaPlayer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState
import com.sky.malayalambible.Entity.roomEntity.textfavourite
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.alerttoast
import com.sky.malayalambible.view.ScreenshotState
import com.sky.malayalambible.view.TextQuotes.selectedIndex
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.viewmodel.api.Textquotes_viewmodel
import com.sky.malayalambible.viewmodel.textFavouriteviewmodel
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

/**
 * Most fields are holders filled elsewhere; this class only reads them and never replaces their
 * contents, though it writes the alerter state's value.
 */
internal class FavoutiteScreenTextquotesClosure2x1(
    val alerter: AtomicReference<MutableState<Boolean>?>,
    val selectedindex: AtomicReference<MutableState<Int>?>,
    val textquoteditor: AtomicReference<Textquotes_viewmodel?>,
    val mainActivity: MainActivity,
    val expand: AtomicReference<MutableState<Boolean>?>,
    val coroutineScope: CoroutineScope,
    val tempArray: AtomicReference<SnapshotStateList<utils.Companion.verse>?>,
    val screenshotState: ScreenshotState,
    val buttonclick: AtomicReference<MutableState<Boolean>?>,
    val buttonHider: AtomicReference<MutableState<Boolean>?>,
    val textsharehandle: AtomicReference<MutableState<Boolean>?>,
    val mMediaPlayer: MediaPlayer,
    val alertr: AtomicReference<MutableState<Boolean>?>,
    val getalldata: AtomicReference<List<textfavourite>?>,
    val hider: AtomicReference<MutableState<Boolean>?>,
    val toast: MutableState<Boolean>,
    val bitmapDelegate: MutableState<Bitmap?>,
    val favouriteviewmodel: AtomicReference<textFavouriteviewmodel?>,
    val clipboardManager: ClipboardManager
) {
    /**
     * Called once per page with the item scope, which goes unused; page indexes getalldata and is
     * forwarded to every child.
     */
    @OptIn(ExperimentalPagerApi::class)
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        page: Int
    ) {
        rememberPagerState(initialPage = page)
        // Height comes from utils.heightfortextquotes, so every quote card on the screen shares
        // one fixed height.
        val modifier: Modifier =
            Modifier
                .height(utils.heightfortextquotes.dp)
                .fillMaxWidth()

        // Builds on modifier, keeping its height, but leaves the bottom padding at zero so this
        // card sits flush on the action bar below it.
        val modifier2: Modifier = modifier.padding(
            start = 10.dp, top = 10.dp, end = 10.dp,
            bottom = 0.dp
        )
        // Only the top corners are rounded; the action bar rounds only the bottom ones, so the two
        // cards read as one shape.
        val shape: Shape = RoundedCornerShape(
            topStart = 10.dp,
            topEnd = 10.dp
        )
        Card(
            modifier = modifier2,
            shape = shape,
            content = { FavoutiteScreenTextquotesClosure2x1x1(tempArray, page, mMediaPlayer, selectedindex, getalldata)() }
        )

        // Reading bitmapDelegate.value here, during composition, makes this page recompose
        // whenever the bitmap changes. The selectedindex holder passed here is separate from the
        // selectedIndex global that the edit button sets.
        com.sky.malayalambible.view.image.alerter(
            alerter.get()!!, selectedindex.get()!!, page, textquoteditor.get()!!, mainActivity, expand.get()!!, coroutineScope, bitmapDelegate.value, tempArray.get()!!, screenshotState, buttonclick.get()!!,
            buttonHider.get()!!, textsharehandle.get()!!, mMediaPlayer, alertr.get()!!, getalldata.get()!!, hider.get()!!, toast
        )

        // Fixed 50dp bar with side padding that matches the quote card's 10dp insets.
        val modifier3: Modifier =
            Modifier
                .height(50.dp)
                .fillMaxWidth()
                .padding(
                    start = 10.dp,
                    end = 10.dp
                )
        val shape4: Shape = RoundedCornerShape(
            bottomEnd = 10.dp, bottomStart = 10.dp
        )

        // Action bar under each quote: favourite, copy and edit
        Card(
            modifier = modifier3,
            shape = shape4
        ) {
            Row(
                modifier = Modifier
                    .background(Color.LightGray)
                    .padding(start = 10.dp, end = 10.dp, bottom = 0.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A new handler object is built on every recomposition, capturing this page's
                // index.
                IconButton(
                    onClick = FavoutiteScreenTextquotesClosure2x1x2x1x1(favouriteviewmodel, getalldata, page, mainActivity),
                    modifier = Modifier
                ) {
                    Icon(Icons.Default.Favorite, contentDescription = null)
                }
                Spacer(Modifier.padding(start = 10.dp))
                // This local toast shadows the constructor's toast and is remembered per item, so
                // copy feedback stays separate from the state handed to alerter.
                val toast = remember { mutableStateOf(false) }
                alerttoast(toast)
                // The clipboard gets text, " - ", author and a trailing space: text "Hope", author
                // "Anon" gives "Hope - Anon ". The message is set in utils.ALERTCONTENT before the
                // toast flag is raised, so alerttoast has it when the flag turns true.
                IconButton(
                    onClick = {
                        val quote = getalldata.get()!![page]
                        clipboardManager.setText(AnnotatedString(quote.text + " - " + quote.author + " "))
                        utils.ALERTCONTENT = utils.activity!!.resources.getString(R.string.label_Text_copied)
                        toast.value = true
                    },
                    modifier = Modifier
                ) {
                    Icon(Icons.Default.Share, contentDescription = null)
                }
                Spacer(Modifier.padding(start = 10.dp))
                // Edit stores this page in the global selectedIndex first, then turns the alerter
                // state on, so the index is already set when the dialog flag changes.
                IconButton(
                    onClick = {
                        selectedIndex = page
                        alerter.get()!!.value = true
                    },
                    modifier = Modifier
                ) {
                    Icon(Icons.Default.Edit, contentDescription = null)
                }
            }
        }
    }
}
