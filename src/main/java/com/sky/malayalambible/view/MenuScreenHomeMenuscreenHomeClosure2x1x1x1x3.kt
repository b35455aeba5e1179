/*
 * Handles a banner tap by reading the tapped item's banner_type and writing properties declared
 * outside this class along with Compose state. The web case sets its state at once and opens the
 * sheet later from a delayed coroutine. The festival case fills in the popup fields and then
 * raises its flag. The video case calls videoplayer before it marks the click.
 */
package com.sky.malayalambible.view

import android.os.Handler
import android.os.Looper
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.model.homebannerData
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Handles a click on a home banner: "1" opens a web page, "2" shows the festival popup, "5" plays a video.
class MenuScreenHomeMenuscreenHomeClosure2x1x1x1x3(
    private val array: ArrayList<homebannerData>,
    private val index: Int,
    private val mainActivity: MainActivity,
    private val videoplay: MutableState<String>,
    private val popupfestival: AtomicReference<MutableState<Boolean>?>,
    private val scope: AtomicReference<CoroutineScope?>,
    private val bannerbottomSheet: ModalBottomSheetState
) :
    () -> Unit {
    override fun invoke() {
        // index is 1-based, so index 1 reads array[0]; an index of 0 or one above array.size
        // throws IndexOutOfBoundsException.
        when (array[index - 1].banner_type) {
            "1" -> {
                // When offline, nothing changes except the toast.
                if (checkForInternet(mainActivity)) {
                    baseUrl = array[index - 1].promotion_web_url
                    // This is written before the delayed show below, so the value is already set
                    // when the sheet opens.
                    videoplay.value = "weburl"

                    // Expand the sheet shortly after the web view content has been requested
                    val handler = Handler(Looper.getMainLooper())
                    // Runs on the main looper after 500 ms; the scope reference is read only then,
                    // and get()!! throws if it is null.
                    handler.postDelayed({
                        scope.get()!!.launch {
                            bannerbottomSheet.show()
                        }
                    }, 500)
                } else {
                    utils.ToastMessage(mainActivity,mainActivity.resources.getString(R.string.no_internet_desc))
                }
            }
            "2" -> {
                // Clears any earlier "weburl" or "videoclick" value.
                videoplay.value = ""
                // These three fields are set before the flag below is raised.
                bannerimageurl = array[index - 1].banner_image_url
                bannerfestivalName = array[index - 1].festivel_name
                bannerfefivaldate = array[index - 1].festivel_date

                println("bannerfestivalName "+ bannerfestivalName +" faou "+array[index - 1].festivel_name)
                // get()!! throws NullPointerException if the popup state reference was never set.
                popupfestival.get()!!.value = true
            }
            "5" -> {
                if (checkForInternet(mainActivity)) {
                    // demourl is assigned before videoplayer is called, and videoplay changes only
                    // after that call returns.
                    demourl = array[index - 1].video_url
                    videoplayer(mainActivity)
                    videoplay.value = "videoclick"
                } else {
                    utils.ToastMessage(mainActivity,mainActivity.resources.getString(R.string.no_internet_desc))
                }
            }
            else -> {
                // Any other banner_type value just clears videoplay.
                videoplay.value = ""
            }
        }
    }
}
