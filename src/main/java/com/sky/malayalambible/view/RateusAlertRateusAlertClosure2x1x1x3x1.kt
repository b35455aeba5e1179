/*
 * Dismisses the rating dialog: it sets the popup-interaction flag, writes OnReatingPopup only when
 * screen is "Auto", and saves the current date as First_time_launch_date. It then hides the dialog
 * and resets the choice to -1, so the next opening starts with nothing picked.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import com.sky.malayalambible.MainActivity
import java.util.concurrent.atomic.AtomicReference

internal class RateusAlertRateusAlertClosure2x1x1x3x1(
    private val screen: String,
    private val mainActivity: MainActivity,
    private val rateUs: MutableState<Boolean>,
    private val demo: AtomicReference<MutableState<Int>?>
) : () -> Unit {
    override fun invoke() {
        utils.solve_popup_intercation = true
        if (screen == "Auto") {
            utils.sharedHelper.putBoolean(mainActivity, "OnReatingPopup", true)
        }

        utils.sharedHelper.putString(mainActivity, "First_time_launch_date", utils.CurrentDate())
        rateUs.value = false
        demo.get()!!.value = -1
    }
}
