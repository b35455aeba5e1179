/*
 * A no-argument function that asks the dispatcher to handle back, doing nothing if none was given.
 */
package com.sky.malayalambible.view.video

import androidx.activity.OnBackPressedDispatcher

class VideofavouriteScreenFavvideoClosure1x1x1(private val onBackPressedDispatcher: OnBackPressedDispatcher?):()->Unit
    {
    override operator fun invoke(){
        onBackPressedDispatcher?.onBackPressed()
    }
    }
