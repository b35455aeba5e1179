/*
 * Runs a Google Play subscription purchase and saves its result in shared preferences, and also
 * holds a composable that shows a rewarded ad. billingSetup hides the login sheet, builds a
 * billing client wired to purchasesUpdatedListener and connects to Play. On a successful
 * connection, queryProduct looks up the single subscription product, handleProductDetails keeps
 * the first result, and launchPurchaseFlow opens the purchase sheet five seconds later. Play
 * reports the outcome to handlePurchasesUpdated, which passes each purchase to completePurchase.
 * clickCard must hold the chosen plan before that point, because completePurchase reads it to pick
 * the stored expiry.
 */
package com.sky.malayalambible.view

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.common.collect.ImmutableList
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.Utils.AdState
import com.sky.malayalambible.Utils.AdsViewModel
import com.sky.malayalambible.Utils.rememberCustomRewardAd
import com.sky.malayalambible.navigation.Screen
import com.sky.malayalambible.view.utils.Companion.activity
import com.sky.malayalambible.view.utils.Companion.navControllerrs
import com.sky.malayalambible.view.utils.Companion.RewardedAdid
import com.sky.malayalambible.view.utils.Companion.sharedHelper
import com.sky.malayalambible.view.utils.Companion.subscriptionEnable
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * Written only by handleProductDetails and read by launchPurchaseFlow; because it is lateinit,
 * reading it before a product query has returned a product throws.
 */
private lateinit var productDetails: ProductDetails
/**
 * Plan selector read by completePurchase: 0 means three months, 1 means one year, and any other
 * value means lifetime.
 */
var clickCard = 0

private fun handlePurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
    // An OK code with a null list does not reach the purchase loop or the cancel branch; it falls
    // through to the error log.
    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
        for (purchase in list) {
            completePurchase(purchase)
        }
    } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
        Log.i("TAG", "onPurchasesUpdated: Purchase Canceled")
    } else {
        Log.i("TAG", "onPurchasesUpdated: Error")
    }
}

/**
 * Registered on every client that billingSetup builds, so all purchase results go through
 * handlePurchasesUpdated.
 */
private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, list ->
    handlePurchasesUpdated(billingResult, list)
}

@OptIn(ExperimentalMaterialApi::class)
@SuppressLint("CoroutineCreationDuringComposition")
fun billingSetup(activity: MainActivity, productId: String) {

    println("billingSetup")

     // hide is a suspend call, so it is launched on scopeSub and does not block the rest of the
     // setup.
     scopeSub.launch {
         loginpageBottom.hide()
     }

    // With pending purchases enabled, Play can deliver purchases that are still awaiting payment;
    // completePurchase runs its plan branch only for the PURCHASED state.
    billingClient = BillingClient.newBuilder(activity).
                    setListener(purchasesUpdatedListener).
                    enablePendingPurchases().build()
    // Connecting is asynchronous: the product query starts only from an OK setup result, so a
    // failed or lost connection just logs a line and nothing in this code retries.
    billingClient!!.startConnection(object : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                println("Billing Client Connected")
                queryProduct(productId,activity)
            } else {
                println("Billing Client Connection Failure")
            }

        }

        override fun onBillingServiceDisconnected() {
            println("Billing Client Connection Lost")

        }
    })

}
@SuppressLint("CoroutineCreationDuringComposition")
private fun handleProductDetails(actvitys: MainActivity, billingResult: BillingResult, productDetailsList: MutableList<ProductDetails>) {
    // Only the first returned product is kept and bought.
    if (productDetailsList.isNotEmpty()) {
        println("Product Detailed ${productDetailsList}")
        productDetails = productDetailsList[0]

          // makePurchase only schedules the flow, so the loading flag set just below becomes true
          // first and is set back to false when launchPurchaseFlow runs 5000 ms later.
          makePurchase(actvitys)
        // The details callback may arrive off the main thread, so the loading state change is
        // posted to the UI thread.
        actvitys.runOnUiThread {
            queryProductLambda14Lambda13()
        }
    } else {
        Log.i("TAG", "onProductDetailsResponse: No products")
    }
}

@OptIn(ExperimentalMaterialApi::class)
@SuppressLint("CoroutineCreationDuringComposition")
private fun queryProduct(productId: String, actvitys: MainActivity) {

    // The request holds one product id with type SUBS, so only a subscription product under that
    // id can come back.
    val queryProductDetailsParams = QueryProductDetailsParams
        .newBuilder().
    setProductList(ImmutableList.of(QueryProductDetailsParams.Product.
                    newBuilder().
                    setProductId(productId).
                     setProductType(BillingClient.ProductType.SUBS).build())).build()

    billingClient!!.queryProductDetailsAsync(queryProductDetailsParams) {
            billingResult,
            productDetailsList ->
        handleProductDetails(actvitys, billingResult, productDetailsList)

    }


}


fun makePurchase(activity: MainActivity) {

    // Posting to a Handler on the main looper runs launchPurchaseFlow on the main thread after
    // 5000 ms, whichever thread called makePurchase.
    Handler(Looper.getMainLooper()).postDelayed({
        launchPurchaseFlow(activity)
    }, 5000)
}

private fun launchPurchaseFlow(activity: MainActivity) {

    loadinDialog.value = false

    // A subscription flow needs an offer token, and this takes the first offer's token; a product
    // with no subscription offers makes the !! throw.
    val offerToken = productDetails.subscriptionOfferDetails!![0].offerToken

    val productDetailsParamsList = ImmutableList.of(
        BillingFlowParams.ProductDetailsParams.newBuilder()
            // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
            .setProductDetails(productDetails)
            .setOfferToken(offerToken)
            .build()
    )
    val billingFlowParams = BillingFlowParams.newBuilder()
        .setProductDetailsParamsList(productDetailsParamsList)
        .build()

    // Launch the billing flow
    billingClient!!.launchBillingFlow(activity, billingFlowParams)
}


fun completePurchase(item: Purchase) {

    purchase = item

    // This flag is written for every purchase passed in, whatever its state.
    sharedHelper.putBoolean(activity!!, subscriptionEnable,true)
    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
        println("Item Purchaaged ${purchase}")

        createSubscrption(activity!!)

        // Each branch stores the purchase time and sets subcribtion_rewared_ads_enable to 2; the
        // branches differ only in the expiry value and the message they store.
        when (clickCard) {
            0 -> {

                val calendar = Calendar.getInstance()
                calendar.timeInMillis = purchase.purchaseTime
                sharedHelper.putLong(activity!!, "subcribtion_purchage_time", calendar.timeInMillis)
                // Calendar is lenient by default, so months past December roll into the next year:
                // a November purchase (MONTH 10) plus 3 gives 13, which is stored as February of
                // the following year with the same day and time.
                calendar.set(
                    Calendar.MONTH,
                    calendar.get(Calendar.MONTH) + 3
                )

                sharedHelper.putInt(activity!!, "subcribtion_rewared_ads_enable", 2)
                println("Calender Completed ${calendar.timeInMillis}")
                sharedHelper.putLong(activity!! , "subcribtion_valid", calendar.timeInMillis)
                sharedHelper.putString(activity!!,
                    "subcribtion_date" , "You have subscribed 3 month subscription")
            }

            1 -> {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = purchase.purchaseTime
                sharedHelper.putLong(activity!!, "subcribtion_purchage_time", calendar.timeInMillis)
                // Adding 12 months lands on the same date one year later; for example, March 5
                // becomes March 5 of the next year.
                calendar.set(
                    Calendar.MONTH,
                    calendar.get(Calendar.MONTH) + 12
                )

                println("Calender Completed ${calendar.timeInMillis}")
                sharedHelper.putInt(activity!!, "subcribtion_rewared_ads_enable", 2)
                sharedHelper.putLong(activity!! , "subcribtion_valid", calendar.timeInMillis)
                sharedHelper.putString(activity!!,
                    "subcribtion_date" , "You have subscribed 1 Year subscription")
            }

            else -> {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = purchase.purchaseTime
                sharedHelper.putLong(activity!!, "subcribtion_purchage_time", calendar.timeInMillis)
                // A lifetime subscription has no expiry time
                sharedHelper.putLong(activity!! , "subcribtion_valid", 0L)
                sharedHelper.putInt(activity!!, "subcribtion_rewared_ads_enable", 2)
                sharedHelper.putString(activity!!,
                    "subcribtion_date" , "You have subscribed life time subscription")
            }
        }


        // Navigates home with the literal text null in each of the route's four argument slots.
        navControllerrs.navigate("${Screen.home.route}/null /null /null /null")
    }
}



@SuppressLint("CoroutineCreationDuringComposition")
private fun handleExistingPurchases(billingResult: BillingResult, purchases: List<Purchase>) {

    // An empty list leaves purchase unchanged; otherwise only the first purchase is kept.
    if (purchases.isNotEmpty()) {

        try {

            println("purchases Already $purchases")
            purchase = purchases.first()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}


@Composable
fun rewaredAds(
    activity: MainActivity,
    adsViewModel: AdsViewModel,
    adsShow: MutableState<Boolean>
) {
  // The ad composable is entered only while adsShow is true, and setting it false removes it from
  // composition.
  if (adsShow.value){
        // The !! throws if no ad unit id is stored under RewardedAdid.
        val rewaredAdUnit = sharedHelper.getString(activity, RewardedAdid)!!

        RewardAdsSection(
            adsViewModel,
            rememberCustomRewardAd(rewaredAdUnit,{ error ->
                adsViewModel.updateRewardAdState(AdState(false, true, error.message))
            }, {
                adsViewModel.updateRewardAdState(AdState(isSuccess = true))
            },object : FullScreenContentCallback(){
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    adsViewModel.updateRewardAdState(AdState(false, true, adError.message))
                }

            }), activity)
    }
}

// After the product query: the loading gif stays until the purchase flow opens.
private fun queryProductLambda14Lambda13() {
    loadinDialog.value = true
}

// A signed-in user's login sheet closes (from the login dialog, or from the subscription screen).
suspend fun loginPageEffect() = loginpageBottom.hide()

/**
 * Same as loginPageEffect: because hide suspends, both must be called from a coroutine.
 */
suspend fun subscriptionEffect() = loginpageBottom.hide()
