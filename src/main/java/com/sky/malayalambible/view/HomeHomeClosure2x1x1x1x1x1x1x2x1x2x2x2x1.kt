package com.sky.malayalambible.view

import androidx.compose.runtime.mutableStateOf

/** Index of the menu entry whose sub menu is open, -1 for none. */
val expand = mutableStateOf(-1)

/**
 * Clicking the open entry closes its sub menu. Clicking any other entry opens it and closes the
 * one open before.
 */
class HomeHomeClosure2x1x1x1x1x1x1x2x1x2x2x2x1 (val index: Int) : () -> Unit {
    override fun invoke() {

        // Toggle the expanded menu entry
        if (expand.value == -1) {
            expand.value = index
        }else if(expand.value==index){
            expand.value = -1
        }else{
            expand.value = index
        }

    }
}
