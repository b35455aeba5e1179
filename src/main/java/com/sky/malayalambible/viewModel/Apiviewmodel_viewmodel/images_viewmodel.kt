/*
 * Loads one category's images through a Retrofit call and exposes them as Compose state.
 * images(category_id) enqueues the request, and its callback fills either images or errormessage.
 * It then sets vars to true on success and failure alike, so screens watching vars stop waiting
 * either way. A failed load leaves any earlier images in place.
 */
package com.sky.malayalambible.viewModel.Apiviewmodel_viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.sky.malayalambible.model.imagecatergories
import com.sky.malayalambible.model.imagecatergoriesData
import com.sky.malayalambible.repository.newrepository
import androidx.lifecycle.ViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// the images of one category: verse editor backgrounds and wallpapers; `vars` is true once they arrived
class images_viewmodel : ViewModel() {
    private val repository = newrepository()

    // the screens read the list both as `images` and as `getImages()`, and set `vars` through `setVars`
    @get:JvmName("imageList")
    var images: List<imagecatergoriesData> by mutableStateOf(listOf())
    /**
     * Renamed so that the setter Kotlin generates for vars does not clash on the JVM with setVars
     * below.
     */
    @set:JvmName("varsValue")
    var vars: Boolean by mutableStateOf(false)
    var errormessage: String by mutableStateOf("")

    fun getImages(): List<imagecatergoriesData> = images

    fun setVars(value: Boolean) {
        vars = value
    }

    fun images(category_id: String) {
        repository.Imageview(category_id).enqueue(object : Callback<imagecatergories> {
            override fun onResponse(call: Call<imagecatergories>, response: Response<imagecatergories>) {
                // A successful HTTP status is not enough on its own: the body's result must also
                // equal "1". Otherwise the HTTP status message is stored.
                if (response.isSuccessful && response.body()!!.result == "1") {
                    images = response.body()!!.data
                } else {
                    errormessage = response.message()
                }
                vars = true
            }

            override fun onFailure(call: Call<imagecatergories>, t: Throwable) {
                errormessage = t.message.toString()
                vars = true
            }
        })
    }
}
