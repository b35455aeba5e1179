/*
 * Flips dark mode when invoked. It saves the opposite of the current flag to shared preferences,
 * reads the stored flag back into the darkmode state, and then picks a status bar colour resource:
 * black in dark mode, otherwise the colour matched to the current theme string. Finally the shared
 * row list scrolls, animated, to item 1, so this suspend call must run inside a coroutine.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import java.util.concurrent.atomic.AtomicReference

class HomeHomeClosure2x1x1x1x1x1x1x2x1x2x3x1x1x1 (val darkmode: AtomicReference<MutableState<Boolean>?>, val mainActivity: MainActivity, val themeStatusbar: AtomicReference<MutableState<Int>?>, val theme: AtomicReference<MutableState<String>?>, val themefiveLazyRowstate: AtomicReference<LazyListState?>) {
    suspend operator fun invoke()  {

        // Every !! here throws if that shared reference has not been set before this runs.
        if(!darkmode.get()!!.value){

            utils.sharedHelper.putBoolean(mainActivity, utils.dark, true)

            // The state is set from what was stored rather than straight to true, so it always
            // matches the saved preference.
            darkmode.get()!!.value = utils.sharedHelper.getBoolean(mainActivity, utils.dark)
            // A theme string outside the list falls back: with APPTYPE 1 it gives theme12 when
            // APPTHEME is 5 and theme11 otherwise, and any other APPTYPE gives theme15.
            themeStatusbar.get()!!.value = if (darkmode.get()!!.value) {
                R.color.black
            } else when(theme.get()!!.value){
                "#4083F2"->R.color.theme1
                "#3B7A57"->R.color.theme2
                "#90265E"->R.color.theme3
                "#505050"->R.color.theme4

                "#3C99BA"->R.color.theme5
                "#8B777A"->R.color.theme6
                "6A33A4"->R.color.theme7
                "#1B635F"->R.color.theme8
                "#1B3C63"->R.color.theme9
                "#CC006E"->R.color.theme10
                "#7D8A00"->R.color.theme13
                "#AA47BA"->R.color.theme14
                else->if(utils.APPTYPE==1) if(utils.APPTHEME
                        ==5)  R.color.theme12 else  R.color.theme11 else R.color.theme15
            }
        }else{

            utils.sharedHelper.putBoolean(mainActivity, utils.dark, false)
            darkmode.get()!!.value = utils.sharedHelper.getBoolean(mainActivity, utils.dark)
            themeStatusbar.get()!!.value= if(darkmode.get()!!.value) R.color.black
            else if(theme.get()!!.value=="#4083F2") R.color.theme1 else if(theme.get()!!.value=="#3B7A57") R.color.theme2
            else if(theme.get()!!.value=="#90265E") R.color.theme3 else if(theme.get()!!.value=="#505050") R.color.theme4
            else if(theme.get()!!.value=="#3C99BA") R.color.theme5 else if(theme.get()!!.value=="#8B777A") R.color.theme6
            else if(theme.get()!!.value=="#6A33A4") R.color.theme7
            else if(theme.get()!!.value=="#1B635F") R.color.theme8
            else if(theme.get()!!.value=="#1B3C63") R.color.theme9
            else if(theme.get()!!.value=="#CC006E") R.color.theme10
            else if(theme.get()!!.value=="#7D8A00")R.color.theme13
            else if(theme.get()!!.value=="#AA47BA")R.color.theme14
            else if(utils.APPTYPE==1) if(utils.APPTHEME
                    ==5)  R.color.theme12 else  R.color.theme11 else R.color.theme15

        }
        // The scroll runs after both branches, so it happens whichever way the mode was flipped.
        themefiveLazyRowstate.get()!!.animateScrollToItem(1)

    }
}
