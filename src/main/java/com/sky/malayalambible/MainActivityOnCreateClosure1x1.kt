/*
 * Builds the main activity's root Compose content. On first composition it restores saved recent
 * searches, then on every composition it publishes the bottom sheet state, coroutine scope and nav
 * controller into shared globals, fills default preferences, colours the status bar and sets up
 * navigation. It then reads the launching intent's extras to either jump to a verse or show a push
 * notification alert, and finally asks the application, when it is an OpenAds, to show an ad. The
 * nav controller must be stored in utils.navControllerrs before NotficationAlert runs, because
 * that alert reads it from there rather than from the local value.
 */
package com.sky.malayalambible

import android.app.Application
import android.graphics.Color
import android.os.Bundle
import android.os.StrictMode
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.rememberNavController
import com.sky.malayalambible.navigation.Screen
import com.sky.malayalambible.navigation.SetUpNavigation
import com.sky.malayalambible.view.EditImageViewModel
import com.sky.malayalambible.view.OpenAds
import com.sky.malayalambible.view.DailyNotificationCall
import com.sky.malayalambible.view.checkForInternet
import com.sky.malayalambible.view.modalBottomSheetStates
import com.sky.malayalambible.view.recendSearchview
import com.sky.malayalambible.view.scopelogin
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.viewModel.BibleViewModel
import kotlin.Lazy

/**
 * Holds the activity, used as the Context for every preference read and write, and a lazy view
 * model that is resolved only when SetUpNavigation is first called.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class MainActivityOnCreateClosure1x1(
    private val mainActivity: MainActivity,
    private val viewmodelDelegate: Lazy<EditImageViewModel>
) {

    /**
     * Runs as a composable, so the whole body can run again on each recomposition, and each side
     * effect below must tolerate repeats or be guarded.
     */
    @Composable
    operator fun invoke() {
        // The flag is set to 1 before the load, so recent searches are appended to
        // recendSearchview only once while it stays non-zero; without the guard every
        // recomposition would add the same entries again.
        if(firsttimesharedprefresncevalueassign == 0) {
            firsttimesharedprefresncevalueassign = 1
            // The list is read only when its availability flag is true, so a first install with
            // nothing saved leaves recendSearchview empty.
            if(utils.sharedHelper.getBoolean(
                    mainActivity,
                    utils.recentsearchListKey_is_avilable
                )
            )
                recendSearchview.addAll(
                    utils.sharedHelper.getList(
                        mainActivity,
                        utils.recentsearchListKey
                    )
                )
            utils.sharedHelper.getString(mainActivity, utils.theme)
            utils.sharedHelper.getBoolean(mainActivity, utils.dark)
        }

        // The sheet starts hidden and the same remembered state is stored globally, so other
        // screens can show or hide this sheet through modalBottomSheetStates.
        val modalBottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
        )
        modalBottomSheetStates = modalBottomSheetState
        val coroutineScope =
            rememberCoroutineScope()
        scopelogin = coroutineScope

        // An empty or missing theme gets a default from APPTYPE and APPTHEME: APPTYPE 1 with
        // APPTHEME 5 gives "#043153", APPTYPE 1 with any other theme gives "#3e54af", and any
        // other APPTYPE gives "#009000".
        if(utils.sharedHelper.getString(
                mainActivity,
                utils.theme
            ).isNullOrEmpty()
        )
            utils.sharedHelper.putString(
                mainActivity,
                utils.theme,
                if (utils.APPTYPE == 1) {
                    if (utils.APPTHEME == 5) "#043153" else "#3e54af"
                } else {
                    "#009000"
                }
            )

        // Color.parseColor throws on a malformed stored string, and the catch then leaves the
        // status bar colour unchanged.
        try {
            // Dark mode takes precedence, giving a black status bar whatever theme string is
            // saved.
            val statusColor = if (utils.sharedHelper.getBoolean(
                    mainActivity,
                    utils.dark
                )
            ) Color.parseColor("#000000") else {
                if (utils.sharedHelper.getString(
                        mainActivity,
                        utils.theme
                    ).isNullOrEmpty()
                ) {
                    Color.parseColor(
                        if (utils.APPTYPE == 1) {
                            if (utils.APPTHEME == 5) "#043153" else "#3e54af"
                        } else {
                            "#009000"
                        }
                    )
                } else {
                    Color.parseColor(
                        utils.sharedHelper.getString(
                            mainActivity,
                            utils.theme
                        )
                    )
                }
            }
            mainActivity.window.statusBarColor = statusColor
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        // Replaces the current thread's StrictMode policy with one that permits every operation,
        // so disk or network calls made on this thread afterwards are not flagged.
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()

        StrictMode.setThreadPolicy(policy)
        val bundle: Bundle? = mainActivity.intent.extras

        // rememberNavController keeps one instance across recompositions, so reassigning the
        // global each time still stores the same controller.
        val navController = rememberNavController().also {
            utils.navControllerrs = it
        }
        SetUpNavigation(
            navController,
            mainActivity,
            viewmodelDelegate.value
        )

        // A stored hour of 0 counts as unset and becomes 8, so the remembered hour below starts at
        // 8 on a fresh install.
        if (utils.sharedHelper.getInt(
                mainActivity,
                utils.hour
            ) == 0
        ) {
            utils.sharedHelper.putInt(mainActivity, utils.hour, 8)
        }
        // remember reads the preference only on the first composition, so later writes to the hour
        // or minutes do not update these states.
        val selecttedTimeHour = remember {
            mutableStateOf(
                utils.sharedHelper.getInt(
                    mainActivity,
                    utils.hour
                )
            )
        }
        val selectMinites = remember {
            mutableStateOf(
                utils.sharedHelper.getInt(
                    mainActivity,
                    utils.minities
                )
            )
        }

        // A zero alarm time counts as unset and is seeded with a fixed millisecond value before
        // DailyNotificationCall runs.
        if (0L == utils.sharedHelper.getLong(mainActivity, utils.aleramTime)) {
            utils.sharedHelper.putLong(
                mainActivity,
                utils.aleramTime,
                "1671849002059".toLong()
            )
        }

        DailyNotificationCall(mainActivity)

        var lan = utils.sharedHelper.getBoolean(mainActivity, "NOTIFICATION_ENABLED")
        // Extras are null on a plain launch, and then no notification handling happens.
        if (bundle != null) {
            val bookViewModel =
                ViewModelProvider(mainActivity).get(BibleViewModel::class.java)
            // Content "0" means a verse link: booknum, chapternum and versenum must all be present
            // before anything is stored or navigated.
            if (bundle.get("notification_content") != null && bundle.get("notification_content") == "0") {
                if (bundle.get("booknum") != null && bundle.get("chapternum") != null
                    && bundle.get("versenum") != null
                ) {
                    // booknum must be numeric, because toInt throws on anything else, while
                    // chapternum falls back to 0 through toIntOrNull.
                    val booknum = bundle.get("booknum").toString()
                    val versenum = bundle.get("versenum").toString()
                    utils.sharedHelper.putInt(
                        mainActivity,
                        utils.booknum_key,
                        booknum.toInt()
                    )
                    utils.sharedHelper.putInt(
                        mainActivity,
                        utils.chapternum,
                        bundle.get("chapternum").toString().toIntOrNull() ?: 0
                    )
                    // For example "12" gives 12, while an empty string or "x" gives 0.
                    utils.libearyChapterNo =
                        if (bundle.get("chapternum").toString()
                                .isNotEmpty()
                        ) bundle.get("chapternum").toString()
                            .toIntOrNull() ?: 0 else 0

                    // LaunchedEffect with a Unit key navigates once when this point first enters
                    // composition, not on every recomposition. For book 1, chapter 3 and verse 5
                    // the route is home route + "/1 /3 /<book name> /5", with a space before each
                    // later slash.
                    LaunchedEffect(Unit) {
                        navController.navigate(
                            Screen.home.route + "/" + bundle.get("booknum") + " /" + bundle.get("chapternum") + " /"
                                    + bookViewModel.getBookname(
                                booknum.toInt()
                            ) + " /" + bundle.get("versenum")
                        )
                    }
                }
            } else if (bundle.get("notification_content") != null && bundle.get("notification_content") == "1") {
                // Content "1" means a push message, and PUSH_CONDITION must be present because of
                // the !!.
                val pushEnabled = bundle.getString("PUSH_CONDITION")!!

                if (pushEnabled == "true") {
                    if (checkForInternet(mainActivity)) {
                        // A PUSH_VALUE of "0" means there is nothing to show, so the dialog and
                        // PushNotify are skipped.
                        if (!bundle.getString("PUSH_VALUE").equals("0")) {
                            // The dialog flag is remembered only inside this branch and starts
                            // closed.
                            val openAlertDialog = remember { mutableStateOf(false) }
                            val pushdata: String = bundle.getString("PUSH_VALUE")!!
                            val notificationType: String =
                                bundle.getString("notificationType")!!
                            val booknumber: String = bundle.getString("booknumber")!!
                            val chapternumber: String = bundle.getString("chapternumber")!!
                            val versenumber: String = bundle.getString("versenumber")!!
                            val title: String = bundle.getString("title")!!
                            val body: String = bundle.getString("body")!!
                            val deeplink_url: String = bundle.getString("deeplink_url")!!
                            mainActivity.PushNotify(
                                pushdata, notificationType, booknumber, chapternumber,
                                versenumber, title, body, deeplink_url
                            )

                            // Type "2" opens the dialog only when book, chapter and verse are all
                            // non-empty, any other non-empty type opens it, and an empty type
                            // leaves it closed.
                            if (bundle.getString("notificationType")!!.isNotEmpty()) {
                                if (bundle.getString("notificationType") == "2") {
                                    if ((bundle.getString("booknumber")!!
                                            .isNotEmpty() &&
                                                bundle.getString("chapternumber")!!
                                                    .isNotEmpty()) && bundle.getString(
                                            "versenumber"
                                        )!!.isNotEmpty()
                                    )
                                        openAlertDialog.value = true
                                } else {
                                    openAlertDialog.value = true
                                }
                            }

                            // Always composed in this branch, and it receives openAlertDialog
                            // together with the nav controller stored earlier in
                            // utils.navControllerrs and the "image" extra, which must be present.
                            NotficationAlert(
                                utils.navControllerrs,
                                mainActivity,
                                bundle.getString("booknumber")!!,
                                bundle.getString("chapternumber")!!,
                                bundle.getString("versenumber")!!,
                                bundle.getString("title")!!,
                                bundle.getString("body")!!,
                                bundle.getString("deeplink_url")!!,
                                openAlertDialog,
                                bundle.getString("notificationType")!!,
                                bundle.getString("image")!!
                            )

                        }
                    }
                }
            }
        }


        // Exceptions from the ad call are only printed, so composition goes on without an ad.
        try {
            val application: Application = mainActivity.application
            // Applications that are not OpenAds skip the ad. Otherwise a new
            // MainActivityOnCreateClosure1x1x1 is passed along with the activity.
            if (application is OpenAds) {

                (mainActivity.application as? OpenAds)
                    ?.showAdIfAvailable(mainActivity, MainActivityOnCreateClosure1x1x1())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
