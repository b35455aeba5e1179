/*
 * Handles a tap on one home-menu icon by reading that icon's id from the shared settings list and
 * running the matching action. Most ids navigate through the NavController to a route on Screen.
 * Some first set flags in utils or in stored preferences. Others flip a shared MutableState,
 * launch a coroutine on the shared scope to move the pager or open a modal bottom sheet, or start
 * an external activity. The subscription entry reads stored values and day counts to choose
 * between several sheets and the subscription screen.
 */
package com.sky.malayalambible.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.google.accompanist.pager.ExperimentalPagerApi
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
 * A no-argument function object holding everything one menu item's click needs. Each
 * AtomicReference it holds is read with !! when used, so it must hold a value by then or a
 * NullPointerException is thrown.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalPagerApi::class)
internal class MenuScreenHomeMenuscreenHomeClosure2x1x2x1x1x1(
    private val iconsSetting: AtomicReference<ArrayList<SettingEntity>?>,
    private val index: Int,
    private val scope: AtomicReference<CoroutineScope?>,
    private val mainActivity: MainActivity,
    private val menuscreenToHomeLoader: AtomicReference<MutableState<Boolean>?>,
    private val navController: NavController,
    private val rateUs: AtomicReference<MutableState<Boolean>?>,
    private val booknames: ModalBottomSheetState,
    private val pagerState: PagerState,
    private val modalBottomSheetStates: AtomicReference<ModalBottomSheetState?>
) : () -> Unit {
    /**
     * Returns right after the chosen branch finishes, so only one action runs per tap.
     */
    override fun invoke() {
        // index must be a valid position in the settings list. An id with no branch below does
        // nothing.
        when (iconsSetting.get()!![index].id) {
            1 -> {
                // The sheet is shown 500 ms later through the main-thread Handler, so the pager
                // coroutine launched just after this starts before the sheet opens.
                Handler(Looper.getMainLooper()).postDelayed({
                    scope.get()!!.launch { booknames.show() }
                }, 500)
                scope.get()!!.launch(block = MenuScreenHomeMenuscreenHomeClosure2x1x2x1x1x1x2(pagerState))
                return
            }

            // Same sequence as id 1, with a different pager coroutine.
            2 -> {
                Handler(Looper.getMainLooper()).postDelayed({
                    scope.get()!!.launch { booknames.show() }
                }, 500)
                scope.get()!!.launch(block = MenuScreenHomeMenuscreenHomeClosure2x1x2x1x1x1x4(pagerState))
                return
            }

            // Same sequence again, with its own pager coroutine.
            3 -> {
                Handler(Looper.getMainLooper()).postDelayed({
                    scope.get()!!.launch { booknames.show() }
                }, 500)
                scope.get()!!.launch(block = MenuScreenHomeMenuscreenHomeClosure2x1x2x1x1x1x6(pagerState))
                return
            }

            4 -> {

                // The stored flag is written before the loader shows and before navigation.
                utils.sharedHelper.putBoolean(mainActivity, "onetimeshowhomescreen", true)

                // The loader state changes at once. Navigation is posted 500 ms later, so the
                // loader is visible before the route changes.
                menuscreenToHomeLoader.get()!!.value = true

                Handler(Looper.getMainLooper()).postDelayed({
                    navController.navigate(Screen.home.route + "/null /null /null /null")
                }, 500)
                return
            }
            5 -> {
                // These utils values are set before navigating, so the quotes screen reads them
                // already set.
                utils.backpress = "QuotesBack"
                utils.im = false

                utils.textqu = false
                navController.navigate(route = Screen.quotes.route)
                return
            }
            6 -> {
                // Same pattern as quotes: the back-press marker and flag are set before the route
                // changes.
                utils.backpress = "videoBack"
                utils.res = false
                navController.navigate(route = Screen.videocategory.route)
                return
            }
            7 -> {
                utils.backpress = "Wallaper"
                navController.navigate(route = Screen.wallpapercat.route)
                return
            }
            8 -> {
                navController.navigate(route = Screen.search.route)
                return
            }
            9 -> {
                navController.navigate(route = Screen.daily_verse.route)
                return
            }

            10 -> {
                utils.backpress = "Myliberary"
                utils.myLibraryFav_Screen =0
                navController.navigate(route = Screen.mylib.route)
                return
            }

            11 -> {
                navController.navigate(route = Screen.CalendarScreen.route)
                return
            }
            12 -> {
                // Without a connection the feedback screen is never opened and a localized toast
                // is shown instead.
                if (checkForInternet(mainActivity)) {
                    navController.navigate(Screen.feedback.route + "/" + "bottomSheet")
                } else {
                    utils.ToastMessage(
                        mainActivity, mainActivity.resources
                            .getString(R.string.Please_check_your_internet_Connection)
                    )
                }
                return
            }
            13 -> {
                // Only sets the shared state to true. No navigation or coroutine happens here.
                rateUs.get()!!.value = true
                return
            }
            14 -> {
                navController.navigate(Screen.AboutUs.route)
                return
            }
            15 -> {


                // The developer listing address depends on utils.APPTHEME: 2 and 4 have their own
                // entries, and every other value uses the default.
                val moreapp_url = when (utils.APPTHEME) {
                    2 -> "https://play.google.com/store/apps/developer?id=Sample+Studio"
                    4 -> "https://play.google.com/store/apps/developer?id=Demo+Apps"
                    else -> "https://play.google.com/store/apps/developer?id=Placeholder+Dev"
                }
                // If no installed app can handle ACTION_VIEW for the address, the exception is
                // caught and a toast replaces the crash.
                try {
                    mainActivity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(moreapp_url)
                        )
                    )

                } catch (e: ActivityNotFoundException) {
                    utils.ToastMessage(mainActivity, "No app found to open this link")
                }
                return
            }
            16 -> {
                // The stored ads/subscription state decides which sheet or screen is shown
                if (utils.sharedHelper.getInt(mainActivity, "subcribtion_rewared_ads_enable") == 1) {
                    // Mode 1: aa is the day count from utils.getCountOfDays between today and the
                    // stored validity time, formatted as dd-MM-yyyy.
                    val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                    val aa = utils.getCountOfDays(
                        utils.CurrentDate(),
                        sdf.format(
                            utils.sharedHelper.getLong(
                                mainActivity,
                                "subcribtion_valid"
                            )
                        ),
                        "dd-MM-yyyy"
                    )
                    // For example, aa = 2 opens sheet x8, aa = 7 opens sheet x9, and aa = -1 falls
                    // through to the reset below.
                    if (0.toLong() <= aa && aa < 4.toLong()) {
                        scope.get()!!.launch(block = MenuScreenHomeMenuscreenHomeClosure2x1x2x1x1x1x8(modalBottomSheetStates))
                    } else if (aa >= 4) {
                        scope.get()!!.launch(block = MenuScreenHomeMenuscreenHomeClosure2x1x2x1x1x1x9(modalBottomSheetStates))
                    } else {
                        // A negative count clears both the stored mode and the subscription flag,
                        // then opens the subscription screen.
                        utils.sharedHelper.putInt(mainActivity, "subcribtion_rewared_ads_enable", 0)
                        utils.sharedHelper.putBoolean(mainActivity, utils.subscriptionEnable, false)
                        navController.navigate(route = Screen.subscription.route)
                    }
                } else if (utils.sharedHelper.getInt(mainActivity, "subcribtion_rewared_ads_enable") == 2) {
                    // Mode 2 formats the current date once and reuses it for both day counts.
                    val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                    val currentDate = utils.CurrentDate()
                    val aa = utils.getCountOfDays(
                        currentDate,
                        sdf.format(
                            utils.sharedHelper.getLong(
                                mainActivity,
                                "subcribtion_valid"
                            )
                        ),
                        "dd-MM-yyyy"
                    )
                    // pp counts from the stored purchase time to today, with the argument order
                    // swapped compared to aa.
                    val pp = utils.getCountOfDays(
                        sdf.format(
                            utils.sharedHelper.getLong(
                                mainActivity,
                                "subcribtion_purchage_time"
                            )
                        ), currentDate, "dd-MM-yyyy"
                    )

                    // A negative pp opens sheet x10 without checking the validity time.
                    if (pp < 0) {
                        scope.get()!!.launch(block = MenuScreenHomeMenuscreenHomeClosure2x1x2x1x1x1x10(modalBottomSheetStates))
                    } else {
                        // A stored validity of 0L skips the aa check and opens sheet x12.
                        if (utils.sharedHelper.getLong(mainActivity, "subcribtion_valid") != 0L) {
                            // For example, aa = -3 resets the stored mode and flag and opens the
                            // subscription screen, while aa = 0 opens sheet x11.
                            if (aa <= -1) {
                                utils.sharedHelper.putInt(
                                    mainActivity,
                                    "subcribtion_rewared_ads_enable",
                                    0
                                )
                                utils.sharedHelper.putBoolean(mainActivity, utils.subscriptionEnable, false)
                                navController.navigate(route = Screen.subscription.route)
                            } else {
                                scope.get()!!.launch(block = MenuScreenHomeMenuscreenHomeClosure2x1x2x1x1x1x11(modalBottomSheetStates))
                            }
                        } else {
                            scope.get()!!.launch(
                                block = MenuScreenHomeMenuscreenHomeClosure2x1x2x1x1x1x12(modalBottomSheetStates)
                            )
                        }
                    }
                } else {
                    // Any other stored mode, including 0 after a reset above, goes straight to the
                    // subscription screen.
                    navController.navigate(route = Screen.subscription.route)
                }


            }
        }
    }
}
