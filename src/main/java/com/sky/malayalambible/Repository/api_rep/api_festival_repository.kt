/*
 * Gives callers Retrofit calls for the festival calendar and for sending an image report, both
 * built from one Api instance taken from Api.liveserverolybible(). No request is sent until the
 * caller executes or enqueues the returned Call.
 */
package com.sky.malayalambible.repository.api_rep

import com.sky.malayalambible.Entity.ApiEntity.calendar.festivalstorage
import com.sky.malayalambible.Entity.ApiEntity.reportApi.report_Api
import com.sky.malayalambible.apiServices.Api
import retrofit2.Call

class api_festival_repository {

       var api: Api? = Api.liveserverolybible()

      fun apiservece(  appid: String, year: String, fetchyear:String ) : Call<festivalstorage>{
        // The !! throws NullPointerException right here if api is null or getcalendar returns
        // null.
        return api?.getcalendar(appid,year,fetchyear)!!
    }

    fun reportApi(   image_id:String, device_id:String, report_title:String, report_message:String): Call<report_Api> {

        return api?.reportApi(image_id,device_id,report_title,report_message)!!
    }
}
