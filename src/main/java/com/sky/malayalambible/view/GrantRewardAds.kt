package com.sky.malayalambible.view

import android.util.Log
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.Utils.RewardAdState
import com.sky.malayalambible.navigation.Screen
import java.util.Calendar

suspend fun grantRewardAds(mainactivity: MainActivity,cashPrizeState:RewardAdState) {
    // This flag is written before the ad is shown, so it is already set by the time showAsync
    // returns.
    utils.sharedHelper.putBoolean(mainactivity,utils.subscriptionEnable, true)
    val rewardItem=cashPrizeState.showAsync()
    // Reward grants access until the end of the day three days from now
    val calendar = Calendar.getInstance()
    // Calendar is lenient by default, so the day rolls into the next month: the 30th of a 31-day
    // month plus 3 gives the 2nd.
    calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 3)
    calendar.set(Calendar.HOUR_OF_DAY, 23) // Set the hour to 23 (11 PM)
    calendar.set(Calendar.MINUTE, 59)      // Set the minute to 59
    calendar.set(Calendar.SECOND, 59)      // Set the second to 59
    calendar.set(Calendar.MILLISECOND, 59) // Set the millisecond to 59

    utils.sharedHelper.putInt(mainactivity,"subcribtion_rewared_ads_enable",1)
    // The expiry is stored as epoch milliseconds from timeInMillis.
    utils.sharedHelper.putLong(mainactivity,"subcribtion_valid",calendar.timeInMillis)
    utils.sharedHelper.putString(mainactivity,"subcribtion_date","")

    utils.navControllerrs.navigate(Screen.home.route + "/null /null /null /null")


    val rewardAmount = rewardItem.amount
    val rewardType = rewardItem.type
    Log.i("RewardItem", "Amount: $rewardAmount Type: $rewardType")


}

// The rewarded ad has loaded: show it and grant the ad-free days.
suspend fun rewardAdsEffect(activity: MainActivity, rewardedAd: RewardAdState) = grantRewardAds(activity, rewardedAd)
