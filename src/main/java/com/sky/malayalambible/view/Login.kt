/*
 * Builds a Compose login bottom sheet with the app name, an auto-advancing pager of feature
 * blurbs, three sign-in buttons (Facebook, Google and Twitter) and terms and privacy links that
 * feed a second sheet holding an AndroidView. Each sign-in path gathers an id, a name, an email
 * and a picture URL into fields on utils and the file-level profileImage, then calls loginApiCall.
 * Google needs GoogleInitizal to run before signIn, and its finished task is read by
 * handleSignInResult. Facebook results arrive through the callback registered on
 * utils.callbackManager, and Twitter goes through a Firebase OAuth provider.
 */
package com.sky.malayalambible.view

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import com.facebook.AccessToken
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.HttpMethod
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthProvider
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.Utils.Development
import com.sky.malayalambible.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * All three sign-in paths share this value: each writes the picture URL it finds here before
 * calling loginApiCall. The Facebook path leaves the previous value in place when the response has
 * no picture.data.url.
 */
var profileImage: String = ""

/**
 * Hosts two bottom sheets. loginpageBottom, owned by the caller, holds the header, the pager and
 * the buttons. A locally remembered sheet, which starts hidden, holds a close icon and the
 * AndroidView. The link clicks, the close icon and the AndroidView closures all receive the same
 * baseUrl and scope holders, so they work on one shared URL state.
 */
@Composable
fun Login(
    activity: MainActivity, navController: NavHostController,
    loginpageBottom: ModalBottomSheetState, scope: CoroutineScope
) {
    // The whole screen is composed only when the facebook_app_id resource is non-empty. Otherwise
    // Login draws nothing, including the Google and Twitter buttons.
    if (activity.resources.getString(R.string.facebook_app_id).isNotEmpty()) {
        // Only the last assignment takes effect: web login.
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK)
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.NATIVE_ONLY)
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.WEB_ONLY)
        // The Ref wrapper holds a single remembered scope, which is handed both to LoginViewButton
        // and to the close icon's closure.
        val wevViewScope = Ref.ObjectRef<CoroutineScope>().apply { element = rememberCoroutineScope() }
        // The confirmValueChange closure decides which state changes this sheet accepts.
        val wevViewpageBottom =
            rememberModalBottomSheetState(
                ModalBottomSheetValue.Hidden,
                confirmValueChange = LoginLoginWevViewpageBottomClosure
            )
        // remember keeps this URL state across recompositions. It starts as an empty string.
        val baseUrl = Ref.ObjectRef<MutableState<String>>().apply { element = remember {
            mutableStateOf("")
        } }
        // The trailing content lambda is empty, so this layout contributes only its sheet.
        ModalBottomSheetLayout(
            sheetState = loginpageBottom,
            sheetContent = {
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .background(Color.White),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                )
                {
                    // Order inside the sheet: the header with its close icon, then the feature
                    // pager, then the sign-in buttons and links.
                    appNameScreen(scope, loginpageBottom)
                    Slider(activity, navController, scope, loginpageBottom)
                    // The web sheet's state and scope are passed down so that a link click in
                    // LoginViewButton can act on the second sheet.
                    LoginViewButton(activity, wevViewScope.element, wevViewpageBottom, baseUrl.element)
                }
            }
        ) {

        }
        // Driven by wevViewpageBottom, the same state that LoginViewButton receives for link
        // clicks. Its content lambda is empty as well.
        ModalBottomSheetLayout(
            sheetState = wevViewpageBottom,
            sheetContent = {
                Box(
                    modifier = Modifier
                        .padding(start = 0.dp, end = 10.dp, top = 10.dp, bottom = 0.dp)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.TopEnd
                ) {
                    // The close icon's click closure receives the URL holder, the scope and this
                    // sheet's state.
                    Image(
                        painter = painterResource(id = R.drawable.closecircle),
                        contentDescription = "Subscription Icon",
                        modifier = Modifier
                            .rotate(45f)
                            .size(utils.size25.dp)
                            .clickable(
                                onClick = LoginLoginClosure2x1x1(baseUrl, wevViewScope, wevViewpageBottom)
                            )
                    )
                }
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The factory and update closures both receive the baseUrl holder, the same
                    // one that the link clicks and the close icon get.
                    AndroidView(
                        factory = LoginLoginClosure2x2x1(baseUrl), update = LoginLoginClosure2x2x2(baseUrl),
                    )
                }

            },

            ) {
        }
    }
}

/**
 * Builds the Google client for the default sign-in, requesting an ID token for the
 * google_client_id resource plus the email, and stores it in utils.mGoogleSignInClient, which
 * signIn dereferences with !!. The Google button calls this right before GoogleClicked, so a fresh
 * client is built on every tap.
 */
fun GoogleInitizal(activity: MainActivity) {
    val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestIdToken(activity.resources.getString(R.string.google_client_id)).requestEmail()
        .build()
    utils.mGoogleSignInClient = GoogleSignIn.getClient(activity, gso)
}

/**
 * Header of the login sheet: a close icon, then the store icon, then the app name. The parameter
 * named modifiers is a CoroutineScope. A click handler is not a suspend function, so the close
 * closure, which is a suspend block for launch, runs on that scope together with the login sheet
 * state.
 */
@Composable
fun appNameScreen(modifiers: CoroutineScope, loginpageBottom: ModalBottomSheetState) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .padding(start = 0.dp, end = 10.dp, top = 10.dp, bottom = 0.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopEnd
        ) {
            Image(
                painter = painterResource(id = R.drawable.closecircle),
                contentDescription = "Subscription Icon",
                modifier = Modifier
                    .rotate(45f)
                    .size(utils.size25.dp)
                    .clickable(
                        onClick = {
                            modifiers.launch(block = LoginAppNameScreenClosure1x1x1x1(loginpageBottom))
                        }
                    )
            )
        }
        // Fixed 170dp square with FillBounds, so the drawable is stretched to fill the square
        // whatever its aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.playstoreicon),
            modifier = Modifier
                .size(170.dp)
                .padding(start = 0.dp, end = 0.dp, top = 10.dp, bottom = 0.dp),
            contentDescription = "",
            contentScale = ContentScale.FillBounds,
        )
        Text(
            modifier = Modifier
                .padding(start = 0.dp, end = 0.dp, top = 9.dp, bottom = 0.dp),
            text = stringResource(R.string.app_name),
            color = Color.Black,
            fontSize = 26.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.regular))
        )
    }
}

/**
 * Feature carousel: six title and description pairs from string resources, one description per
 * page, a row of six dots under the pager and a heading. The timer runs in a LaunchedEffect keyed
 * on Unit. The loop therefore starts once when Slider enters composition and is cancelled when
 * Slider leaves it.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun Slider(
    activity: MainActivity,
    navController: NavHostController,
    modifiers: CoroutineScope,
    loginpageBottom: ModalBottomSheetState
) {
    // One pager state is shared by the timer loop, the HorizontalPager and the dot row. A swipe by
    // the user also moves the dots, and the next timer step starts from the swiped page.
    val state = rememberPagerState()
    // Advances the feature pager every two seconds, wrapping around at the end.
    LaunchedEffect(key1 = Unit, block = {
        delay(timeMillis = 2000)
        while (true) {
            // Example with six pages: page 5 gives (5 + 1) % 6 = 0, and page 2 gives 3.
            var n = (state.currentPage + 1) % state.pageCount
            // animateScrollToPage suspends for the 600ms tween, so consecutive steps are about 2.6
            // seconds apart.
            state.animateScrollToPage(n, animationSpec = tween(600))
            delay(timeMillis = 2000)
        }
    })
    // The order of this list fixes the page order. Each page displays only the subTittle of its
    // entry.
    val list = arrayListOf(
        SubscriptionModel(
            stringResource(R.string.works_offline),
            stringResource(R.string.Read_offline_even)
        ),
        SubscriptionModel(
            stringResource(R.string.audio_bible),
            stringResource(R.string.listen_the_bible_with_good_quality_audio)
        ),
        SubscriptionModel(
            stringResource(R.string.reading_plan),
            stringResource(R.string.best_custmized_reading_plan)
        ),
        SubscriptionModel(
            stringResource(R.string.Bible_Quiz),
            stringResource(R.string.Sharpen_your_biblical_knowledge_by_playing)
        ),
        SubscriptionModel(
            stringResource(R.string.Bible_Quotes),
            stringResource(R.string.Get_category_wise_Bible_Quotes_to_shape)
        ),
        SubscriptionModel(
            stringResource(R.string.Bible_Dictionary),
            stringResource(R.string.Learn_new_biblical_words_everyday_with)
        ),

        )
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The page count comes from list.size, but the dot row below is written for exactly six
        // pages. Adding or removing an entry needs a matching change to the dots.
        HorizontalPager(
            count = list.size,
            state = state,

            ) {

            // The fixed height from utils.size90Helight keeps the pager the same size whether a
            // description is long or short.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(utils.size90Helight.dp)
                    .padding(top = 20.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally

            ) {
                Text(
                    modifier = Modifier
                        .padding(start = utils.size12.dp, end = utils.size12.dp, top = 6.dp, bottom = 6.dp),
                    text = list[it].subTittle,
                    color = Color.Black,
                    fontSize = utils.size14.sp,
                    fontFamily = FontFamily(Font(R.font.regular)),
                    textAlign = TextAlign.Center
                )
            }
        }
        // Each dot is blue when its index equals state.currentPage and light gray otherwise. For
        // pages 0 to 5 exactly one dot is blue.
        Row(
            modifier = Modifier
                .padding(start = 0.dp, end = 0.dp, top = 10.dp, bottom = 6.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                modifier = Modifier
                    .size(15.dp),
                painter = painterResource(R.drawable.ic_baseline_circle_24),
                contentDescription = "",
                colorFilter = ColorFilter.tint(
                    if (state.currentPage == 0)
                        Color.Blue
                    else
                        Color.LightGray
                ),
            )
            Image(
                modifier = Modifier
                    .size(15.dp),
                painter = painterResource(R.drawable.ic_baseline_circle_24),
                contentDescription = "",
                colorFilter = ColorFilter.tint(
                    if (state.currentPage == 1)
                        Color.Blue
                    else
                        Color.LightGray
                ),
            )
            Image(
                modifier = Modifier
                    .size(15.dp),
                painter = painterResource(R.drawable.ic_baseline_circle_24),
                contentDescription = "",
                colorFilter = ColorFilter.tint(
                    if (state.currentPage == 2)
                        Color.Blue
                    else
                        Color.LightGray
                ),
            )
            Image(
                modifier = Modifier
                    .size(15.dp),
                painter = painterResource(R.drawable.ic_baseline_circle_24),
                contentDescription = "",
                colorFilter = ColorFilter.tint(
                    if (state.currentPage == 3)
                        Color.Blue
                    else
                        Color.LightGray
                ),
            )
            Image(
                modifier = Modifier
                    .size(15.dp),
                painter = painterResource(R.drawable.ic_baseline_circle_24),
                contentDescription = "",
                colorFilter = ColorFilter.tint(
                    if (state.currentPage == 4)
                        Color.Blue
                    else
                        Color.LightGray
                ),
            )
            Image(
                modifier = Modifier
                    .size(15.dp),
                painter = painterResource(R.drawable.ic_baseline_circle_24),
                contentDescription = "",
                colorFilter = ColorFilter.tint(
                    if (state.currentPage == 5)
                        Color.Blue
                    else
                        Color.LightGray
                ),
            )
        }

        // Heading for the buttons that LoginViewButton draws next.
        Text(
            modifier = Modifier
                .padding(start = 0.dp, end = 0.dp, top = 10.dp, bottom = 0.dp),
            text = stringResource(R.string.Login_with),
            color = Color.Black,
            fontSize = 26.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.regular))
        )

    }

}

/**
 * Draws three outlined sign-in buttons above the terms and privacy text. Each button writes
 * loginType first, then starts its provider's flow; Facebook uses "1". A link click hands the
 * annotated URL to LoginLoginViewButtonClosure1x2x1x1, together with baseUrl, wevViewScope and the
 * web sheet state.
 */
@Composable
fun LoginViewButton(
    activity: MainActivity,
    wevViewScope: CoroutineScope,
    state: ModalBottomSheetState,
    baseUrl: MutableState<String>
) {
    GifImageSub(loadinDialog)
    // On tablets each button is capped at 460dp wide; on phones it spans the full width. All three
    // buttons reuse this one modifier.
    val modifierTablet = if (utils.TabDevice(activity)) {
        Modifier
            .width(460.dp)
    } else {
        Modifier
            .fillMaxWidth()
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // All three buttons share these colors and the 2dp black border below.
        val colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.White,
        )
        val border = BorderStroke(2.dp, Color.Black)
        // loginType is a separate code from utils.typeid: FacebookClicked sets typeid to 3, and
        // GoogleClicked sets it to 2.
        OutlinedButton(
            modifier = modifierTablet
                .padding(
                    start = 20.dp,
                    end = 20.dp,
                    top = utils.size12.dp,
                    bottom = 0.dp
                ),
            shape = RoundedCornerShape(8.dp),
            onClick = {
                loginType = "1"
                FacebookClicked(activity)
            },
            border = border,
            colors = colors,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 0.dp, end = 0.dp, top = 10.dp, bottom = 10.dp)
            ) {
                Image(
                    modifier = Modifier
                        .size(utils.size25.dp),
                    painter = painterResource(R.drawable.facebook_circle_black),
                    contentDescription = "",
                )
                Text(
                    modifier = Modifier
                        .weight(3f)
                        .padding(start = 40.dp, end = 40.dp),
                    text = stringResource(R.string.facebook),
                    color = Color.Black
                )
            }
        }
        // Google (loginType "3") and Twitter ("2"), as the logout dialog reads them
        OutlinedButton(
            modifier = modifierTablet.padding(start = 20.dp, end = 20.dp, top = utils.size12.dp),
            shape = RoundedCornerShape(8.dp),
            onClick = {
                loginType = "3"
                GoogleInitizal(activity)
                GoogleClicked(activity)
            },
            border = border,
            colors = colors,
            content = ComposableSingletonsLoginKt.lambda_1
        )
        // Starts the Firebase OAuth flow through getRequestToken. Its label comes from
        // ComposableSingletonsLoginKt.lambda_2.
        OutlinedButton(
            modifier = modifierTablet.padding(start = 20.dp, end = 20.dp, top = utils.size12.dp),
            shape = RoundedCornerShape(8.dp),
            onClick = {
                loginType = "2"
                getRequestToken(activity)
            },
            border = border,
            colors = colors,
            content = ComposableSingletonsLoginKt.lambda_2
        )
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 0.dp, end = 0.dp, top = 25.dp, bottom = 0.dp)
                .align(Alignment.CenterHorizontally),
            contentAlignment = Alignment.TopStart
        ) {
            // Assembles the privacy sentence, the Terms link, the word "and" and the privacy link.
            // Only the two link spans carry annotations, so taps on the plain text do nothing.
            val annotatedTexts = buildAnnotatedString {
                withStyle(style = SpanStyle(color = Color.Black, fontSize = utils.size12.sp)) {
                    append(stringResource(R.string.we_value_you_privacy))
                }
                withStyle(
                    style = SpanStyle(
                        color = Color.Blue,
                        fontSize = utils.size12.sp, fontWeight = FontWeight.Bold
                    )
                ) {
                    // utils.APPTYPE selects the URL: 1 picks the bible terms page from
                    // Development, and any other value picks the guran one.
                    appendLink(
                        stringResource(R.string.Terms), if (utils.APPTYPE == 1) {
                            Development().bibleTermsCondition
                        } else {
                            Development().guranTermsCondition
                        }
                    )
                }
                withStyle(style = SpanStyle(color = Color.Black, fontSize = utils.size12.sp)) {
                    append(" ")
                    append(stringResource(R.string.and))
                    append(" ")
                }
                withStyle(
                    style = SpanStyle(
                        color = Color.Blue,
                        fontSize = utils.size12.sp, fontWeight = FontWeight.Bold
                    )
                ) {
                    // The privacy policy URL follows the same APPTYPE choice as the Terms link.
                    appendLink(
                        stringResource(R.string.label_privacy_policy), if (utils.APPTYPE == 1) {
                            Development().biblePrivacyPolicy
                        } else {
                            Development().guranPrivacyPolicy
                        }
                    )
                }

            }
            // The click offset is the index of the tapped character. onLinkClick uses it to find
            // the annotation at that position.
            ClickableText(
                modifier = Modifier.align(Alignment.TopCenter),
                text = annotatedTexts, onClick = { offset ->
                    annotatedTexts.onLinkClick(
                        offset,
                        LoginLoginViewButtonClosure1x2x1x1(baseUrl, wevViewScope, state)
                    )
                },
                style = TextStyle(textAlign = TextAlign.Center)
            )
        }

    }
}

/**
 * Wraps linkText in a string annotation whose tag and value are both the URL, so the URL can be
 * recovered from any character of the link. Push, append and pop must stay in this order; without
 * pop, the annotation would also cover everything appended afterwards.
 */
fun AnnotatedString.Builder.appendLink(linkText: String, linkUrl: String) {
    pushStringAnnotation(tag = linkUrl, annotation = linkUrl)
    append(linkText)
    pop()
}

/**
 * Calls onClick with the URL of the first annotation covering offset. When none covers it, for
 * example on a tap on "and", nothing is called. Tags are not filtered, so any string annotation in
 * the text acts as a link.
 */
fun AnnotatedString.onLinkClick(offset: Int, onClick: (String) -> Unit) {
    getStringAnnotations(offset, offset).firstOrNull()?.let {
        onClick(it.item)
    }
}

/**
 * Asks the Graph API for the user's profile using the token from the Facebook login. The async
 * callback copies the id into utils.apiauthId, the name into utils.firstName, the picture URL into
 * profileImage and the email into utils.email, then calls loginApiCall. A missing id or name
 * becomes an empty string, and a missing email becomes the text "Not exists".
 */
fun getUserProfile(currentAccessToken: AccessToken?, currentUserId: String?, activity: MainActivity) {
    val bundle = Bundle()
    // The fields parameter limits the response to these keys. First, middle and last names are
    // requested, but only name is read below.
    bundle.putString(
        "fields",
        "id, first_name, middle_name, last_name, name, picture, email"
    )
    // The path is the user id between slashes. The response reaches the callback rather than being
    // returned.
    val request = GraphRequest(
        currentAccessToken,
        "/$currentUserId/",
        bundle,
        HttpMethod.GET,
        GraphRequest.Callback { response: GraphResponse ->
            val json = response.jsonObject
            FacebookSdk.setIsDebugEnabled(true)
            currentAccessToken.toString()
            utils.apiauthId = if (json!!.has("id")) {
                val facebook_id = json.getString("id")
                Log.i("Facebook Id: ", facebook_id.toString())
                facebook_id.toString()
            } else {
                Log.i("Facebook Id: ", "Not exists")

                ""
            }
            utils.firstName = if (json.has("name")) {
                val facebook_name = json.getString("name")
                Log.i("Facebook Name: ", facebook_name)
                facebook_name
            } else {
                Log.i("Facebook Name: ", "Not exists")
                ""
            }
            // The URL sits at picture.data.url. Each level is checked with has, so a partial
            // picture object also leaves profileImage unchanged.
            if (json.has("picture")) {
                val profilePicture = json.getJSONObject("picture")
                if (profilePicture.has("data")) {
                    val pictureData = profilePicture.getJSONObject("data")
                    if (pictureData.has("url")) {
                        val pictureUrl = pictureData.getString("url")
                        Log.i("PicURL:", pictureUrl)
                        profileImage = pictureUrl
                    }
                }
            } else {
                Log.i("PicURL", "Not exists")
            }
            utils.email = if (json.has("email")) {
                val facebook_email = json.getString("email")
                Log.i("Facebook Email: ", facebook_email)
                facebook_email
            } else {
                Log.i("Facebook Email: ", "Not exists")
                "Not exists"
            }
            // Runs inside the callback, so loginApiCall sees the fields set just above.
            loginApiCall(activity)
        }
    )
    // Returns at once; the callback runs later.
    request.executeAsync()
}

/**
 * Google path: sets typeid to 2 in every case. Only when checkForInternet is true does it store
 * the Google client id in utils.account_oauth_id and start the sign-in activity. When offline, it
 * shows a no-internet toast instead.
 */
fun GoogleClicked(activity: MainActivity) {
    utils.typeid = 2
    if (checkForInternet(activity)) {
        utils.account_oauth_id = activity.resources.getString(R.string.google_client_id)
        signIn(activity)
    } else {
        utils.ToastMessage(activity, activity.resources.getString(R.string.no_internet_desc))
    }
}

/**
 * Reads a finished Google sign-in task. getResult throws ApiException when sign-in failed; the
 * catch then logs the status code, and loginApiCall is skipped. On success, the account's id,
 * names, email and photo URL go to utils and profileImage.
 */
fun handleSignInResult(completedTask: Task<GoogleSignInAccount>, activity: MainActivity) {
    try {
        val account = completedTask.getResult(ApiException::class.java)
        utils.apiauthId = account?.id ?: ""
        Log.i("Google ID", utils.apiauthId)
        val first_name = account?.givenName ?: ""
        Log.i("Google First Name", first_name.toString())
        val last_name = account?.familyName ?: ""
        Log.i("Google Last Name", last_name)
        // Given and family names are joined by one space. If the family name is missing, the
        // result ends with that space.
        utils.firstName = "$first_name $last_name"
        utils.email = account?.email ?: ""
        Log.i("Google Email", utils.email)
        // A null photoUrl becomes the text "null" here, because toString on a null value returns
        // "null".
        profileImage = account?.photoUrl.toString()
        Log.i("Google Profile Pic URL", profileImage)
        loginApiCall(activity)
    } catch (e: ApiException) {
        Log.e("failed code=", e.statusCode.toString())
    }
}

/**
 * Needs utils.mGoogleSignInClient from GoogleInitizal; otherwise !! throws. The result returns to
 * the activity under the request code utils.RC_SIGN_IN.
 */
fun signIn(activity: MainActivity) {
    val signInIntent = utils.mGoogleSignInClient!!.signInIntent
    activity.startActivityForResult(signInIntent, utils.RC_SIGN_IN)
}

/**
 * Facebook path: sets typeid to 3. When online, it stores the Facebook app id in
 * utils.account_oauth_id, starts a read-permission login for public_profile and email, and
 * registers a callback on utils.callbackManager. onSuccess passes the token and its user id to
 * getUserProfile; cancel and error only show a toast.
 */
fun FacebookClicked(activity: MainActivity) {
    utils.typeid = 3
    if (checkForInternet(activity)) {
        utils.account_oauth_id = activity.resources.getString(R.string.facebook_app_id)
        LoginManager.getInstance().logInWithReadPermissions(
            activity as Activity,
            listOf("public_profile", "email")
        )
        // Registered right after the login starts. The outcome is delivered later through
        // utils.callbackManager, so the callback is in place before it arrives.
        LoginManager.getInstance().registerCallback(
            utils.callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    Log.d("TAG", "Success Login")
                    val currentAccessToken = result?.accessToken
                    val currentUserId = result?.accessToken?.userId
                    getUserProfile(currentAccessToken, currentUserId, activity)
                }

                // Only a toast; loginApiCall is not reached.
                override fun onCancel() {
                    Toast.makeText(activity, "Login Cancelled", Toast.LENGTH_LONG)
                        .show()
                }

                override fun onError(error: FacebookException) {
                    Log.d("TAG", "Login Falied " + error.message)
                    Toast.makeText(activity, error.message, Toast.LENGTH_LONG).show()
                }
            })
    } else {
        utils.ToastMessage(activity, activity.resources.getString(R.string.no_internet_desc))
    }
}

/**
 * Twitter path through Firebase: builds an OAuth provider for twitter.com with lang set to en. If
 * FirebaseAuth already holds a pending sign-in result, that result is used; otherwise a provider
 * sign-in activity starts. In both cases a success that carries a user goes to
 * getTwitterUserProfile, and a failure ends the flow without any message.
 */
fun getRequestToken(
    activity: MainActivity,
) {
    val provider = OAuthProvider.newBuilder("twitter.com")
    provider.addCustomParameter("lang", "en")
    val auth: FirebaseAuth = FirebaseAuth.getInstance()
    val pendingResultTask = auth.pendingAuthResult
    // pendingAuthResult is non-null only while an earlier provider sign-in is still in flight, so
    // this branch avoids starting a second one.
    if (pendingResultTask != null) {
        pendingResultTask
            .addOnSuccessListener {
                if (it.user != null) {
                    getTwitterUserProfile(it, activity)
                }
            }
            .addOnFailureListener {
            }
    } else {
        auth.startActivityForSignInWithProvider(activity, provider.build())
            .addOnSuccessListener {
                if (it.user != null) {
                    getTwitterUserProfile(it, activity)
                }
            }
            .addOnFailureListener {
            }
    }
}

/**
 * Copies the Firebase user's uid, display name and email into utils, and the photo URL into
 * profileImage, then calls loginApiCall. Display name and email go through toString, so a missing
 * value is stored as the text "null".
 */
fun getTwitterUserProfile(it: AuthResult, activity: MainActivity) {
    // Both callers check it.user for null before calling, so !! holds for them.
    val user = it.user!!
    Log.d("Twitter Id: ", user.uid.toString())
    utils.apiauthId = user.uid

    val display_name = user.displayName.toString()
    Log.d("Twitter Name: ", display_name)
    utils.firstName = display_name

    val mail_id = user.email.toString()
    Log.d("Twitter Email: ", mail_id)
    utils.email = mail_id

    // Reads the photo from FirebaseAuth's currentUser, which after a successful sign-in is the
    // signed-in account. An empty string is chosen only when the URL text is empty.
    profileImage = if (FirebaseAuth.getInstance().currentUser!!.photoUrl.toString().isNotEmpty()) {
        FirebaseAuth.getInstance().currentUser!!.photoUrl.toString()
    } else {
        ""
    }
    loginApiCall(activity)
}
