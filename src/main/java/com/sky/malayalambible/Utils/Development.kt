package com.sky.malayalambible.Utils

class Development {

    external fun getLiveUrl(): String

    external fun getPasswordDB(): String

    external fun getDevelopmentOlyBible(): String

    external fun getOlyBible(): String

    external fun getBiblePrivacyPolicy():String

    external fun getBibleTermsCondition():String

    external fun getGuranPrivacyPolicy():String

    external fun getGuranTermsCondition():String

    external fun getFeedbackUrl():String

    external fun getAdsManager():String

    external fun getfeedbackLink():String



    companion object {
        // Loads the native 'development' library when the class is initialized.
        init {
            try {
                System.loadLibrary("development")
            } catch (e: UnsatisfiedLinkError) {
                e.printStackTrace()
            }
        }
    }
}
