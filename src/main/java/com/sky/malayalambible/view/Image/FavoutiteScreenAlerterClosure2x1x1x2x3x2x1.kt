/*
 * Share handler for a saved favourite. It turns off sharing, builds the text from text, newline,
 * dash and author, passes it to ShareText, and turns sharing back on one second later.
 */
package com.sky.malayalambible.view.image

import android.os.Handler
import android.os.Looper

import androidx.compose.runtime.MutableState

import com.sky.malayalambible.Entity.roomEntity.textfavourite
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.TextQuotes.ShareText
import com.sky.malayalambible.view.TextQuotes.selectedIndex

internal class FavoutiteScreenAlerterClosure2x1x1x2x3x2x1(private val textsharehandle: MutableState<Boolean>,private val getalldata: List<textfavourite>,
                        private val mainActivity: MainActivity): () -> Unit {

    override fun invoke() {
        textsharehandle.value=false
        // selectedIndex comes from TextQuotes, not from the constructor, so it must already point
        // inside getalldata.
        val textvalue=getalldata[selectedIndex].text+" \n -"+getalldata[selectedIndex].author+"   "
        ShareText(mainActivity,textvalue)
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({


            textsharehandle.value=true
        }, 1000)
    }
}
