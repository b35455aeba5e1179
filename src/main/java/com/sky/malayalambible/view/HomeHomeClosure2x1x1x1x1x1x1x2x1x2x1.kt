/*
 * Turns a tap on a menu row into an action: invoke picks a handler by row index, using a different
 * index table depending on utils.APPTYPE. Matched rows start a coroutine on scopelogin and hand
 * the launched coroutine's scope to a handler object built from the shared row state,
 * navController or other captured objects. Unmatched rows open or close their sub menu through the
 * shared expand state.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds one row's index plus everything its handlers need; implementing () -> Unit lets an
 * instance be passed wherever a plain click callback is expected.
 */
class HomeHomeClosure2x1x1x1x1x1x1x2x1x2x1 (val index: Int, val mainActivity: MainActivity, val themefiveLazyRowstate: AtomicReference<LazyListState?>, val navController: NavController, val rateUs: AtomicReference<MutableState<Boolean>?>, val bookNames: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {

        // With APPTYPE 1, rows 0, 3, 4, 5, 6, 7, 9, 10, 11 and 12 run handlers, while rows 1, 2, 8
        // and any other index fall through to the sub menu toggle.
        if(utils.APPTYPE==1){
            if (index == 0) {
                scopelogin.launch {
                    // The handler object is built and then called with this coroutine's scope, so
                    // its work runs inside this launch.
                    HomeHomeClosure2x1x1x1x1x1x1x2x1x2x1x1(themefiveLazyRowstate)(this)

                }

            }else if (index == 3) {

                scopelogin.launch {
                    HomeHomeClosure2x1x1x1x1x1x1x2x1x2x1x2(themefiveLazyRowstate,navController)(this)


                }

            } else if (index == 4) {
                // utils.res is cleared before launch is called, so it is already false by the time
                // the handler runs.
                utils.res=false
                scopelogin.launch {

                    HomeHomeClosure2x1x1x1x1x1x1x2x1x2x1x3(themefiveLazyRowstate,navController)(this)
                }
            } else if (index == 5) {

                scopelogin.launch {
                    HomeHomeClosure2x1x1x1x1x1x1x2x1x2x1x4(themefiveLazyRowstate,navController)(this)
                }
            } else if (index == 6) {

                scopelogin.launch {
                    HomeHomeClosure2x1x1x1x1x1x1x2x1x2x1x5(themefiveLazyRowstate,navController)(this)

                }
            } else if (index == 7) {


                scopelogin.launch {
                    HomeHomeClosure2x1x1x1x1x1x1x2x1x2x1x6(themefiveLazyRowstate,navController)(this)

                }
            } else if (index == 9) {
                scopelogin.launch {

                    HomeHomeClosure2x1x1x1x1x1x1x2x1x2x1x7(themefiveLazyRowstate,mainActivity,navController)(this)

                }
            } else if (index == 10) {
                scopelogin.launch {
                    HomeHomeClosure2x1x1x1x1x1x1x2x1x2x1x8(themefiveLazyRowstate,rateUs)(this)

                }

            } else if (index == 11) {
                // The share text is built before launching: the first about_us string, a space, a
                // fixed link, a space, then the second about_us string.
                val sendUrl =
                    mainActivity.resources.getString(R.string.about_us_content) + " " + "https://play.google.com/store/apps/details?id=com.sky.malayalambible" + " " + mainActivity.resources.getString(R.string.about_us_content_two)
                scopelogin.launch {
                    HomeHomeClosure2x1x1x1x1x1x1x2x1x2x1x9(themefiveLazyRowstate,mainActivity,sendUrl)(this)
                }

            } else if (index == 12) {
                scopelogin.launch {
                    HomeHomeClosure2x1x1x1x1x1x1x2x1x2x1x10(themefiveLazyRowstate,navController)(this)

                }
            }  else {
                // Toggle the expanded menu entry
                if (expand.value == -1) {
                    expand.value = index
                }else if(expand.value==index){
                    // Tapping the row that is already open closes it: expand 2 and index 2 give
                    // -1.
                    expand.value = -1
                }else{
                    // A different open row is replaced: expand 2 and index 8 give 8, so only one
                    // sub menu can be open at a time.
                    expand.value = index
                }
            }
        }else{

            // Here rows 0, 1, 3, 4, 5, 6, 8, 9, 10 and 11 run handlers, and rows 2, 7 and any
            // other index toggle. The utils.res reset, the rateUs row and the share row sit one
            // index lower (3, 9, 10) than with APPTYPE 1 (4, 10, 11).
            if (index == 0) {

                scopelogin.launch {
                    HomeHomeClosure2x1x1x1x1x1x1x2x1x2x1x11(themefiveLazyRowstate)(this)

                }


            } else if (index == 1) {
                // Only this table uses bookNames; its handler gets the bottom sheet state together
                // with the row list state.
                scopelogin.launch {
                    HomeHomeClosure2x1x1x1x1x1x1x2x1x2x1x12(themefiveLazyRowstate,bookNames)(this)


                }


            } else if (index == 3) {
                utils.res=false
                scopelogin.launch {
                    HomeHomeClosure2x1x1x1x1x1x1x2x1x2x1x13(themefiveLazyRowstate,navController)(this)

                }
            } else if (index == 4) {

                scopelogin.launch {
                    HomeHomeClosure2x1x1x1x1x1x1x2x1x2x1x14(themefiveLazyRowstate,navController)(this)

                }
            } else if (index == 5) {

                scopelogin.launch {
                    HomeHomeClosure2x1x1x1x1x1x1x2x1x2x1x15(themefiveLazyRowstate,navController)(this)

                }
            } else if (index == 6) {


                scopelogin.launch {
                    HomeHomeClosure2x1x1x1x1x1x1x2x1x2x1x16(themefiveLazyRowstate,navController)(this)

                }
            } else if (index == 8) {

                scopelogin.launch {
                    HomeHomeClosure2x1x1x1x1x1x1x2x1x2x1x17(themefiveLazyRowstate,mainActivity,navController)(this)

                }
            } else if (index == 9) {
                scopelogin.launch {
                    HomeHomeClosure2x1x1x1x1x1x1x2x1x2x1x18(themefiveLazyRowstate,rateUs)(this)

                }

            } else if (index == 10) {
                val sendUrl =
                    mainActivity.resources.getString(R.string.about_us_content) + " " + "https://play.google.com/store/apps/details?id=com.sky.malayalambible" + " " + mainActivity.resources.getString(R.string.about_us_content_two)
                scopelogin.launch {
                    HomeHomeClosure2x1x1x1x1x1x1x2x1x2x1x19(themefiveLazyRowstate,mainActivity,sendUrl)(this)
                }

            } else if (index == 11) {
                scopelogin.launch {
                    HomeHomeClosure2x1x1x1x1x1x1x2x1x2x1x20(themefiveLazyRowstate,navController)(this)
                }
            }  else {
                // Toggle the expanded menu entry
                if (expand.value == -1) {
                    expand.value = index
                }else if(expand.value==index){
                    expand.value = -1
                }else{
                    expand.value = index
                }
            }

        }

    }
}
