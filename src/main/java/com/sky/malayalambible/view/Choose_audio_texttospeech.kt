/*
 * Builds a modal bottom sheet that lists up to three cards: an audio Bible card and a
 * text-to-speech card, each shown only when stored preferences enable it, and a card that is
 * always shown in the theme color. Each card's click handler and content come from a closure class
 * built with the shared coroutine scope, sheet states or activity. After the sheet layout, the
 * same preference checks decide whether the text-to-speech sheet and the audio Bible design are
 * composed as well. So a card and the sheet or view it works with appear under the same
 * conditions.
 */
package com.sky.malayalambible.view

import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.MainActivity
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

/**
 * The sheet states, book and chapter numbers, tts index, text and audio visibility flag are passed
 * through to the closures and to texttospeech and audiobible_design, so all of them share the same
 * state objects.
 */
@ExperimentalMaterialApi
@Composable
fun choose_audio_texttospeech(
    choose_audio_texttospeech_sheet: ModalBottomSheetState,
    texttoSpeech: ModalBottomSheetState,
    bottomSheetState: ModalBottomSheetState,
    booknum: MutableState<Int>,
    chapernum: MutableState<Int>,
    mainActivity: MainActivity,
    tts_index: MutableState<Int>,
    text: MutableState<AnnotatedString>,
    audiovisibale: MutableState<Boolean>
) {
    // Preference reads inside the sheet content use this context, while the reads outside the
    // layout use mainActivity.
    var context = LocalContext.current
    // The scope from rememberCoroutineScope lives as long as this composition, and one
    // AtomicReference holding it is handed to every card closure.
    val coroutineScope = AtomicReference<CoroutineScope?>(rememberCoroutineScope())

    // Background color of the color card, taken from the app theme
    val statuebarColor = if (utils.sharedHelper.getBoolean(mainActivity, utils.dark)) {
        // Dark mode always gives black and ignores any stored theme color.
        Color.parseColor("#000000")
    } else {
        // A missing or empty stored theme falls back to a fixed color chosen from APPTYPE and
        // APPTHEME. Otherwise the stored string is parsed, so it must be in a form
        // Color.parseColor accepts, such as "#RRGGBB".
        if (utils.sharedHelper.getString(mainActivity, utils.theme).isNullOrEmpty()) {
            //Appwide theme color
            if (utils.APPTYPE == 1) {
                // Only APPTYPE 1 looks at APPTHEME, where 5 picks one fixed color and any other
                // value picks another. Every other APPTYPE gets a third color.
                if (utils.APPTHEME == 5) {
                    Color.parseColor("#043153")
                } else {
                    Color.parseColor("#3e54af")
                }

            } else {
                Color.parseColor("#009000")
            }

        } else {
            Color.parseColor(utils.sharedHelper.getString(mainActivity, utils.theme))
        }
    }

    //Bottomsheet
    val mRoundedCornerShape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp, bottomEnd = 0.dp, bottomStart = 0.dp)


    // The choose_audio_texttospeech_sheet state opens and hides this sheet. The sheet and its
    // column both use the same eight-digit ARGB color, which is partly transparent because of its
    // alpha byte.
    ModalBottomSheetLayout(sheetState = choose_audio_texttospeech_sheet,
        sheetShape = mRoundedCornerShape,
        sheetBackgroundColor = ComposeColor(Color.parseColor("#73A2A1A1")),

        sheetContent = {

            Column(modifier = Modifier
                .padding(start = 10.dp, end = 10.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .background(color = ComposeColor(Color.parseColor("#73A2A1A1"))))
            {

                // The Spacer has no size of its own, so its bottom padding alone adds the 25dp gap
                // above the first card.
                Spacer(modifier = Modifier.padding(bottom = 25.dp))


                // The audio card shows only when the enable flag, base URL and base path type are
                // all non-empty and the flag is not "0". For example, enable "1" with an empty
                // base URL hides it.
                if (!utils.sharedHelper.getString(context, utils.audiobibleisenable).isNullOrEmpty()) {
                    if (!utils.sharedHelper.getString(context, utils.audio_bible_baseurl).isNullOrEmpty()) {
                        if (!utils.sharedHelper.getString(context, utils.audio_bible_basepath_type).isNullOrEmpty()) {
                            if (utils.sharedHelper.getString(context, utils.audiobibleisenable) != "0") {
                                Card(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clickable(onClick = ChooseAudioTexttospeechChooseAudioTexttospeechClosure1x1x1(coroutineScope, audiovisibale, choose_audio_texttospeech_sheet))
                                        .height(50.dp),
                                    RoundedCornerShape(10.dp),
                                    backgroundColor = ComposeColor.White,
                                    content = { ChooseAudioTexttospeechChooseAudioTexttospeechClosure1x1x2(mainActivity)() })
                            }
                        }
                    }
                }


                // This gap stays in place even when both optional cards are hidden.
                Spacer(modifier = Modifier.padding(bottom = 5.dp))



                // The text-to-speech card needs a non-empty enable flag that is not "0" and a
                // non-empty language code.
                if (!utils.sharedHelper.getString(context, utils.texttospeechisenable).isNullOrEmpty()) {
                    if (!utils.sharedHelper.getString(context, utils.texttospeechlanguagecode).isNullOrEmpty()) {
                        if (utils.sharedHelper.getString(context, utils.texttospeechisenable) != "0") {
                            Card(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable(onClick = ChooseAudioTexttospeechChooseAudioTexttospeechClosure1x1x3(coroutineScope, choose_audio_texttospeech_sheet, texttoSpeech))
                                    .height(50.dp),
                                RoundedCornerShape(10.dp),
                                backgroundColor = ComposeColor.White,
                                content = { ChooseAudioTexttospeechChooseAudioTexttospeechClosure1x1x4(mainActivity)() })
                        }
                    }

                }


                //Space
                Spacer(modifier = Modifier.padding(bottom = 25.dp))

                //Color code
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = ChooseAudioTexttospeechChooseAudioTexttospeechClosure1x1x5(coroutineScope, choose_audio_texttospeech_sheet))
                        .height(46.dp),
                    RoundedCornerShape(10.dp),
                    backgroundColor = ComposeColor(statuebarColor),
                    content = { ChooseAudioTexttospeechChooseAudioTexttospeechClosure1x1x6(mainActivity)() })

                //Space
                Spacer(modifier = Modifier.padding(bottom = 10.dp))

            }


        },
        content = `ComposableSingletons$Choose_audio_texttospeechKt`.lambda_1)


    //Texttospeech
    if (!utils.sharedHelper.getString(mainActivity, utils.texttospeechisenable).isNullOrEmpty()) {
        if (!utils.sharedHelper.getString(mainActivity, utils.texttospeechlanguagecode).isNullOrEmpty()) {
            if (utils.sharedHelper.getString(mainActivity, utils.texttospeechisenable) != "0") {
                // The text-to-speech sheet is composed under the same three checks as its card,
                // and texttoSpeech is the same state given to that card's closure.
                texttospeech(texttoSpeech, booknum, chapernum, mainActivity, tts_index, text)
            }
        }
    }


    //Audio bible
    if (!utils.sharedHelper.getString(mainActivity, utils.audiobibleisenable).isNullOrEmpty()) {
        if (!utils.sharedHelper.getString(mainActivity, utils.audio_bible_baseurl).isNullOrEmpty()) {
            if (!utils.sharedHelper.getString(mainActivity, utils.audio_bible_basepath_type).isNullOrEmpty()) {
                if (utils.sharedHelper.getString(mainActivity, utils.audiobibleisenable) != "0") {
                    // The audio Bible design gets the same audiovisibale state that the audio
                    // card's closure receives, under the same four checks as that card.
                    audiobible_design(mainActivity, bottomSheetState, booknum, chapernum,audiovisibale)
                }
            }
        }
    }



}
