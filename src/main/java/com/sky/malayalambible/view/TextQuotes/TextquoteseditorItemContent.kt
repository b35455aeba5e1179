/*
 * Renders one quote in a lazy list as a two-part card: the upper card shows the quote through
 * TextquoteseditorContent, and the lower card holds favourite, share and editor icons. The dialog
 * flags, the selected index and the shared MediaPlayer are passed in as MutableState objects or
 * references, so the action row and invoke work through the same state. A tap on the editor icon
 * writes selectedIndex and alert, and on the next recomposition invoke finds the matching item and
 * calls alert for it. Favourites go through textFavouriteviewmodel, and the toast text is passed
 * on through utils.ALERTCONTENT before the toast flag is raised.
 */
package com.sky.malayalambible.view.TextQuotes

import android.graphics.Bitmap
import android.media.MediaPlayer

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Create
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import com.sky.malayalambible.Entity.roomEntity.textfavourite
import com.sky.malayalambible.R
import com.sky.malayalambible.ui.theme.fer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.unit.dp

import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.ScreenshotState
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.viewmodel.textFavouriteviewmodel

import kotlinx.coroutines.CoroutineScope


/**
 * Every field is a reference to state or objects owned by the caller, so writes made here are seen
 * by the rest of the screen.
 */
internal class TextquoteseditorItemContent(
    private val alert: MutableState<Boolean>,
    private val selectedIndex: MutableState<Int>,
    private val mainActivity: MainActivity,
    private val expand: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val tempArrays: SnapshotStateList<utils.Companion.verse>,
    private val screenshotState: ScreenshotState,
    private val buttonclick: MutableState<Boolean>,
    private val buttonHider: MutableState<Boolean>,
    private val textsharehandle: MutableState<Boolean>,
    private val mMediaPlayer: MediaPlayer,
    private val alertr: MutableState<Boolean>,
    private val hider: MutableState<Boolean>,
    private val toast: MutableState<Boolean>,
    private val bitmapDelegate: MutableState<Bitmap?>,
    private val favouriteviewmodel: textFavouriteviewmodel,
    private val clipboardManager: ClipboardManager,
) {
    @Composable
    operator fun invoke(items: LazyItemScope, index: Int) {
            // The top card rounds only its upper corners, and the bottom card below rounds only
            // its lower ones and has no top padding, so the two read as one tile.
            Card(modifier = Modifier
                .height(utils.heightfortextquotes.dp)
                .fillMaxWidth()
                .padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 0.dp),
                shape = RoundedCornerShape(
                    topStart = 10.dp,
                    topEnd = 10.dp), content = { TextquoteseditorContent(tempArrays, index, mMediaPlayer, selectedIndex)() })
            // The dialog is only shown once quotes have been loaded
            val response = textresponseedit
            if (response != null) {
                // Each list item runs this check, but only the item whose index equals
                // selectedIndex opens the dialog; for example, tapping the editor icon on item 3
                // sets selectedIndex to 3, so only item 3 calls alert.
                if (!response.data.isEmpty() && selectedIndex.value == index){
                    // bitmapDelegate.value is read during composition, so the dialog gets whatever
                    // bitmap is stored at that moment.
                    com.sky.malayalambible.view.TextQuotes.alert(alert,
                        selectedIndex,
                        index,
                        textresponseedit,
                        mainActivity,
                        expand,
                        coroutineScope,
                        bitmapDelegate.value,
                        tempArrays,
                        screenshotState,
                        buttonclick,
                        buttonHider,
                        textsharehandle,
                        mMediaPlayer,
                        alertr,
                        hider,
                        toast)
                }
            }
            Card(modifier = Modifier
                .height(50.dp)
                .fillMaxWidth()
                .padding(start = 10.dp, end = 10.dp),
                shape = RoundedCornerShape(
                    bottomStart = 10.dp,
                    bottomEnd = 10.dp),
                content = { textquoteseditorItemActions(favouriteviewmodel, index, mainActivity, toast, clipboardManager, alert, selectedIndex, mMediaPlayer) })
    }
}

// The quote's action row: favourite or unfavourite it, copy it, and open it in the editor dialog.
@Composable
private fun textquoteseditorItemActions(
    favouriteviewmodel: textFavouriteviewmodel,
    index: Int,
    mainActivity: MainActivity,
    toast: MutableState<Boolean>,
    clipboardManager: ClipboardManager,
    alert: MutableState<Boolean>,
    selectedIndex: MutableState<Int>,
    mMediaPlayer: MediaPlayer,
) {
    // Assumes textresponseedit is already loaded and that index lies within its data; the !!
    // throws otherwise.
    val quote = textresponseedit!!.data[index]
    // remember keeps the favourite flag across recompositions, so the view model is asked when the
    // item first enters composition and again after each tap.
    val deleteChecker = remember { mutableStateOf(favouriteviewmodel.checkfavimage(quote.quotes_id)) }
    Row(Modifier.fillMaxSize(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
        Icon(
            if (deleteChecker.value) Icons.Default.Favorite else Icons.Default.FavoriteBorder,
            contentDescription = mainActivity.getString(R.string.label_like),
            modifier = Modifier.size(25.dp).clickable {
                // The tap toggles the favourite: a stored favourite is deleted, otherwise a
                // textfavourite record built from the quote is inserted.
                if (deleteChecker.value) {
                    favouriteviewmodel.deleteimage(quote.quotes_id)
                    utils.ALERTCONTENT = mainActivity.getString(R.string.label_remove_from_favourites)
                } else {
                    favouriteviewmodel.insertimages(textfavourite(quote.quotes_id.toInt(), quote.category_id, quote.quotes_id, quote.quotes_name, quote.author))
                    utils.ALERTCONTENT = mainActivity.getString(R.string.label_Added_To_Favourites)
                }
                // The flag is read again from the view model instead of being negated, so the icon
                // follows what checkfavimage reports after the change.
                deleteChecker.value = favouriteviewmodel.checkfavimage(quote.quotes_id)
                // ALERTCONTENT is set above before this flag is raised, so the toast shows the
                // message that matches the action.
                toast.value = true
            },
            tint = fer
        )
        // The shared text is the quote, a newline, then the author after a dash; a quote "Be
        // still" by "Anon" becomes "Be still \n -Anon".
        Icon(
            Icons.Default.Share,
            contentDescription = mainActivity.getString(R.string.label_share),
            modifier = Modifier.size(25.dp).clickable { ShareText(mainActivity, quote.quotes_name + " \n -" + quote.author) },
            tint = fer
        )
        Icon(
            Icons.Default.Create,
            contentDescription = mainActivity.getString(R.string.label_verse_editor),
            modifier = Modifier.size(25.dp).clickable {
                // selectedIndex must be written before alert is set so that, when invoke
                // recomposes, the index check picks this item for the dialog.
                selectedIndex.value = index
                mMediaPlayer.start()
                alert.value = true
            },
            tint = fer
        )
    }
}
