/*
 * Builds sign-in requests on the Api client set in init; the returned Retrofit Call runs only once
 * it is enqueued or executed, and is null if the client is null.
 */
package com.sky.malayalambible.repository

import com.sky.malayalambible.apiServices.Api
import com.sky.malayalambible.model.Loginpage
import retrofit2.Call

class SignInRepository {

    private var apiInterface: Api? = null



    init {
        apiInterface = Api.getolybible()
    }

    fun signIn(typeid: Int, name:String,device_id: String, email: String, password: String,oauth_id:String,profileimage:String): Call<Loginpage>?{



        return apiInterface?.signinApi(typeid,name,device_id, email, password,oauth_id,profileimage)


    }
}
