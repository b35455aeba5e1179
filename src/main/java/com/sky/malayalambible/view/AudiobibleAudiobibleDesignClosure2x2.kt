/*
 * Draws the audio Bible panel as a callable composable: a header with the current book and chapter
 * and a close button, followed by the AudioBiblePlayer. The constructor takes shared state, much
 * of it in AtomicReference holders that are read with !! during composition, so every holder must
 * be filled before invoke runs. The book, chapter, playing and visibility values are Compose
 * MutableState, so changes to them recompose this panel.
 */
package com.sky.malayalambible.view

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.viewModel.BibleViewModel
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class AudiobibleAudiobibleDesignClosure2x2(
    private val content: AtomicReference<List<audiourls>?>, private val indexsaver: AtomicReference<MutableState<Int>?>,
    private val mainActivity: MainActivity,
    private val urlFromApi: AtomicReference<MutableState<String>?>,
    private val filename: AtomicReference<String?>,
    private val playing: MutableState<Boolean>,
    private val bottomSheetState: ModalBottomSheetState,
    private val onlineUrl: AtomicReference<String?>,
    private val urlconverter: AtomicReference<MutableState<String>?>,
    private val audiovisible: MutableState<Boolean>,
    private val vm: AtomicReference<BibleViewModel?>,
    private val booknum: MutableState<Int>,
    private val chapternum: MutableState<Int>,
    private val scope: AtomicReference<CoroutineScope?>
) {
    @Composable
    operator fun invoke() {
        // remember keeps the first result, so filecheck runs once per entry into composition and
        // uses the name of the first list item, not the item at indexsaver.
        val file = remember { mutableStateOf(filecheck(content.get()!![0].name, mainActivity)) }

        // Throws if content or indexsaver is unset or if the saved index is outside the list; with
        // a two-item list only 0 and 1 are valid.
        val saveduri = Uri.parse(content.get()!![indexsaver.get()!!.value].url)

        if (saveduri!=null)
        {
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 5.dp, end = 5.dp)
            ){
                Box(Modifier.fillMaxWidth()){
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .padding(start = 20.dp, bottom = 20.dp)

                    ) {

                        // The book name comes from the view model for the current booknum, and the
                        // trailing dash joins it to the chapter text.
                        Text(vm.get()!!.getBookname(booknum.value)+" - ",
                            fontFamily = FontFamily(Font(R.font.regular)),
                            fontWeight = FontWeight.Bold,
                            fontSize =getNonScaledSp(17)
                        )

                        // chapternum is zero-based, so a stored 0 shows as 1 and a stored 4 as 5;
                        // when utils.APPTYPE is 2, only the book name appears.
                        if(utils.APPTYPE != 2){
                            Text((chapternum.value.plus(1)).toString()+"",
                                fontFamily = FontFamily(Font(R.font.regular)),
                                fontWeight = FontWeight.ExtraBold,
                                fontSize =getNonScaledSp(17)
                            )
                        }

                    }
                    // Click handling is handed to a separate callable object that receives the
                    // scope holder and the playing, visibility and sheet states.
                    IconButton(onClick = AudiobibleAudiobibleDesignClosure2x2x1x1x2(scope, playing, audiovisible,bottomSheetState),

                        modifier = Modifier
                            .rotate(45f)
                            .padding(end = 5.dp)
                            .align(Alignment.TopEnd)) {
                        // a plus icon turned by 45 degrees shows as a close mark
                        Icon(Icons.Filled.Add, contentDescription = null)
                    }
                }

            }

            // The player comes from utils and is not created in this composable.
            val exoPlayer = utils.exoPlayer


            // Each AtomicReference is unwrapped here, so any that is still null throws, and the
            // MutableState holders go in as they are, so the player shares these state objects.
            AudioBiblePlayer(
                exoPlayer,
                mainActivity,
                urlFromApi.get()!!,
                filename.get()!!,
                playing,
                file,
                bottomSheetState,
                onlineUrl.get()!!,
                urlconverter.get()!!,
                audiovisible
            )
        }
    }
}
