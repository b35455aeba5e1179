/*
 * Suspend block shaped like a coroutine launch body that restores defaults by writing each setting
 * to utils.sharedHelper and reading it back into its Compose state, so the UI shows what the store
 * holds. Dark mode, theme colour, font name, text size and two spacing values follow this
 * write-then-read pattern. The font family and the status-bar colour are then derived from the
 * read-back values. Every AtomicReference is dereferenced with !!, so each must hold its state
 * before invoke runs.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

// Resets theme, font and spacing settings to their defaults, then scrolls the theme row.
internal class HomeHomeClosure2x1x1x1x1x1x1x2x1x2x3x1x1x12(
    private val mainActivity: MainActivity,
    private val darkmode: AtomicReference<MutableState<Boolean>?>,
    private val theme: AtomicReference<MutableState<String>?>,
    private val sharePrefValue: AtomicReference<MutableState<String>?>,
    private val fonterFamily: AtomicReference<MutableState<FontFamily>?>,
    private val sliderPosition: AtomicReference<MutableState<Float>?>,
    private val fontSpacing: AtomicReference<MutableState<Float>?>,
    private val lineheight: AtomicReference<MutableState<Float>?>,
    private val themeStatusbar: AtomicReference<MutableState<Int>?>,
    private val themefiveLazyRowstate: AtomicReference<LazyListState?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Dark mode is forced off, and darkmode is read back from the store. When the store
        // returns what was written, the status-bar choice below takes its else branch.
        utils.sharedHelper.putBoolean(mainActivity, utils.dark, false)
        darkmode.get()!!.value =
            utils.sharedHelper.getBoolean(mainActivity, utils.dark)
        utils.sharedHelper.putString(
            mainActivity, utils.theme,
            if (utils.APPTYPE == 1) {
                if (utils.APPTHEME == 5) "#043153" else "#3e54af"
            } else "#009000"
        )
        // The !! throws if the store returns null for the theme key.
        theme.get()!!.value =
            utils.sharedHelper.getString(mainActivity, utils.theme)!!

        //font style
        utils.sharedHelper.putString(
            mainActivity, utils.fontis,
            "Euphemia"
        )
        // The font name is read back instead of using the literal, so the when below matches the
        // stored name. With "Euphemia" it picks R.font.regular, and any unlisted name falls to
        // gillsansmedium.
        sharePrefValue.get()!!.value =
            utils.sharedHelper.getString(mainActivity, utils.fontis)
        fonterFamily.get()!!.value = when (sharePrefValue.get()!!.value) {

            "Euphemia" ->
                FontFamily(
                    Font(R.font.regular)
                )

            "Athelas" ->
                FontFamily(
                    Font(R.font.athelasregular)
                )

            "PlayfairDisplay" ->
                FontFamily(
                    Font(R.font.playfairdisplayregular)
                )

            "OpenSans" ->
                FontFamily(
                    Font(R.font.opensans)
                )

            "AmericanTypewriter" ->
                FontFamily(
                    Font(R.font.americantypewriterregular)
                )

            "FlamaSemicondensed" ->
                FontFamily(
                    Font(R.font.flamasemicondensed)
                )

            "Kohinoordevanagar" ->
                FontFamily(
                    Font(R.font.kohinoordevanagariregular)
                )

            else -> FontFamily(
                Font(R.font.gillsansmedium)
            )
        }
        //font size
        utils.sharedHelper.putString(
            mainActivity, "textsize",
            utils.textcontent.toString()
        )
        // The "font_space" key holds utils.letterlinespacing, which ends up in fontSpacing.
        utils.sharedHelper.putString(
            mainActivity, "font_space",
            utils.letterlinespacing.toString()
        )
        // The "letterspace" key holds utils.lineHightspacing, which ends up in lineheight.
        utils.sharedHelper.putString(
            mainActivity, "letterspace",
            utils.lineHightspacing.toString()
        )

        // Convert String to Float
        val floatValue1: Float =
            utils.sharedHelper
                .getString(mainActivity, "textsize")!!
                .toFloat()
        // The toFloat above throws NumberFormatException if the stored text is not a number, and
        // the two reads below can fail the same way.
        sliderPosition.get()!!.value = floatValue1
        val floatValue2: Float = utils.sharedHelper
            .getString(mainActivity, "font_space")!!
            .toFloat()
        fontSpacing.get()!!.value = floatValue2
        val floatValue3: Float = utils.sharedHelper
            .getString(mainActivity, "letterspace")!!
            .toFloat()
        lineheight.get()!!.value = floatValue3
        // The status-bar colour is a resource id chosen by exact, case-sensitive match on the
        // read-back theme string.
        themeStatusbar.get()!!.value =
            if (darkmode.get()!!.value) {
                when (theme.get()!!.value) {
                    "#4083F2" -> R.color.theme1
                    "#3B7A57" -> R.color.theme2
                    "#90265E" -> R.color.theme3
                    "#505050" -> R.color.theme4
                    "#3C99BA" -> R.color.theme5
                    "#8B777A" -> R.color.theme6
                    "#6A33A4" -> R.color.theme7
                    "#1B635F" -> R.color.theme8
                    "#1B3C63" -> R.color.theme9
                    "#CC006E" -> R.color.theme10
                    "#7D8A00" -> R.color.theme13
                    "#AA47BA" -> R.color.theme14
                    else -> {
                        // None of the three default colour strings written above is listed, so
                        // after a reset this branch decides, when the store returns what was
                        // written. APPTYPE 1 with APPTHEME 5 stores "#043153" and gets theme12.
                        // APPTYPE 1 otherwise stores "#3e54af" and gets theme11. Any other APPTYPE
                        // stores "#009000" and gets theme15.
                        if (utils.APPTYPE == 1) {
                            if (utils.APPTHEME == 5) R.color.theme12 else R.color.theme11
                        } else
                            R.color.theme15
                    }
                }
            } else {
                when (theme.get()!!.value) {
                    "#4083F2" -> R.color.theme1
                    "#3B7A57" -> R.color.theme2
                    "#90265E" -> R.color.theme3
                    "#505050" -> R.color.theme4
                    "#3C99BA" -> R.color.theme5
                    "#8B777A" -> R.color.theme6
                    "#6A33A4" -> R.color.theme7
                    "#1B635F" -> R.color.theme8
                    "#1B3C63" -> R.color.theme9
                    "#CC006E" -> R.color.theme10
                    "#7D8A00" -> R.color.theme13
                    "#AA47BA" -> R.color.theme14
                    else -> {
                        if (utils.APPTYPE == 1) {
                            if (utils.APPTHEME == 5) R.color.theme12 else R.color.theme11
                        } else
                            R.color.theme15
                    }
                }
            }
        // animateScrollToItem suspends until the row reaches index 1, so invoke returns only after
        // the scroll ends, with every state above already set.
        themefiveLazyRowstate.get()!!.animateScrollToItem(1)

    }
}
