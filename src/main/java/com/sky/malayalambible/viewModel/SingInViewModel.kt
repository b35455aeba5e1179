/*
 * Sign-in entry point. The init block creates a SignInRepository, and signIn forwards all seven
 * arguments to it inside runBlocking, which blocks the calling thread until the repository
 * returns.
 */
package com.sky.malayalambible.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.sky.malayalambible.model.Loginpage
import com.sky.malayalambible.repository.SignInRepository
import kotlinx.coroutines.runBlocking
import kotlin.jvm.Throws
import retrofit2.Call

class SingInViewModel(application: Application) : AndroidViewModel(application) {
    private var signInRepository :SignInRepository?

    init {
        signInRepository= SignInRepository()
    }
    @Throws(InterruptedException::class)
    fun signIn(typeid:Int,name:String,device_id:String,email:String,password:String,oauth_id:String,profileimage:String): Call<Loginpage> {
       // The returned Retrofit Call is not run here, so the caller must execute or enqueue it. The
       // !! throws if the repository yields null.
       return runBlocking {
           signInRepository?.signIn(
              typeid,name,device_id,email,password,oauth_id,profileimage
           )!!}
    }

}
