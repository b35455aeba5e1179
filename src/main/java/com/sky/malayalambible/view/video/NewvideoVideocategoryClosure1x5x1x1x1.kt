/*
 * Opens the videoshow route for the category at index in videoresponse.data.
 */
package com.sky.malayalambible.view.video

import androidx.navigation.NavController

internal class NewvideoVideocategoryClosure1x5x1x1x1(val navController: NavController,private val index: Int) : () -> Unit {

    override fun invoke() {
        hi = false
        // Route is "videoshow /<category_id> /<category_name>"; !! throws if videoresponse is
        // null.
        navController.navigate(
            "videoshow " + "/" + videoresponse!!.data[index].category_id + " " + "/" + videoresponse!!.data[index].category_name
        )
    }
}
