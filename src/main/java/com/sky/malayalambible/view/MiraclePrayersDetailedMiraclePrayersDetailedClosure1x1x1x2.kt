/*
 * Share action for the prayer on the pager's current page: builds text from its description,
 * appends a store link chosen by theme, and opens the system chooser with a plain-text send
 * intent.
 */
package com.sky.malayalambible.view

import android.content.Context
import android.content.Intent
import com.google.accompanist.pager.PagerState
import com.sky.malayalambible.model.Mprayer
import java.util.concurrent.atomic.AtomicReference

class MiraclePrayersDetailedMiraclePrayersDetailedClosure1x1x1x2(private val prayers:ArrayList<Mprayer>,private val state: AtomicReference<PagerState?>,private val context: AtomicReference<Context?>) :
    () -> Unit {
    override fun invoke() {
        // Store link depends on the app theme variant
        val appLink= when(utils.APPTHEME){
            2-> "https://play.google.com/store/apps/developer?id=Example+Studio+B"
            4-> "https://play.google.com/store/apps/developer?id=Example+Studio+C"
            else->"https://play.google.com/store/apps/developer?id=Example+Studio+A"
        }

        // The 200-character test counts the raw description, but every "n. " with n = page index +
        // 1 is removed before trimming; for index 2, "3. " goes, then 200 characters are kept and
        // the ellipsis and prompt added.
        val sharebubyText: String =if(prayers.get(state.get()!!.currentPage).description.length>200)
            "${
                prayers.get(state.get()!!.currentPage).description
                    .replace("${state.get()!!.currentPage + 1}. ", "")
                    .take(
                        200
                    ) + "..." + "Download the app using the link below to read more"
            }" else "${
            prayers.get(state.get()!!.currentPage).description
                .replace("${state.get()!!.currentPage + 1}. ", "")
        }"
        val sendint=Intent()
        sendint.action= Intent.ACTION_SEND
        sendint.putExtra(
            Intent.EXTRA_TEXT, "${sharebubyText}" + "\n\n" + appLink )
        sendint.type = "text/plain"
        // A null title leaves the chooser with the system's default heading.
        val shareIntent = Intent.createChooser(sendint, null)
        // The context reference must be set here, or this throws.
        context.get()!!.startActivity(shareIntent)

    }
}
