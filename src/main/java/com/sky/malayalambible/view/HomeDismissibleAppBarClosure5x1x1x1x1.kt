/*
 * Draws the home app bar's action row as a composable function object. One icon either navigates
 * or shows the widget bottom sheet, depending on the app theme. A second button navigates to the
 * daily verse route. All state objects passed to the constructor are used only inside the click
 * handlers.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.sky.malayalambible.R
import com.sky.malayalambible.navigation.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class HomeDismissibleAppBarClosure5x1x1x1x1(
    private val interactionSource: MutableInteractionSource,
    private val sk: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val navController: NavController,
    private val modalBottomSheetStateWidget: ModalBottomSheetState,

    ) {
    @Composable
    operator fun invoke() {
        Row {
            // This button's own onClick is empty. The tap is handled by the Icon's clickable
            // modifier, which uses the shared interactionSource with indication set to null.
            IconButton(
                onClick = { },
                content = {
                    Icon(
                        painter = painterResource(id = R.drawable.widget),
                        contentDescription = null, // decorative element

                        modifier = Modifier
                            .padding(0.dp, 4.dp, 0.dp, 0.dp)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = {
                                    sk.value = true
                                    coroutineScope.launch {
                                        // A theme value of 4 navigates to Screen.hambarMenuScreen
                                        // instead of showing the widget sheet. Any other value
                                        // shows the sheet.
                                        if (utils.APPTHEME == 4) {
                                            navController.navigate(
                                                Screen.hambarMenuScreen.route
                                            )
                                        } else modalBottomSheetStateWidget.show()

                                    }
                                }
                            ),
                        tint = Color.White
                    )

                }
            )


            // Tapping this button navigates to Screen.daily_verse on every click.
            IconButton(
                onClick = { navController.navigate(Screen.daily_verse.route) },
                content = {
                }
            )
        }
    }

}
