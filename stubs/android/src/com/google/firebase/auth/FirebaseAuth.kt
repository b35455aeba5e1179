// Stand-in for Firebase Authentication (com.google.firebase.auth), which no registry here serves.
// A sign-in service is not rebuilt: every sign-in attempt fails through the caller's failure
// listener and no user is ever signed in. Only the members that this app calls are here.
package com.google.firebase.auth

import android.app.Activity
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

abstract class FirebaseUser {
    abstract val uid: String
    abstract val displayName: String?
    abstract val email: String?
    abstract val photoUrl: Uri?
}

interface AuthResult {
    val user: FirebaseUser?
}

class OAuthProvider private constructor(val providerId: String) {

    class Builder internal constructor(private val providerId: String) {
        // No sign-in is made, so the parameters go nowhere.
        fun addCustomParameter(key: String, value: String) = this

        fun build() = OAuthProvider(providerId)
    }

    companion object {
        @JvmStatic
        fun newBuilder(providerId: String) = Builder(providerId)
    }
}

class FirebaseAuth private constructor() {

    val currentUser: FirebaseUser? get() = null

    // No sign-in is ever under way.
    val pendingAuthResult: Task<AuthResult>? get() = null

    fun startActivityForSignInWithProvider(activity: Activity, provider: OAuthProvider): Task<AuthResult> =
        Tasks.forException(Exception("Sign-in with ${provider.providerId} is not part of this build"))

    fun signOut() {}

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance() = instance
    }
}
