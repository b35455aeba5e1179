/*
 * Loads wallpaper categories for an app id from the live server API and keeps the result in
 * Compose state. Composables reading these fields recompose when a request ends.
 */
package com.sky.malayalambible.viewModel.wallpaper

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sky.malayalambible.apiServices.Api
import com.sky.malayalambible.model.imagecatData
import java.net.SocketException
import kotlinx.coroutines.launch

class wallpaperCategoty_viewmodel : ViewModel () {


    var wall_post: List<imagecatData> by mutableStateOf(listOf<imagecatData>())
    var errormessgae: String by mutableStateOf("")
    /**
     * Set to true after each request ends, whether it succeeded or failed, and never set back to
     * false here.
     */
    var wallcheck: Boolean by mutableStateOf(false)



    fun WallpaperCategories(appid:String) {
        viewModelScope.launch {
            val api = Api.liveserverolybible()
            try {
                val result = api.Wallpaper_cat(appid)
                wall_post = result.data
                wallcheck = true


            } catch (e: SocketException) {
                // A null message becomes the text "null", and wall_post keeps its last value.
                errormessgae = e.message.toString()
                wallcheck = true;
            } catch (e: Exception) {
                errormessgae = e.message.toString()
                wallcheck = true;

            }
        }
    }

}
