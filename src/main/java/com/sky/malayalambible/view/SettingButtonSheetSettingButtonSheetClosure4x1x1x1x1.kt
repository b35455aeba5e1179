/*
 * Carries out the action for one row of a settings bottom sheet, chosen by the row number passed
 * in, when the instance is invoked as a no-argument function. Each branch writes to
 * `utils.sharedHelper` preferences and then reads the value back into the shared Compose
 * `MutableState` holders, so the screen shows what was stored. Other branches open dialogs or
 * sheets by raising flags, navigate with the `NavController`, or start an external view `Intent`.
 * The reference holders wrapped in `AtomicReference` must be set before rows 3 and 6 are tapped,
 * because those branches unwrap them with `!!`.
 */
package com.sky.malayalambible.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.navigation.NavController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.navigation.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference

// Handles a tap on the settings row at [index].
class SettingButtonSheetSettingButtonSheetClosure4x1x1x1x1(
    val index : Int,
    val intent: Intent,
    val darkmode: MutableState<Boolean>,
    val mainActivity: MainActivity,
    val themeStatusbar: MutableState<Int>,
    val theme : MutableState<String>,
    val coroutineScope: CoroutineScope,
    val themeOpen : MutableState<Boolean>,
    val houre : AtomicReference<MutableState<Int>?>,
    val minites : AtomicReference<MutableState<Int>?>,
    val timstramp : AtomicReference<MutableState<Long>?>,
    val sharePrefValueis : MutableState<String>,
    val fonterFamily : MutableState<FontFamily>,
    val sliderPosition : MutableState<Float>,
    val fontSpacing : MutableState<Float>,
    val lineheight : MutableState<Float>,
    val navController : NavController,
    val rateUs : AtomicReference<MutableState<Boolean>?>,
    val modalBottomSheetState: ModalBottomSheetState,
    val modalBottomSheetStateFont: ModalBottomSheetState
)
    : () -> Unit {

    /**
     * Index values 0 to 8 each map to one action. Any other index matches no branch and does
     * nothing.
     */
    override fun invoke() {
        // Status-bar colour rule used in rows 0 and 4: a known theme hex string maps to a matching
        // `R.color.themeN`. Any other string falls back to theme12 when APPTYPE is 1 and APPTHEME
        // is 5, to theme11 for other APPTHEME values when APPTYPE is 1, and to theme15 otherwise.
        when (index) {
            // Toggles dark mode. The stored flag is set to the opposite of the current state, then
            // read back into `darkmode`.
            0 -> {
                // Records the dark-mode value as it was before the toggle in the shared `intent`.
                intent.putExtra("darkmode", darkmode.value)
                if (!darkmode.value) {
                    // Going from light to dark. The flag read back is true, so the `if` below
                    // normally picks black and the theme table is only reached if the helper
                    // returns something else.
                    utils.sharedHelper.putBoolean(mainActivity, utils.dark,true)
                    darkmode.value = utils.sharedHelper.getBoolean(mainActivity, utils.dark)
                    // Example: darkmode was false, so it becomes true and the status bar is set to
                    // `R.color.black`.
                    themeStatusbar.value = if (darkmode.value) {
                        R.color.black
                    } else {
                        when (theme.value) {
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
                                // Unknown theme string fallback. For example, APPTYPE 1 with
                                // APPTHEME 5 gives theme12.
                                if (utils.APPTYPE == 1)
                                {
                                    if (utils.APPTHEME == 5) {
                                        R.color.theme12
                                    } else {
                                        R.color.theme11
                                    }
                                }
                                else
                                {
                                    R.color.theme15
                                }
                            }
                        }
                    }
                } else {
                    // Going from dark to light. The read-back value is normally false, so the
                    // theme colour chain below is used.
                    utils.sharedHelper.putBoolean(mainActivity, utils.dark,false)
                    darkmode.value = utils.sharedHelper.getBoolean(mainActivity, utils.dark)
                    // Example: with theme "#3B7A57" the chain returns `R.color.theme2`.
                    themeStatusbar.value = if (darkmode.value) {
                        R.color.black
                    } else if (theme.value == "#4083F2") {
                        R.color.theme1
                    } else if (theme.value == "#3B7A57") {
                        R.color.theme2
                    } else if (theme.value == "#90265E") {
                        R.color.theme3
                    } else if (theme.value == "#505050") {
                        R.color.theme4
                    } else if (theme.value == "#3C99BA") {
                        R.color.theme5
                    } else if (theme.value == "#8B777A") {
                        R.color.theme6
                    } else if (theme.value == "#6A33A4") {
                        R.color.theme7
                    } else if (theme.value == "#1B635F") {
                        R.color.theme8
                    } else if (theme.value == "#1B3C63") {
                        R.color.theme9
                    } else if (theme.value == "#CC006E") {
                        R.color.theme10
                    }  else if (theme.value == "#7D8A00") {
                        R.color.theme13
                    }  else if (theme.value == "#AA47BA") {
                        R.color.theme14
                    }
                    else {
                        // Same fallback as in the light-to-dark branch, keyed on APPTYPE and then
                        // APPTHEME.
                        if (utils.APPTYPE == 1)
                        {
                            if (utils.APPTHEME == 5)
                            {
                                R.color.theme12
                            }else {
                                R.color.theme11
                            }
                        }
                        else
                        {
                            R.color.theme15
                        }

                    }
                }
            }
            1 ->{
                // Runs the `SettingButtonSheetSettingButtonSheetClosure4x1x1x1x1x1` block in
                // `coroutineScope`, handing it both bottom-sheet states. It launches rather than
                // calling directly because sheet state changes are suspending.
                coroutineScope.launch(
                    block = SettingButtonSheetSettingButtonSheetClosure4x1x1x1x1x1(modalBottomSheetState, modalBottomSheetStateFont)
                )
            }
            // Raises the flag that the composable observes to show the theme chooser.
            2 -> themeOpen.value = true
            // Loads the saved reminder hour and minute into the shared states, then hands them to
            // `NotfiicationTime` with the timestamp state.
            3 -> {
                // All three `AtomicReference` holders must already contain a state, or `!!` throws
                // `NullPointerException` here or on the next lines.
                houre.get()!!.value = utils.sharedHelper.getInt(mainActivity, utils.hour)
                minites.get()!!.value = utils.sharedHelper.getInt(mainActivity, utils.minities)
                NotfiicationTime(mainActivity,houre.get()!!,minites.get()!!,timstramp.get()!!)
            }

            // Resets appearance settings to their defaults, always writing to preferences first
            // and reading each value back into its state.
            4 -> {
               utils.sharedHelper.putBoolean(mainActivity, utils.dark, false)
               darkmode.value = utils.sharedHelper.getBoolean(mainActivity, utils.dark)
               // The default theme string depends on the build flavour flags. APPTYPE 1 with
               // APPTHEME 5 gives "#043153", other APPTHEME values give "#3e54af", and any other
               // APPTYPE gives "#009000".
               utils.sharedHelper.putString(mainActivity, utils.theme,if (utils.APPTYPE == 1){
                   if (utils.APPTHEME == 5){
                       "#043153"
                   }else{
                       "#3e54af"
                   }
               }else{
                   "#009000"
               })
                // `!!` requires the helper to return the string that was just written. A null
                // result would throw.
                theme.value = utils.sharedHelper.getString(mainActivity, utils.theme)!!
                utils.sharedHelper.putString(mainActivity, utils.fontis, "Euphemia")
                sharePrefValueis.value = utils.sharedHelper.getString(mainActivity, utils.fontis)
                // Maps the stored font name to a font resource, with "Euphemia" giving
                // `R.font.regular`. Any unlisted name falls through to Gill Sans medium.
                fonterFamily.value = if (sharePrefValueis.value == "Euphemia") {
                    FontFamily(Font(R.font.regular))
                } else if (sharePrefValueis.value == "Athelas") {
                    FontFamily(Font(R.font.athelasregular))
                } else if (sharePrefValueis.value == "PlayfairDisplay") {
                    FontFamily(Font(R.font.playfairdisplayregular))
                } else if (sharePrefValueis.value == "OpenSans") {
                    FontFamily(Font(R.font.opensans))
                } else if ( sharePrefValueis.value == "AmericanTypewriter") {
                    FontFamily(Font(R.font.americantypewriterregular))
                } else if ( sharePrefValueis.value == "FlamaSemicondensed") {
                    FontFamily(Font(R.font.flamasemicondensed))
                }else if ( sharePrefValueis.value == "Kohinoordevanagar") {
                    FontFamily(Font(R.font.kohinoordevanagariregular))
                } else {
                    FontFamily(Font(R.font.gillsansmedium))
                }

                // Writes the default text size and spacing from the `utils` fields as strings. The
                // "font_space" key receives `letterlinespacing` and the "letterspace" key receives
                // `lineHightspacing`, in that cross-named order.
                utils.sharedHelper.putString(mainActivity, "textsize", utils.textcontent.toString())
                utils.sharedHelper.putString(mainActivity, "font_space", utils.letterlinespacing.toString())
                utils.sharedHelper.putString(mainActivity, "letterspace", utils.lineHightspacing.toString())
                // Each value is read back and parsed with `toFloat`, so a missing key throws on
                // `!!` and non-numeric text throws `NumberFormatException`.
                sliderPosition.value = utils.sharedHelper.getString(mainActivity, "textsize")!!.toFloat()
                fontSpacing.value = utils.sharedHelper.getString(mainActivity, "font_space")!!.toFloat()
                lineheight.value = utils.sharedHelper.getString(mainActivity, "letterspace")!!.toFloat()
                // Both branches of this `if` use the same theme table, so after a reset the status
                // bar follows the theme colour even if dark mode reads back as true.
                themeStatusbar.value = if (darkmode.value) {
                    // Example: the reset theme "#043153" is not in this table, so APPTYPE 1 with
                    // APPTHEME 5 falls through to theme12. Likewise "#3e54af" gives theme11 and
                    // "#009000" gives theme15.
                    if (theme.value == "#4083F2") {
                        R.color.theme1
                    } else if (theme.value == "#3B7A57") {
                        R.color.theme2
                    } else if (theme.value == "#90265E") {
                        R.color.theme3
                    } else if (theme.value == "#505050") {
                        R.color.theme4
                    } else if (theme.value == "#3C99BA") {
                        R.color.theme5
                    } else if (theme.value == "#8B777A") {
                        R.color.theme6
                    } else if (theme.value == "#6A33A4") {
                        R.color.theme7
                    } else if (theme.value == "#1B635F") {
                        R.color.theme8
                    } else if (theme.value == "#1B3C63") {
                        R.color.theme9
                    } else if (theme.value == "#CC006E") {
                        R.color.theme10
                    }else if (theme.value == "#7D8A00") {
                      R.color.theme13
                  }else if (theme.value == "#AA47BA") {
                        R.color.theme14
                  }else {
                        // Fallback for the reset theme strings, which are not listed above.
                        if (utils.APPTYPE == 1)
                        {
                            if (utils.APPTHEME == 5)
                            {
                                R.color.theme12
                            }else {
                                R.color.theme11
                            }
                        }
                        else
                        {
                            R.color.theme15
                        }
                    }
                } else {
                    // Identical chain to the dark branch above. Any change to the theme-to-colour
                    // mapping must be made in both.
                    if (theme.value == "#4083F2") {
                        R.color.theme1
                    } else if (theme.value == "#3B7A57") {
                        R.color.theme2
                    } else if (theme.value == "#90265E") {
                        R.color.theme3
                    } else if (theme.value == "#505050") {
                        R.color.theme4
                    } else if (theme.value == "#3C99BA") {
                        R.color.theme5
                    } else if (theme.value == "#8B777A") {
                        R.color.theme6
                    } else if (theme.value == "#6A33A4") {
                        R.color.theme7
                    } else if (theme.value == "#1B635F") {
                        R.color.theme8
                    } else if (theme.value == "#1B3C63") {
                        R.color.theme9
                    } else if (theme.value == "#CC006E") {
                        R.color.theme10
                    }else if (theme.value == "#7D8A00") {
                        R.color.theme13
                    }else if (theme.value == "#AA47BA") {
                        R.color.theme14
                    }
                    else {
                        // Same APPTYPE/APPTHEME fallback as every other colour chain in this
                        // method.
                        if (utils.APPTYPE == 1)
                        {
                            if (utils.APPTHEME == 5)
                            {
                                R.color.theme12
                            }else {
                                R.color.theme11
                            }
                        }
                        else
                        {
                            R.color.theme15
                        }
                    }
                }
            }
            // Feedback is only opened while a connection is available. Otherwise a localized toast
            // is shown and nothing navigates.
            5 ->{
                if (mainActivity.checkForInternet()) {
                    // Appends the "/bottomSheet" segment to the feedback route, so the destination
                    // must declare a route with that trailing argument.
                    navController.navigate(Screen.feedback.route + "/bottomSheet")
                } else {
                    utils.ToastMessage(mainActivity, mainActivity.resources.getString(R.string.Please_check_your_internet_Connection))
                }
            }
            // Sets the rate-us flag so the observing composable can react. The holder must be set,
            // or `!!` throws.
            6 -> rateUs.get()!!.value = true
            // Navigates to the About Us screen without any connectivity check.
            7 -> { navController.navigate(Screen.AboutUs.route)}
            8 -> {
                // Selects the developer page URL from APPTYPE and APPTHEME. For APPTYPE 1,
                // APPTHEME values 5 and 4 share one page, 2 has its own, and any other value uses
                // a third. Any other APPTYPE uses the same page as 5 and 4.
                val pageurl = if (utils.APPTYPE == 1){
                    when (utils.APPTHEME) {
                        5 -> {
                            "https://play.google.com/store/apps/developer?id=Sample+Studio"
                        }
                        4 -> {
                            "https://play.google.com/store/apps/developer?id=Sample+Studio"
                        }
                        2 -> {
                            "https://play.google.com/store/apps/developer?id=Demo+Publisher"
                        }
                        else -> {
                            "https://play.google.com/store/apps/developer?id=Example+Apps"
                        }
                    }
                }else{
                    "https://play.google.com/store/apps/developer?id=Sample+Studio"
                }
                // First tries a direct `ACTION_VIEW` for the URL.
                try {
                    mainActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(pageurl)))
                } catch (e: ActivityNotFoundException) {
                    // If no activity handles the direct intent, it retries through a chooser with
                    // no title. This second call is outside the `try`, so a failure here
                    // propagates to the caller.
                    mainActivity.startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, Uri.parse(pageurl)), null))

                }
            }

        }
    }

}
