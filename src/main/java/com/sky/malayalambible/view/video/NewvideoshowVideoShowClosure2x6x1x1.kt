/*
 * Navigates to the video-play screen for one list item when invoked.
 */
package com.sky.malayalambible.view.video

import androidx.navigation.NavController

internal class NewvideoshowVideoShowClosure2x6x1x1(
    private val navController: NavController,
    private val index: Int,
    private val categoryName: String,
) : () -> Unit {
    override fun invoke() {
        // Throws if videoresponse1 is null, and index must fall within its data list.
        navController.navigate("videoplay /" + index + " /" + videoresponse1!!.data[index].video_id + " /" + categoryName)
    }
}
