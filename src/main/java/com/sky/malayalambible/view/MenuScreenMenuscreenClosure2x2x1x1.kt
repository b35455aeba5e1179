/*
 * Handles a tap on one menu entry by reading that entry's id from the shared settings list at a
 * fixed index and branching on it. Most ids open a screen through the NavController, and some
 * first set a flag in utils or a MutableState. The bottom-sheet ids launch coroutine blocks on the
 * shared scope. Ids 1 and 2 show booknames about 500 ms after the pager block starts. Id 16 reads
 * stored subscription values and either shows the subscription sheet or resets those values and
 * opens the subscription screen.
 */
package com.sky.malayalambible.view

import android.os.Handler
import android.os.Looper
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.google.accompanist.pager.PagerState
import com.sky.malayalambible.Entity.roomEntity.SettingEntity
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.navigation.Screen
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implements () -> Unit, so an instance can serve as a no-argument click callback. The list, scope
 * and states are held in AtomicReferences and read only when invoke runs, and each is dereferenced
 * with !!, so each must hold a value by then.
 */
internal class MenuScreenMenuscreenClosure2x2x1x1(
    private val iconsSetting: AtomicReference<ArrayList<SettingEntity>?>,
    private val index: Int,
    private val scope: AtomicReference<CoroutineScope?>,
    private val menuscreenToHomeLoader: AtomicReference<MutableState<Boolean>?>,
    private val navController: NavController,
    private val rateUs: AtomicReference<MutableState<Boolean>?>,
    private val mainActivity: MainActivity,
    private val booknames: ModalBottomSheetState,
    private val pagerState: PagerState,
    private val modalBottomSheetStates: AtomicReference<ModalBottomSheetState?>,
) : () -> Unit {

    override operator fun invoke() {
        // A null list or an index outside the list throws here. An id that no branch matches does
        // nothing.
        val id = iconsSetting.get()!![index].id
        when (id) {
            1 -> {
                // The delayed runnable runs on the main thread. Only then is the coroutine that
                // calls booknames.show() launched on the shared scope.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    scope.get()!!.launch {
                        booknames.show()
                    }
                }, 500)
                // This launch happens right away, before the 500 ms delay ends, so the pager block
                // is already running when the sheet is shown.
                scope.get()!!.launch(block = MenuScreenMenuscreenClosure2x2x1x1x2(pagerState))
            }

            2 -> {
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    scope.get()!!.launch {
                        booknames.show()
                    }
                }, 500)
                scope.get()!!.launch(block = MenuScreenMenuscreenClosure2x2x1x1x4(pagerState))
            }

            3 -> {
                // Ids 3 and 5 hand scope and booknames to the launched block rather than posting a
                // delayed show here.
                scope.get()!!.launch(
                    block = MenuScreenMenuscreenClosure2x2x1x1x5(pagerState, scope, booknames)
                )
            }

            4 -> {
                // The loader flag is set first, so it is already true during the 500 ms wait
                // before navigation.
                menuscreenToHomeLoader.get()!!.value = true
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    // The home route receives four extra path segments made of the literal text in
                    // this string.
                    navController.navigate(Screen.home.route + "/null /null /null /null")
                }, 500)
            }

            5 -> {
                scope.get()!!.launch(
                    block = MenuScreenMenuscreenClosure2x2x1x1x7(pagerState, scope, booknames)
                )
            }

            6 -> {
                // Each flag is written to utils before navigate is called, so the destination sees
                // the new value.
                utils.im = false
                navController.navigate(Screen.quotes.route)
            }

            7 -> {
                utils.res = false
                navController.navigate(Screen.videocategory.route)
            }

            8 -> {
                navController.navigate(Screen.wallpapercat.route)
            }

            9 -> {
                navController.navigate(Screen.search.route)
            }

            10 -> {
                navController.navigate(Screen.daily_verse.route)
            }

            11 -> {
                utils.myLibraryFav_Screen = 0
                navController.navigate(Screen.mylib.route)
            }

            12 -> {
                navController.navigate(Screen.CalendarScreen.route)
            }

            13 -> {
                // Only flips the state to true. There is no navigation on this branch.
                rateUs.get()!!.value = true
            }

            14 -> {
                navController.navigate(Screen.AboutUs.route)
            }

            15 -> {
                // When offline, a toast with the no_internet_desc string is shown and the current
                // screen stays.
                if (checkForInternet(mainActivity)) {
                    navController.navigate(Screen.feedback.route + "/bottomSheet")
                } else {
                    val msg: String = mainActivity.resources.getString(R.string.no_internet_desc)
                    utils.ToastMessage(mainActivity, msg)
                }
            }

            16 -> {
                // Stored mode 1 and mode 2 take separate paths. Any other value skips straight to
                // the subscription screen.
                if (utils.sharedHelper.getInt(mainActivity, "subcribtion_rewared_ads_enable") == 1) {
                    val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                    val currentDate = utils.CurrentDate()
                    // The stored expiry millis are formatted with the same dd-MM-yyyy pattern as
                    // the current date, so both dates are compared by day only.
                    val subscribedDate = sdf.format(utils.sharedHelper.getLong(mainActivity, "subcribtion_valid"))
                    val subscribedDays = utils.getCountOfDays(currentDate, subscribedDate, "dd-MM-yyyy")

                    // Any non-negative count shows the sheet, because 0..3 and 4 or more behave
                    // the same. Only a negative count, such as -2, falls through to the reset.
                    if (subscribedDays in 0..3) {
                        scope.get()!!.launch {
                            modalBottomSheetStates.get()!!.show()
                        }
                    } else if (subscribedDays >= 4) {
                        scope.get()!!.launch {
                            modalBottomSheetStates.get()!!.show()
                        }
                    } else {
                        // The int mode is set to 0 and the enable flag to false before navigating.
                        // A later tap then reaches the final else.
                        utils.sharedHelper.putInt(mainActivity, "subcribtion_rewared_ads_enable", 0)
                        utils.sharedHelper.putBoolean(mainActivity, utils.subscriptionEnable, false)
                        navController.navigate(Screen.subscription.route)
                    }
                } else if (utils.sharedHelper.getInt(mainActivity, "subcribtion_rewared_ads_enable") == 2) {
                    val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                    val currentDate = utils.CurrentDate()
                    val subscribedDate = sdf.format(utils.sharedHelper.getLong(mainActivity, "subcribtion_valid"))
                    val subscribedDays = utils.getCountOfDays(currentDate, subscribedDate, "dd-MM-yyyy")

                    val currentDateOne = sdf.format(utils.sharedHelper.getLong(mainActivity, "subcribtion_purchage_time"))
                    val currentDates = utils.getCountOfDays(currentDateOne, currentDate, "dd-MM-yyyy")

                    // A negative purchase count launches block 10. A stored expiry of 0L launches
                    // block 12.
                    if (currentDates < 0) {
                        scope.get()!!.launch(block = MenuScreenMenuscreenClosure2x2x1x1x10(modalBottomSheetStates))
                    } else if (utils.sharedHelper.getLong(mainActivity, "subcribtion_valid") != 0L) {
                        // The count is compared with a Long, so -1 or less clears the subscription
                        // and opens the subscription screen.
                        if (subscribedDays <= -1L) {
                            utils.sharedHelper.putInt(mainActivity, "subcribtion_rewared_ads_enable", 0)
                            utils.sharedHelper.putBoolean(mainActivity, utils.subscriptionEnable, false)
                            navController.navigate(Screen.subscription.route)
                        } else {
                            scope.get()!!.launch(block = MenuScreenMenuscreenClosure2x2x1x1x11(modalBottomSheetStates))
                        }
                    } else {
                        scope.get()!!.launch(block = MenuScreenMenuscreenClosure2x2x1x1x12(modalBottomSheetStates))
                    }
                } else {
                    // This branch covers mode 0, including after a reset, and any mode value other
                    // than 1 or 2.
                    navController.navigate(Screen.subscription.route)
                }
            }

            17 -> {
                navController.navigate(Screen.miracelHome.route)
            }
        }
    }
}
