/*
 * Builds the save and share dialog body: a column with the editable verse image captured by a
 * ScreenshotBox, then a row of two equal-width text buttons and a dropdown menu. Every piece of
 * state arrives through the constructor and is only passed on, so this class holds no state of its
 * own. The same screenshotState is bound to the ScreenshotBox and handed to both button handlers
 * and the menu content, so they all work on one capture target. The expand flag controls whether
 * the menu shows, and its dismiss handler receives that same flag.
 */
package com.sky.malayalambible.view.verseeditor

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.DropdownMenu
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.view.ScreenshotBox
import com.sky.malayalambible.view.ScreenshotState
import com.sky.malayalambible.viewModel.Apiviewmodel_viewmodel.images_viewmodel
import com.sky.malayalambible.viewModel.BibleViewModel
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// The save / share dialog of the verse image editor (alertpopup): the finished image in a ScreenshotBox,
// its save and share buttons and the share menu.
internal class ImageeditingpageAlertpopupClosure2x1(
    private val screenshotState: ScreenshotState,
    private val imageIndex: MutableState<Int>,
    private val refresh: MutableState<Boolean>,
    private val circleAlert: MutableState<Bitmap?>,
    private val imageUri: Uri?,
    private val mainActivity: MainActivity,
    private val imageView: images_viewmodel,
    private val loadingDialog: MutableState<Boolean>,
    private val fontAlignCenter: MutableState<Int>,
    private val fontAlignLeft: MutableState<Int>,
    private val fontAlignRight: MutableState<Int>,
    private val hide: MutableState<Boolean>,
    private val alertPopup: MutableState<Boolean>,
    private val hider: MutableState<Boolean>,
    private val context: Ref.ObjectRef<Context>,
    private val verseValue: List<verse>,
    private val indexText: String?,
    private val theme: MutableState<String>,
    private val slider: MutableState<Float>,
    private val sharePrefValue: MutableState<FontFamily>,
    private val sliderPosition: MutableState<Float>,
    private val letterSpace: MutableState<Int>,
    private val lineHeight: MutableState<Int>,
    private val bibleViewModel: BibleViewModel,
    private val bookNum: String,
    private val chapterNum: String,
    private val alertR: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val expand: MutableState<Boolean>,
    private val textShareHandle: AtomicReference<MutableState<Boolean>?>,
    private val buttonClick: AtomicReference<MutableState<Boolean>?>
) {
    // Runs on each recomposition, rebuilding the content and click-handler objects every time;
    // only the dismiss handler is remembered.
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.wrapContentHeight().fillMaxWidth(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The ScreenshotBox holds only the image content, so the buttons and menu below stay
            // out of whatever screenshotState captures.
            ScreenshotBox(Modifier, screenshotState) {
                // Takes 25 positional arguments and is invoked at once. The three alignment states
                // share the type MutableState<Int>, so swapping their order would still compile.
                AlertPopupContent(
                    imageIndex, refresh, circleAlert, imageUri, mainActivity, imageView, loadingDialog, fontAlignCenter,
                    fontAlignLeft, fontAlignRight, hide, alertPopup, hider, context, verseValue, indexText, theme, slider,
                    sharePrefValue, sliderPosition, letterSpace, lineHeight, bibleViewModel, bookNum, chapterNum
                )()
            }
            Row(modifier = Modifier.padding(7.dp).fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                // Each IconButton gets weight(1f), so the two buttons split the row width left
                // over after the unweighted menu column.
                IconButton(
                    onClick = ImageeditingpageAlertpopupClosure2x1x1x2x1(hide, mainActivity, alertR, hider, coroutineScope, screenshotState, alertPopup),
                    modifier = Modifier.weight(1f)
                ) { Text(stringResource(R.string.save)) }
                IconButton(
                    onClick = ImageeditingpageAlertpopupClosure2x1x1x2x2(hide, hider, coroutineScope, screenshotState, mainActivity),
                    modifier = Modifier.weight(1f)
                ) { Text(stringResource(R.string.share)) }
                // The DropdownMenu is laid out relative to this column, the last child of the row.
                Column(modifier = Modifier, horizontalAlignment = Alignment.End) {
                    DropdownMenu(
                        expanded = expand.value,
                        onDismissRequest = remember(expand) { ImageeditingpageAlertpopupClosure2x1x1x2x3x1x1(expand) }
                    ) {
                        // The menu content is invoked with this, the ColumnScope of DropdownMenu,
                        // so it lays out its items as column children.
                        ImageeditingpageAlertpopupClosure2x1x1x2x3x2(
                            textShareHandle, buttonClick, verseValue, indexText, mainActivity, coroutineScope, screenshotState
                        )(this)
                    }
                }
            }
        }
    }
}
