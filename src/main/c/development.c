/*
 * libdevelopment: the settings that com.sky.malayalambible.Utils.Development reads through JNI.
 * Every URL points at the stand-in server of stubs/server/ on this machine (loopback, port 8099).
 */
#include <jni.h>

#define SERVER "http://127.0.0.1:8099/"
#define SETTING(name, value) \
    JNIEXPORT jstring JNICALL Java_com_sky_malayalambible_Utils_Development_##name(JNIEnv *env, jobject self) \
    { return (*env)->NewStringUTF(env, value); }

SETTING(getLiveUrl, SERVER "live/")
SETTING(getOlyBible, SERVER "olybible/")
SETTING(getDevelopmentOlyBible, SERVER "devolybible/")
SETTING(getAdsManager, SERVER "adsmanager/")
SETTING(getBiblePrivacyPolicy, SERVER "pages/bible_privacy.html")
SETTING(getBibleTermsCondition, SERVER "pages/bible_terms.html")
SETTING(getGuranPrivacyPolicy, SERVER "pages/quran_privacy.html")
SETTING(getGuranTermsCondition, SERVER "pages/quran_terms.html")
/* Feedback.kt appends the device id and further "&name=value" pairs */
SETTING(getFeedbackUrl, SERVER "feedback?device_id=")
/* the address Email.kt writes to */
SETTING(getfeedbackLink, "feedback@localhost")
/* nothing reads it; the bundled database is not encrypted */
SETTING(getPasswordDB, "")
