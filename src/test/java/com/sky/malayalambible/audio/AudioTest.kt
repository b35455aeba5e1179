package com.sky.malayalambible.audio

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.os.Environment
import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.google.android.exoplayer2.Player
import com.sky.malayalambible.R
import com.sky.malayalambible.server.StandInServer
import com.sky.malayalambible.start.launchPastSplash
import com.sky.malayalambible.start.tapTile
import com.sky.malayalambible.start.waitFor
import com.sky.malayalambible.view.check_API_INFO
import com.sky.malayalambible.view.texttospeechs
import com.sky.malayalambible.view.utils
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Locale

// The reader's audio button: the chooser, the audio Bible on ExoPlayer and text to speech, as the server's app config sets them.
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class AudioTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() = StandInServer.start()
        @JvmStatic @AfterClass fun stopServer() = StandInServer.stop()
    }

    @get:Rule
    val rule = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val verse1 = "In the beginning God created the heaven and the earth."
    private val genesis1Url = "http://127.0.0.1:8099/files/audio/01/001.mp3"

    // the player and the speech engine are the app's own globals: each start makes them anew
    @Before
    fun freshPlayers() {
        utils.exoPlayer = null
        texttospeechs = null
    }

    private fun str(id: Int) = context.getString(id)
    /**
     * Returns false instead of throwing, so it can be polled by waitFor.
     */
    private fun shown(text: String) = runCatching { rule.onNodeWithText(text).assertIsDisplayed() }.isSuccess
    private fun prefs(vararg pairs: Pair<String, String>) = pairs.forEach { utils.sharedHelper.putString(context, it.first, it.second) }

    private fun tap(text: String) {
        rule.waitFor { shown(text) }
        rule.onNodeWithText(text).performClick()
    }

    // Genesis 1 in the reader once the splash stored the server's app config, then `flags` over it and the audio button
    private fun listen(vararg flags: Pair<String, String>, online: Boolean = true, block: () -> Unit) {
        utils.sharedHelper.putBoolean(context, utils.onboard, true)
        // Zero-based indices: book 0, chapter 0 is Genesis 1.
        utils.sharedHelper.putInt(context, utils.booknum_key, 0)
        utils.sharedHelper.putInt(context, utils.chapternum, 0)
        rule.launchPastSplash { scenario ->
            // the splash fetches the app config once a run; each start here fetches it as the splash does
            scenario.onActivity { check_API_INFO(it) }
            // The stored language code shows the config has landed. The flags are written after it
            // so the config cannot overwrite them.
            rule.waitFor { utils.sharedHelper.getString(context, utils.texttospeechlanguagecode).isNotEmpty() }
            prefs(*flags)
            // Set before the reader opens, so the player sees this network state.
            shadowOf(context.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(online)
            rule.tapTile(R.string.label_continue_reading)
            rule.waitFor { shown("1.$verse1") }
            // the top bar's fourth button from the right (then search, share, settings)
            val buttons = rule.onAllNodes(hasClickAction())
            val nodes = buttons.fetchSemanticsNodes()
            // bottom < 90 keeps only top-bar buttons. Sorted by right edge, it[size - 4] is the
            // fourth from the right; with 5 buttons that is index 1.
            buttons[nodes.indexOf(nodes.filter { it.boundsInRoot.bottom < 90f }.sortedBy { it.boundsInRoot.right }.let { it[it.size - 4] })].performClick()
            rule.waitForIdle()
            block()
        }
    }

    // the player row's icon `left` places left of its play button
    private fun playerIcon(left: Int) {
        rule.waitFor { rule.onAllNodes(hasContentDescription("image")).fetchSemanticsNodes().isNotEmpty() }
        // single() fails unless exactly one "image" node, the play button, is shown.
        val play = rule.onAllNodes(hasContentDescription("image")).fetchSemanticsNodes().single()
        val row = rule.onAllNodes(hasContentDescription("") and hasClickAction())
        val nodes = row.fetchSemanticsNodes()
        // Sorted by descending left edge, so left = 1 is the icon nearest the play button and 2
        // the one after it.
        val before = nodes.filter { near(it, play) && it.boundsInRoot.left < play.boundsInRoot.left }.sortedBy { -it.boundsInRoot.left }
        row[nodes.indexOf(before[left - 1])].performClick()
    }

    /**
     * Centres within 20 px vertically count as the same row.
     */
    private fun near(a: SemanticsNode, b: SemanticsNode) = Math.abs(a.boundsInRoot.center.y - b.boundsInRoot.center.y) < 20f

    /**
     * The name carries book 0 and chapter 0; other chapters get other files.
     */
    private val downloaded get() = File(Environment.getExternalStorageDirectory(), "Download/MalayalamBible/MalayalamBible_0_0.mp3")

    @Test
    fun theChooserShowsBothOptionsAndAudioBiblePlaysTheChaptersServerMp3() = listen {
        rule.waitFor { shown(str(R.string.choose_audio_texttospeech_option2)) }
        tap(str(R.string.choose_audio_texttospeech_option1))
        rule.waitFor { utils.exoPlayer?.currentMediaItem != null }
        assertEquals(genesis1Url, utils.exoPlayer!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        rule.onNode(hasContentDescription("image")).performClick()
        // prepared when the player showed: it reaches READY, plays, and the screen shows the chapter's length
        rule.waitFor { utils.exoPlayer!!.playbackState == Player.STATE_READY && utils.exoPlayer!!.isPlaying }
        // The stub mp3 lasts 1152 ms.
        assertEquals(1152L, utils.exoPlayer!!.duration)
        // 1152 ms is shown as one second.
        rule.waitFor { shown("00 : 01") }
    }

    @Test
    fun aDownloadLandsTheMp3AndThenPlaysFromTheFile() {
        shadowOf(context as android.app.Application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // text to speech "0": the audio button opens the player without the chooser
        listen(utils.texttospeechisenable to "0") {
            assertFalse(shown(str(R.string.choose_audio_texttospeech_option2)))
            playerIcon(2)
            // A size equal to the stub's means the whole file was written. The second tap then
            // only toasts.
            rule.waitFor { downloaded.length() == File("stubs/server/files/audio/01/001.mp3").length() }
            playerIcon(2)
            assertEquals(str(R.string.Audio_Already_Download), ShadowToast.getTextOfLatestToast())
            rule.onNode(hasContentDescription("image")).performClick()
            rule.waitForIdle()
            // Once the file exists, play uses its path instead of the server URL.
            assertEquals(downloaded.toString(), utils.exoPlayer!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        }
    }

    @Test
    fun withoutInternetNothingStreamsAndADownloadAsksForIt() = listen(utils.texttospeechisenable to "0", online = false) {
        playerIcon(2)
        rule.waitForIdle()
        // Offline, nothing is set on the player at all.
        assertEquals(null, utils.exoPlayer!!.currentMediaItem)
        assertEquals(str(R.string.Please_check_your_internet_Connection), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun textToSpeechSpeaksTheChapterInTheServersLanguageAtTheStoredPitchAndSpeed() {
        // Stored before launch, so the sheet starts with pitch 1.5 and speed 0.5.
        prefs(utils.pitch to "1.5", utils.speed to "0.5")
        // audio "0": the audio button opens text to speech without the chooser
        listen(utils.audiobibleisenable to "0") {
            assertFalse(shown(str(R.string.choose_audio_texttospeech_option1)))
            rule.waitFor { shown("verse ") }
            // the engine comes up with its voice (Robolectric's engine starts only when told)
            val engine = ShadowTextToSpeech.getLastTextToSpeechInstance()
            // The voice is set before onInit so initialisation finds it.
            engine.setVoice(Voice("ml-in-x-local", Locale.forLanguageTag("ml-IN"), 400, 200, false, emptySet()))
            shadowOf(engine).onInitListener.onInit(TextToSpeech.SUCCESS)
            val play = rule.onAllNodes(hasContentDescription("") and hasClickAction())
            val nodes = play.fetchSemanticsNodes()
            // the sheet's play button: the first wide one under its "verse" line, on the screen
            val top = rule.onNodeWithText("verse ").fetchSemanticsNode().boundsInRoot.top
            // width > 25 skips narrow icons, and top < 891 keeps nodes on the w411dp-h891dp
            // screen.
            play[nodes.indexOf(nodes.filter { it.boundsInRoot.width > 25f && it.boundsInRoot.top > top && it.boundsInRoot.top < 891f }
                .minBy { it.boundsInRoot.top })].performClick()
            rule.waitForIdle()
            val tts = shadowOf(engine)
            rule.waitFor { tts.spokenTextList.isNotEmpty() }
            assertEquals(verse1, tts.spokenTextList.first())
            assertEquals("ml-IN", tts.currentLanguage.toLanguageTag())
            // TextToSpeech keeps pitch and rate in this private bundle, scaled by 100.
            val params = TextToSpeech::class.java.getDeclaredField("mParams").apply { isAccessible = true }
                .get(engine) as android.os.Bundle
            // 1.5 × 100 = 150 and 0.5 × 100 = 50.
            assertEquals(150, params.getInt("pitch"))
            assertEquals(50, params.getInt("rate"))
        }
    }
}
