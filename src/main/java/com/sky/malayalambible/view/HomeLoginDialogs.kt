/*
 * Shows the account confirmation dialog while loginDialog is true, and clears the stored account
 * fields after a sign-out. loginDialogs reads the signed-in state and dark mode from
 * utils.sharedHelper on every composition and labels the confirm button from that state. It hands
 * the dialog state and the activity to the closure classes that run both buttons.
 * LogouScreenChanges is a separate step that blanks the account keys.
 */
package com.sky.malayalambible.view

import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R

// The account dialog: Cancel closes it; the other button signs the user out, or opens the login sheet
// when nobody is signed in.
@Composable
fun loginDialogs(loginDialog: MutableState<Boolean>, mainActivity: MainActivity) {
    if (loginDialog.value) {
        // Any non-empty USER_ID counts as signed in. getString falls back to an empty string for a
        // key never written, so a fresh install reads as signed out.
        val signedIn = utils.sharedHelper.getString(mainActivity, utils.USER_ID).isNotEmpty()
        val darkMode = utils.sharedHelper.getBoolean(mainActivity, utils.dark)
        AlertDialog(
            onDismissRequest = HomeLoginDialogsClosure,
            text = { Text(mainActivity.getString(R.string.are_you_sure) + "?") },
            confirmButton = {
                Button(onClick = HomeLoginDialogsClosure2x1x1x2x1(loginDialog, mainActivity)) {
                    // The label follows signedIn as read on this composition, and darkMode goes to
                    // the closure that draws it.
                    HomeLoginDialogsClosure2x1x1x3(if (signedIn) "Logout" else "Login", darkMode)(this)
                }
            },
            dismissButton = {
                OutlinedButton(onClick = HomeLoginDialogsClosure2x1x1x1x1x1(loginDialog)) {
                    Text(mainActivity.getString(R.string.label_cancel))
                }
            }
        )
    }
}

// After signing out: forget the account that loginApiCall stored.
fun LogouScreenChanges(mainActivity: MainActivity) {
    // Each key is overwritten with an empty string rather than removed. getString reads that the
    // same as a missing key, so loginDialogs shows Login afterward.
    for (key in listOf(
        utils.KEY_ACCOUNT_LOGIN, utils.USER_ID, utils.USER_PROFILE_IMAGE,
        utils.USER_PROFILE_EMAIL, utils.USER_PROFILE_TOKEN, utils.USER_PROFILE_NAME
    )) utils.sharedHelper.putString(mainActivity, key, "")
}
