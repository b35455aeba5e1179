/*
 * Loads one page of quote categories for an app id from the remote API and exposes them to Compose
 * as observable state. Textquotes runs in viewModelScope, so the request is cancelled when the
 * ViewModel is cleared. Success writes response.data to quote. Any exception writes its message to
 * errormessage and leaves quote unchanged. quoteee becomes true on both paths, so the UI can stop
 * waiting whatever the outcome.
 */
package com.sky.malayalambible.viewmodel.api

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sky.malayalambible.apiServices.Api
import com.sky.malayalambible.model.imagecatData
import java.net.SocketException
import kotlinx.coroutines.launch

class Textquotescategory : ViewModel() {

    var quote by mutableStateOf<List<imagecatData>>(emptyList())
    var errormessage by mutableStateOf("")
    var quoteee by mutableStateOf(false)

    fun Textquotes(app_id:String,page:String) {
        viewModelScope.launch {
            val apiServices = Api.liveserverolybible()
            try {
            val response=apiServices.Textquotes1(app_id,page)


            quote = response.data

            println("responcevalueofTextQuotes $quote")
            quoteee = true


        } catch (e: SocketException) {
        errormessage = e.message.toString()
                quoteee=true
            println("responcevalueofTextQuotes $errormessage")
    }
        catch (e: Exception) {
            // This branch and the SocketException branch set the same fields and print the same
            // prefix, so the log shows no difference between the two cases.
            errormessage = e.message.toString()
            quoteee=true
            println("responcevalueofTextQuotes $errormessage")
        }

    }

    }
}
