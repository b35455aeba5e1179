/*
 * Renders an editor dialog body for one quote: an arrow image that cycles the quote's background,
 * a bordered gradient card with the quote text, and a row with share and menu buttons. The caller
 * shares state through MutableState holders. selectedindex picks the entry in tempArrays and in
 * textresponseedit, and that entry's indeximage picks the card's gradient color. Tapping the arrow
 * replaces the entry in tempArrays, which makes the card recompose with the next color. The share
 * action, menu toggle, menu dismissal and menu items come from closure factories that receive the
 * same holders, screenshotState and coroutineScope.
 */
package com.sky.malayalambible.view.TextQuotes

import android.media.MediaPlayer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Create
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.view.ScreenshotBox
import com.sky.malayalambible.view.ScreenshotState
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.view.utils.Companion.verse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * When tempArrays is not empty, selectedindex.value must be a valid index into it and into
 * textresponseedit.data, because both are read without a bounds check.
 */
@Composable
internal fun TextquoteseditorAlertContent(
    screenshotState: ScreenshotState,
    tempArrays: SnapshotStateList<verse>,
    buttonHider: MutableState<Boolean>,
    alert: MutableState<Boolean>,
    hider: MutableState<Boolean>,
    mMediaPlayer: MediaPlayer,
    selectedindex: MutableState<Int>,
    expand: MutableState<Boolean>,
    index: Int,
    mainActivity: MainActivity,
    alertr: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    toast: MutableState<Boolean>,
    textsharehandle: MutableState<Boolean>,
    buttonclick: MutableState<Boolean>,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceEvenly,
        modifier = Modifier.wrapContentHeight().fillMaxWidth()
    ) {

        // Everything inside ScreenshotBox, the arrow image and the quote card, is the area tied to
        // screenshotState. The button row below sits outside it.
        ScreenshotBox(
            modifier = Modifier,
            screenshotState = screenshotState
        ) {
            // Hide the controls while the buttons are hidden
            if(!buttonHider.value){
                hider.value=true
            }else{
                hider.value=false
            }

            // An empty list, or an indeximage at or beyond verseBackground.size, falls back to 0,
            // so later indexing by quot starts from a known value.
            val quot = if (tempArrays.size != 0 && tempArrays[selectedindex.value].indeximage < utils.verseBackground.size) {
                tempArrays[selectedindex.value].indeximage
            } else {
                0
            }

            // Only when quot equals 5 are the "previous" drawable and its description used; every
            // other value shows "next".
            val image = if (quot != 5) {
                painterResource(id = R.drawable.next)
            } else {
                painterResource(id = R.drawable.previous)
            }

            val desc = if (quot != 5) {
                "Next Image"
            } else {
                "Previous Image"
            }

            Image(
                painter = image,
                contentDescription = desc,
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth().padding(start = 11.dp, end = 11.dp).offset(y=(-15).dp)
                    .clickable {
                        if (tempArrays.isNotEmpty()) {
                            mMediaPlayer.start()
                            // Wraps after the last background. With 4 backgrounds, quot 3 becomes
                            // 0 and quot 1 becomes 2.
                            val nextindex = if (quot == utils.verseBackground.size - 1) 0 else quot + 1
                            // Assigning a new verse to the SnapshotStateList slot is what triggers
                            // recomposition. The other fields are copied from textresponseedit at
                            // the same index, so textresponseedit must be non-null there or the !!
                            // throws.
                            tempArrays[selectedindex.value] =
                                verse(textresponseedit!!.data[selectedindex.value].author, textresponseedit!!.data[selectedindex.value].category_id, textresponseedit!!.data[selectedindex.value].quotes_id, textresponseedit!!.data[selectedindex.value].quotes_name, nextindex)
                        }
                    }
            )

            // Used as the vertical gap between children of the card column.
            val height=10.dp
            Box(
                modifier = Modifier.padding(6.dp)
                    .border(
                        width = 1.dp,
                        color = Color.White,
                    ).padding(6.dp)
            ) {

                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(height),
                    modifier = Modifier
                        .background(
                            brush = Brush.linearGradient(
                                colors = listOf(
                                    Color(android.graphics.Color.parseColor(utils.color_popup_highlight[quot % utils.color_popup_highlight.size])),
                                    Color(android.graphics.Color.parseColor(utils.color_popup_highlight[quot % utils.color_popup_highlight.size])).copy(alpha = 0.75f)
                                )
                            )
                        )
                        .wrapContentHeight()
                        .fillMaxWidth()

                        .padding(18.dp)
                ) {

                    // Shows an empty string if textresponseedit is null or has no item at
                    // selectedindex, so the card still renders.
                    Text(
                        text = textresponseedit?.data?.getOrNull(selectedindex.value)?.quotes_name ?: "",
                        color = Color.White,
                        modifier = Modifier
                            .fillMaxWidth().wrapContentHeight(),
                        textAlign = TextAlign.Center,
                        fontStyle = FontStyle.Normal,
                        fontFamily = FontFamily(
                            Font(
                                resId = R.font.batim
                            )
                        )
                    )

                }
            }
        }


        Row(
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .padding(7.dp)
                .fillMaxWidth()
        ) {
            // This handler is rebuilt on every recomposition, unlike the remembered ones below, so
            // it always captures the current argument values.
            IconButton(
                onClick = TextquoteseditorAlertClosure2x1x1x2x1(selectedindex,index,mainActivity,alertr, buttonHider, hider, coroutineScope,screenshotState,toast),
                modifier = Modifier
                    .weight(1f),
                content = {
                    Icon(imageVector = Icons.Default.Share, contentDescription = null)
                }
            )
            IconButton(
                onClick = remember(expand, selectedindex, index) { TextquoteseditorAlertClosure2x1x1x2x2x1(expand,selectedindex,index) },
                modifier = Modifier
                    .weight(1f),
                content = {
                    Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
                },

                )

            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
                modifier = Modifier
            ) {
                DropdownMenu(
                    expanded = expand.value,
                    onDismissRequest = remember(expand) { TextquoteseditorAlertClosure2x1x1x2x3x1x1(expand) },
                    modifier = Modifier.align(alignment = Alignment.CenterHorizontally)
                ) {
                    // The factory returns a function that takes the DropdownMenu's ColumnScope. It
                    // is called right away with this, so the menu items are emitted inside the
                    // menu.
                    TextquoteseditorAlertClosure2x1x1x2x3x2(textsharehandle, mainActivity, buttonclick, buttonHider, hider, coroutineScope, screenshotState, selectedindex)(this)
                }
            }

        }

    }
}
