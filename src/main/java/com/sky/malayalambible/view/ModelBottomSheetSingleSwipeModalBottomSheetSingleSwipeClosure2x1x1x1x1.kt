/*
 * Maps the id of the tapped icon setting to one action: launching one of eight coroutine blocks on
 * the shared scope, or resetting some utils flags and navigating to a screen. Instances are called
 * with no arguments as a Function0 and read the icon list through the AtomicReference at click
 * time, so the list in place at the moment of the tap is the one used. Id 10 is the most involved
 * case. It reads the "subcribtion_rewared_ads_enable" flag and stored timestamps from
 * utils.sharedHelper and turns them into day counts. From those it picks a sheet block, the
 * subscription screen, or a no-internet toast.
 */
package com.sky.malayalambible.view

import androidx.compose.material.ModalBottomSheetState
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

// Click handler for the menu icon at [index] in the bottom sheet
internal class ModelBottomSheetSingleSwipeModalBottomSheetSingleSwipeClosure2x1x1x1x1(
    private val iconsSetting: AtomicReference<ArrayList<SettingEntity>?>,
    private val index: Int,
    private val coroutineScope: CoroutineScope,
    private val navController: NavController,
    private val activity: MainActivity,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val pagerState: PagerState,
    private val booknames: ModalBottomSheetState
) : Function0<Unit> {
    /**
     * Requires iconsSetting to hold a non-null list with an entry at index, otherwise get()!! or
     * the indexing throws. An id outside 1 to 12 matches no branch, so the tap does nothing.
     */
    override fun invoke() {
        when (iconsSetting.get()!![index].id) {
            1 -> {
                // launch returns at once and the block runs later on coroutineScope, so this
                // handler finishes before the block does. Ids 1, 2 and 11 pass the block the same
                // scope, both sheet states and pagerState.
                coroutineScope.launch(
                    block = ModelBottomSheetSingleSwipeModalBottomSheetSingleSwipeClosure2x1x1x1x1x1(modalBottomSheetState,pagerState,coroutineScope,booknames)
                )
            }
            2 -> {
                coroutineScope.launch(
                    block = ModelBottomSheetSingleSwipeModalBottomSheetSingleSwipeClosure2x1x1x1x1x2(modalBottomSheetState,pagerState,coroutineScope,booknames)
                )
            }
            3 -> {
                // Both flags are cleared before navigate, so they already hold false when the
                // quotes route is reached.
                utils.im = false
                utils.textqu = false
                navController.navigate(Screen.quotes.route)
            }
            4 -> {
                utils.res = false
                navController.navigate(Screen.videocategory.route)
            }
            5 -> {
                navController.navigate(Screen.wallpapercat.route)
            }
            6 -> {
                navController.navigate(Screen.search.route)
            }

            7 -> {
                navController.navigate(Screen.daily_verse.route)
            }
            8 -> {
                // Set to 0 on every tap of this icon before mylib is reached.
                utils.myLibraryFav_Screen = 0
                navController.navigate(Screen.mylib.route)
            }
            9 -> {
                navController.navigate(Screen.CalendarScreen.route)
            }
            10 -> {
                // A flag of 1, 2 or anything else selects one of three branches, and only 1 and 2
                // look at stored dates.
                if (utils.sharedHelper.getInt(activity, "subcribtion_rewared_ads_enable") == 1) {
                    // Formatting the stored millisecond timestamp as "dd-MM-yyyy" drops the time
                    // of day, so the count compares whole calendar dates in the default locale.
                    val soonDate = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                    val today = utils.CurrentDate()
                    val pending =
                        utils.getCountOfDays(
                            today,
                            soonDate.format(utils.sharedHelper.getLong(activity, "subcribtion_valid")),
                            "dd-MM-yyyy"
                        )
                    // For example, a count of 2 launches the x3 block, 5 launches x4, and -1 falls
                    // to the last branch.
                    if (pending in 0..3) {
                        coroutineScope.launch(
                            block = ModelBottomSheetSingleSwipeModalBottomSheetSingleSwipeClosure2x1x1x1x1x3(modalBottomSheetState)
                        )
                    } else if (pending >= 4) {
                        coroutineScope.launch(
                            block = ModelBottomSheetSingleSwipeModalBottomSheetSingleSwipeClosure2x1x1x1x1x4(modalBottomSheetState)
                        )
                    } else {
                        // The flag is reset to 0 only when checkForInternet returns true.
                        // Otherwise it stays 1, a toast is shown, and the next tap reaches this
                        // branch again.
                        if (checkForInternet(activity)) {
                            utils.sharedHelper.putInt(activity, "subcribtion_rewared_ads_enable", 0)
                            navController.navigate(Screen.subscription.route)
                        } else {
                            utils.ToastMessage(
                                activity,
                                activity.resources.getString(R.string.no_internet_desc)
                            )
                        }
                    }
                } else if (utils.sharedHelper.getInt(activity, "subcribtion_rewared_ads_enable") == 2) {
                    val soonDate = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                    val today = utils.CurrentDate()
                    val pending =
                        utils.getCountOfDays(
                            today,
                            soonDate.format(utils.sharedHelper.getLong(activity, "subcribtion_valid")),
                            "dd-MM-yyyy"
                        )
                    // The arguments are in the opposite order from pending, counting from the
                    // purchase date to today. A negative result launches x5 before the valid date
                    // is checked at all.
                    val Purchage = utils.getCountOfDays(
                        soonDate.format(
                            utils.sharedHelper.getLong(activity, "subcribtion_purchage_time")
                        ), today, "dd-MM-yyyy"
                    )
                    if (Purchage < 0) {
                        coroutineScope.launch(
                            block = ModelBottomSheetSingleSwipeModalBottomSheetSingleSwipeClosure2x1x1x1x1x5(modalBottomSheetState)
                        )
                    } else {
                        // A stored valid value of exactly 0 skips the pending test and launches
                        // x7, even though pending was already computed from it above.
                        if (utils.sharedHelper.getLong(activity, "subcribtion_valid") != 0L) {
                            // For example, a count of -1 or lower, with checkForInternet true,
                            // clears the flag and opens the subscription route, while 0 or more
                            // launches x6.
                            if (pending <= -1
                            ) {
                                if (checkForInternet(activity)) {
                                    utils.sharedHelper.putInt(activity, "subcribtion_rewared_ads_enable", 0)
                                    navController.navigate(Screen.subscription.route)
                                } else {
                                    utils.ToastMessage(
                                        activity,
                                        activity.resources.getString(R.string.no_internet_desc)
                                    )
                                }

                            } else {
                                coroutineScope.launch(
                                    block = ModelBottomSheetSingleSwipeModalBottomSheetSingleSwipeClosure2x1x1x1x1x6(modalBottomSheetState)
                                )
                            }
                        } else {
                            coroutineScope.launch(
                                block = ModelBottomSheetSingleSwipeModalBottomSheetSingleSwipeClosure2x1x1x1x1x7(modalBottomSheetState)
                            )
                        }
                    }
                } else {
                    // Any other flag value goes straight to the subscription screen when
                    // checkForInternet is true, without reading or changing the flag or the stored
                    // dates.
                    if (checkForInternet(activity)) {
                        navController.navigate(Screen.subscription.route)
                    } else {
                        utils.ToastMessage(
                            activity,
                            activity.resources.getString(R.string.no_internet_desc)
                        )
                    }
                }

            }
            11 -> {
                coroutineScope.launch(
                    block = ModelBottomSheetSingleSwipeModalBottomSheetSingleSwipeClosure2x1x1x1x1x8(modalBottomSheetState,pagerState,coroutineScope,booknames)
                )
            }
            // Navigates without resetting any utils flag first.
            12-> navController.navigate(Screen.miracelHome.route)
        }
    }
}
