/*
 * Closes the login dialog. If no user id is stored, it opens the login bottom sheet; otherwise it
 * signs out through the provider code stored under KEY_ACCOUNT_LOGIN and then applies
 * LogouScreenChanges.
 */
package com.sky.malayalambible.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState

import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.sky.malayalambible.MainActivity

import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class HomeLoginDialogsClosure2x1x1x2x1(
    private val loginDialog: MutableState<Boolean>,
    private val mainActivity: MainActivity
) : () -> Unit {
    override fun invoke() {
        loginDialog.value = false
        // The !! throws if the stored value comes back null; an empty id means nobody is logged
        // in.
        val accountLogin = utils.sharedHelper.getString(mainActivity, utils.USER_ID)!!
        if (accountLogin.isEmpty()) {
            // Not logged in: open the login sheet.
            scopelogin.launch {
                loginpageBottom.show()
            }
        } else {
            // Provider codes: "1" is Facebook, "2" is Firebase alone, and "3" is Firebase plus the
            // Google client.
            if (utils.sharedHelper.getString(mainActivity, utils.KEY_ACCOUNT_LOGIN) == "1") {
                LoginManager.getInstance().logOut()
                LogouScreenChanges(mainActivity)
            } else if (utils.sharedHelper.getString(mainActivity, utils.KEY_ACCOUNT_LOGIN) == "2") {
                Firebase.auth.signOut()
                LogouScreenChanges(mainActivity)
            } else if (utils.sharedHelper.getString(mainActivity, utils.KEY_ACCOUNT_LOGIN) == "3") {
                FirebaseAuth.getInstance().signOut()
                // The Google client is signed out as well as Firebase, so its cached account is
                // cleared too.
                val googleSignInClient = GoogleSignIn.getClient(mainActivity, GoogleSignInOptions.DEFAULT_SIGN_IN)
                googleSignInClient.signOut()
                LogouScreenChanges(mainActivity)
            }
        }
    }
}
