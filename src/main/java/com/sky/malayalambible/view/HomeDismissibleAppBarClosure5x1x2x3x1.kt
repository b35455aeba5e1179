/*
 * Clears the search text and selects the first tab before going to the search screen, so that
 * screen opens with an empty query.
 */
package com.sky.malayalambible.view

import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavController
import com.sky.gnbbible.view.tabIndex
import com.sky.malayalambible.navigation.Screen

internal class HomeDismissibleAppBarClosure5x1x2x3x1(private val navController:NavController) : Function0<Unit> {
    override fun invoke() {
        word = TextFieldValue("")
        tabIndex = 0
        navController.navigate(Screen.search.route)
    }
}
