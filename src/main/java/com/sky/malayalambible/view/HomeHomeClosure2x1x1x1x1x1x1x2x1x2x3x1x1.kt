/*
 * Routes a tap, given as a section index and an option number, to one of fourteen follow-up
 * closures, each started as a coroutine on scopelogin so that invoke returns at once. The class
 * holds every AtomicReference-wrapped state holder, plus the pager, the bottom sheet and the
 * navigation controller the screen shares. It hands each closure only the subset that closure
 * takes, and it reads none of those references itself. Sections 7 and 8 pass the same argument
 * sets to parallel groups of closures, and section 7 is reachable only when utils.APPTYPE equals
 * 2.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontFamily
import androidx.navigation.NavController
import com.google.accompanist.pager.PagerState
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch

internal class HomeHomeClosure2x1x1x1x1x1x1x2x1x2x3x1x1(
    private val index: Int,
    private val option: Int,
    private val mainActivity: MainActivity,
    private val darkmode: AtomicReference<MutableState<Boolean>?>,
    private val theme_statusbar: AtomicReference<MutableState<Int>?>,
    private val theme: AtomicReference<MutableState<String>?>,
    private val themefiveLazyRowstate: AtomicReference<LazyListState?>,
    private val themeopen: AtomicReference<MutableState<Boolean>?>,
    private val houre: AtomicReference<MutableState<Int>?>,
    private val minites: AtomicReference<MutableState<Int>?>,
    private val timstramp: AtomicReference<MutableState<Long>?>,
    private val share_pref_valueis: AtomicReference<MutableState<String>?>,
    private val fonterFamily: AtomicReference<MutableState<FontFamily>?>,
    private val sliderPosition: AtomicReference<MutableState<Float>?>,
    private val fontSpacing: AtomicReference<MutableState<Float>?>,
    private val lineheight: AtomicReference<MutableState<Float>?>,
    private val pagerState: PagerState,
    private val booknames: ModalBottomSheetState,
    private val navController: NavController,

    ) : Function0<Unit> {

    /**
     * Any index and option pair without a matching branch launches nothing, so index 1 with option
     * 2, or index 2 with option 3, is a silent no-op.
     */
    override operator fun invoke() {
        // Both conditions must hold. With index 7 but an APPTYPE of 1, this check fails and the 1,
        // 2 and 8 branches don't match either, so control reaches the final else: option 0 would
        // then run the internet check and launch closure x13.
        if (index == 7 && utils.APPTYPE == 2) {
            if (option == 0) {
                // Unlike its sibling branches, this closure is built and invoked inside a wrapping
                // lambda instead of being passed as the launch block, so its invoke runs from
                // within the coroutine body.
                scopelogin.launch {
                    HomeHomeClosure2x1x1x1x1x1x1x2x1x2x3x1x1x1(
                        darkmode,
                        mainActivity,
                        theme_statusbar,
                        theme,
                        themefiveLazyRowstate
                    )()
                }
            } else if (option == 1) {
                // Passing the closure directly as block means its type must match launch's suspend
                // CoroutineScope receiver signature, and the same holds for every direct block
                // below.
                scopelogin.launch(
                    block = HomeHomeClosure2x1x1x1x1x1x1x2x1x2x3x1x1x2(
                        themefiveLazyRowstate,
                        themeopen
                    )
                )
            } else if (option == 2) {
                // The argument lists run parallel across the two sections: x3 matches x11 with the
                // hour, minute and timestamp holders, and x4 matches x12 with the font, spacing,
                // line-height and theme holders. Changing one constructor means checking its twin
                // under index 8.
                scopelogin.launch(
                    block = HomeHomeClosure2x1x1x1x1x1x1x2x1x2x3x1x1x3(
                        themefiveLazyRowstate,
                        houre,
                        mainActivity,
                        minites,
                        timstramp
                    )
                )
            } else if (option == 3) {
                scopelogin.launch(
                    block = HomeHomeClosure2x1x1x1x1x1x1x2x1x2x3x1x1x4(
                        mainActivity,
                        darkmode,
                        theme,
                        share_pref_valueis,
                        fonterFamily,
                        sliderPosition,
                        fontSpacing,
                        lineheight,
                        theme_statusbar,
                        themefiveLazyRowstate
                    )
                )
            }

        }else if (index == 1) {
            // Both options of section 1 pass the same three objects, the pager state, the list
            // state and the book-name sheet, to two different closures, x5 and x6.
            if (option == 0) {
                scopelogin.launch(
                    block = HomeHomeClosure2x1x1x1x1x1x1x2x1x2x3x1x1x5(
                        pagerState,
                        themefiveLazyRowstate,
                        booknames
                    )
                )
            } else if (option == 1) {
                scopelogin.launch(
                    block = HomeHomeClosure2x1x1x1x1x1x1x2x1x2x3x1x1x6(
                        pagerState,
                        themefiveLazyRowstate,
                        booknames
                    )
                )
            }

        } else if (index == 2) {
            if (option == 0) {
                // These two utils flags are cleared synchronously before launch, so they are
                // already false when closure x7 starts.
                utils.im=false
                utils.textqu=false
                scopelogin.launch(
                    block = HomeHomeClosure2x1x1x1x1x1x1x2x1x2x3x1x1x7(
                        themefiveLazyRowstate,
                        navController
                    )
                )
            } else if (option == 1) {
                scopelogin.launch(
                    block = HomeHomeClosure2x1x1x1x1x1x1x2x1x2x3x1x1x8(
                        themefiveLazyRowstate,
                        navController
                    )
                )
            }

        } else if (index == 8) {

            // Mirrors section 7 option for option, but without the APPTYPE condition, and here
            // option 0 passes closure x9 directly as the block.
            if (option == 0) {
                scopelogin.launch(
                    block = HomeHomeClosure2x1x1x1x1x1x1x2x1x2x3x1x1x9(
                        darkmode,
                        mainActivity,
                        theme_statusbar,
                        theme,
                        themefiveLazyRowstate
                    )
                )
            } else if (option == 1) {
                scopelogin.launch(
                    block = HomeHomeClosure2x1x1x1x1x1x1x2x1x2x3x1x1x10(
                        themefiveLazyRowstate,
                        themeopen
                    )
                )
            } else if (option == 2) {
                scopelogin.launch(
                    block = HomeHomeClosure2x1x1x1x1x1x1x2x1x2x3x1x1x11(
                        themefiveLazyRowstate,
                        houre,
                        mainActivity,
                        minites,
                        timstramp
                    )
                )
            } else if (option == 3) {

                scopelogin.launch(
                    block = HomeHomeClosure2x1x1x1x1x1x1x2x1x2x3x1x1x12(
                        mainActivity,
                        darkmode,
                        theme,
                        share_pref_valueis,
                        fonterFamily,
                        sliderPosition,
                        fontSpacing,
                        lineheight,
                        theme_statusbar,
                        themefiveLazyRowstate
                    )
                )
            }

        } else {
            if (option == 0) {
                // Only option 0 of the fallback section is gated on
                // checkForInternet(mainActivity). When that check returns false, nothing is
                // launched and a toast is shown instead.
                if (checkForInternet(mainActivity)) {
                    scopelogin.launch(
                        block = HomeHomeClosure2x1x1x1x1x1x1x2x1x2x3x1x1x13(
                            themefiveLazyRowstate,
                            navController
                        )
                    )
                }else{
                    // The text comes from the app's string resources, so Android picks the
                    // localized version for the device.
                    val msg=mainActivity.resources.getString(R.string.Please_check_your_internet_Connection)
                    utils.ToastMessage(mainActivity,msg)
                }
            } else if (option == 1) {
                // Option 1 of the fallback section has no connectivity check and passes only the
                // list state.
                scopelogin.launch(
                    block = HomeHomeClosure2x1x1x1x1x1x1x2x1x2x3x1x1x14(
                        themefiveLazyRowstate
                    )
                )
            }
        }
    }
}
