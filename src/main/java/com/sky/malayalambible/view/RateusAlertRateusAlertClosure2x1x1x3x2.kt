/*
 * Handles the dialog's submit action, first doing the same bookkeeping as dismissal and then
 * branching on the chosen emoji. With nothing picked it only shows a toast and leaves the dialog
 * open. If the chosen icon's textRate equals the feedback string, it opens the feedback screen as
 * a bottom sheet, but only with a connection. Any other choice closes the dialog and calls
 * openPlayStore with appurl.
 */
package com.sky.malayalambible.view

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.navigation.Screen
import java.util.concurrent.atomic.AtomicReference

internal class RateusAlertRateusAlertClosure2x1x1x3x2(
    private val screen: String,
    private val mainActivity: MainActivity,
    private val demo: AtomicReference<MutableState<Int>?>,
    private val rateusIcons: List<RateusIcon>,
    private val navController: NavController,
    private val rateUs: MutableState<Boolean>,
    private val context: Context,
    private val appurl: AtomicReference<String?>
) : () -> Unit {
    override fun invoke() {
        utils.solve_popup_intercation = true
        if (screen == "Auto") {
            utils.sharedHelper.putBoolean(mainActivity, "OnReatingPopup", true)
        }

        utils.sharedHelper.putString(mainActivity, "First_time_launch_date", utils.CurrentDate())
        // The date is saved before this check, so even a submit with nothing picked updates
        // First_time_launch_date.
        if (demo.get()!!.value == -1) {
            utils.ToastMessage(
                mainActivity,
                mainActivity.resources.getString(R.string.label_click_on_any_one_of_the_emoj_above)
            )
        } else if (
            rateusIcons[demo.get()!!.value].textRate ==
            mainActivity.resources.getString(R.string.feedback)
        ) {
            if (checkForInternet(mainActivity)) {
                navController.navigate(Screen.feedback.route + "/bottomSheet")
                rateUs.value = false
            } else {
                utils.ToastMessage(
                    mainActivity,
                    mainActivity.resources.getString(R.string.Please_check_your_internet_Connection)
                )
                // Without a connection the dialog stays open but the choice is cleared, so the
                // user must pick again.
                demo.get()!!.value = -1
            }
        } else {
            rateUs.value = false
            openPlayStore(appurl, context)
            demo.get()!!.value = -1
        }
    }
}
