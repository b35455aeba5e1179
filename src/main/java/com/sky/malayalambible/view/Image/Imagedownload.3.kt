package com.sky.malayalambible.view.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModelProvider
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.sky.malayalambible.Entity.ApiEntity.reportApi.report_Api
import com.sky.malayalambible.Entity.gentral_model.nativead_model
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.utils.Companion.AsyncTaskCoroutine
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.viewModel.Apiviewmodel_viewmodel.api_festival_viewmodel
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Image helpers: loads the current page's image into a bitmap state,
// and sends a copyright report for the current image.

fun reportApi(mainActivity: MainActivity) {

    var strUDID = utils.GetDevice_UDID(mainActivity)
    // ViewModelProvider scoped to the activity returns the same api_festival_viewmodel instance
    // for as long as the activity lives, so repeated reports go through one view model.
    var viewModel = ViewModelProvider(mainActivity).get(api_festival_viewmodel::class.java)
    // imageid is read when the call is built, so the report names whichever id is set at that
    // moment, and photo_report is sent empty.
    viewModel.reportApi(previd = imageid, device_id = strUDID, reason = "copyright claim", photo_report =  "" ).enqueue(object :
        Callback<report_Api> {
        // Failures are dropped without feedback, so a network error shows no toast.
        override fun onFailure(call: Call<report_Api>, t: Throwable) {

        }

        override fun onResponse(call: Call<report_Api>, response: Response<report_Api>) {
            // Retrofit gives a null body for a non-2xx status, so such a response ends here with
            // no toast.
            val body = response.body() ?: return
            // Only the exact string "0" means already reported; any other value, for example "1",
            // is treated as success.
            if(body.result == "0")
            {
                Toast.makeText(mainActivity, "Already Reported",
                    Toast.LENGTH_SHORT).show()
            }
            else
            {
                Toast.makeText(mainActivity, "successfully reported",
                    Toast.LENGTH_SHORT).show()
            }


        }

    })

}


@ExperimentalPagerApi
fun Imagedownbitmap( mainActivity: MainActivity,
                     getindex: PagerState,
                     urlwithad: ArrayList<nativead_model>,
                     Imagedownlodaded: MutableState<Boolean>,
                     bitmapconvert: MutableState<Boolean>,
                      circlealert: MutableState<Boolean>,
                      hider:MutableState<Boolean>,
                     bitmapshare:MutableState<Bitmap?>
)
{

        object : AsyncTaskCoroutine<Int?, Boolean?>() {


            override fun onPreExecute() {
                super.onPreExecute()
                hider.value=true
                bitmapconvert.value=true
                circlealert.value = true
            }


            override fun doInBackground(vararg params: Int?): Boolean {

                try{


                    // currentPage is read when this runs, so if the user swiped from page 2 to
                    // page 3 in the meantime, page 3's image_url is fetched.
                    val url = URL(urlwithad[getindex.currentPage].image_url)
                    val connection =
                        FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                    connection.doInput = true
                    connection.connect()
                    val input: InputStream = connection.inputStream

                    // decodeStream returns null for data it cannot decode, and in that case
                    // bitmapshare keeps its previous bitmap.
                    val bmp:Bitmap?=BitmapFactory.decodeStream(input)
                    bmp?.also { bitmapshare.value=it }


                }catch (e: IOException) {
                    // Only IOException is caught, and after one bitmapshare is left unchanged.
                    e.printStackTrace()

                }
                // true is returned whether or not a bitmap was decoded, so callers must check
                // bitmapshare rather than this result.
                return true
            }

            override fun onPostExecute(result: Boolean?) {
                super.onPostExecute(result)
                // Only circlealert is reset, so hider and bitmapconvert stay true until the caller
                // clears them.
                circlealert.value = false

            }
        }.execute<Unit>()


}
/**
 * Runs the same steps as Imagedownbitmap and writes the decoded image into bitmapshare.
 */
@ExperimentalPagerApi
fun Imagedownbitmapshare(   mainActivity: MainActivity,
                            getindex: PagerState,
                            urlwithad: ArrayList<nativead_model>,
                            wallpaperdownload: MutableState<Boolean>,
                            bitmapconvert: MutableState<Boolean>,
                            circlealert: MutableState<Boolean>,
                            hider:MutableState<Boolean>,
                            bitmapshare:MutableState<Bitmap?>
)
{

    object : AsyncTaskCoroutine<Int?, Boolean?>() {


        override fun onPreExecute() {
            super.onPreExecute()
            hider.value=true
            bitmapconvert.value=true
            circlealert.value = true
        }


        override fun doInBackground(vararg params: Int?): Boolean {

            try{


                // As above, the page index is taken when this code runs, not when the function was
                // called.
                val url = URL(urlwithad[getindex.currentPage].image_url)
                val connection =
                    FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                connection.doInput = true
                connection.connect()
                val input: InputStream = connection.inputStream

                val bmp:Bitmap?=BitmapFactory.decodeStream(input)
                bmp?.also { bitmapshare.value=it }


            }catch (e: IOException) {
                e.printStackTrace()

            }
            // As above, this returns true even when decoding failed.
            return true
        }

        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            // As above, hider and bitmapconvert are left true.
            circlealert.value = false

        }
    }.execute<Unit>()


}
