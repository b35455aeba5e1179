/*
 * Holds app-wide helpers and shared state in the companion object of utils, plus a few top-level
 * globals and Compose helpers. Most companion members are string keys, layout sizes, resource
 * lists and references such as activity, navControllerrs and exoPlayer; every caller in the
 * process reads and writes the same single copy. The methods work out device facts (screen size in
 * dp, tablet check, network country, a UUID derived from ANDROID_ID, connectivity) and day
 * differences between dates. They also run UI actions: short toasts, opening the store page and
 * sharing a bitmap through FileProvider. AsyncTaskCoroutine runs onPreExecute on Main, then
 * doInBackground on IO, then a follow-up block on Main, and AutoResizeText shrinks a Text's font
 * step by step until it fits. The lateinit globals must be assigned before their first read.
 */
package com.sky.malayalambible.view

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Point
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.WindowManager
import android.webkit.ValueCallback
import android.widget.Toast

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.FileProvider
import androidx.core.view.WindowCompat
import androidx.navigation.NavHostController

import com.facebook.CallbackManager
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Has no members of its own; everything sits in the companion, so callers write utils.X without
 * creating an instance.
 */
class utils {
    companion object {
        /**
         * Read once by the verseBackground and bannerimagearrary initialisers when the companion
         * is first initialised; assigning it later does not rebuild those lists.
         */
        var APPTYPE = 1


        /**
         * The const val keys are compile-time constants, while the var keys below can be
         * reassigned at runtime by any code that holds the companion.
         */
        const val NOTIFICATION_IMAGE = "image"
        const val NOTIFICATION_TITTLE = "title"
        const val NOTIFICATION_DEC = "body"
        const val NOTIFICATION_DEEP_LINK = "deeplink_url"

        const val NOTIFICATION_TYPE = "notificationType"
        const val NOTIFICATION_ONE_TIME = "onetime"
        const val NOTIFICATION_ONE_TIME_CLICK = "onetimeCLICK"

        const val DAILY_NOTIFICATION = "daily_notification"
        const val NOTIFICATION_ENABLED = "NOTIFICATION_ENABLED"
        const val KEY_ONTIME_BLINK = "onetimeblink"

        const val PUSH_VALUE = "PUSH_VALUE"
        const val PUSH_CONDITION = "PUSH_CONDITION"

        const val SUBSCRIBETION_VALID = "subcribtion_valid"
        const val SUBSCRIBETION_RewaredADS_ENABLE = "subcribtion_rewared_ads_enable"
        const val SUBSCRIBETION_DATE = "subcribtion_date"
        const val SUBSCRIBETION_PURCHAGES_TIME = "subcribtion_purchage_time"
        const val ONETIMESHOWHOMESCREEN = "onetimeshowhomescreen"
        //Banner
        const val BANNERIMAGEONETIMESHOW = "bannerimageonetimeshow"
        const val ONETIMEAPICALLBANNER = "onetimeapicallbanner"
        const val ONETIMEAPICALLBANNERTIMESTRAMP = "onetimeapicallbannertimestramp"
        const val ONETIMEAPICALLBANNERTIMESTRAMPAPI = "onetimeapicallbannertimestrampapi"
        var Interstitial="YOUR_INTERSTITIAL_AD_UNIT_ID"
        var Banner="YOUR_BANNER_AD_UNIT_ID"
        var res=false

        var AppOpen="YOUR_APP_OPEN_AD_UNIT_ID"
        var BANNERAPPLANG = "EN"
        var recentsearchListKey = "recentsearchListKey"
        var recentsearchListKey_is_avilable = "recentsearchListKey_is_avilable"
        var isswitchchanged = false
        var translation = "translation"
        const val BOOK_KEY = "bookvalue"
        const val CHAPTER_KEY = "chapternum"
        const val VERSE_KEY = "versenum"
        const val BIBLE_MAIN_ROUTE = "home/null /null /null /null"

        // Colours the status bar of the running activity; darkIcons asks for dark status bar icons.
        fun SetStatus(color: androidx.compose.ui.graphics.Color, darkIcons: Boolean) {
            // Depends on the companion's activity field; while it is null the call returns without
            // changing anything.
            val window = activity?.window ?: return
            window.statusBarColor = color.toArgb()
            // A true value here makes the status bar use its light appearance, which draws dark
            // icons on a light colour.
            WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = darkIcons
        }
        /**
         * Shows a short toast and cancels it early, so the message stays up for about 600 ms
         * instead of the full short duration.
         */
        fun ToastMessage(context: Context, message: String) {
            try {
                val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
                toast.show()
                // Looper.myLooper() is null on a thread without a looper; the !! then throws, the
                // catch prints the trace, and the toast that was already shown is not cancelled
                // early.
                Handler(Looper.myLooper()!!).postDelayed(
                    { toast.cancel() },
                    600
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        /**
         * Builds an ACTION_VIEW intent for appurl and starts it from the given context.
         */
        fun openPlayStore(activityContext: Context) {
            var openStoreIntent = Intent()
            openStoreIntent.action = Intent.ACTION_VIEW
            openStoreIntent.data =
                Uri.parse(appurl)
            try {
                // Any exception from startActivity, such as no activity able to handle the URI, is
                // swallowed and nothing is shown to the user.
                activityContext.startActivity(openStoreIntent)

            } catch (e: Exception) {
            }
        }

        /**
         * Returns true only when the shorter screen side exceeds 480 dp and the longer side
         * exceeds 640 dp, whichever way the device is held. For example, 1080x2400 px at 420 dpi
         * becomes 411x914 dp; 411 is not above 480, so the result is false.
         */
        fun TabDevice(context: Context): Boolean {
            var sideWidth: Int
            // variable to calculate side width
            var sideHeight: Int
            // variable to calculate side height
            val display = Point()
            val windowManager1 =
                context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // If defaultDisplay is null, display stays at 0,0, both sides convert to 0 dp and the
            // method returns false.
            windowManager1.defaultDisplay?.getRealSize(display)
            // set width and height in pixels of device to the variables
            display.x = pxToDp(windowManager1, display.x)
            display.y =
                pxToDp(windowManager1, display.y)
            // get width and height of device in dp
            if (display.x > display.y) {
                // calculate side height
                sideHeight = display.y
                // calculate side width
                sideWidth = display.x
            } else {
                // calculate side height
                sideHeight = display.x
                // calculate side width
                sideWidth = display.y
            }
            // check if given dp falls into category of tablet
            if ((sideHeight > 480) and (sideWidth > 640)) {
                // return true if device is tablet
                return true
            }
            return false
        }
        /**
         * Converts real pixels to dp as px / densityDpi * 160 (DENSITY_DEFAULT), rounded to the
         * nearest Int. For example, 1080 px at 420 dpi gives 1080 / 420 * 160 = 411.4, rounded to
         * 411.
         */
        fun pxToDp(windowManager: WindowManager, px: Int): Int {
            val displayMetrics = DisplayMetrics()
            // getRealMetrics includes system bar areas, so the density used matches the real size
            // passed in by the tablet checks.
            windowManager.defaultDisplay?.getRealMetrics(displayMetrics)
            return ((px.toFloat() / displayMetrics.densityDpi) * DisplayMetrics.DENSITY_DEFAULT).roundToInt()
        }

        var FEEDBACK_GROUP_ID = 1
        var aleramTime="aleramTime"
        /**
         * Reading this before it has been assigned throws UninitializedPropertyAccessException.
         */
        lateinit var navControllerrs: NavHostController
        /**
         * A single process-wide reference; SetStatus does nothing while it is null.
         */
        var activity: MainActivity? = null

        var ALERTCONTENT = ""
        /**
         * Formats today with the default locale as two-digit day, two-digit month and four-digit
         * year, separated by dashes.
         */
        fun CurrentDate(): String {
            val sdf = SimpleDateFormat("dd-MM-yyyy")
            val currentDate = sdf.format(Date())
            return currentDate
        }

        /**
         * Parses both strings with the pattern pat and returns the whole number of days from
         * created to expire. For example, a difference of 172,800,000 ms gives 2, while 47 hours
         * gives 1 because Long division truncates toward zero. When expire comes before created,
         * the result is negative.
         */
        fun getCountOfDays(createdDateString: String?, expireDateString: String?, pat: String?): Long {

            val dateFormat = SimpleDateFormat(pat, Locale.ENGLISH)
            var createdConvertedDate: Date? = null
            var expireCovertedDate: Date? = null

            try {
                // A null argument fails the !! here, and an unparsable string makes parse throw;
                // both are caught and printed, which leaves the matching Date null.
                createdConvertedDate = dateFormat.parse(createdDateString!!)
                expireCovertedDate = dateFormat.parse(expireDateString!!)

            } catch (e: Exception) {
                e.printStackTrace()
            }

            // If either parse failed above, the !! here throws NullPointerException, so bad input
            // reaches the caller as an exception rather than a default count.
            val diff = expireCovertedDate!!.time - createdConvertedDate!!.time

            // 86,400,000 is the number of milliseconds in a 24-hour day.
            return diff / 86400000
        }

        fun GetCountryCodeValue(context: Context?): String {
            // A null context makes the cast of null to TelephonyManager throw, so callers must
            // pass a real context.
            val telephonyManager =
                context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // Returns the ISO country code of the current mobile network, which can be empty when
            // there is no cellular registration.
            return telephonyManager.getNetworkCountryIso()
        }

        fun GetDevice_UDID(context: Context?): String {
            val androidId =
                Settings.Secure.getString(context?.getContentResolver(), Settings.Secure.ANDROID_ID)
            // nameUUIDFromBytes builds a name-based (MD5, version 3) UUID, so the same ANDROID_ID
            // always maps to the same UUID string.
            val androidId_UUID = UUID.nameUUIDFromBytes(androidId.toByteArray(charset("utf8")))
            return androidId_UUID.toString()
        }
        /**
         * Writes the bitmap to a JPEG in the external cache, wraps it in a FileProvider URI and
         * opens a share chooser; a null bitmap or a failure shows the something_went_wrong toast
         * instead.
         */
        fun shareImageBitmap(screenShortbitmap: Bitmap?, text:String?,mainActivity: MainActivity) {
            if (screenShortbitmap!=null) {
                try {


                    try {
                        // Every call writes to the same Image.jpg, so each share overwrites the
                        // previous file.
                        val file =
                            File(
                                mainActivity.externalCacheDir,
                                "/Image.jpg"
                            )
                        // Quality 100 is the highest JPEG quality setting, which keeps detail at
                        // the cost of file size.
                        screenShortbitmap?.compress(
                            Bitmap.CompressFormat.JPEG, 100, FileOutputStream(
                                file
                            )
                        )
                        // The authority passed here must match a FileProvider declared for this
                        // app, or getUriForFile throws; that exception is caught by the outer
                        // catch and shows the error toast.
                        val uri = FileProvider.getUriForFile(
                            mainActivity,
                            "com.sky.malayalambible",
                            file
                        );
                        val shareIntent = Intent()
                        shareIntent.action = Intent.ACTION_SEND
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                        shareIntent.type = "image/*"

                        val chooser: Intent =
                            Intent.createChooser(shareIntent, "Chooser Title")


                        // Lists the activities that can handle the chooser and grants each of
                        // their packages read and write access to the URI, so the receiving app
                        // can open the cached file.
                        val resInfoList: List<ResolveInfo> =
                            mainActivity.getPackageManager()
                                .queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY)
                        for (resolveInfo in resInfoList) {
                            val packageName = resolveInfo.activityInfo.packageName
                            mainActivity.grantUriPermission(
                                packageName,
                                uri,
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                            )

                        }
                        // If the file could not be opened, the inner catch only prints the trace,
                        // so no chooser and no toast appear.
                        mainActivity.startActivity(chooser)

                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    }

                } catch (e: Exception) {
                    // Any other failure, such as a missing external cache or a FileProvider error,
                    // tells the user through a short toast.
                    val msg=mainActivity.resources.getString(R.string.something_went_wrong)
                    ToastMessage(mainActivity, msg)
                    e.printStackTrace()
                }
            }else{
                // A null bitmap skips all file work and only shows the error toast.
                val msg=mainActivity.resources.getString(R.string.something_went_wrong)
                ToastMessage(mainActivity, msg)
            }

        }

        var theme = "#fb3958"
        var themee = "#fb3958"
        var dark = "dark"
        var percentage = "0"

        var myLibraryFav_Screen: Int = 0

        /**
         * Shared bitmap slot; whatever screen sets it last overwrites the value seen by every
         * other reader.
         */
        var imageEditerbitmap: Bitmap? = null
        const val font_spacing ="font_space"
        const val font_spacing1 ="font_space1"

        const val letterspace ="letterspace"
        const val textsize ="textsize"
        const val letterspace1 ="letterspace1"
        const val textsize1 ="textsize1"

        const val coloroposity ="color"
        /**
         * Mutable state paired with the const key coloroposity.
         */
        var coloropositer =1

        var letterlinespacing =0


        var textqu=false

        var position: Int = 0

        /**
         * ExoPlayer and StyledPlayerView are held as process-wide references, so only one player
         * and one view can be stored at a time.
         */
        var exoPlayer: ExoPlayer? = null
        var playerView: StyledPlayerView? = null

        var videocategorycardheight =  100

        var im: Boolean = false

        var verseeditorpopupheight = 200

        var screenShortbitmap: Bitmap? = null

        // key
        const val IMAGECATID = "imagecatid"
        const val TEXTCATID = "textcatid"
        const val VIDEOCATID = "videocatid"
        const val WALLCATID = "wallcatid"
        const val VERSEDITORID = "verseditid"
        const val BOOK_NUMBER = "booknumber"
        const val CHAPTER_NUMBER = "chapternumber"
        const val VERSE_NUMBER = "versenumber"

        val KEY_UPLOAD_IMAGE = 100

        var appurl = "http://play.google.com/store/apps/details?id=com.sky.malayalambible"
        var OPENAD: String = "OPENAD"
        var OpenAdid: String = "OpenAdis"
        var InterstitialAdid: String = "IntersitialAd"
        var BannerAdid: String = "Bannerid"


        var RewardedAdid: String = "RewardAdid"
        var mutipleRewardedAdid: String = "mutipleRewardedAdids"

        var AdsType: String = "adtype"
        var mutipleBannerId: String = "mutipleBannerids"
        var mutipleInterstitialAdid: String = "mutipleInterstitialAdids"

        var nativeadrow: String = "nativeadrow"
        var nativeadid: String = "nativeadid"
        var mutiplenativeadid: String = "mutiplenativeadids"

        var isDebugmode = false

        var fontis = "Kohinoordevanagari"
        var adsSize =  "adsSize"
        var adsnavtiveSize =  "adsnavtiveSize"

        var bottompaddingforiconsindownloadpage = 0
        var toppaddingforiconsindownloadpage = 0
        var subscriptionEnable = "subscriptionenabled"
        /**
         * Created once when the companion is first initialised and shared by every caller.
         */
        var sharedHelper = SharedHelper()
        var onboard = "hii"

        var APPTHEME = 2
        /**
         * Created during companion initialisation, so one CallbackManager instance serves the
         * whole process.
         */
        val callbackManager: CallbackManager = CallbackManager.Factory.create()
        var KEY_ACCOUNT_LOGIN = "key_account_login"
        var typeid =6
        var firstName = ""
        var email = ""
        var account_oauth_id = ""
        var apiauthId = ""
        val RC_SIGN_IN = 9001
        val USER_ID: String = "user_id"
        val USER_PROFILE_IMAGE = "profile_image"
        val USER_PROFILE_EMAIL = "profile_email"
        val USER_PROFILE_TOKEN = "user_token"
        val USER_PROFILE_NAME = "user_name"

        /**
         * Nested data class; indeximage is a var so it can change after construction, while the
         * other fields are fixed.
         */
        data class verse(
            val author: String,
            val category_id: String,
            val quotes_id: String,
            val quotes_name: String,
            var indeximage: Int
        )

        var mFilePathCallback: ValueCallback<Array<Uri>>? = null
        var default_fontSize = 17

        /**
         * Holds a single string element with comma-separated names, not a list of drawable IDs.
         */
        var textvalue = listOf(
            "R.drawable.bannerbgone,R.drawable.bbgtwo," +
                    "R.drawable.bbgthree,R.drawable.bbgfour,R.drawable.bbgfour,"
        )

        /**
         * Pairs a display name with a Compose FontFamily; both fields are var, so entries can be
         * changed in place.
         */
        data class fontsetter(
            var text: String,
            var fontStyle: FontFamily
        )

        /**
         * Each FontFamily is built from a bundled font resource when the companion initialises;
         * the list has seven entries, each name shown next to its family.
         */
        var textlist = listOf(
                fontsetter("Euphemia", FontFamily(Font(R.font.regular))),
                fontsetter("Athelas", FontFamily(Font(R.font.athelasregular))),
                fontsetter("PlayfairDisplay", FontFamily(Font(R.font.playfairdisplayregular))),
                fontsetter("OpenSans", FontFamily(Font(R.font.opensans))),
                fontsetter("AmericanTypewriter", FontFamily(Font(R.font.americantypewriterregular))),
                fontsetter("FlamaSemicondensed", FontFamily(Font(R.font.flamasemicondensed))),
                fontsetter("GillSans", FontFamily(Font(R.font.gillsansmedium))),
            )

        // Festival
        var festivalname: String = ""
        var festivalimage: String = ""
        var festivalcontent: String = ""


        var textcontent = 18
        var font = 18
        var lineHightspacing = 25

        var iconcircle = 50

        var icons = 13

        var icon = 30

        var iconfortopbar = 45
        var HomeScreeniconfortopbar = 45

        var iconsformoduels = 80

        var settingIcons = 60

        var heightforimage = 350
        var widthforimage = 250

        var heightforvideoimage = 250
        var widthforvideoimage = 440

        var heightforsplash = 500
        var widthforsplash = 500

        var heightfortopbar = 100

        var paddingfornext = 10

        var fontsizefortoppar = 16
        // the text of the verse editor's buttons
        var fontfamilyfornormaltext = FontFamily(Font(R.font.regular))

        var fontsizeformylibrary = 16

        var fontsizeformyvideo = 13

        var bottombarheight = 150

        var circleshapeforcolor = 60
        var heightforcircleshapeforcolor = 100
        var heightforrelatedvideoimage = 180
        var widthforreleatedvideoimage = 250

        var heightforaboutus = 700
        var widthforaboutusbutton = 300
        var AboutUsIconSize = 170
        var playStoreIcon = R.drawable.playstoreicon

        var videoplayerheight = 400

        var heightfortextquotes = 200

        /**
         * Starts at -1, a value that no chapter index of 0 or above can take.
         */
        var libearyChapterNo = -1



        var backpress="backpress"
        var size10Padding = 10
        var size21 = 21
        var size16 = 16
        var size18 = 18
        var size14 = 14
        var size12 = 12
        var size13 = 13
        var size20 = 20
        var size15 = 15
        var size180 = 180
        var imagesize320 = 320
        var cardsize250 = 250
        var size4 = 4
        var size5 = 5
        var size2 = 2
        var size25 = 25
        var hometextverssize=25
        var size90Helight = 90
        var size10 = 10
        var screenBackHandler = "Menu"
        var screenBackCondition = "SplashScreen"

        var mGoogleSignInClient: GoogleSignInClient? = null

        val like = "#fb3958"


        // content Font
        var contentfont = "1"


        const val checkUpdateDB = "checkUpdateDB"
        const val mprayer = "jsonFile"
        var FAV_POS = "fav"
        var AD_KEY = "adkey"
        var DAILYVERSE_KEY = "dailyverse"

        var booktitle = "booktitle"
        var booknum_key = "bookvalue"
        var chapternum = "chapternum"
        var sampler_trash = "sample"

        val title = listOf(
            "Title1",
            "Title2",
            "Title3",
            "Title4",
            "Title5",
            "Title6",
            "Title7",
            "Title8",
            "Title9",
            "Title10"
        )
        var solve_popup_intercation = true

        /**
         * One shared MutableInteractionSource; every composable that passes it reports its
         * interactions to the same instance.
         */
        val interactionSource: MutableInteractionSource = MutableInteractionSource()
        var audio_bible_baseurl = "audiobiblebaseurl"
        var audio_bible_basepath_type = "audiobiblebasepath"
        var audiobibleisenable = "audiobibleisenbale"
        var texttospeechisenable = "texttospeechisenable"
        var texttospeechlanguagecode = "texttospeechlanguagecode"
        var tts_currentverse = "TextToSpeechCurrentverse"
        var PUSH_APP_ID = "push_appid"
        var pitch = "pitchvalue"
        var speed = "speedvalue"
        var voice = "voicetype"
        /**
         * Index 0 is January, so month number n is read at index n - 1; for example, month 3 is
         * monthgetnumber[2], "March".
         */
        var monthgetnumber = listOf(
            "January", "February", "March", "April",
            "May", "June", "July", "August",
            "September", "October", "November", "December"
        )
        var imageText = ""


        /**
         * Evaluated once at companion initialisation using APPTYPE as it stands then: 2 selects
         * the four quran backgrounds, and any other value selects the ten verse-of-the-day
         * backgrounds.
         */
        var verseBackground = if (APPTYPE == 2) {
            arrayListOf(
                R.drawable.quran_background1,
                R.drawable.quran_background2,
                R.drawable.quran_background3,
                R.drawable.quran_background4
            )
        } else {
            arrayListOf(
                R.drawable.ic_verse_of_the_day_bg_one,
                R.drawable.ic_verse_of_the_day_bg_two,
                R.drawable.ic_verse_of_the_day_bg_three,
                R.drawable.ic_verse_of_the_day_bg_four,
                R.drawable.ic_verse_of_the_day_bg_five,
                R.drawable.ic_verse_of_the_day_bg_six,
                R.drawable.ic_verse_of_the_day_bg_seven,
                R.drawable.ic_verse_of_the_day_bg_eight,
                R.drawable.ic_verse_of_the_day_bg_nine,
                R.drawable.ic_verse_of_the_day_bg_ten
            )
        }
        /**
         * Follows the same one-time APPTYPE choice as verseBackground, giving either the four
         * quran backgrounds or seven banner drawables.
         */
        var bannerimagearrary = if (APPTYPE == 2) {
            arrayListOf(
                R.drawable.quran_background1,
                R.drawable.quran_background2,
                R.drawable.quran_background3,
                R.drawable.quran_background4
            )
        } else {
            arrayListOf(
                R.drawable.bannerbgone,
                R.drawable.bbgtwo,
                R.drawable.bbgthree,
                R.drawable.bbgfour,
                R.drawable.bbgfive,
                R.drawable.bbgsix,
                R.drawable.bbgseven

            )
        }


        val titles = listOf(
            "Genesis",
            "Exodus",
            "Laviticus",
            "Numbers"
        )
        /**
         * Four sample verse strings, each ending with its book, chapter and verse reference.
         */
        var verses: List<String> = listOf(
            "I have the right to do anything, you say – but not everything is beneficial. I have the right to do anything - but I will not be mastered by anything.  1 Corinthians 6:12",
            "So whether you eat or drink or whatever you do, do it all for the glory of God.  1 Corinthians 10:31",
            "For as woman came from man, so also man is born of woman. But everything comes from God.  1 Corinthians 11:12",
            "If I speak in human or angelic tongues, but do not have love, I am only a resounding gong or a clanging cymbal.  1 Corinthians 13:1"
        )
        /**
         * Twelve colours as "#RRGGBB" strings, to be parsed by whoever reads them.
         */
        var color_popup = arrayListOf(
            "#4083F2",
            "#3B7A57",
            "#90265E",
            "#505050",
            "#3C99BA",
            "#8B777A",
            "#6A33A4",
            "#1B635F",
            "#1B3C63",
            "#CC006E",
            "#7D8A00",
            "#AA47BA",
        )
        /**
         * Twenty-two colours in the same "#RRGGBB" string form as color_popup.
         */
        var color_popup_highlight = arrayListOf(
            "#2462aa",
            "#00944d",
            "#e9d147",
            "#ef9052",
            "#d14ae0",
            "#8d622b",
            "#f93f3d",
            "#ee1a62",
            "#9f2bac",
            "#693fb1",
            "#3e54af",
            "#0898ec",
            "#00abef",
            "#00bdd2",
            "#009689",
            "#41af5d",
            "#87c15d",
            "#ccdb5a",
            "#5e7d8a",
            "#7a5549",
            "#ff9534",
            "#ff5431",

            )

        val map_helper = listOf(
            0, 1, 2, 3
        )


        var CALENDERCATID = "1"

        var counter: Int =0


        var hour="hour"
        var minities="minities"


        /**
         * Uses the system Resources rather than an activity's, so the value reflects the default
         * display metrics, not a window's size.
         */
        fun getScreenWidth(): Int {
            return Resources.getSystem().displayMetrics.widthPixels
        }

        fun getScreenHeight(): Int {
            return Resources.getSystem().displayMetrics.heightPixels
        }

        /**
         * Runs the same dp-based check as TabDevice: true only when the shorter side exceeds 480
         * dp and the longer side exceeds 640 dp.
         */
        fun isTabDevice(context: Context): Boolean {
            var sideWidth: Int
            // variable to calculate side width
            var sideHeight: Int
            // variable to calculate side height
            val display = Point()
            val windowManager1 =
                context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager1.defaultDisplay?.getRealSize(display)
            // set width and height in pixels of device to the variables
            display.x = pxToDp(windowManager1, display.x)
            display.y =
                pxToDp(windowManager1, display.y)
            // get width and height of device in dp
            if (display.x > display.y) {
                // calculate side height
                sideHeight = display.y
                // calculate side width
                sideWidth = display.x
            } else {
                // calculate side height
                sideHeight = display.x
                // calculate side width
                sideWidth = display.y
            }
            // check if given dp falls into category of tablet
            if ((sideHeight > 480) and (sideWidth > 640)) {
                // return true if device is tablet
                return true
            }
            return false
        }

        /*
       builds the help text with the device and app details
     */
        fun getHelpContent(context: Context?): String {
            // A null context fails the !! and throws before any text is built. The app version in
            // the text is a fixed string, and country and language come from the default Locale.
            return "Please do not delete the account details below\n\n" +
                    " Device : "+Settings.Secure.getString(context!!.contentResolver, Settings.Secure.ANDROID_ID)+"\n\n" +
                    " OS Version : "+ Build.VERSION.RELEASE+"\n\n" +
                    " APP Version : "+"1.0.2"+"\n\n" +
                    " Country : "+ Locale.getDefault().country+"\n\n" +
                    " Language : "+ Locale.getDefault().displayLanguage+"\n\n" +
                    " Device Type : "+ "Android"
        }


        /**
         * Returns "0" when isDebugmode is true and "1" otherwise.
         */
        fun printDebugmode(): String {
            return if (isDebugmode){ "0" }else{"1"}

        }

        /**
         * Runs work in three steps: onPreExecute on the Main dispatcher, doInBackground on IO with
         * its value stored in result, and then a block launched on Main that receives this
         * instance.
         */
        abstract class AsyncTaskCoroutine<I, O> {
            /**
             * Stays null until doInBackground returns, so reading it before the IO step finishes
             * gives null.
             */
            var result: O? = null

            open fun onPreExecute() {}
            abstract fun doInBackground(vararg params: I): O
            open fun onPostExecute(result: O) {}

            /**
             * Uses GlobalScope, so the work is not cancelled with any screen or view model; each
             * call starts a new, independent run on the same instance and shares its result field.
             * The type parameter T is not used inside the method.
             */
            fun <T> execute(vararg input: I) {
                GlobalScope.launch(Dispatchers.Main) {
                    onPreExecute()
                    callAsync(*input)
                }
            }
            /**
             * await suspends until doInBackground finishes, which keeps the Main follow-up from
             * launching before result is set. An exception in doInBackground is rethrown by await,
             * and the follow-up launch is then skipped.
             */
            private suspend fun callAsync(vararg input: I) {
                GlobalScope.async(Dispatchers.IO) {
                    result = doInBackground(*input)
                }.await()
                GlobalScope.launch(Dispatchers.Main, block = UtilsCompanionAsyncTaskCoroutineCallAsyncClosure3(this))
            }
        }


        object Coroutines {
            /**
             * Each call creates a new IO-dispatcher scope and returns the launched Job, which a
             * caller can keep in order to cancel the work.
             */
            fun io(work: suspend (() -> Unit)) =
                CoroutineScope(Dispatchers.IO).launch(block = UtilsCompanionCoroutinesIoClosure(work))
        }



    }
}

/**
 * Top-level list shared by every caller in the process.
 */
var recendSearchview=ArrayList<String>()
@OptIn(ExperimentalMaterialApi::class)
lateinit var modalBottomSheetStates:ModalBottomSheetState
/**
 * The lateinit globals below must be assigned before their first read, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
lateinit var loadinDialog: MutableState<Boolean>
lateinit var scopelogin: CoroutineScope
@OptIn(ExperimentalMaterialApi::class)
lateinit var loginpageBottom: ModalBottomSheetState

/**
 * Bounds for AutoResizeText; the font shrinks from max toward min by step each pass, and step
 * defaults to 1 sp.
 */
data class FontSizeRange(val min: TextUnit, val max: TextUnit, val step: TextUnit = 1.sp)

/**
 * Returns true only when the active network has Wi-Fi, cellular or Ethernet transport.
 */
fun checkForInternet(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * With no active network, getNetworkCapabilities returns null and the method answers false.
     */
    val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
}

/**
 * Draws a Text whose font size starts at fontSizeRange.max and shrinks after each layout that
 * overflows its height, keeping the Text invisible until a size fits or min is reached.
 */
@Composable
fun AutoResizeText(
    text: String,
    fontSizeRange: FontSizeRange,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current
) {
    // The size and ready flag are remembered without keys, so a new text or range on recomposition
    // keeps the current size and flag instead of starting over from max.
    var fontSizeValue by remember { mutableStateOf(fontSizeRange.max.value) }
    // Once true, this flag never goes back to false in this composable, so shrinking stops for
    // good.
    var readyToDraw by remember { mutableStateOf(false) }
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
            Text(
                text = text,
                color = color,
                modifier = modifier.drawWithContent {
                    // Skips drawing while sizes are still being tried, so the user never sees the
                    // intermediate, overflowing font sizes.
                    if (readyToDraw) drawContent()
                },
                fontSize = fontSizeValue.sp,
                fontStyle = fontStyle,
                fontWeight = fontWeight,
                fontFamily = fontFamily,
                letterSpacing = letterSpacing,
                textDecoration = textDecoration,
                textAlign = textAlign,
                lineHeight = lineHeight,
                overflow = overflow,
                softWrap = softWrap,
                maxLines = maxLines,
                onTextLayout = { textLayoutResult ->
                    if (textLayoutResult.didOverflowHeight && !readyToDraw) {
                        // Each overflowing layout lowers the size by one step and triggers a new
                        // layout at that size. For example, with max 24, min 20 and step 1, the
                        // size runs 24, 23, 22, 21; from 21 the next value is 20, which is at or
                        // below min.
                        val nextFontSizeValue = fontSizeValue - fontSizeRange.step.value
                        // At or below min the size is clamped to exactly min and drawing starts,
                        // even if the text still overflows at that size.
                        if (nextFontSizeValue <= fontSizeRange.min.value) {
                            // Reached minimum, set min and stop
                            fontSizeValue = fontSizeRange.min.value
                            readyToDraw = true
                        } else {
                            fontSizeValue = nextFontSizeValue
                        }
                    } else {
                        // Otherwise, ready to draw
                        readyToDraw = true
                    }
                }, style = style
            )

    }
}
