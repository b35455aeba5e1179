package com.sky.malayalambible.view.video

import androidx.navigation.NavController
import kotlin.jvm.internal.Lambda

internal class NewvideoVideocategoryClosure1x5x1x1x1(val navController: NavController,private val index: Int) : Lambda<Unit>(0),
    Function0<Unit> {

    override fun invoke() {
        hi = false
        navController.navigate(
            "videoshow " + "/" + videoresponse!!.data[index].category_id + " " + "/" + videoresponse!!.data[index].category_name
        )
    }
}
