package com.sky.malayalambible.subscription

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.Purchase
import com.facebook.FacebookActivity
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.server.StandInServer
import com.sky.malayalambible.start.launchPastSplash
import com.sky.malayalambible.start.tapTile
import com.sky.malayalambible.start.waitFor
import com.sky.malayalambible.view.buttonClick
import com.sky.malayalambible.view.clickCard
import com.sky.malayalambible.view.completePurchase
import com.sky.malayalambible.view.loginpageBottom
import com.sky.malayalambible.view.loginApiCall
import com.sky.malayalambible.view.loginType
import com.sky.malayalambible.view.utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Instant
import java.time.ZoneId

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * One day in milliseconds, 24 × 60 × 60 × 1000 = 86,400,000, used to place validity ends and
     * purchase times around now.
     */
    private val day = 24 * 60 * 60 * 1000L

    @After
    fun reset() {
        RewardedAd.testReward = null
        buttonClick = ""
    }

    private fun onMenu(block: (ActivityScenario<MainActivity>) -> Unit) {
        utils.sharedHelper.putBoolean(context, utils.onboard, true)
        // a device has an id; Robolectric's has none
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        // block receives the launched scenario, so tests can reach the activity through
        // onActivity.
        rule.launchPastSplash(block)
    }

    private fun onSubscription(block: (ActivityScenario<MainActivity>) -> Unit) = onMenu {
        rule.tapTile(R.string.subscription)
        block(it)
    }

    // a plan card's buy button: the button beside the card's label
    private fun buy(plan: Int) = rule.onNode(hasClickAction() and hasAnySibling(hasText(context.getString(plan))))

    /**
     * Fetches the matching nodes without asserting they are displayed, so it returns false rather
     * than failing when the label is absent.
     */
    private fun shown(label: Int) = rule.onAllNodesWithText(context.getString(label)).fetchSemanticsNodes().isNotEmpty()

    // the Activity the login sheet's button (label) started; the sheet opens half, so the button is clicked through its action
    private fun signInStartedBy(label: Int, scenario: ActivityScenario<MainActivity>): String? {
        buy(R.string.plan_two).performClick()
        rule.waitForIdle()
        // The action is invoked on the node directly, so no touch position on the half-open sheet
        // is needed.
        rule.onNodeWithText(context.getString(label)).performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForIdle()
        var started: Intent? = null
        scenario.onActivity { started = shadowOf(it).nextStartedActivity }
        // nextStartedActivity removes the intent from Robolectric's queue; the result is null when
        // nothing was started.
        return started?.component?.className
    }

    /**
     * Walks the view tree depth first: true for an AdView itself or for any ViewGroup with an
     * AdView somewhere below it.
     */
    private fun View.holdsAdView(): Boolean = this is AdView || this is ViewGroup && (0 until childCount).any { getChildAt(it).holdsAdView() }

    @Test
    fun signedInWithBillingUnavailableNothingIsGranted() = onSubscription {
        // USER_ID is set after launch but before the tap, so the tap is treated as signed in; six
        // seconds of Compose clock then pass, and neither the enable flag nor a validity end has
        // been stored.
        utils.sharedHelper.putString(context, utils.USER_ID, "7")
        buy(R.string.plan_two).performClick()
        rule.mainClock.advanceTimeBy(6000)
        rule.waitForIdle()
        assertFalse(utils.sharedHelper.getBoolean(context, utils.subscriptionEnable))
        assertEquals(0L, utils.sharedHelper.getLong(context, "subcribtion_valid"))
    }

    @Test
    fun aPlanTapWithoutLoginOpensTheLoginSheet() = onSubscription {
        // With no USER_ID stored, the tap shows the login sheet instead of starting a purchase.
        buy(R.string.plan_two).performClick()
        rule.waitForIdle()
        assertTrue(loginpageBottom.isVisible)
    }

    @Test
    fun aPurchasedPlanGrantsItsPeriod() = onSubscription { scenario ->
        val bought = 1767225600000L
        val json = """{"orderId":"GPA.1","productId":"p","purchaseTime":$bought,"purchaseState":0,"purchaseToken":"t"}"""
        // The expected ends are computed in the system zone so months follow the calendar, e.g.
        // three or twelve months after the purchase at the same local hour; card 2 expects no end,
        // stored as 0.
        val start = Instant.ofEpochMilli(bought).atZone(ZoneId.systemDefault())
        for ((card, valid) in listOf(0 to start.plusMonths(3), 1 to start.plusMonths(12), 2 to null)) {
            // clickCard picks which plan completePurchase grants; the same purchase JSON is
            // replayed for each card, parsed by the Purchase constructor with an empty signature.
            clickCard = card
            scenario.onActivity { completePurchase(Purchase(json, "")) }
            rule.waitForIdle()
            // Every card stores the enable flag, the rewarded-ads value as 2 and the purchase time
            // read from the JSON.
            assertTrue(utils.sharedHelper.getBoolean(context, utils.subscriptionEnable))
            assertEquals(2, utils.sharedHelper.getInt(context, "subcribtion_rewared_ads_enable"))
            assertEquals(bought, utils.sharedHelper.getLong(context, "subcribtion_purchage_time"))
            assertEquals(valid?.toInstant()?.toEpochMilli() ?: 0L, utils.sharedHelper.getLong(context, "subcribtion_valid"))
        }
    }

    @Test
    fun theMenuItemOpensTheSubscriptionScreenOnlyOnceThePlanHasExpired() {
        val now = System.currentTimeMillis()
        // Two launches: an end ten days ahead is still valid, so the plans stay hidden and the
        // value stays 2; an end two days back has expired, so plan_one shows and the value is
        // reset to 0. Both purchases are placed 40 days ago.
        for ((valid, expired) in listOf(now + 10 * day to false, now - 2 * day to true)) onMenu {
            utils.sharedHelper.putInt(context, "subcribtion_rewared_ads_enable", 2)
            utils.sharedHelper.putLong(context, "subcribtion_purchage_time", now - 40 * day)
            utils.sharedHelper.putLong(context, "subcribtion_valid", valid)
            rule.tapTile(R.string.subscription)
            assertEquals(expired, shown(R.string.plan_one))
            assertEquals(if (expired) 0 else 2, utils.sharedHelper.getInt(context, "subcribtion_rewared_ads_enable"))
        }
    }

    @Test
    fun theGoogleButtonStartsGoogleSignIn() = onSubscription {
        // The sign-in Activity is compared by its class name as a string.
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", signInStartedBy(R.string.continue_with_google, it))
    }

    @Test
    fun theFacebookButtonStartsFacebookLogin() = onSubscription {
        assertEquals(FacebookActivity::class.java.name, signInStartedBy(R.string.facebook, it))
        assertEquals("1", loginType) // the type that the logout dialog signs out of Facebook for
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun anExpiredRewardedPeriodBringsTheReadersBannerBack() = onMenu { scenario ->
        utils.sharedHelper.putBoolean(context, utils.subscriptionEnable, true)
        utils.sharedHelper.putInt(context, "subcribtion_rewared_ads_enable", 1)
        utils.sharedHelper.putLong(context, "subcribtion_valid", System.currentTimeMillis() - 2 * day)
        utils.sharedHelper.putInt(context, utils.booknum_key, 18)
        utils.sharedHelper.putInt(context, utils.chapternum, 22)
        rule.tapTile(R.string.subscription)
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
        rule.tapTile(R.string.label_continue_reading)
        lateinit var activity: MainActivity
        scenario.onActivity { activity = it }
        // Passes once any AdView is attached anywhere in the window's view tree.
        rule.waitFor { activity.window.decorView.holdsAdView() }
    }

    @Test
    fun aWatchedRewardedAdGrantsThreeAdFreeDays() = onMenu {
        // A rewarded unit id and AdsType 1 are stored so Watch Video loads a rewarded ad;
        // testReward makes it report one reward of type days.
        utils.sharedHelper.putString(context, utils.RewardedAdid, "reward-unit")
        utils.sharedHelper.putString(context, utils.AdsType, "1")
        RewardedAd.testReward = object : RewardItem {
            override val amount = 1
            override val type = "days"
        }
        rule.tapTile(R.string.subscription)
        rule.onNodeWithText("Watch Video").performClick()
        // The value becomes 1 for a rewarded period; its end is three calendar days from today
        // during hour 23 in the system zone, e.g. a tap on a Monday ends late on Thursday.
        rule.waitFor { utils.sharedHelper.getInt(context, "subcribtion_rewared_ads_enable") == 1 }
        val end = Instant.ofEpochMilli(utils.sharedHelper.getLong(context, "subcribtion_valid")).atZone(ZoneId.systemDefault())
        assertEquals(java.time.LocalDate.now().plusDays(3), end.toLocalDate())
        assertEquals(23, end.hour)
    }

    @Test
    fun aSignInAnsweredByTheServerStoresTheUser() {
        // Started here and stopped in finally, as this class does not start the server for its
        // other tests.
        StandInServer.start()
        try {
            onSubscription { scenario ->
                utils.typeid = 2
                utils.firstName = "Anu"
                utils.email = "anu@example.com"
                utils.apiauthId = "google-9"
                scenario.onActivity { loginApiCall(it) }
                // the answer comes on Retrofit's thread, which stores the id before the e-mail
                rule.waitFor { !utils.sharedHelper.getString(context, utils.USER_PROFILE_EMAIL).isNullOrEmpty() }
                assertFalse(utils.sharedHelper.getString(context, utils.USER_ID).isNullOrEmpty())
                assertEquals("anu@example.com", utils.sharedHelper.getString(context, utils.USER_PROFILE_EMAIL))
            }
        } finally {
            StandInServer.stop()
        }
    }

    @Test
    fun logoutClearsTheStoredUser() = onMenu { scenario ->
        // nothing in the app opens the account dialog (README); its Logout button's (internal) handler is called here
        for (key in listOf(utils.USER_ID, utils.USER_PROFILE_TOKEN, utils.USER_PROFILE_EMAIL)) utils.sharedHelper.putString(context, key, "7")
        utils.sharedHelper.putString(context, utils.KEY_ACCOUNT_LOGIN, "3") // Google
        // The dialog's visibility state starts true; the handler must set it false and empty all
        // four stored keys.
        val dialog = mutableStateOf(true)
        // The handler's class is looked up by name; its first constructor takes the state and the
        // activity, and the instance is then invoked as a function of no arguments.
        val logout = Class.forName("com.sky.malayalambible.view.HomeLoginDialogsClosure2x1x1x2x1").constructors[0]
        scenario.onActivity { @Suppress("UNCHECKED_CAST") (logout.newInstance(dialog, it) as () -> Unit)() }
        rule.waitForIdle()
        assertFalse(dialog.value)
        for (key in listOf(utils.USER_ID, utils.USER_PROFILE_TOKEN, utils.USER_PROFILE_EMAIL, utils.KEY_ACCOUNT_LOGIN))
            assertEquals("", utils.sharedHelper.getString(context, key))
    }
}
