/*
 * Builds the subscription screen, which sells the app's plans. The top third holds a six-slide
 * feature pager that advances by itself, with page dots and a close icon. The bottom two thirds
 * hold three plan cards filled from file-level price strings, an optional rewarded-video button
 * and a restore-purchases link. subscription is the entry point: it creates the remembered states,
 * assigns the file-level loadinDialog, loginpageBottom and scopeSub, and starts loading the
 * products. It then composes SubScriptionScreen, which reads those globals, and rewaredAds. The
 * restore link opens the login sheet through scopeSub when no user id is stored, so subscription
 * must assign these before SubScriptionScreen runs.
 */
package com.sky.malayalambible.view

import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.R
import com.sky.malayalambible.Utils.AdsViewModel
import com.sky.malayalambible.navigation.Screen
import com.sky.malayalambible.view.utils.Companion.APPTHEME
import com.sky.malayalambible.view.utils.Companion.USER_ID
import com.sky.malayalambible.view.utils.Companion.AdsType
import com.sky.malayalambible.view.utils.Companion.navControllerrs
import com.sky.malayalambible.view.utils.Companion.RewardedAdid
import com.sky.malayalambible.view.utils.Companion.screenBackHandler
import com.sky.malayalambible.view.utils.Companion.sharedHelper
import com.sky.malayalambible.view.utils.Companion.size12
import com.sky.malayalambible.view.utils.Companion.size14
import com.sky.malayalambible.view.utils.Companion.size15
import com.sky.malayalambible.view.utils.Companion.size16
import com.sky.malayalambible.view.utils.Companion.size18
import com.sky.malayalambible.view.utils.Companion.size180
import com.sky.malayalambible.view.utils.Companion.size2
import com.sky.malayalambible.view.utils.Companion.size20
import com.sky.malayalambible.view.utils.Companion.size21
import com.sky.malayalambible.view.utils.Companion.size25
import com.sky.malayalambible.view.utils.Companion.size4
import com.sky.malayalambible.view.utils.Companion.size5
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// What the plan buttons and the login sheet share: the screen's coroutine scope, the button that led
// to the sign-in, and the provider signed in with (stored as KEY_ACCOUNT_LOGIN).
lateinit var scopeSub: CoroutineScope
/**
 * In the code shown, only the restore-purchases link writes this, and it sets it before checking
 * the login state, so the value is set even when the user is already logged in and the sheet never
 * opens.
 */
var buttonClick = ""
var loginType = ""

/**
 * One pager slide: title is drawn large and bold, and subTittle is drawn centered beneath it. A
 * slide's position in the list is its page index.
 */
data class SubscriptionModel(val title: String, val subTittle: String)

/**
 * Lays out the pager half and the plans half, then composes the login sheet. It is called only
 * from subscription, which must first assign loadinDialog, loginpageBottom and scopeSub, because
 * the body and the trailing Login call read them. adsShow is only ever set to true here, when the
 * video button is tapped.
 */
@ExperimentalPagerApi
@Composable
fun SubScriptionScreen(
    adsViewModel: AdsViewModel,
    mainActivity: MainActivity,
    navController: NavHostController,
    loadinDialog: MutableState<Boolean>,
    adsShow: MutableState<Boolean>
) {

    // Prices not loaded yet
    if (pr3.isNullOrEmpty() && pr3Stick.isNullOrEmpty() && pr2.isNullOrEmpty() && pr2Strick.isNullOrEmpty() && pr1.isNullOrEmpty()) {
        // onDismissRequest does nothing, so back presses and outside taps cannot close this
        // dialog. It leaves the screen only once this function runs again with at least one of the
        // five price strings non-empty, because the condition needs all five to be empty.
        Dialog(onDismissRequest = {}) { Loading() }
    }

    /**
     * Receives the same loadinDialog state that the three purchase click handlers are given, so
     * every user of the flag sees one shared value.
     */
    GifImageSub(loadinDialog)
    /**
     * Must equal both the size of list and the number of dots below. With a larger count,
     * list[page] would throw IndexOutOfBoundsException on the extra pages, and with a smaller one
     * the extra slides are never shown.
     */
    val total = 6
    /**
     * Kept across recompositions. The auto-advance loop drives it, and the dot row reads
     * currentPage from it, so the highlighted dot follows every page change.
     */
    val pagerState = rememberPagerState()
    // Auto-advance the feature pager
    LaunchedEffect(Unit) {
        // Waits before the first move so that slide 0 stays up for a full interval, just like
        // every later slide.
        delay(2000)
        // Never exits by itself. LaunchedEffect(Unit) starts it once when the screen enters
        // composition and cancels it when the screen leaves, which also ends the pending delay.
        while (true) {
            // Wraps around at the end. With pageCount 6, page 5 gives (5 + 1) % 6 = 0, so the
            // pager jumps back to the first slide, and page 2 gives 3.
            val nextPage = (pagerState.currentPage + 1) % pagerState.pageCount

            // Suspends until the 600 ms animation finishes, and only then does the following delay
            // start. Slide changes are therefore about 2600 ms apart, not 2000 ms.
            pagerState.animateScrollToPage(
                nextPage,
                animationSpec = tween(
                    durationMillis = 600
                )
            )

            delay(2000) // 2 seconds gap
        }
    }

    // Feature slides shown in the pager
    val list = arrayListOf<SubscriptionModel>(
        SubscriptionModel(
            title = stringResource(R.string.works_offline),
            subTittle = stringResource(R.string.Read_offline_even)
        ),

        SubscriptionModel(
            title = stringResource(R.string.audio_bible),
            subTittle = stringResource(R.string.listen_the_bible_with_good_quality_audio)
        ),

        SubscriptionModel(
            title = stringResource(R.string.reading_plan),
            subTittle = stringResource(R.string.best_custmized_reading_plan)
        ),


        SubscriptionModel(
            title = stringResource(R.string.Bible_Quiz),
            subTittle = stringResource(R.string.Sharpen_your_biblical_knowledge_by_playing)
        ),

        SubscriptionModel(
            title = stringResource(R.string.Bible_Quotes),
            subTittle = stringResource(R.string.Get_category_wise_Bible_Quotes_to_shape)
        ),

        SubscriptionModel(
            title = stringResource(R.string.Bible_Dictionary),
            subTittle = stringResource(R.string.Learn_new_biblical_words_everyday_with)
        )
    )

    //For horizonal Viewpager
    Column(
        modifier = Modifier
            .fillMaxSize()

    ) {

        // The weights of this column and the plans column are 1F and 2F, so this one gets a third
        // of the height. For example, on a 900 dp tall area it gets 300 dp and the plans get 600
        // dp.
        Column(
            modifier = Modifier
                .weight(1F)
                .fillMaxSize()
                .background(color = Color(android.graphics.Color.parseColor("#4B7E4B"))),

            ) {
            // The children stack in order: pager, dot row, then close icon. Each later child draws
            // on top and receives touches first, which keeps the close icon tappable above the
            // pager.
            Box(modifier = Modifier.fillMaxSize()) {

                // page runs from 0 to total − 1 and indexes list directly. Each slide uses the
                // same icon and differs only in its two texts.
                HorizontalPager(count = total, state = pagerState) { page ->


                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(color = Color(android.graphics.Color.parseColor("#4B7E4B"))),
                        verticalArrangement = Arrangement.SpaceEvenly,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        Image(
                            painter = painterResource(R.drawable.ic_adfree),
                            contentDescription = "",
                            modifier = Modifier.size(70.dp)
                        )

                        Text(
                            text = list[page].title,
                            color = Color.White,
                            fontSize = getNonScaledSp(size21),
                            fontWeight = FontWeight.Bold
                        )

                        Text(
                            text = list[page].subTittle,
                            color = Color.White,
                            fontSize = getNonScaledSp(size16),
                            textAlign = TextAlign.Center
                        )

                    }

                }

                // Overlays the dots on the pager's bottom edge. Each dot is a separate hard-coded
                // Image that turns blue when currentPage equals its own index. Adding a slide
                // therefore means adding a dot here, adding an entry to list and raising total.
                Row(
                    modifier = Modifier
                        .background(color = Color(android.graphics.Color.parseColor("#4B7E4B")))
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 6.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {


                    // The padding comes after size, so the 7 dp comes out of the 15 dp box. The
                    // circle is fitted into the remaining 15 − 7 = 8 dp of width, and the gap
                    // between dots is the padded part.
                    Image(
                        painter = painterResource(R.drawable.ic_baseline_circle_24),
                        contentDescription = "",
                        modifier = Modifier
                            .size(size15.dp)
                            .padding(end = 7.dp),
                        colorFilter = ColorFilter.tint(if (pagerState.currentPage == 0) Color.Blue else Color.LightGray)
                    )


                    Image(
                        painter = painterResource(R.drawable.ic_baseline_circle_24),
                        contentDescription = "",
                        modifier = Modifier
                            .size(size15.dp)
                            .padding(end = 7.dp),
                        colorFilter = ColorFilter.tint(if (pagerState.currentPage == 1) Color.Blue else Color.LightGray)
                    )

                    Image(
                        painter = painterResource(R.drawable.ic_baseline_circle_24),
                        contentDescription = "",
                        modifier = Modifier
                            .size(size15.dp)
                            .padding(end = 7.dp),
                        colorFilter = ColorFilter.tint(if (pagerState.currentPage == 2) Color.Blue else Color.LightGray)
                    )

                    Image(
                        painter = painterResource(R.drawable.ic_baseline_circle_24),
                        contentDescription = "",
                        modifier = Modifier
                            .size(size15.dp)
                            .padding(end = 7.dp),
                        colorFilter = ColorFilter.tint(if (pagerState.currentPage == 3) Color.Blue else Color.LightGray)
                    )

                    Image(
                        painter = painterResource(R.drawable.ic_baseline_circle_24),
                        contentDescription = "",
                        modifier = Modifier
                            .size(size15.dp)
                            .padding(end = 7.dp),
                        colorFilter = ColorFilter.tint(if (pagerState.currentPage == 4) Color.Blue else Color.LightGray)
                    )

                    // The dot for the last page, index 5, which is total − 1. Its end padding also
                    // leaves a trailing gap inside the row.
                    Image(
                        painter = painterResource(R.drawable.ic_baseline_circle_24),
                        contentDescription = "",
                        modifier = Modifier
                            .size(size15.dp)
                            .padding(end = 7.dp),
                        colorFilter = ColorFilter.tint(if (pagerState.currentPage == 5) Color.Blue else Color.LightGray)
                    )
                }

                // Fills the width and aligns its content to the top end, so the icon sits in the
                // top-right corner, inset by 10 dp.
                Box(
                    modifier = Modifier
                        .padding(top = 10.dp, end = 10.dp)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.TopEnd
                ) {
                    // The drawable is rotated by 45 degrees before drawing. Because clickable
                    // comes after size, the touch area is the 25 dp square.
                    Image(
                        painter = painterResource(R.drawable.closecircle),
                        contentDescription = "Subscription Icon",
                        modifier =
                        Modifier
                            .rotate(45f)
                            .size(size25.dp)
                            .clickable {

                                // Only the pair APPTHEME == 2 with screenBackHandler == "Menu"
                                // leads to the menu route. Every other combination opens the home
                                // route with the same fixed argument string. navigate pushes the
                                // destination onto the back stack without popping this screen, so
                                // Back from there returns here.
                                if (APPTHEME == 2) {
                                    if (screenBackHandler == "Menu") {
                                        navController.navigate(Screen.menu.route)
                                    } else
                                        navController.navigate(Screen.home.route + "/" + "null /null /null /null")
                                } else {
                                    // Uses the same route string as the else branch above, so if
                                    // the home route's argument format changes, both places must
                                    // change together.
                                    navController.navigate(Screen.home.route + "/" + "null /null /null /null")
                                }

                            }
                    )
                }


            }
        }

        // Takes two thirds of the height and scrolls vertically, so on short screens the cards,
        // the rewarded option and the restore text stay reachable.
        Column(
            modifier = Modifier
                .weight(2F)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .background(color = Color(android.graphics.Color.parseColor("#1A0B58"))),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Text(
                text = stringResource(R.string.get_this_ad_free_bible_to_enjoy),
                color = Color.White,
                fontSize = getNonScaledSp(size18),
                textAlign = TextAlign.Center
            )

            // Each of the three cards has weight 1F, so they split the width equally. The outer
            // cards pad their outer edge by size5 and their inner edge by size2, while the middle
            // card pads by size4 on every side.
            Row(

                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {


                // The height is fixed at size180, and the padding that follows is taken out of
                // that height. The content column therefore gets size180 minus the top and bottom
                // padding.
                Card(
                    modifier = Modifier.height(size180.dp)
                        .padding(top = size4.dp, bottom = size4.dp, end = size2.dp, start = size5.dp)
                        .weight(1F),
                    shape = RoundedCornerShape(10.dp)
                ) {

                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = 8.dp),
                        verticalArrangement = Arrangement.SpaceEvenly,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // A fixed 29 dp header strip that spans the card. The same strip appears
                        // on the other two cards, so the three plan names line up.
                        Text(
                            text = stringResource(R.string.plan_one),
                            modifier = Modifier
                                .height(29.dp)
                                .fillMaxWidth()
                                .background(color = Color(android.graphics.Color.parseColor("#906E49"))),
                            color = Color.White,
                            fontSize = getNonScaledSp(size14),
                            textAlign = TextAlign.Center
                        )
                        // An empty row standing where the other cards show the struck-through
                        // price. With SpaceEvenly, every card then has the same five rows and its
                        // price lands at the same height.
                        Text(
                            text = ""
                        )

                        // Shows the plan's price string. While it is empty, the row draws nothing
                        // but still takes its slot.
                        Text(
                            text = pr1,
                            modifier = Modifier.fillMaxWidth(),
                            fontWeight = FontWeight.Bold,
                            fontSize = getNonScaledSp(size18),
                            textAlign = TextAlign.Center
                        )
                        // An empty counterpart of the green offer line in the other cards, kept so
                        // the button rows align.
                        Text(
                            text = "",
                            modifier = Modifier
                                .fillMaxWidth(),
                            color = Color.Green,
                            fontWeight = FontWeight.Bold,
                            fontSize = getNonScaledSp(size12),
                            textAlign = TextAlign.Center
                        )

                        // ThreeMonthPurchaseClick is called during composition, again on every
                        // recomposition, and its return value is used as the click handler. It
                        // must therefore return a function, and only that returned function runs
                        // when the button is tapped.
                        Button(
                            onClick = ThreeMonthPurchaseClick(mainActivity, loadinDialog),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(5.dp),
                            shape = RoundedCornerShape(10.dp),
                            colors = ButtonDefaults.buttonColors(backgroundColor = Color.Yellow)
                        ) {
                            Text(
                                text = "",
                                fontSize = getNonScaledSp(size18),
                                color = Color.Blue
                            )
                        }

                    }


                }

                // The middle card, padded by size4 on every side, unlike the asymmetric outer
                // cards.
                Card(
                    modifier = Modifier.height(size180.dp)
                        .padding(size4.dp)
                        .weight(1F),
                    shape = RoundedCornerShape(10.dp)
                ) {

                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = 8.dp),
                        verticalArrangement = Arrangement.SpaceEvenly,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = stringResource(R.string.plan_two),
                            modifier = Modifier
                                .height(29.dp)
                                .fillMaxWidth()
                                .background(color = Color(android.graphics.Color.parseColor("#906E49"))),
                            color = Color.White,
                            fontSize = getNonScaledSp(size14),
                            textAlign = TextAlign.Center
                        )
                        // Old price, struck through
                        Text(
                            text = pr2Strick,
                            modifier = Modifier.drawWithContent {
                                // The content is drawn first, so the line that follows lands on
                                // top of the text, not under it.
                                drawContent()
                                // Runs at half the measured height across the full width. Text
                                // with no width modifier is only as wide as its string: for a 20
                                // px tall, 60 px wide label, the line goes from (0, 10) to (60,
                                // 10), 2 px thick. An empty string gives a zero-width line.
                                drawLine(
                                    color = Color.Gray,
                                    start = Offset(0f, size.height / 2),
                                    end = Offset(size.width, size.height / 2),
                                    strokeWidth = 2f
                                )
                            },
                            color = Color.Gray,
                            fontSize = getNonScaledSp(16),
                            textAlign = TextAlign.Center
                        )

                        // The plan's current price, drawn bold beneath the struck-through older
                        // one.
                        Text(
                            text = pr2,
                            modifier = Modifier.fillMaxWidth(),
                            fontWeight = FontWeight.Bold,
                            fontSize = getNonScaledSp(size18),
                            textAlign = TextAlign.Center
                        )
                        // The offer text for this plan, in green, shown under the current price.
                        // While the string is empty, the row is still laid out.
                        Text(
                            text = pr2Offer,
                            modifier = Modifier
                                .fillMaxWidth(),
                            color = Color.Green,
                            fontWeight = FontWeight.Bold,
                            fontSize = getNonScaledSp(size12),
                            textAlign = TextAlign.Center
                        )

                        // Works like the first card's button. SixMonthPurchaseClick runs during
                        // composition and returns the tap handler, which is given the shared
                        // loadinDialog state.
                        Button(
                            onClick = SixMonthPurchaseClick(mainActivity, loadinDialog),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(5.dp),
                            shape = RoundedCornerShape(10.dp),
                            colors = ButtonDefaults.buttonColors(backgroundColor = Color.Yellow)
                        ) {
                            Text(
                                text = "",
                                fontSize = getNonScaledSp(size18),
                                color = Color.Blue
                            )
                        }

                    }


                }

                // The third card. Here weight comes before height in the chain, and the padding
                // mirrors the first card's padding.
                Card(
                    modifier = Modifier.weight(1F)
                        .height(size180.dp)
                        .padding(top = size4.dp, bottom = size4.dp, end = size5.dp, start = size2.dp),
                    shape = RoundedCornerShape(10.dp)
                ) {

                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = 8.dp),
                        verticalArrangement = Arrangement.SpaceEvenly,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Here fillMaxWidth comes before height, the reverse of the other headers,
                        // and the resulting 29 dp full-width strip is the same.
                        Text(
                            text = stringResource(R.string.life_time),
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(29.dp)
                                .background(color = Color(android.graphics.Color.parseColor("#906E49"))),
                            color = Color.White,
                            fontSize = getNonScaledSp(size14),
                            textAlign = TextAlign.Center
                        )
                        // Old price, struck through
                        Text(
                            text = pr3Stick,
                            modifier = Modifier.drawWithContent {
                                // The same draw-then-overlay order as the middle card's old price.
                                // The two drawWithContent blocks repeat the same code, so a change
                                // to one must be copied to the other.
                                drawContent()
                                drawLine(
                                    color = Color.Gray,
                                    start = Offset(0f, size.height / 2),
                                    end = Offset(size.width, size.height / 2),
                                    strokeWidth = 2f
                                )
                            },
                            color = Color.Gray,
                            fontSize = getNonScaledSp(16),
                            textAlign = TextAlign.Center
                        )

                        // The price for this plan, shown bold between the struck-through price and
                        // the green offer line.
                        Text(
                            text = pr3,
                            modifier = Modifier.fillMaxWidth(),
                            fontWeight = FontWeight.Bold,
                            fontSize = getNonScaledSp(size18),
                            textAlign = TextAlign.Center
                        )
                        // pr3Offer gets the same green, bold styling as pr2Offer, so the two offer
                        // lines match.
                        Text(
                            text = pr3Offer,
                            modifier = Modifier
                                .fillMaxWidth(),
                            color = Color.Green,
                            fontWeight = FontWeight.Bold,
                            fontSize = getNonScaledSp(size12),
                            textAlign = TextAlign.Center
                        )

                        // OneYearPurchaseClick is evaluated during composition like the other two
                        // handlers. The function it returns is what runs on tap.
                        Button(
                            onClick = OneYearPurchaseClick(mainActivity, loadinDialog),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(5.dp),
                            shape = RoundedCornerShape(10.dp),
                            colors = ButtonDefaults.buttonColors(backgroundColor = Color.Yellow)
                        ) {
                            Text(
                                text = "",
                                fontSize = getNonScaledSp(size18),
                                color = Color.Blue
                            )
                        }

                    }


                }



            }

            // Rewarded video option, only when a rewarded ad id is set and ads type is "1"
            if (!sharedHelper.getString(mainActivity, RewardedAdid).isNullOrEmpty()
                && sharedHelper.getString(mainActivity, AdsType) == "1"
            ) {
                // Both stored values are read through sharedHelper on every recomposition. A value
                // changed elsewhere only shows or hides this block once the screen recomposes.
                Text(
                    text = stringResource(R.string.you_can_watch_a_short_reward_video),
                    color = Color.White,
                    fontSize = getNonScaledSp(size18),
                    textAlign = TextAlign.Center
                )

                // Only sets the shared flag. subscription hands the same state to rewaredAds,
                // which is composed after this screen, so that is how the tap reaches the ad code.
                // A second tap while the flag is already true causes no recomposition, because
                // writing an equal value to a MutableState is not a change.
                Button(
                    onClick = {
                        adsShow.value = true
                    },
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color(
                        android.graphics.Color.parseColor("#57B755")))
                ) {
                    Text(
                        text = "Watch Video",
                        color = Color.White
                    )
                }
            }

            // The restore link runs through three cases in order: no stored user id, online with a
            // user id, and offline with a user id.
            Text(
                text = stringResource(R.string.restore_purchases),
                modifier = Modifier.clickable {
                    // Set before the checks, so this value stays in place whichever branch runs
                    // next.
                    buttonClick = "Restore Purchases"
                    // A null or empty user id counts as logged out. In that case neither the
                    // internet check nor the subscription lookup runs.
                    if (sharedHelper.getString(mainActivity, USER_ID).isNullOrEmpty()) {
                        // Not logged in: show the login sheet
                        scopeSub.launch {
                            // show() is a suspending call, so it has to run inside a coroutine.
                            // scopeSub comes from rememberCoroutineScope in subscription and is
                            // cancelled when that composable leaves the screen.
                            loginpageBottom.show()
                        }
                    } else if (checkForInternet(mainActivity)) {
                        // Runs only for a logged-in user with a connection, passing the text
                        // "Loading".
                        getSubscrption(mainActivity, "Loading")
                    } else {
                        // A logged-in user with no connection only gets this toast, and the
                        // subscription lookup is not made.
                        utils.ToastMessage(
                            mainActivity,
                            mainActivity.resources.getString(R.string.no_internet_desc)
                        )
                    }
                },
                color = Color(android.graphics.Color.parseColor("#2FAFC7")),
                fontSize = getNonScaledSp(size20),
                textAlign = TextAlign.Center
            )

            // An explanatory paragraph with 6 dp side insets so that it does not touch the screen
            // edges.
            Text(
                text = stringResource(R.string.if_you_have_reinstalled_the_application_on_your),
                modifier = Modifier.padding(start = 6.dp, end = 6.dp),
                color = Color.White,
                fontSize = getNonScaledSp(size14),
                textAlign = TextAlign.Center
            )
        }

    }

    /**
     * Composed after the whole layout. It is given the global navControllerrs, not this function's
     * navController parameter, together with the sheet state and scope assigned in subscription.
     * Reading scopeSub here before subscription has assigned it would throw
     * UninitializedPropertyAccessException.
     */
    Login(mainActivity, navControllerrs, loginpageBottom, scopeSub)

}

// Route `subscription`: the plans with their Play prices, the rewarded ad and the login sheet.
@OptIn(ExperimentalPagerApi::class, ExperimentalMaterialApi::class)
@Composable
fun subscription(mainActivity: MainActivity) {
    // viewModel() returns the instance kept by the nearest ViewModelStoreOwner, so the same
    // AdsViewModel is reused across recompositions.
    val adsViewModel: AdsViewModel = viewModel()
    // Starts false, and the Watch Video button is what sets it to true. Because it is created with
    // remember, its value survives recompositions of this screen.
    val adsShow = remember { mutableStateOf(false) }
    // The file-level loadinDialog is reassigned on every composition. remember returns the same
    // state object each time, so all holders keep sharing one flag.
    loadinDialog = remember { mutableStateOf(false) }
    // Assigned the same way as loadinDialog, and the sheet starts hidden. The restore link and
    // Login both use this one state object.
    loginpageBottom = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // Must be assigned before SubScriptionScreen is called on the next line, because that function
    // reads scopeSub during composition.
    scopeSub = rememberCoroutineScope()
    // Keyed on Unit, so the product request starts once each time the screen enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) { getAvailableProducts(mainActivity) }
    // Passes the global navControllerrs as the screen's navController, so the close icon and Login
    // use the same controller.
    SubScriptionScreen(adsViewModel, mainActivity, navControllerrs, loadinDialog, adsShow)
    // Composed after the screen, so it can react to adsShow once the Watch Video button has set
    // it.
    rewaredAds(mainActivity, adsViewModel, adsShow)
}

// Shown while the plans' prices are not loaded.
@Composable
fun Loading() {
    // Has no progress argument, so it spins for as long as the dialog shows it and indicates no
    // amount of progress.
    CircularProgressIndicator()
}
