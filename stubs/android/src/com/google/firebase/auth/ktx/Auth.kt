// Stand-in for Firebase Authentication's Kotlin extension (com.google.firebase.auth.ktx), which no
// registry here serves: `Firebase.auth` is the stand-in FirebaseAuth.
package com.google.firebase.auth.ktx

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

val Firebase.auth: FirebaseAuth get() = FirebaseAuth.getInstance()
