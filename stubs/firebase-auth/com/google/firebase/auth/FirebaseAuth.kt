// Stand-in for Firebase Authentication (not served by any registry here): only the members the app calls.
// Nobody is ever signed in through it; signOut() just forgets the user.
package com.google.firebase.auth

class FirebaseAuth private constructor() {
    var currentUser: Any? = null
        private set

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
