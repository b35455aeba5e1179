/*
 * Builds subscription requests on the Api client set in init: createSubscription forwards the
 * purchase and device fields in the order it receives them, and getSubscription looks one up by
 * user id.
 */
package com.sky.malayalambible.repository

import com.sky.malayalambible.apiServices.Api
import com.sky.malayalambible.model.createSub
import com.sky.malayalambible.model.getSub
import retrofit2.Call

class SubscrptionRepository {

    private var apiInterface: Api? = null



    init {
        apiInterface = Api.getolybible()

    }
    fun createSubscription(product_id: String, purchase_time: String, order_id: String, device_id: String,device_type: String, country_code: String, app_name: String, duration_type: String,_token:String,bundle_id:String,versionName:String): Call<createSub>?
    {
        return apiInterface?.createSubscriptionApi(product_id,purchase_time,order_id,device_id, device_type,country_code,app_name, duration_type,_token,bundle_id,versionName)

    }
    /**
     * Like createSubscription, it returns an unsent Retrofit Call, or null when apiInterface is
     * null.
     */
    fun getSubscription(user_id: String): Call<getSub>?{


        return apiInterface?.GetSubscription(user_id)


    }


}
