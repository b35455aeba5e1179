/*
 * Decides, on each click, which audio control to open from the audio bible and text to speech
 * settings read through utils.sharedHelper. Each call has one outcome: it raises the audio flag,
 * or it launches a coroutine on coroutineScope with a block built from one of the two sheet
 * states. Settings are re-read on every call, so changes saved between clicks apply to the next
 * click.
 */
package com.sky.malayalambible.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.sky.malayalambible.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Captures the activity, used as context for preference reads, and the UI state it either changes
 * or passes to coroutine blocks. As a () -> Unit it can be passed directly as a click handler.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class HomeDismissibleAppBarClosure4x1x8(
    private val mainActivity: MainActivity,
    private val audiovisibale: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val texttoSpeech: ModalBottomSheetState,
    private val chooseAudioTexttospeechSheet: ModalBottomSheetState

) : () -> Unit {
    override fun invoke() {
        // Audio bible configured and enabled, text to speech not available
        if (!utils.sharedHelper.getString(
                mainActivity,
                utils.audiobibleisenable
            ).isNullOrEmpty() &&
            !utils.sharedHelper.getString(
                mainActivity,
                utils.audio_bible_baseurl
            ).isNullOrEmpty() &&
            !utils.sharedHelper.getString(
                mainActivity,
                utils.audio_bible_basepath_type
            ).isNullOrEmpty() &&
            utils.sharedHelper.getString(
                mainActivity,
                utils.audiobibleisenable
            )
            != "0" &&
            (utils.sharedHelper.getString(
                mainActivity,
                utils.texttospeechisenable
            ).isNullOrEmpty()
                ||
                utils.sharedHelper.getString(
                    mainActivity,
                    utils.texttospeechlanguagecode
                ).isNullOrEmpty()
                ||
                utils.sharedHelper.getString(
                    mainActivity,
                    utils.texttospeechisenable
                )
                == "0")
        ) {
            // Only audio is available here, so the audio flag is set and no sheet is opened.
            audiovisibale.value = true
            return
        }
        // Audio bible not available, text to speech configured and enabled
        if ((utils.sharedHelper.getString(
                mainActivity,
                utils.audiobibleisenable
            ).isNullOrEmpty() ||
                utils.sharedHelper.getString(
                    mainActivity,
                    utils.audio_bible_baseurl
                ).isNullOrEmpty() ||
                utils.sharedHelper.getString(
                    mainActivity,
                    utils.audio_bible_basepath_type
                ).isNullOrEmpty() ||
                utils.sharedHelper.getString(
                    mainActivity,
                    utils.audiobibleisenable
                )
                == "0") &&
            !utils.sharedHelper.getString(
                mainActivity,
                utils.texttospeechisenable
            ).isNullOrEmpty()
            &&
            !utils.sharedHelper.getString(
                mainActivity,
                utils.texttospeechlanguagecode
            ).isNullOrEmpty()
            &&
            utils.sharedHelper.getString(
                mainActivity,
                utils.texttospeechisenable
            )
            != "0"
        ) {
            // Only text to speech is available, so the block launched is built from the
            // texttoSpeech sheet state.
            coroutineScope.launch(block = HomeDismissibleAppBarClosure4x1x8x1(texttoSpeech))
            return
        }
        // Reached when both features are available or neither is. For example, audiobibleisenable
        // "1" with a URL and path, plus texttospeechisenable "1" with a language code, fails both
        // checks and ends here.
        coroutineScope.launch(block = HomeDismissibleAppBarClosure4x1x8x2(chooseAudioTexttospeechSheet))
    }

}
