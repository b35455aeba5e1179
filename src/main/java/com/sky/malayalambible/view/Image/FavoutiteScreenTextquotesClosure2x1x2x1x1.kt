/*
 * Removes the favourite at a given index through the shared view model and then confirms the
 * removal with a toast, running as a no-argument callback.
 */
package com.sky.malayalambible.view.image

import com.sky.malayalambible.Entity.roomEntity.textfavourite
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.viewmodel.textFavouriteviewmodel

import java.util.concurrent.atomic.AtomicReference

// Deletes a favourite item then shows a toast confirming removal.
internal class FavoutiteScreenTextquotesClosure2x1x2x1x1(
    private val favouriteviewmodel: AtomicReference<textFavouriteviewmodel?>,
    private val getalldata: AtomicReference<List<textfavourite>?>,
    private val index: Int,
    private val mainActivity: MainActivity
) : () -> Unit {

    override fun invoke() {
        // The id is read from the list held before deletion, so index must point at the intended
        // entry in that list. Both holders must be set, or !! throws before anything is deleted.
        favouriteviewmodel.get()!!.deleteimage(getalldata.get()!!.get(index).text_id)
        val alldata: List<textfavourite> = favouriteviewmodel.get()!!.AlltextAfterDelete()
        (mainActivity.getResources().getString(com.sky.malayalambible.R.string.label_remove_from_favourites))
            .let { value ->
                utils.ToastMessage(mainActivity, value)
            }
    }
}
