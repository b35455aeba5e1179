/*
 * Callback that navigates to the video player route for the item at index in videoresponse1.
 */
package com.sky.malayalambible.view.video

import androidx.navigation.NavController

class NewvideoshowVideoShowClosure2x5x1x1(private val navController: NavController,private val index: Int,private val categoryName : String)
    :()-> Unit {
    override fun invoke() {
        // With index 2 and category Songs this builds "videoplay /2 /<video_id> /Songs"; index
        // must lie within videoresponse1's data list.
        navController.navigate("videoplay /${index} /${videoresponse1!!.data.get(index).video_id} /${categoryName}")
    }

}
