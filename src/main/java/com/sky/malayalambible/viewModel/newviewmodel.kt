/*
 * Exposes the repository's image, video and text category and item requests to the UI as Retrofit
 * Call objects. Each method wraps its repository call in runBlocking, so the calling thread waits
 * until the repository hands back the Call. Running or enqueuing that Call is left to the caller.
 */
package com.sky.malayalambible.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.sky.malayalambible.model.imagecatapp
import com.sky.malayalambible.model.imagecatergories
import com.sky.malayalambible.model.textquotesApi
import com.sky.malayalambible.modell.video.videolist
import com.sky.malayalambible.repository.newrepository
import kotlinx.coroutines.runBlocking
import retrofit2.Call

class newviewmodel (application: Application): AndroidViewModel(application) {
    /**
     * Created once in init and shared by every request method for the life of this ViewModel.
     */
    private var repository : newrepository
    init {
        repository = newrepository()
    }
    /**
     * runBlocking blocks the caller, which is the main thread when called from an activity or
     * fragment, until the repository returns.
     */
    fun Imagecategories(appId: String): Call<imagecatapp> = runBlocking {
        repository.Imagecat(appId)
    }
    fun Imageshow(category_id: String): Call<imagecatergories> = runBlocking {
        repository.Imageview(category_id)
    }
    /**
     * Video categories use the same imagecatapp response type as image and text categories, and
     * the page number is passed as a String.
     */
    fun Videocategory(app_id: String, page: String):Call<imagecatapp>   = runBlocking {
        repository.videocate(app_id, page)
    }
    fun videoview(video_category_id: String, page: String):Call<videolist>{
        return runBlocking {
            repository.videoshow(video_category_id, page)
        }
    }
    fun textcategory(app_id: String, page: String):Call<imagecatapp>{
        return runBlocking {
            repository.textcateg(app_id, page)
        }
    }
    fun texteditview(quotes_category_id: String):Call<textquotesApi>{
        return runBlocking {
            repository.textedit(quotes_category_id)
        }
    }
}
