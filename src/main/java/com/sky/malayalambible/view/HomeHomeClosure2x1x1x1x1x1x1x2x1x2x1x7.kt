/*
 * Works as a suspend action. It scrolls the shared list to index 1 and then checks connectivity
 * with checkForInternet on the activity. When that returns true it navigates to the feedback route
 * with a bottomSheet segment. Otherwise it shows a toast with the
 * Please_check_your_internet_Connection string from the activity's resources.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.navigation.NavController

import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.navigation.Screen

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

internal class HomeHomeClosure2x1x1x1x1x1x1x2x1x2x1x7(
    private val lazyListState: AtomicReference<LazyListState?>,
    private val mainActivity: MainActivity,
    private val navController: NavController
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        lazyListState.get()!!.animateScrollToItem(1)
        if (checkForInternet(mainActivity)) {
            // NavController rejects routes that are not in its graph, so the feedback destination
            // must declare a pattern that accepts this extra segment after the slash.
            navController.navigate(Screen.feedback.route + "/" + "bottomSheet")
        } else utils.ToastMessage(
            mainActivity, mainActivity.resources.getString(
                R.string.Please_check_your_internet_Connection
            )
        )
    }
}
