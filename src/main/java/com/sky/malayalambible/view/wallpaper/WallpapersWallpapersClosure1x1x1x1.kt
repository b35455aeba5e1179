/*
 * Back-navigation callback that clears the vars flag on the image view model held in the shared
 * reference, then pops one destination off the back stack.
 */
package com.sky.malayalambible.view.wallpaper

import androidx.navigation.NavHostController
import com.sky.malayalambible.viewModel.Apiviewmodel_viewmodel.images_viewmodel
import java.util.concurrent.atomic.AtomicReference

internal class WallpapersWallpapersClosure1x1x1x1(private val imageviewmodelgetter: AtomicReference<images_viewmodel?>, private val navController: NavHostController) :
    Function0<Unit> {
    override fun invoke() {
        imageviewmodelgetter.get()!!.vars = false
        navController.popBackStack()
    }
}
