/*
 * Builds a composable block that stacks a screenshot-capturable area over a row of actions: a
 * share button, a more-options button and a dropdown menu. The verse content, share handler and
 * menu content each come from their own closure class. The shared MutableState objects passed in
 * are handed on to those closures, so their writes drive recomposition here. The same
 * screenshotState reaches the ScreenshotBox, the share handler and the menu content, which ties
 * those actions to this box. expand.value decides whether the menu is open, and both the
 * more-options handler and the dismiss handler receive expand.
 */
package com.sky.malayalambible.view.image

import android.media.MediaPlayer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.sky.malayalambible.Entity.roomEntity.textfavourite
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.ScreenshotBox
import com.sky.malayalambible.view.ScreenshotState
import com.sky.malayalambible.view.utils

import kotlinx.coroutines.CoroutineScope

/**
 * Holds references to every piece of state its child closures need. It keeps no state of its own,
 * so all changes happen through these shared MutableState objects.
 */
internal class FavoutiteScreenAlerterClosure2x1(
    private val screenshotState: ScreenshotState,
    private val tempArray: SnapshotStateList<utils.Companion.verse>,
    private val buttonHider: MutableState<Boolean>,
    private val alerter: MutableState<Boolean>,
    private val hider: MutableState<Boolean>,
    private val mMediaPlayer: MediaPlayer,
    private val selectedindex: MutableState<Int>,
    private val getalldata: List<textfavourite>,
    private val index: Int,
    private val expand: MutableState<Boolean>,
    private val mainActivity: MainActivity,
    private val alertr: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val toast: MutableState<Boolean>,
    private val textsharehandle: MutableState<Boolean>,
    private val buttonclick: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.wrapContentHeight().fillMaxWidth(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ScreenshotBox(
                Modifier,
                screenshotState
            ) {
                // A fresh instance is built on each recomposition and invoked at once. Its output
                // is the only content inside the screenshot box, so the share and menu buttons
                // below stay outside that area.
                FavoutiteScreenAlerterClosure2x1x1x1(
                    tempArray,
                    buttonHider,
                    alerter,
                    hider,
                    mMediaPlayer,
                    selectedindex,
                    getalldata,
                    index
                )()
            }
            Row(
                modifier = Modifier
                    .padding(7.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // weight(1f) on both buttons splits the row's remaining width equally between
                // them, after the unweighted Column holding the menu is measured. This onClick
                // closure is not wrapped in remember, so a new handler object is created on every
                // recomposition.
                IconButton(
                    modifier = Modifier.weight(1f),
                    onClick = FavoutiteScreenAlerterClosure2x1x1x2x1(
                        selectedindex,
                        index,
                        mainActivity,
                        alertr,
                        buttonHider,
                        hider,
                        coroutineScope,
                        screenshotState,
                        toast
                    )
                ) {
                    Icon(
                        imageVector = Icons.Default.Share,
                        contentDescription = null
                    )
                }

                IconButton(
                    modifier = Modifier.weight(1f),
                    onClick = remember(expand, selectedindex, index) {
                        FavoutiteScreenAlerterClosure2x1x1x2x2x1(expand, selectedindex, index)
                    }
                ) {
                    Icon(
                        imageVector = Icons.Default.MoreVert,
                        contentDescription = null
                    )
                }

                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Reading expand.value here subscribes this menu to that state, so any write
                    // to expand opens or closes it on the next recomposition. The content lambda
                    // passes its ColumnScope receiver (this) into the menu-content closure.
                    DropdownMenu(
                        expanded = expand.value,
                        onDismissRequest = remember(expand) {
                            // Keyed only on expand, so the dismiss handler survives recompositions
                            // while the same state object is used.
                            FavoutiteScreenAlerterClosure2x1x1x2x3x1x1(expand)
                        },
                        content = {
                            FavoutiteScreenAlerterClosure2x1x1x2x3x2(
                                textsharehandle,
                                buttonclick,
                                getalldata,
                                mainActivity,
                                buttonHider,
                                hider,
                                coroutineScope,
                                screenshotState
                            )(this)
                        }
                    )
                }
            }
        }
    }

}
