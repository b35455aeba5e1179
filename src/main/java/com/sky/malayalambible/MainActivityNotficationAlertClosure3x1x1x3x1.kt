/*
 * Runs the confirm action of a notification dialog. Every call first clears the "onetime" flag and
 * finally closes the dialog through the shared open state. Type "2" stores a book and chapter and
 * navigates to that verse. Type "4" opens the deep link, and any other type does only the common
 * steps.
 */
package com.sky.malayalambible

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.sky.malayalambible.navigation.Screen
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.viewModel.BibleViewModel
import java.util.concurrent.atomic.AtomicReference

internal class MainActivityNotficationAlertClosure3x1x1x3x1(
    private val mainActivity: MainActivity,
    private val notificationType: String,
    private val chapernum: String,
    private val booknum: String,
    private val notificationDeeplink: String?,
    private val open: AtomicReference<MutableState<Boolean>?>,
    private val navController: NavController,
    private val bibleViewModels: AtomicReference<BibleViewModel?>,
    private val versenum: String,
) : () -> Unit {
    override fun invoke() {
        utils.sharedHelper.putBoolean(mainActivity, "onetime", false)

        if (notificationType == "2") {
            // The incoming numbers are 1-based, and the stored values subtract 1, so book 3
            // chapter 5 is saved as 2 and 4. libearyChapterNo keeps the unshifted chapter.
            utils.libearyChapterNo = chapernum.toInt()
            utils.sharedHelper.putInt(
                mainActivity,
                utils.booknum_key,
                booknum.toInt() - 1
            )
            utils.sharedHelper.putInt(
                mainActivity,
                utils.chapternum,
                chapernum.toInt() - 1
            )

            // Use Handler to switch to Main thread for navigation
            val mainHandler = Handler(Looper.getMainLooper())
            // The navigation is posted 500 ms later on the main looper, so it runs after invoke
            // has already set open to false.
            mainHandler.postDelayed({
                // The segments get a space before each slash. For example, book 2, chapter 4 and
                // verse 9 give home.route + "/1 /3 /<name> /8".
                navController.navigate(
                    Screen.home.route + "/${booknum.toInt() - 1} " + "/${chapernum.toInt() - 1} " + "/${bibleViewModels.get()!!.getBookname(booknum.toInt() - 1)} " + "/${versenum.toInt() - 1}"
                )
            }, 500) // 500ms delay
        }
        else if (notificationType == "4") {
            // A null or empty link skips the intent. A link no activity can handle makes
            // startActivity throw.
            if (!notificationDeeplink.isNullOrEmpty()) {
                val notificationDeepLinkIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(notificationDeeplink)
                )
                mainActivity.startActivity(notificationDeepLinkIntent)
            }
        }
        // The dialog is closed last, so it stays open if an earlier toInt or startActivity throws.
        open.get()!!.value = false
    }
}
