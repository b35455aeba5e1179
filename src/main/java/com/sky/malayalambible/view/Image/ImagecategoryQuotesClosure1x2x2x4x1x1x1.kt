/*
 * A click callback that sets imshow to false and opens the imageshow route for the entry at index
 * in Imageresponse.data.
 */
package com.sky.malayalambible.view.Image

import androidx.navigation.NavHostController

import com.sky.malayalambible.navigation.Screen

class ImagecategoryQuotesClosure1x2x2x4x1x1x1 (private val navController: NavHostController, private val index: Int) : () -> Unit {
    override fun invoke() {
        imshow = false
        // Imageresponse must be non-null and index in range, or this throws. The category id and
        // name are each appended after a space.
        navController.navigate(Screen.imageshow.route+" /${Imageresponse!!.data[index].category_id} /${Imageresponse!!.data[index].category_name}")
    }
}
