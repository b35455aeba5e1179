/*
 * Click handler for one theme swatch. In night mode it only shows a toast refusing the change.
 * Otherwise it sets the theme state to utils.color_popup[index] and saves that string under
 * utils.theme through sharedHelper.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import java.util.concurrent.atomic.AtomicReference

@Suppress("LocalVariableName", "PropertyName")
internal class HomeHomeClosure6x1x1x2x1x1( private val darkmode: AtomicReference<MutableState<Boolean>?>, private val mainActivity: MainActivity, private val theme: AtomicReference<MutableState<String>?>,
                                  private val index: Int): Function0<Unit> {
    override fun invoke() {


        if (darkmode.get()!!.value) {
            utils.ToastMessage(
                mainActivity,
                mainActivity.resources.getString(R.string.you_can_not_change_the_theme_color_if_you_are_in_night_mode)
            )
        } else {
            // index must lie within utils.color_popup, or this line throws before anything is
            // saved.
            theme.get()!!.value = utils.color_popup[index]
            utils.sharedHelper.putString(
                mainActivity,
                utils.theme,
                utils.color_popup[index]
            )

        }
    }
}
