/*
 * Downloads an image over HTTP in a background task and decodes it into a Bitmap, using Compose
 * MutableState flags so the UI can show and hide a progress indicator around the work. The two
 * pager-based functions take the URL from the list entry at the pager's current page and put the
 * decoded bitmap into the shared bitmap state. wallbitmap takes a URL directly and passes the
 * bitmap, with the home and lock screen choices, to onWallpaperChanged. Each function raises
 * circlealert before the fetch and clears it in onPostExecute, whether or not decoding succeeded.
 */
package com.sky.malayalambible.view.wallpaper

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.runtime.MutableState
import com.google.accompanist.pager.PagerState
import com.sky.malayalambible.Entity.gentral_model.nativead_model
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.utils.Companion.AsyncTaskCoroutine
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList

// Background tasks that fetch a bitmap from a URL and either store it in the
// share state or hand it on to be set as wallpaper.

 fun walldownbitmap(
    mainActivity: MainActivity,
    getindex: PagerState,
    urlwithad: ArrayList<nativead_model>,
    wallpaperdownload: MutableState<Boolean>,
    bitmapconvert: MutableState<Boolean>,
    circlealert: MutableState<Boolean>,
    hider: MutableState<Boolean>,
    bitmapconver: MutableState<Boolean>,
    bitmapshare: MutableState<Bitmap?>
) {
    lateinit var bitmap1: Bitmap

    // The task is built and started in one expression, so callers get no handle to it and see the
    // outcome only through the state objects.
    object : AsyncTaskCoroutine<Int?, Boolean?>() {


        override fun onPreExecute() {
            super.onPreExecute()
            // hider and bitmapconver are set true here but never reset by this function, so the
            // caller must clear them.
            hider.value =true
            bitmapconver.value=true
            circlealert.value=true
        }

        override fun doInBackground(vararg params: Int?): Boolean {
            try {

                // The pager index picks the entry, so currentPage 2 fetches
                // urlwithad[2].image_url. An index past the end of the list throws outside the
                // IOException catch.
                val connection =
                    URL(urlwithad.get(getindex.currentPage).image_url)
                        .openConnection() as HttpURLConnection
                connection.doInput = true

                connection.connect()
                val input = connection.getInputStream()
                // decodeStream yields null for data that is not an image, and the early return
                // then leaves bitmapshare holding its previous bitmap.
                bitmap1 = BitmapFactory.decodeStream(input) ?: return true
                bitmapshare.value = bitmap1

            } catch (e: IOException) {
                e.printStackTrace()
            }
            // Every handled path returns true, so result never tells success from failure.
            return true
        }

        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            circlealert.value=false
        }
    }.execute<Unit>()
}
 /**
  * Repeats walldownbitmap step for step: the same flags are raised, the same URL is chosen and the
  * bitmap is published the same way.
  */
 fun walldownbitmapshare(
    mainActivity: MainActivity,
    getindex: PagerState,
    urlwithad: ArrayList<nativead_model>,
    wallpaperdownload: MutableState<Boolean>,
    bitmapconvert: MutableState<Boolean>,
    circlealert: MutableState<Boolean>,
    hider: MutableState<Boolean>,
    bitmapconver: MutableState<Boolean>,
    bitmapshare: MutableState<Bitmap?>
) {
    lateinit var bitmap1: Bitmap

    object : AsyncTaskCoroutine<Int?, Boolean?>() {


        override fun onPreExecute() {
            super.onPreExecute()
            hider.value =true
            bitmapconver.value=true
            circlealert.value=true
        }

        override fun doInBackground(vararg params: Int?): Boolean {
            try {

                val connection =
                    URL(urlwithad.get(getindex.currentPage).image_url)
                        .openConnection() as HttpURLConnection
                connection.doInput = true

                connection.connect()
                val input = connection.getInputStream()
                bitmap1 = BitmapFactory.decodeStream(input) ?: return true
                bitmapshare.value = bitmap1

            } catch (e: IOException) {
                e.printStackTrace()
            }
            return true
        }

        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            circlealert.value=false
        }
    }.execute<Unit>()
}

public  fun wallbitmap(
    mainActivity: MainActivity,
    urls: String,
    circlealert: MutableState<Boolean>,
    onHomeScreen: Boolean,
    onLockScreen: Boolean,
    openDialog: MutableState<Boolean>
) {
    lateinit var bitmap1: Bitmap

    object : AsyncTaskCoroutine<Int?, Boolean?>() {


        override fun onPreExecute() {
            super.onPreExecute()
           circlealert.value=true
        }

        override fun doInBackground(vararg params: Int?): Boolean {
            try {

                val connection =
                    URL(urls)
                        .openConnection() as HttpURLConnection
                connection.doInput = true

                connection.connect()
                val input = connection.getInputStream()
                // On a null decode, onWallpaperChanged is skipped and no wallpaper is set.
                bitmap1 = BitmapFactory.decodeStream(input) ?: return true
                // The wallpaper call runs inside the background step and receives the activity and
                // openDialog along with both screen flags.
                onWallpaperChanged(bitmap1,onHomeScreen,onLockScreen,mainActivity,openDialog)

            } catch (e: IOException) {
                e.printStackTrace()
            }
            return true
        }

        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            // Cleared even after a failed download or decode, since result carries no outcome.
            circlealert.value = false
        }
    }.execute<Unit>()
}
