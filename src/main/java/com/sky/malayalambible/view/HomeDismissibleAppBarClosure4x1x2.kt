/*
 * Acts as a click handler that picks an action from stored audio Bible and text-to-speech
 * settings. If only audio is configured, it sets the shared visibility flag. If only
 * text-to-speech is configured, it opens that sheet. If both or neither are configured, it opens
 * the chooser sheet. The settings are read again on every call, so changes take effect on the next
 * tap.
 */
package com.sky.malayalambible.view

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import com.sky.malayalambible.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HomeDismissibleAppBarClosure4x1x2(
    private val mainActivity: MainActivity,
    private val audiovisibale: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val texttoSpeech: ModalBottomSheetState,
    private val choose_audio_texttospeech_sheet: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        // Audio counts as configured when its enable flag, base URL and path type are all
        // non-empty and the flag is not "0". Text-to-speech needs a non-empty enable flag and
        // language code, with the flag not "0". Any other non-empty flag, such as "1", counts as
        // on.
        if (!(utils.sharedHelper.getString(
                mainActivity,
                utils.audiobibleisenable
            )).isNullOrEmpty() && !(utils.sharedHelper.getString(
                mainActivity,
                utils.audio_bible_baseurl
            )).isNullOrEmpty() && !(utils.sharedHelper.getString(
                mainActivity,
                utils.audio_bible_basepath_type
            ))
                .isNullOrEmpty() && utils.sharedHelper.getString(
                mainActivity,
                utils.audiobibleisenable
            ) != "0" && ((utils.sharedHelper.getString(
                mainActivity,
                utils.texttospeechisenable
            )).isNullOrEmpty() || (utils.sharedHelper.getString(
                mainActivity,
                utils.texttospeechlanguagecode
            )).isNullOrEmpty() || utils.sharedHelper.getString(
                mainActivity,
                utils.texttospeechisenable
            ) == "0")
        ) {
            // Only the state is flipped here; whatever observes audiovisibale reacts to the
            // change.
            audiovisibale.value = true
        } else if (((utils.sharedHelper.getString(
                mainActivity,
                utils.audiobibleisenable
            )).isNullOrEmpty() || (utils.sharedHelper.getString(
                mainActivity,
                utils.audio_bible_baseurl
            )).isNullOrEmpty() || (utils.sharedHelper.getString(
                mainActivity,
                utils.audio_bible_basepath_type
            ))
                .isNullOrEmpty() || utils.sharedHelper.getString(
                mainActivity,
                utils.audiobibleisenable
            ) == "0") && !(utils.sharedHelper.getString(
                mainActivity,
                utils.texttospeechisenable
            )).isNullOrEmpty() && !(utils.sharedHelper.getString(
                mainActivity,
                utils.texttospeechlanguagecode
            )).isNullOrEmpty() && utils.sharedHelper.getString(
                mainActivity,
                utils.texttospeechisenable
            ) != "0"
        ) {
            // show() suspends, so it runs in a launched coroutine and invoke returns at once.
            coroutineScope.launch {
                texttoSpeech.show()
            }
        } else {
            // Reached when both features are configured, or when neither is, for example with both
            // flags set to "0".
            coroutineScope.launch {
                choose_audio_texttospeech_sheet.show()
            }
        }
    }
}
