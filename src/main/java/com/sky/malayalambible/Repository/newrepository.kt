/*
 * Builds Retrofit calls for image, video and text-quote categories and their contents. Each method
 * only returns a Call, so the caller chooses whether to run it with execute or enqueue. No results
 * are stored here.
 */
package com.sky.malayalambible.repository

import com.sky.malayalambible.apiServices.Api
import com.sky.malayalambible.model.imagecatapp
import com.sky.malayalambible.model.imagecatergories
import com.sky.malayalambible.model.textquotesApi
import com.sky.malayalambible.modell.video.videolist
import retrofit2.Call

class newrepository {

    /**
     * There are three Api fields, one per content kind, each filled by its own
     * Api.liveserverolybible() call. If any of them is null, the !! in its methods throws
     * NullPointerException.
     */
    private var ImageapiInterface: Api? = Api.liveserverolybible()

    private var videoapiInterface: Api? = Api.liveserverolybible()

    private var TextapiInterface: Api?  = Api.liveserverolybible()

     fun Imagecat(appId: String): Call<imagecatapp> {
          return ImageapiInterface!!.Image_Ca(appId)
      }

      fun Imageview(category_id: String): Call<imagecatergories> {
        return ImageapiInterface!!.Image_Show(category_id)
      }


    /**
     * The video and text category calls take a page string. They return the same imagecatapp type
     * as the image categories.
     */
    fun videocate(app_id: String,page: String): Call<imagecatapp> {
        return videoapiInterface!!.video(app_id,page)
    }
    fun videoshow(video_category_id: String,page: String): Call<videolist> {
        return videoapiInterface!!.videoplay(video_category_id,page)
    }


    fun textcateg(app_id: String,page: String): Call<imagecatapp> {
        return TextapiInterface!!.Textquotes(app_id,page)
    }

    fun textedit(quotes_category_id: String): Call<textquotesApi> {
        return TextapiInterface!!.Textedit(quotes_category_id)
    }
}
