/*
 * Declares members backed by the native library "development", which is loaded when the companion
 * object initializes. Each external function or getter runs native code.
 */
package com.sky.malayalambible.Utils

class Development {

    external fun getLiveUrl(): String

    external fun getPasswordDB(): String

    external fun getDevelopmentOlyBible(): String

    external fun getOlyBible(): String

    val biblePrivacyPolicy: String external get

    val bibleTermsCondition: String external get

    val guranPrivacyPolicy: String external get

    val guranTermsCondition: String external get

    val feedbackUrl: String external get

    external fun getAdsManager():String

    external fun getfeedbackLink():String



    companion object {
        // Loads the native 'development' library when the class is initialized.
        init {
            // A load failure is only logged. Any external member called afterwards then throws
            // UnsatisfiedLinkError instead of returning.
            try {
                System.loadLibrary("development")
            } catch (e: UnsatisfiedLinkError) {
                e.printStackTrace()
            }
        }
    }
}
