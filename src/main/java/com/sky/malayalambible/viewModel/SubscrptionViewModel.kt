/*
 * Exposes subscription creation and lookup to the UI by wrapping SubscrptionRepository calls in
 * runBlocking, so each method blocks the calling thread until the repository hands back a Retrofit
 * Call.
 */
package com.sky.malayalambible.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.sky.malayalambible.model.createSub
import com.sky.malayalambible.model.getSub
import com.sky.malayalambible.repository.SubscrptionRepository

import kotlinx.coroutines.runBlocking

import retrofit2.Call

class SubscrptionViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Created along with the view model and declared nullable, so both methods reach it through a
     * safe call.
     */
    private var subscrptionRepository: SubscrptionRepository? = SubscrptionRepository()
    fun createSubscription(
        product_id: String, purchase_time: String,
        order_id: String, device_id: String, device_type: String, country_code: String, app_name: String,
        duration_type: String, _token: String, bundle_id: String, versionName:String
    ): Call<createSub> {
        // The !! turns a null Call from the repository into a NullPointerException here, whereas
        // getSubscription passes a null straight through to its caller.
        return runBlocking {
            subscrptionRepository?.createSubscription(
                product_id, purchase_time, order_id, device_id,
                device_type, country_code, app_name, duration_type, _token, bundle_id, versionName
            )!!

        }
    }

    fun getSubscription(user_id: String): Call<getSub>? {
        return runBlocking {
            subscrptionRepository?.getSubscription(user_id)
        }
    }
}
