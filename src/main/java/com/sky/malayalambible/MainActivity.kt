/*
 * Hosts the Compose UI and handles sign-in results and push data. onCreate first publishes the
 * activity through utils.activity, then builds the content from MainActivityOnCreateClosure1x1
 * with the lazily injected EditImageViewModel. Sign-in SDKs report back through onActivityResult.
 * PushNotify keeps a push's fields in preferences through utils.sharedHelper.
 */
package com.sky.malayalambible

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.sky.malayalambible.view.EditImageViewModel
import com.sky.malayalambible.view.handleSignInResult
import com.sky.malayalambible.view.utils
import org.koin.android.ext.android.inject

// Text size in sp that ignores the user's font scale.
val Int.nonScaledSp: TextUnit
    /**
     * Dividing by fontScale undoes the scaling sp gets: at fontScale 1.3, 13.nonScaledSp is 10 sp,
     * which draws as large as 13 sp does at scale 1.
     */
    @Composable get() = (this / LocalDensity.current.fontScale).sp

class MainActivity : ComponentActivity() {

    /**
     * inject() hands back a Lazy, so the view model is resolved only when the content first reads
     * it.
     */
    private val viewmodel: Lazy<EditImageViewModel> = inject()

    // a page of the app is loading (the privacy page sets it)
    var loading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before setContent, so it already points at this activity when the content first
        // composes.
        utils.activity = this
        setContent { MainActivityOnCreateClosure1x1(this, viewmodel)() }
    }

    // The answers of the login sheet's Facebook and Google sign-ins.
    @Deprecated("the sign-in SDKs answer here")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result reaches the callback manager. Only the RC_SIGN_IN request goes on to
        // handleSignInResult, with the account task read from data.
        utils.callbackManager.onActivityResult(requestCode, resultCode, data)
        if (requestCode == utils.RC_SIGN_IN) handleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(data), this)
    }

    fun checkForInternet(): Boolean = com.sky.malayalambible.view.checkForInternet(this)

    // A push opened the app: keep what it carried under the notification keys.
    fun PushNotify(
        pushdata: String, notificationType: String, booknumber: String, chapternumber: String,
        versenumber: String, title: String, body: String, deeplink_url: String
    ) {
        // Values are stored as given, with no checks. The book, chapter and verse go under literal
        // keys, the rest under utils constants.
        utils.sharedHelper.putString(this, utils.PUSH_VALUE, pushdata)
        utils.sharedHelper.putString(this, utils.NOTIFICATION_TYPE, notificationType)
        utils.sharedHelper.putString(this, "booknumber", booknumber)
        utils.sharedHelper.putString(this, "chapternumber", chapternumber)
        utils.sharedHelper.putString(this, "versenumber", versenumber)
        utils.sharedHelper.putString(this, utils.NOTIFICATION_TITTLE, title)
        utils.sharedHelper.putString(this, utils.NOTIFICATION_DEC, body)
        utils.sharedHelper.putString(this, utils.NOTIFICATION_DEEP_LINK, deeplink_url)
    }
}
