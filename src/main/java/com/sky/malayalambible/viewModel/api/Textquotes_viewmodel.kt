/*
 * Fetches the text quotes of one category from the remote API in the ViewModel's coroutine scope
 * and publishes them as Compose state. Textedit passes the id to Textedit1. On success,
 * quotecategory gets response.data. Any exception sets only errormessage and keeps the earlier
 * list. textcheck turns true either way, so it marks completion, not success.
 */
package com.sky.malayalambible.viewmodel.api

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sky.malayalambible.apiServices.Api
import com.sky.malayalambible.model.textquotesApiData
import java.net.SocketException
import kotlinx.coroutines.launch

class Textquotes_viewmodel: ViewModel() {

    var quotecategory by mutableStateOf<List<textquotesApiData>>(emptyList())
    var errormessage by mutableStateOf("")
    var textcheck by mutableStateOf(false)

    fun Textedit(category_id:String) {
        viewModelScope.launch {
            val api = Api.liveserverolybible()
            try {
            val response=api.Textedit1(category_id)


            quotecategory = response.data
            textcheck = true


        } catch (e: SocketException) {
        // A null exception message becomes the literal text "null" through toString.
        errormessage = e.message.toString()
                textcheck=true

    }
        catch (e: Exception) {
            errormessage = e.message.toString()
            textcheck=true
        }

    }

    }
}
