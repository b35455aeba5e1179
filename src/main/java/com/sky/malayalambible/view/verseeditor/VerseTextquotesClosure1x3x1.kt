/*
 * Renders one row of a lazy quote list: the quote text, then the author with the row number
 * counted from one. Both values come from the quote view model's quotecategory list at the row
 * index. Tapping the quote stores the index in the shared indexText state and, 800 ms later on the
 * main looper, launches a coroutine to show the bottom sheet. Tapping the author line stores the
 * index in indexTextAuthor instead. Each AtomicReference is read with !!, so all of them must be
 * filled before a row composes or is tapped.
 */
package com.sky.malayalambible.view.verseeditor

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.viewmodel.api.Textquotes_viewmodel
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class VerseTextquotesClosure1x3x1(
    private val textQuoteEditor: AtomicReference<Textquotes_viewmodel?>,
    private val columnScope: ColumnScope,
    private val indexText: AtomicReference<MutableState<Int>?>,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val indexTextAuthor: AtomicReference<MutableState<Int>?>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        item: LazyItemScope,
        index: Int
    ) {
        // Reading quotecategory[index] assumes the index lies within the list, which the lazy
        // list's item count must ensure; the variable is reassigned below for the author line.
        var textview = textQuoteEditor.get()!!.quotecategory[index].quotes_name
        val fontFamilly = FontFamily(Font(R.font.regular))
        Text(
            modifier = Modifier
                .clickable(
                    onClick = {
                        indexText.get()!!.value = index
                        val handler = Handler(Looper.getMainLooper())
                        val delayMillis = 800L
                        // Expand the share sheet shortly after the selection is stored
                        handler.postDelayed({
                            // show is a suspending call, so the delayed runnable launches it in
                            // the held scope rather than calling it directly.
                            coroutineScope.launch {
                                sheetState.show()
                            }
                        }, delayMillis)
                    }
                )
                .padding(10.dp), text = textview,
            color = Color.Black, fontSize = getNonScaledSp(utils.textcontent), textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold, fontFamily = fontFamilly
        )
        // For index 0 and an author named Paul, this gives "- Paul : 1", so the shown number is
        // one-based.
        textview =
            "- ${textQuoteEditor.get()!!.quotecategory[index].author} : ${index + 1}"
        Text(
            modifier = with(columnScope) {
                Modifier
                    .clickable(
                        onClick = {
                            indexTextAuthor.get()!!.value = index
                        }
                    )
                    .align(Alignment.End)
            }
                .padding(end = 35.dp),
            text = textview,
            color = Color.Black, fontSize = getNonScaledSp(utils.textcontent), textAlign = TextAlign.End,
            fontWeight = FontWeight.Bold, fontFamily = fontFamilly,
            textDecoration = TextDecoration.Underline
        )
    }
}
