/*
 * Hands out Retrofit calls from a repository that is created with the view model: one for the
 * festival calendar and one for sending an image report. Nothing runs here, so the caller must
 * enqueue or execute each returned Call.
 */
package com.sky.malayalambible.viewModel.Apiviewmodel_viewmodel

import androidx.lifecycle.ViewModel
import com.sky.malayalambible.Entity.ApiEntity.calendar.festivalstorage
import com.sky.malayalambible.Entity.ApiEntity.reportApi.report_Api
import com.sky.malayalambible.repository.api_rep.api_festival_repository
import retrofit2.Call

// festivals of the calendar and copyright reports of images
class api_festival_viewmodel : ViewModel() {
    private val repository = api_festival_repository()

    fun getcalendarviewmode(appid: String, year: String, fetchyear: String): Call<festivalstorage> {
        return repository.apiservece(appid, year, fetchyear)
    }

    fun reportApi(previd: String, device_id: String, reason: String, photo_report: String): Call<report_Api> {
        return repository.reportApi(previd, device_id, reason, photo_report)
    }
}
