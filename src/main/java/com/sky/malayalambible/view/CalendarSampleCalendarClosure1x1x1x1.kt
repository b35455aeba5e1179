/*
 * A click callback that picks a navigation route from the shared theme value in utils; only theme
 * 2 also checks the stored back-handler screen name.
 */
package com.sky.malayalambible.view

import androidx.navigation.NavHostController
import com.sky.malayalambible.navigation.Screen

internal class CalendarSampleCalendarClosure1x1x1x1(
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        if(utils.APPTHEME==2){
            if(utils.screenBackHandler.equals("Menu")){
                navController.navigate(Screen.menu.route)
            }
            else{
                // This is the same home route string as the final else branch, so theme 2 behaves
                // differently only when the back handler equals Menu.
                navController.navigate(Screen.home.route+"/null"+" /null"+" /null"+" /null")
            }
        }
        else if((utils.APPTHEME==4)){
            navController.navigate(Screen.hambarMenuScreen.route)
        }
        else{
            navController.navigate(Screen.home.route+"/null"+" /null"+" /null"+" /null")
        }
    }
}
