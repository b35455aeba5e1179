package com.sky.malayalambible.view.Image

import androidx.navigation.NavHostController
import com.sky.malayalambible.navigation.Screen
import com.sky.malayalambible.view.TextQuotes.text

internal class ImagecategoryQuotesClosure1x2x2x8x1x1x1(private val navController: NavHostController, private val index: Int) :
    Function0<Unit> {
    /**
     * textresponse must be loaded and index must lie inside its data list, or this throws after
     * text is already reset.
     */
    override fun invoke() {

        text = false
        // Route segments: category id, category name and the list position of the selected category.
        navController.navigate("${Screen.textquoteseditor.route} /${textresponse!!.data[index].category_id} /${textresponse!!.data[index].category_name} /${index}")

    }

}
