/*
 * Builds a mailto link for one of three cases (a report, feedback, or any other status) and opens
 * it through a view intent, so a mail app can prefill subject, body and recipient. If starting the
 * activity throws, a toast is shown instead.
 */
package com.sky.malayalambible.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.sky.malayalambible.R
import com.sky.malayalambible.Utils.Development

fun initShareIntent(context: Context,status:String) {
    // From API 24 the first entry of the locale list is used; older versions read the single
    // locale. The result appears only in the Feedback body.
    val countryName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        context.resources.configuration.locales.get(0).country
    } else {
        context.resources.configuration.locale.country
    }
    try {
        val emailIntent = Intent(Intent.ACTION_VIEW)
        emailIntent.type = "text/plain"
        // Matching is exact and case-sensitive, so any other value, even "report", takes the final
        // branch.
        val data = if (status.equals("Report")) {
            Uri.parse(
                "mailto:?subject=" + context.resources.getString(R.string.app_name) + " v1.0.2"
                        + "&body=" + "\n\n" + utils.getHelpContent(context) + "&to=" + Development().getfeedbackLink()
            )
        } else if (status.equals("Feedback")) {

            // The Feedback body adds the device's ANDROID_ID, SDK level and country.
            Uri.parse(
                "mailto:?subject=" + "Feedback " + context.resources.getString(R.string.app_name) + " v" + "&body=" + "\r\n\r\n\r\n" + "Please do not delete the account details below" + "\r\n" +
                        "Device: " + Settings.Secure.getString(
                    context.contentResolver,
                    Settings.Secure.ANDROID_ID
                ) + "\r\n" +
                        "OS Version: " + Build.VERSION.SDK_INT + "\r\n" + "Country: " + countryName + "\r\n" + "Device Type: Android" +
                        "&to=" + Development().getfeedbackLink()
            )

        } else {

            Uri.parse(
                "mailto:?subject=" + context.resources.getString(R.string.app_name)
                        + " v1.0.2"
                        + "&body=" + context.resources.getString(R.string.msg_feedback) + "\n\n" + utils.getHelpContent(context) + "&to=" + Development().getfeedbackLink()
            )
        }
        // Intent.setData clears the type set above, so the intent carries only the mailto URI.
        emailIntent.data = data
        context.startActivity(emailIntent)
    } catch (e: java.lang.Exception) {
        // Any exception lands here, including when no app handles mailto.
        utils.ToastMessage(context,"No E-mail clients found")
        e.printStackTrace()
    }
}
