/*
 * Builds a modal bottom sheet that tells the user about their subscription, recomputing its
 * message from values read through sharedHelper each time the composable runs. Before any UI is
 * emitted, it picks a font family from a stored key and works out the description text. When the
 * int "subcribtion_rewared_ads_enable" is 1, it counts days to the stored validity timestamp.
 * Otherwise it counts days since the stored purchase time and sets the file-level expired flag.
 * The sheet shows a close icon, a heading row, the description and, in some cases, a "valid up to"
 * date. The passed-in modalBottomSheetState is only ever hidden here, so showing the sheet happens
 * outside this function.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.nonScaledSp
import com.sky.malayalambible.view.utils.Companion.dark
import com.sky.malayalambible.view.utils.Companion.default_fontSize
import com.sky.malayalambible.view.utils.Companion.fontis
import com.sky.malayalambible.view.utils.Companion.sharedHelper
import com.sky.malayalambible.view.utils.Companion.size25
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Top-level and mutable, so its value outlives a single composition. Only the non-flag branch
 * below writes it, and the "valid up to" block reads it later in the same run.
 */
var expired = false

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AfterSbuscrption(
    navController: NavController,
    activity: MainActivity,
    modalBottomSheetState: ModalBottomSheetState,
    coroutineScope: CoroutineScope
) {
    val isDarkThemeEnabled: Boolean =
        sharedHelper.getBoolean(activity, dark)
    // Starts empty, but every branch of the if/else that follows assigns it before the sheet
    // content reads it.
    var desc=""


    val fontWeightkey = sharedHelper.getString(activity, fontis)

    // Any key not listed, including a null from getString, falls through to the Gill Sans medium
    // font.
    val fontFamilylogdet = when (fontWeightkey) {
        "OpenSans" ->  FontFamily(Font(R.font.opensans))
        "Kohinoordevanagar" -> FontFamily(Font(R.font.kohinoordevanagariregular))
        "Athelas" ->  FontFamily(Font(R.font.athelasregular))
        "Euphemia" ->  FontFamily(Font(R.font.regular))
        "AmericanTypewriter" ->  FontFamily(Font(R.font.americantypewriterregular))
        "PlayfairDisplay" ->  FontFamily(Font(R.font.playfairdisplayregular))
        "FlamaSemicondensed" ->  FontFamily(Font(R.font.flamasemicondensed))
        else -> FontFamily(Font(R.font.gillsansmedium))

    }
    // The flag must equal exactly 1; any other stored value, such as 0 or a missing entry, takes
    // the purchase-time branch.
    if (sharedHelper.getInt(activity, "subcribtion_rewared_ads_enable")==1){
        val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

        val current_date = utils.CurrentDate()

        // Formatting the stored millis as dd-MM-yyyy drops the time of day, so only whole calendar
        // dates are compared.
        val before5days=dateFormat.format(sharedHelper.getLong(activity,"subcribtion_valid"))
        // The result can be negative, which is why the branches below strip "-" before testing or
        // printing it.
        val noofDates=  utils.getCountOfDays(current_date,before5days,"dd-MM-yyyy")
        // For example, a count of 5 gives the generic validation string. Counts of -3 or 2 go to
        // the last branch and both print "3 days" or "2 days".
        desc = if (noofDates>=4){
            activity.resources.getString(R.string.date_time_validation)
        }else if (noofDates.toString().replace("-","") =="0"){

            // A count of 0 selects the tomorrow wording, followed by the validity date.
            activity.resources.getString(R.string.tomorrow_left_the_renewal_of_the_subscription)+" "+ dateFormat.format(sharedHelper.getLong(activity,"subcribtion_valid"))
        }else{
            // Singular only when the count is 1 or -1; every other non-zero count under 4 uses the
            // plural string.
            val days = if (noofDates.toString().replace("-","") =="1"){activity.resources.getString(R.string.day)} else{ activity.resources.getString(R.string.days)}
            noofDates.toString().replace("-","")+" "+days+" "+activity.resources.getString(R.string.left_the_renewal_of_the_sub)+" "+ dateFormat.format(sharedHelper.getLong(activity,"subcribtion_valid"))
        }
    }else
    {
        val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

        val current_date = utils.CurrentDate()

        // Counts the days between today and the stored purchase date, formatted the same way as
        // the validity date in the other branch.
        val dayssubcribed=utils.getCountOfDays(current_date,dateFormat.format(sharedHelper.getLong(activity,"subcribtion_purchage_time")),"dd-MM-yyyy")

        // For example, a count of 2 marks the subscription expired. A count of 1, 0 or any
        // negative count keeps it active.
        if (dayssubcribed>1){
            expired=true
            desc=activity.resources.getString(R.string.date_time_validation)
        }else{
            expired=false
            // The !! throws if "subcribtion_date" was never stored, so this branch needs that
            // value saved alongside the purchase time.
            desc= sharedHelper.getString(activity, "subcribtion_date")!!
        }
    }

    // The trailing content lambda is empty, so this layout adds only the sheet and its scrim. Its
    // visibility is driven entirely by the shared state.
    ModalBottomSheetLayout(

        sheetContent = {
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .background(Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,

                ) {
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp, end = 10.dp),
                    contentAlignment = Alignment.TopEnd){
                    // The close icon is drawn rotated 45 degrees. Its click launches a coroutine
                    // because ModalBottomSheetState.hide is a suspend function.
                    Image(
                        painter = painterResource(id = R.drawable.closecircle),
                        contentDescription = "Subscription Icon",
                        modifier = Modifier
                            .rotate(45f)
                            .padding(top = 5.dp, end = 10.dp)
                            .size(size25.dp)
                            .clickable(onClick = {

                                coroutineScope.launch {

                                    // Both branches call hide, so a tap hides the sheet whatever
                                    // its current state.
                                    if (modalBottomSheetState.isVisible) {
                                        modalBottomSheetState.hide()
                                    } else {
                                        modalBottomSheetState.hide()
                                    }
                                }


                            })
                    )
                }
                // The heading row centres the icon and title horizontally and aligns them
                // vertically. The title uses the same font family as the description.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 7.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ){
                    Image(
                        painter = painterResource(id = R.drawable.dollar),
                        contentDescription = "Subscription Icon",
                        modifier = Modifier
                            .size(40.dp)
                    )


                    Text(
                        text = stringResource(id = R.string.subscription_info),
                        color = Color.Black,
                        fontWeight = FontWeight.Bold,
                        fontSize = default_fontSize.nonScaledSp,
                        fontFamily = fontFamilylogdet,
                        modifier = Modifier.padding(top=10.dp)
                    )


                }
                Spacer(modifier = Modifier.padding(15.dp))

                // Shows whichever message the branches above chose, centred across the full width.
                Text(
                    text = desc,
                    color = Color.Black,
                    fontSize = default_fontSize.nonScaledSp,
                    fontFamily = fontFamilylogdet,
                    modifier = Modifier
                        .fillMaxWidth(), textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.padding(15.dp))
                // The date is shown only when the flag is not 1, the purchase-time check did not
                // mark the subscription expired, and the stored date text is not the
                // lifetime-subscription string.
                if (sharedHelper.getInt(activity,"subcribtion_rewared_ads_enable") != 1 &&
                    !expired &&
                    !sharedHelper.getString(activity,"subcribtion_date").equals(activity.resources.getString(
                            R.string.you_have_subscribed_life_time_subscription))){
                    Text(
                        text = stringResource(id = R.string.validupto),
                        color = Color.Black,
                        fontWeight = FontWeight.Bold,
                        fontSize = default_fontSize.nonScaledSp,
                        fontFamily = fontFamilylogdet,
                        modifier = Modifier
                            .fillMaxWidth(), textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.padding(3.dp))
                    // This pattern spells the month in the device locale, unlike the numeric
                    // dd-MM-yyyy used for the day counts.
                    val dateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())

// Create a Calendar from the stored timestamp
                    val date = Calendar.getInstance()
                    // A missing entry makes the formatted date depend on whatever default getLong
                    // returns, so the validity timestamp must already be stored when this block is
                    // reached.
                    date.timeInMillis = sharedHelper.getLong(activity,"subcribtion_valid")

// Format the date using the SimpleDateFormat instance
                    val formattedDate = dateFormat.format(date.time)
                    Text(
                        text = formattedDate,
                        color = Color.Black,
                        fontWeight = FontWeight.Bold,
                        fontSize = default_fontSize.nonScaledSp,
                        fontFamily = fontFamilylogdet,
                        modifier = Modifier
                            .fillMaxWidth(), textAlign = TextAlign.Center
                    )
                    // The trailing spacer keeps the date off the bottom edge of the sheet.
                    Spacer(modifier = Modifier.padding(15.dp))

                            }
            }
        },
        sheetState = modalBottomSheetState
    ) {

    }
}
