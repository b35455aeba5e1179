/*
 * Handles a tap on the six-month plan: it stores card index 1, the six-month product ID and
 * duration "4" in shared variables, then either opens loginpageBottom when the stored user ID is
 * empty, or raises the caller's loading flag and calls billingSetup.
 */
package com.sky.malayalambible.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import kotlinx.coroutines.launch

class SixMonthPurchaseClick(private val mainActivity: MainActivity, private val loadinDialog: MutableState<Boolean>):()->Unit {
    @OptIn(ExperimentalMaterialApi::class)
    override fun invoke() {
        buttonClick = "Sub Purchases"
        clickCard=1
        productId=mainActivity.resources.getString(R.string.product_six_month)
        monthDuration="4"
        // A missing user ID throws here; it is not treated as empty.
        val user = utils.sharedHelper.getString(mainActivity,utils.USER_ID)!!
        if(user.isEmpty()){

            // Not signed in: show the login sheet
           scopeSub.launch {
               loginpageBottom.show()

            }
        }else{
            loadinDialog.value=true
            billingSetup(mainActivity, productId)
        }




    }
}
