/*
 * Suspend lambda that resets stored settings to fixed defaults and mirrors each one into Compose
 * state. Each setting is written through utils.sharedHelper and read back, so every state shows
 * what was stored: dark mode off, a theme string chosen by utils.APPTYPE and utils.APPTHEME, the
 * "Euphemia" font, and text size and spacing from utils. The read-back theme and dark flag then
 * pick a status-bar colour resource, and the row scroll runs last. Every AtomicReference must hold
 * a value, since each is dereferenced with !!.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R

/** Restores the default theme, font and text spacing, then scrolls the theme row. */
internal class HomeHomeClosure2x1x1x1x1x1x1x2x1x2x3x1x1x4(
    private val mainActivity: MainActivity,
    private val darkmode: AtomicReference<MutableState<Boolean>?>,
    private val theme: AtomicReference<MutableState<String>?>,
    private val share_pref_valueis: AtomicReference<MutableState<String>?>,
    private val fonterFamily: AtomicReference<MutableState<FontFamily>?>,
    private val sliderPosition: AtomicReference<MutableState<Float>?>,
    private val fontSpacing: AtomicReference<MutableState<Float>?>,
    private val lineheight: AtomicReference<MutableState<Float>?>,
    private val theme_statusbar: AtomicReference<MutableState<Int>?>,
    private val themefiveLazyRowstate: AtomicReference<LazyListState?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Writes false first, and darkmode takes the read-back value, which decides the arm of the
        // status-bar choice below.
        utils.sharedHelper.putBoolean(mainActivity, utils.dark, false)
        darkmode.get()!!.value = utils.sharedHelper.getBoolean(mainActivity, utils.dark)

        // Three possible defaults: APPTYPE 1 with APPTHEME 5 gives "#043153", APPTYPE 1 with any
        // other theme gives "#3e54af", and any other APPTYPE gives "#009000".
        val theme_set = if (utils.APPTYPE == 1) if (utils.APPTHEME == 5) "#043153" else "#3e54af" else "#009000"
        utils.sharedHelper.putString(mainActivity, utils.theme, theme_set)
        theme.get()!!.value = utils.sharedHelper.getString(mainActivity, utils.theme)!!

        val font = "Euphemia"
        utils.sharedHelper.putString(mainActivity, utils.fontis, font)
        share_pref_valueis.get()!!.value = utils.sharedHelper.getString(mainActivity, utils.fontis)
        // With a matching read, the stored "Euphemia" takes the first branch and loads
        // R.font.regular; any unlisted name falls through to gillsansmedium.
        fonterFamily.get()!!.value = if (share_pref_valueis.get()!!.value == "Euphemia") FontFamily(Font(R.font.regular))
        else if (share_pref_valueis.get()!!.value == "Athelas") FontFamily(Font(R.font.athelasregular))
        else if (share_pref_valueis.get()!!.value == "PlayfairDisplay") FontFamily(Font(R.font.playfairdisplayregular))
        else if (share_pref_valueis.get()!!.value == "OpenSans") FontFamily(Font(R.font.opensans))
        else if (share_pref_valueis.get()!!.value == "AmericanTypewriter") FontFamily(Font(R.font.americantypewriterregular))
        else if (share_pref_valueis.get()!!.value == "FlamaSemicondensed") FontFamily(Font(R.font.flamasemicondensed))
        else if (share_pref_valueis.get()!!.value == "Kohinoordevanagar") FontFamily(Font(R.font.kohinoordevanagariregular))
        else FontFamily(Font(R.font.gillsansmedium))
        // Values are stored as strings and parsed back with toFloat below, so a non-numeric string
        // would throw NumberFormatException. The keys pair as written: "font_space" holds
        // utils.letterlinespacing and "letterspace" holds utils.lineHightspacing.
        utils.sharedHelper.putString(mainActivity, "textsize", utils.textcontent.toString())
        utils.sharedHelper.putString(mainActivity, "font_space", utils.letterlinespacing.toString())
        utils.sharedHelper.putString(mainActivity, "letterspace", utils.lineHightspacing.toString())

        sliderPosition.get()!!.value = utils.sharedHelper.getString(mainActivity, "textsize")!!.toFloat()
        fontSpacing.get()!!.value = utils.sharedHelper.getString(mainActivity, "font_space")!!.toFloat()
        lineheight.get()!!.value = utils.sharedHelper.getString(mainActivity, "letterspace")!!.toFloat()

        // Both arms compare the theme against the same twelve strings, and a non-matching theme
        // falls back by APPTYPE and APPTHEME. For example, with APPTYPE 1 and APPTHEME 5, the
        // default "#043153" matches none of the twelve, so the result is R.color.theme12. With
        // APPTYPE 2, "#009000" gives R.color.theme15.
        theme_statusbar.get()!!.value = if (darkmode.get()!!.value) { if (theme.get()!!.value== "#4083F2"){ R.color.theme1 }
        else if (theme.get()!!.value== "#3B7A57"){ R.color.theme2 }
        else  if (theme.get()!!.value== "#90265E"){ R.color.theme3 }
        else  if (theme.get()!!.value== "#505050"){ R.color.theme4 }
        else if (theme.get()!!.value== "#3C99BA"){ R.color.theme5 }
        else if (theme.get()!!.value== "#8B777A"){ R.color.theme6 }
        else  if (theme.get()!!.value== "#6A33A4"){ R.color.theme7 }
        else if (theme.get()!!.value== "#1B635F"){ R.color.theme8 }
        else if (theme.get()!!.value== "#1B3C63"){ R.color.theme9}
        else if (theme.get()!!.value== "#CC006E"){ R.color.theme10}
        else if (theme.get()!!.value== "#7D8A00"){ R.color.theme13}
        else if (theme.get()!!.value== "#AA47BA"){ R.color.theme14}
        else if (utils.APPTYPE == 1) { if (utils.APPTHEME == 5) R.color.theme12 else R.color.theme11 }
        else R.color.theme15 }
        else { if (theme.get()!!.value== "#4083F2"){ R.color.theme1 }
        else if (theme.get()!!.value== "#3B7A57"){ R.color.theme2 }
        else  if (theme.get()!!.value== "#90265E"){ R.color.theme3 }
        else  if (theme.get()!!.value== "#505050"){ R.color.theme4 }
        else if (theme.get()!!.value== "#3C99BA"){ R.color.theme5 }
        else if (theme.get()!!.value== "#8B777A"){ R.color.theme6 }
        else  if (theme.get()!!.value== "#6A33A4"){ R.color.theme7 }
        else if (theme.get()!!.value== "#1B635F"){ R.color.theme8 }
        else if (theme.get()!!.value== "#1B3C63"){ R.color.theme9}
        else if (theme.get()!!.value== "#CC006E"){ R.color.theme10}
        else if (theme.get()!!.value== "#7D8A00"){ R.color.theme13}
        else if (theme.get()!!.value== "#AA47BA"){ R.color.theme14}
        else if (utils.APPTYPE == 1) { if (utils.APPTHEME == 5) R.color.theme12 else R.color.theme11 }
        else R.color.theme15 }

        // Scrolls only after every state is set, so cancelling during the scroll still leaves all
        // defaults applied.
        themefiveLazyRowstate.get()!!.animateScrollToItem(1)
    }
}
