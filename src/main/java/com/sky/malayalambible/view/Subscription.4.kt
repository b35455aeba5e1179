/*
 * Top-level functions that connect to Google Play Billing and to a backend subscription API from
 * MainActivity. getAvailableProducts builds the shared billingClient and connects it; on success
 * Getproduct queries three subscription IDs, and getPrices turns each returned product's first
 * pricing phase into the top-level display strings. The purchases listener stores the latest
 * purchase in `purchase`, which createSubscrption later sends to the backend with productId and
 * monthDuration. getSubscrption asks the backend for the user's subscription and routes to
 * CompletedPurchaeg or billingSetup. All state lives in mutable top-level vars, so
 * getAvailableProducts must run before Getproduct, and a purchase must arrive before
 * createSubscrption.
 */
package com.sky.malayalambible.view

import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.model.createSub
import com.sky.malayalambible.model.getSub
import com.sky.malayalambible.viewModel.SubscrptionViewModel
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.math.roundToInt

/**
 * Null until getAvailableProducts runs; Getproduct dereferences it with !!, so calling it earlier
 * throws.
 */
var billingClient: BillingClient? = null
/**
 * Empty until getPrices fills it after the product query succeeds; a product missing from the
 * query result keeps its empty string.
 */
var pr1 = ""
var pr2 = ""
/**
 * Offer fields hold a label from resources; Strick/Stick fields hold the symbol plus a computed
 * pre-discount price.
 */
var pr2Offer = ""
var pr2Strick = ""

var pr3 = ""
var pr3Offer = ""
var pr3Stick = ""

/**
 * Passed to billingSetup by getSubscrption and sent to the backend by createSubscrption.
 */
var productId = ""
var monthDuration = ""
/**
 * Reading this before the listener has assigned it throws UninitializedPropertyAccessException; in
 * createSubscrption that happens inside the try and is caught there.
 */
lateinit var purchase: Purchase

/**
 * Only an OK result with a non-null list is used; the loop leaves the last purchase of the list in
 * `purchase`, and any other result leaves it unchanged.
 */
private val purchasesUpdatedListener = PurchasesUpdatedListener {billingResult, list ->
    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list!=null){
        for (pr in list){
            purchase = pr
        }
    }
}

/**
 * Each call builds a new client and replaces the previous reference; the connection is
 * asynchronous.
 */
fun getAvailableProducts(activity:MainActivity){
    billingClient = BillingClient.newBuilder(activity)
        .setListener(purchasesUpdatedListener)
        .enablePendingPurchases()
        .build()

    billingClient!!.startConnection(object : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                println("Billing Client Connected")
                // The product query starts only after setup reports OK, so billingClient is
                // connected when Getproduct uses it.
                Getproduct(activity)

            }else{
                println("Billing Client Connection Failure")
            }
        }
        // Only logged; no reconnect is attempted here.
        override fun onBillingServiceDisconnected() {

            println("Billing Client Connection Lost")

        }
    })

}


/**
 * Requests all three subscription IDs, read from string resources, in one async query.
 */
fun Getproduct(activity: MainActivity){
    val queryProductDetailsParams =
        QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(activity.resources.getString(R.string.product_three_month))
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build(),
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(activity.resources.getString(R.string.product_six_month))
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build(),
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(activity.resources.getString(R.string.product_one_year))
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
            )
            .build()
    billingClient!!.queryProductDetailsAsync(
        queryProductDetailsParams
    ) { billingResult,
        productDetailsList ->
        // check billingResult
        // process returned productDetailsList
        if (billingResult.responseCode ==  BillingClient.BillingResponseCode.OK){

            getPrices(productDetailsList, activity)

        }else{

            println("!!!Error getting available Products to buy: ${billingResult.responseCode} ${billingResult.debugMessage}")
        }
    }
}





/**
 * Matches each product against the same resource IDs used in the query and reads only the first
 * offer's first pricing phase.
 */
private fun getPrices(productDetailsList: List<ProductDetails>, activity: MainActivity){

    for (productDetails in productDetailsList) {

        if (productDetails.productId == activity.resources.getString(R.string.product_three_month)){

            // Splits off the first character as the symbol: "$40.00" becomes "$ 40.00"; a null
            // price becomes the text "null" before splitting.
            pr1 = "${(productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice).toString().substring(0,1)} ${(productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice).toString().substring(1)}"

        }else if (productDetails.productId == activity.resources.getString(R.string.product_six_month)){

            // Drops the symbol and splits on ".", so "$40.00" yields ["40", "00"]; only the whole
            // part is used below.
            val getPrice = (productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice).toString().substring(1).split(".")
            pr2Offer = activity.resources.getString(R.string.save_50)

            // Price before the 30% discount, shown struck through
            val addDiscount = (getPrice[0].toInt()/(1.0f-0.3f)).roundToInt()

            // With 40 the inflated price is 40 / 0.7 = 57.14, rounded to 57, giving "$ 57".
            pr2Strick = "${(productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice).toString().substring(0,1)} $addDiscount"


            pr2 = "${(productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice).toString().substring(0,1)} ${(productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice).toString().substring(1)}"

        }else if (productDetails.productId == activity.resources.getString(R.string.product_one_year)){

            val getPrice = (productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice).toString().substring(1).split(".")
            pr3Offer = activity.resources.getString(R.string.save_100)


            // Float arithmetic gives about 0.4, the divisor for the one-year struck price.
            val demo = 1.00f-0.60f

            println("onevalue ${0.60.toFloat()}")
            println("onevalue demo2 $demo")

            // Price before the 60% discount, shown struck through
            val addDiscount = (getPrice[0].toInt()/demo).roundToInt()

            // With 40 this gives 40 / 0.4 = 100.
            println("onevalue addeed $addDiscount")


            val rs = (productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice).toString().substring(0,1)

            // Reading getPrice[1] needs a "." in the formatted price.
            println("rupe $rs Split Value ${getPrice[0]}  value = ${getPrice[1]}")

            // For "$40.00" this becomes "$ 100".
            pr3Stick = "${(productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice).toString().substring(0,1)} $addDiscount"


            pr3 = "${(productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice).toString().substring(0,1)} ${(productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice).toString().substring(1)}"
        }

    }
}


/**
 * A subTittle of "Loading" shows the dialog and toasts a backend error; any other value runs
 * without that UI.
 */
fun getSubscrption(activity: MainActivity, subTittle:String){

    if (subTittle == "Loading"){
        loadinDialog.value = true
    }

    println("Signup Api Call")
    val model = ViewModelProvider(activity)[SubscrptionViewModel::class.java]
    try {
        // A missing user ID fails the !! inside the try, so the exception is caught below and no
        // request is sent.
        model.getSubscription(utils.sharedHelper.getString(activity, utils.USER_ID)!!)!!.enqueue(object : Callback<getSub?> {
            override fun onResponse(call: Call<getSub?>, response: Response<getSub?>) {
                try {
                    // On a non-2xx response the dialog is cleared and nothing else happens.
                    if (!response.isSuccessful) {

                        println("response Bad request ${response.message()}")
                        loadinDialog.value = false
                        return
                    }
                    println("getSubResponse "+ response.body()!!.data)
                    // A result of "1" hands the returned data to CompletedPurchaeg; a null body
                    // throws here and is caught below.
                    if (response.body()!!.result == "1"){
                        CompletedPurchaeg(response.body()!!.data, subTittle,activity)
                    }else{
                        // Any other result starts billing only when buttonClick is "Sub
                        // Purchases"; the dialog is cleared only in Loading mode.
                        if (buttonClick == "Sub Purchases"){
                            billingSetup(activity, productId)
                        }
                        if (subTittle == "Loading"){
                            utils.ToastMessage(activity, response.body()!!.error)
                            loadinDialog.value = false
                        }
                    }

                } catch (e: SocketTimeoutException) {
                    e.printStackTrace()
                }catch (e: SocketException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // On network failure the dialog is cleared and billing still starts when buttonClick
            // matches, without a backend answer.
            override fun onFailure(call: Call<getSub?>, t: Throwable) {
                try {
                    loadinDialog.value = false
                    if (buttonClick == "Sub Purchases"){
                        billingSetup(activity, productId)
                    }
                    println("OnResponse Failure " + t.message)
                } catch (e: SocketTimeoutException) {
                    e.printStackTrace()
                }catch (e: SocketException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    } catch (e: SocketTimeoutException) {
        e.printStackTrace()
    } catch (e: SocketException) {
        e.printStackTrace()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


/**
 * Reports the stored purchase to the backend; the response is only logged.
 */
fun createSubscrption(activity: MainActivity){

    println("createSubscrption")
    val model = ViewModelProvider(activity)[SubscrptionViewModel::class.java]
    try {
        // Arguments are product ID, purchase time in milliseconds, order ID or "", device ID,
        // platform, country code, app name, monthDuration, user ID, package name and version.
        model.createSubscription(productId,purchase.purchaseTime.toString(),
            purchase.orderId ?: "", utils.GetDevice_UDID(activity),"android",
            Locale.getDefault().country, activity.resources.getString(
                R.string.app_name),monthDuration,utils.sharedHelper.getString(activity, utils.USER_ID)!!,
            "com.sky.malayalambible","1.0.2")!!.enqueue(object :Callback<createSub?>{
            override fun onResponse(call: Call<createSub?>, response: Response<createSub?>) {
                try {
                    // A non-success response is ignored without logging.
                    if (!response.isSuccessful) {
                        return
                    }
                    println("createSubResponse "+ response.body()!!.data)

                } catch (e: SocketTimeoutException) {
                    e.printStackTrace()
                } catch (e: SocketException) {
                    e.printStackTrace()
                }
                catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Failure is only logged; the call is not retried.
            override fun onFailure(call: Call<createSub?>, t: Throwable) {
                try {
                    println("OnResponse Failure " + t.message)
                } catch (e: SocketTimeoutException) {
                    e.printStackTrace()
                } catch (e: SocketException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        })
    } catch (e: SocketTimeoutException) {
        e.printStackTrace()
    } catch (e: SocketException) {
        e.printStackTrace()
    } catch (e: Exception) {
        e.printStackTrace()
    }

}
