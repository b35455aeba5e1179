/*
 * Runs the subscription side of the app: it shows a rewarded ad once the AdsViewModel reports a
 * loaded ad, restores subscription purchases through the Play Billing client, saves a completed
 * subscription into shared preferences, and signs the user in before fetching subscription data.
 * These steps share top-level mutable state rather than return values: loadinDialog drives the
 * blocking dialog drawn by GifImageSub, buttonClick picks what happens after login, and clickCard
 * is set by the restore. loginApiCall passes "Loading" or "NoLoading" into getSubscrption;
 * CompletedPurchaeg checks for the "Loading" marker to decide whether to close the dialog and go
 * home.
 */
package com.sky.malayalambible.view

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.Utils.AdsViewModel
import com.sky.malayalambible.Utils.RewardAdState
import com.sky.malayalambible.model.Loginpage
import com.sky.malayalambible.model.getSubData
import com.sky.malayalambible.navigation.Screen
import com.sky.malayalambible.viewModel.SingInViewModel
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/* ---------------------------------- Show rewarded Ads -------------------------------------*/

@Composable
fun RewardAdsSection(
    adsViewModel: AdsViewModel,
    rewardedAd: RewardAdState?,
    activity: MainActivity,
){

    // collect the latest ad state from the AdsViewModel (updates the UI when it changes)
    val rewardAdState = adsViewModel.rewardAdState.collectAsState()

    // provide haptic feedback
    val haptics = LocalHapticFeedback.current

    // get a coroutine scope
    val scope = rememberCoroutineScope()

    // continue only if there is a reward ad state
    rewardedAd?.let { rewardedAdd ->

        // animate the change in rewardAdState
        AnimatedContent(targetState = rewardAdState.value.isSuccess) { isSuccess ->

            // determine what to do based on the ad state
            when (isSuccess) {

                // if the ad loaded successfully
                true -> {

                    // dismiss loading dialog
                    loadinDialog.value = false

                    // show haptic feedback
                    haptics.performHapticFeedback(HapticFeedbackType.LongPress)

                    //show rewarded Ads
                    LaunchedEffect(Unit) {
                        // Keyed on Unit, so the ad is shown once each time the success branch
                        // enters composition, not on every recomposition. It is handed the
                        // non-null ad captured by the let above.
                        rewardAdsEffect(
                            activity = activity,
                            rewardedAd = rewardedAdd
                        )
                    }

                }

                // while the ad is not ready yet
                else -> {
                    // show loading dialog
                    loadinDialog.value = true

                }

            }

        }

        // keep track of the rewarded ad state
        if (rewardAdState.value.isSuccess) {
            // The AnimatedContent branch above sets the flag whenever isSuccess is false. This
            // check also clears it when the state reports an error, so the dialog is not left up
            // for an ad that will never load.
            loadinDialog.value = false
        }else if (rewardAdState.value.isError) {
            loadinDialog.value = false
            println("rewardAdState Error ${rewardAdState.value.isError}")
        }

    }

}
/**
 * Draws a dialog only while the passed flag is true. Its onDismissRequest is empty, so a back
 * press or an outside tap cannot close it; only setting the flag to false hides it. The same
 * drawable serves as the image data, the placeholder and the error painter.
 */
@Composable
fun GifImageSub(loadinDialog: MutableState<Boolean>){
    println("Sub Value ${loadinDialog.value}")
    if (loadinDialog.value) {
        Dialog(onDismissRequest = { }) {

            // load gif image using Coil
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(R.drawable.ic_default_pic)
                    .crossfade(true)
                    .build(),
                modifier = Modifier
                    .wrapContentSize()
                    .padding(8.dp),
                error = painterResource(id = R.drawable.ic_default_pic),
                placeholder = painterResource(id = R.drawable.ic_default_pic),
                contentDescription = "profileImage",
                contentScale = ContentScale.Crop,
            )
        }

    }
}

/* ---------------------------------- Billing Client Implementation  -------------------------------------*/
fun restorePurchases(activity: MainActivity, navController : NavHostController) {
    // Every call builds a new client and replaces the shared billingClient. Its purchases-updated
    // listener is empty, so only the query below acts on results.
    billingClient = BillingClient.newBuilder(activity)
        .enablePendingPurchases()
        .setListener { billingResult: BillingResult, list: MutableList<Purchase>? ->
        }.build()

    // Connecting is asynchronous. The purchase query is issued only from the setup callback and
    // only when setup returns OK; any other response code ends the restore without a message.
    billingClient!!.startConnection(object : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                val queryPurchaseParams = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                // Asks only for owned purchases of the subscription product type; one-time
                // products are not included.
                billingClient!!.queryPurchasesAsync(
                    queryPurchaseParams.build()
                ) { billingResult1: BillingResult, list: MutableList<Purchase> ->
                    if (billingResult1.responseCode == BillingClient.BillingResponseCode.OK) {
                        if (list.isNotEmpty()) {
                            println("restorePurchases Successfully restored $list  ")
                            // Each purchase writes the same value, so a list of any length gives
                            // clickCard = 1. An empty list leaves clickCard as it was.
                            for (getp in list) {
                                clickCard = 1
                            }

                        } else {
                            println("restorePurchases Oops, No purchase found.")
                        }
                    }
                }
            }
        }

        // A dropped connection is ignored and not retried, so a restore in progress just stops.
        override fun onBillingServiceDisconnected() {}
    })
}

/* ---------------------------------- Completed Purchage  -------------------------------------*/
fun CompletedPurchaeg(
    purchase: getSubData,
    subTittle: String,
    activity: MainActivity
) {
    // Records the subscription start time from the purchase data under its own key.
    utils.sharedHelper.putLong(
        activity,
        "subcribtion_purchage_time",
        purchase.startdate.toLong()
    )
    // The fixed value 2 is written for every completed purchase, whatever its duration type.
    utils.sharedHelper.putInt(
        activity,
        "subcribtion_rewared_ads_enable",
        2
    )
    // Duration type "5" is the lifetime case, going by the message chosen below. It stores 0 as
    // the validity instead of an end date. For example, type "2" stores enddate and type "5"
    // stores 0.
    if (purchase.durationtype != "5") {
        utils.sharedHelper.putLong(
            activity,
            "subcribtion_valid",
            purchase.enddate.toLong()
        )
    } else {
        utils.sharedHelper.putLong(
            activity,
            "subcribtion_valid",
            0
        )
    }

    // Marks the subscription as active no matter which duration type was purchased.
    utils.sharedHelper.putBoolean(activity,utils.subscriptionEnable,true)
    // Only types "2", "4" and "5" write a message. Any other type leaves the earlier
    // subcribtion_date value in place.
    when (purchase.durationtype) {
        "2" -> utils.sharedHelper.putString(
            activity,
            "subcribtion_date",
            activity.resources.getString(R.string.you_have_subscribed_three_month_subscription)
        )

        "4" -> utils.sharedHelper.putString(
            activity,
            "subcribtion_date",
            activity.resources.getString(R.string.you_have_subscribed_one_year_subscription)
        )

        "5" -> utils.sharedHelper.putString(
            activity,
            "subcribtion_date",
            activity.resources.getString(R.string.you_have_subscribed_life_time_subscription)
        )

    }

    // When the flow began from the purchase button, the user is told they already own the product
    // and is sent home. Interpolating null puts the text "null" into each of the four route
    // segments.
    if (buttonClick == "Sub Purchases") {

        utils.ToastMessage(activity, "You have already purchase product.")

            utils.navControllerrs.navigate(route = Screen.home.route + "/${null} /${null} /${null} /${null}")


    }

    // "Loading" is the marker loginApiCall passes when buttonClick is neither known value. Here it
    // closes the dialog and navigates home. If the check above also matched, navigate runs twice.
    if (subTittle == "Loading") {
        loadinDialog.value = false
        utils.navControllerrs.navigate(route = Screen.home.route + "/${null} /${null} /${null} /${null}")
    }

}


/* ---------------------------------- Login Api  -------------------------------------*/
fun loginApiCall(activity: MainActivity){
    // The dialog goes up before the request. A non-success response, a result other than 1 and
    // onFailure each clear it again.
    loadinDialog.value = true

    // ViewModelProvider scoped to the activity returns the same SingInViewModel on repeated calls
    // for as long as that activity lives.
    val loginMode = ViewModelProvider(activity).get(SingInViewModel::class.java)
    val postTransaction: Call<Loginpage>?
    try {
        postTransaction = loginMode.signIn(
            utils.typeid,
            utils.firstName,
            utils.GetDevice_UDID(activity),
            utils.email,
            "",
            utils.apiauthId,
            profileImage
        )
        // Retrofit runs the call in the background. On Android its callbacks are delivered on the
        // main thread, so the state and preference writes below run there.
        postTransaction!!.enqueue(object : Callback<Loginpage> {
            override fun onResponse(
                call: Call<Loginpage>,
                response: Response<Loginpage>,
            ) {
                try {
                    // A non-2xx HTTP status hides the dialog and stops without showing any
                    // message.
                    if (!response.isSuccessful) {
                        loadinDialog.value = false
                        return
                    }

                    // A null body makes !! throw. The catch below only prints the stack trace, so
                    // the dialog stays shown.
                    val data = response.body()!!
                    // A result of 1 means success. The login type and the returned user id, image
                    // URL, email, token and name are saved before the flow branches.
                    if (data.result == 1) {
                        utils.sharedHelper.putString(
                            activity,
                            utils.KEY_ACCOUNT_LOGIN,
                            loginType
                        )
                        utils.sharedHelper.putString(
                            activity,
                            utils.USER_ID,
                            data.data.user_id
                        )

                        utils.sharedHelper.putString(
                            activity,
                            utils.USER_PROFILE_IMAGE,
                            data.data.profile_image_url
                        )

                        utils.sharedHelper.putString(
                            activity,
                            utils.USER_PROFILE_EMAIL,
                            data.data.email
                        )

                        utils.sharedHelper.putString(
                            activity,
                            utils.USER_PROFILE_TOKEN,
                            data.data.token
                        )

                        utils.sharedHelper.putString(
                            activity,
                            utils.USER_PROFILE_NAME,
                            data.data.name
                        )
                        println("buttonClick ${buttonClick}")

                        // The branch follows the button that started the flow. "Sub Purchases"
                        // fetches with "NoLoading" and leaves the dialog up. "Login Page" hides
                        // the dialog, runs loginPageEffect in scopelogin, and then fetches. Any
                        // other value runs subscriptionEffect and passes "Loading", so
                        // CompletedPurchaeg can later close the dialog and go home.
                        when (buttonClick) {
                            "Sub Purchases" -> {


                                getSubscrption(activity, "NoLoading")
                            }

                            "Login Page" -> {
                                loadinDialog.value = false
                                scopelogin.launch {
                                    loginPageEffect()
                                }

                                getSubscrption(activity, "NoLoading")
                            }

                            else -> {
                                scopeSub.launch {
                                    subscriptionEffect()
                                }

                                getSubscrption(activity, "Loading")
                            }
                        }

                    } else {
                        // The server answered but rejected the login, so its error text is shown
                        // as a toast.
                        loadinDialog.value = false
                        utils.ToastMessage(activity, data.error)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // This is reached on network errors or when the response cannot be converted. A
            // generic message is shown and the dialog is cleared.
            override fun onFailure(call: Call<Loginpage>, t: Throwable) {
                try {
                    println("OnResponse Failure ${t.message}")

                    utils.ToastMessage(
                        activity,
                        activity.resources.getString(R.string.something_went_wrong)
                    )

                    loadinDialog.value = false


                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    } catch (e: Exception) {
        // This catches a throw from signIn or from the !! on a null call. The dialog set to true
        // at the start is not cleared on this path.
        e.printStackTrace()
    }
}
