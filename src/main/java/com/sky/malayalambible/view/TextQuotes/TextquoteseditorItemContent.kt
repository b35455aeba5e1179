package com.sky.malayalambible.view.TextQuotes

import android.graphics.Bitmap
import android.media.MediaPlayer

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.unit.dp

import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.ScreenshotState
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.viewmodel.textFavouriteviewmodel

import kotlinx.coroutines.CoroutineScope

import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

@Suppress("LABEL_NAME_CLASH", "NAME_SHADOWING")
internal class TextquoteseditorItemContent(
    private val alert: Ref.ObjectRef<MutableState<Boolean>>,
    private val selectedIndex: Ref.ObjectRef<MutableState<Int>>,
    private val mainActivity: MainActivity,
    private val expand: Ref.ObjectRef<MutableState<Boolean>>,
    private val coroutineScope: CoroutineScope,
    private val tempArrays: Ref.ObjectRef<SnapshotStateList<utils.Companion.verse>>,
    private val screenshotState: ScreenshotState,
    private val buttonclick: Ref.ObjectRef<MutableState<Boolean>>,
    private val buttonHider: Ref.ObjectRef<MutableState<Boolean>>,
    private val textsharehandle: Ref.ObjectRef<MutableState<Boolean>>,
    private val mMediaPlayer: MediaPlayer,
    private val alertr: Ref.ObjectRef<MutableState<Boolean>>,
    private val hider: Ref.ObjectRef<MutableState<Boolean>>,
    private val toast: MutableState<Boolean>,
    private val dirty : Int,
    private val bitmapDelegate: MutableState<Bitmap>,
    private val deleteChecker: Ref.ObjectRef<MutableState<Boolean>>,
    private val favouriteviewmodel: Ref.ObjectRef<textFavouriteviewmodel>,
    private val clipboardManager: ClipboardManager,

) :
    Lambda<Unit>(
        4),
        Function4<LazyItemScope, Int, Composer, Int, Unit>{
    override fun invoke(items: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var changed = changed
        if (changed and 112 == 0) {
            changed = changed or if (composer.changed(index)) 32 else 16
        }

        // Skip recomposition when the index is unchanged
        if (changed and 721 xor 144 == 0 && composer.skipping){
            composer.skipToGroupEnd()
        }
        else {
            if (isTraceInProgress()) {
                traceEventStart(1539560890,
                    changed,
                    -1,
                    "com.sky.malayalambible.view.TextQuotes.textquoteseditor.<anonymous>.<anonymous>.<anonymous> (textquoteseditor.kt:394)")
            }

            Card(modifier = Modifier
                .height(utils.heightfortextquotes.dp)
                .fillMaxWidth()
                .padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 0.dp),
                shape = RoundedCornerShape(
                    topStart = 10.dp,
                    topEnd = 10.dp), content = composableLambda(
                    composer,
                    240531933,
                    true,
                    textquoteseditorItemPreview(tempArrays = tempArrays,
                        index = index,
                        mMediaPlayer = mMediaPlayer,
                        selectedIndex = selectedIndex)))
            composer.startReplaceableGroup(99241105)
            // The dialog is only shown once quotes have been loaded
            val response = textresponseedit
            if (response != null) {
                if (!response.data.isEmpty()){
                    com.sky.malayalambible.view.TextQuotes.alert(alert.element,
                        selectedIndex.element,
                        index,
                        textresponseedit,
                        mainActivity,
                        expand.element,
                        coroutineScope,
                        bitmapDelegate.value,
                        tempArrays.element,
                        screenshotState,
                        buttonclick.element,
                        buttonHider.element,
                        textsharehandle.element,
                        mMediaPlayer,
                        alertr.element,
                        hider.element,
                        toast,
                        composer,
                        ((changed shl 3) and 896) or 0x41201000 or ((dirty shl 12) and 57344),
                        1576960)
                }
            }
            composer.endReplaceableGroup()
            Card(modifier = Modifier
                .height(50.dp)
                .fillMaxWidth()
                .padding(start = 10.dp, end = 10.dp),
                shape = RoundedCornerShape(
                    bottomStart = 10.dp,
                    bottomEnd = 10.dp),
                content = composableLambda(
                    composer,
                    1210068884,
                    true,
                    textquoteseditorItemActions(deleteChecker = deleteChecker,
                        favouriteviewmodel = favouriteviewmodel,
                        index = index,
                        mainActivity = mainActivity,
                        toast = toast,
                        clipboardManager = clipboardManager,
                        alert = alert,
                    )))

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }

    }


}
