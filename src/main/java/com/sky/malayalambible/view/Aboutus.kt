package com.sky.malayalambible.view

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.nonScaledSp
import com.sky.malayalambible.R
import com.sky.malayalambible.navigation.Screen
import androidx.core.content.ContextCompat

@Composable   /*  for creating custom UI elements*/

fun AboutUs(navController: NavController,mainActivity: MainActivity) {  /* Parameters to be sent to the contents */
    // The first part is chosen by APPTYPE == 1 and the second by APPTYPE == 2, so the two checks
    // are independent of each other. The message is first text, then the store link with a space
    // on each side, then second text.
    val shareMessage:String = mainActivity.resources.getString(if(utils.APPTYPE ==1)R.string.about_us_content else R.string.about_us_content_quran) + " https://play.google.com/store/apps/details?id=com.sky.malayalambible "+mainActivity.resources.getString(if(utils.APPTYPE ==2)R.string.about_us_content_two_quran else R.string.about_us_content_two)

    // The third button sets this to true, and the flag is handed to rateus_alert.
    val dialog = remember { mutableStateOf(false) }

    // This is read once when the screen enters composition, so a theme saved while it is shown
    // appears only after the screen is rebuilt.
    val selectedcolor = remember {   //color to be selected
        mutableStateOf(utils.sharedHelper.getString(mainActivity,utils.theme))
    }

    // This is remembered once and used only by rateus_alert.
    val darktheme = remember {  //if dark mode is true
        mutableStateOf(utils.sharedHelper.getBoolean(mainActivity, utils.dark))
    }

    // This holds the Share button's enabled state, which the click handler toggles off and later
    // back on.
    val generalClick = remember {
        mutableStateOf(true)
    }

    // The dark flag is read again from sharedHelper on every recomposition, while darktheme below
    // keeps the value from the first composition.
    val backgroundcolor = if(utils.sharedHelper.getBoolean(mainActivity, utils.dark))
    {//if the dark mode is true the background color will change
        Color.Black   /* background color of the whole page will be  black */
    } else {
        Color.White
    }

    // This string goes to parseColor, which throws IllegalArgumentException on text it cannot
    // read. So the stored theme value must be a colour string such as "#RRGGBB". A missing value
    // would arrive here as the text "null".
    val buttoncolor = if(utils.sharedHelper.getBoolean(mainActivity, utils.dark))
    {//if the dark mode is true the top bar color will change
        "#000000"
    } else {
        selectedcolor.value.toString()
    }

    val textcolor = if(utils.sharedHelper.getBoolean(mainActivity, utils.dark))
    {//if the dark mode is true the text color will change
        Color.White
    } else  {
        Color.Black
    }

    val buttontextcolor = if(utils.sharedHelper.getBoolean(mainActivity, utils.dark))
    {//if the dark mode is true the text color will change
        Color.White
    } else  {
        Color.White
    }

    Column(   /*  linear layout */
        modifier = Modifier /* using this Modifier and all UI elements */
            .fillMaxSize()
            .background(backgroundcolor),
        verticalArrangement = Arrangement.Top, /* it will arrange the UI elements in top */
        horizontalAlignment = Alignment.Start /* all the Arrangements of the UI elements in horizontal will be on start */
    ) {
        TopAppBar(  /*  Title */
            backgroundColor = Color(android.graphics.Color.parseColor(buttoncolor))//background colour of the panel
        ) {
            Box(modifier = Modifier/* wrapping all the UI elements inside the box */
                .fillMaxWidth(),  /*  it will match the parent size with width */
                contentAlignment = Alignment.TopStart)
            {
                /*icon for back press*/
                Icon(
                    imageVector = Icons.Default.KeyboardArrowLeft,/*left arrow in about us top bar*/
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.CenterStart)/* aligning the UI element to the start */
                        .padding(5.dp)// padding of 5dp
                        .size(utils.iconfortopbar.dp)
                        .clickable(
                            indication = null,//during click no color will change
                            interactionSource = utils.interactionSource,
                        )
                        {

                            // AboutUsNavigateBack returns something callable, and the trailing
                            // parentheses invoke it immediately. Without the second pair of
                            // parentheses the tap would build the action but never navigate.
                            AboutUsNavigateBack(navController)()//navigating the user to backhandler

                        },
                    tint = Color.White//white arrow
                )
                /*title text*/
                Text(  /* UI element to display only the text */
                    text = stringResource(id = R.string.about_us_title),/*About us */
                    modifier = Modifier.align(alignment = Alignment.Center),/* alignment of the material component */
                    color = buttontextcolor,/*text color */
                    fontSize = utils.fontsizefortoppar.nonScaledSp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.regular))/* to include regular lipi fonts */
                )
            }
        }
    }

    // This Column is a sibling of the first Column, not its child. It is laid out with its own
    // fixed height of utils.heightforaboutus dp.
    Column(   /*  linear layout */
        modifier = Modifier  /* using this Modifier and all UI elements */
            .fillMaxWidth() // width of the material component
            .height(utils.heightforaboutus.dp),//fixed height of the material component
        verticalArrangement = Arrangement.Center, /* it will arrange the UI elements in center */
        horizontalAlignment = Alignment.CenterHorizontally /* all the Arrangements of the UI elements in horizontal will be on center */
    ) {
        // Themes 4 and 5 show utils.playStoreIcon cropped inside an elevated card. Every other
        // theme shows the fixed playstoreicon drawable stretched to 170 dp.
        if (utils.APPTHEME==4 || utils.APPTHEME==5){
            Card(modifier = Modifier
                .size(170.dp)
                .padding(top = 10.dp),
                shape = RoundedCornerShape(10.dp),//corner radius of the material component
                elevation = 10.dp
            ) {
                Image(   /*  Image UI element */
                    painter = painterResource(id = utils.playStoreIcon),/* Retrieve a drawable resource ID for the app icon */
                    contentDescription = "",/* Retrieve a content description for the app icon */
                    modifier = Modifier
                        .size(utils.AboutUsIconSize.dp, utils.AboutUsIconSize.dp)/* size of the material component */
                        .padding(all = 15.dp),/* padding of the material component*/
                    contentScale = ContentScale.Crop,/* Set the content scaling to crop the image to fit within the given size*/
                )
            }
        }
        else{
            Image(   /*  Image UI element */
                painter = painterResource(id = R.drawable.playstoreicon),/* Retrieve a drawable resource ID for the app icon */
                contentDescription = "",/* Retrieve a content description for the app icon */
                modifier = Modifier
                    .size(170.dp)
                    .padding(top = 10.dp),// top padding of the material component
                contentScale = ContentScale.FillBounds /* Set the content scaling to stretch the image to fill the given size*/
            )
        }

        Row(modifier = Modifier,verticalAlignment = Alignment.Top,horizontalArrangement = Arrangement.Start){

            // The version shown is the fixed text " 1.0.2" appended to the app name. It is not
            // read from the package.
            Text(  /* UI element to display only the text */
                text = stringResource(id = R.string.titlename)+" 1.0.2",/* App name and version */
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp),//top padding of the material component
                color = textcolor,//text color of the UI element
                fontSize = utils.font.nonScaledSp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.regular)),/* to include regular lipi fonts */
                textAlign = TextAlign.Center//to align the text of the UI element center align
            )
        }
        // An empty Spacer with padding(10.dp) takes 10 dp on each side, giving a 20 dp gap.
        Spacer(modifier = Modifier.padding(10.dp))


        Text(  /* UI element to display only the text */
            text = if(utils.APPTYPE == 1){/*about us content*/
                stringResource(id = R.string.aboutus)
            }else{
                stringResource(id = R.string.aboutus_quran)
            },
            modifier = Modifier.padding(start = 20.dp, end = 20.dp),/* padding of the material component*/
            color = textcolor,//text color of the UI element
            fontSize = utils.fontsizefortoppar.nonScaledSp,
            fontFamily = FontFamily(Font(R.font.regular)),/* to include regular lipi fonts */
            textAlign = TextAlign.Justify//to align the text of the UI element justify align
        )
        Text(  /* UI element to display only the text */
            text = stringResource(id = R.string.support_us_by_rating_the_app),
            modifier = Modifier
                .fillMaxWidth(),
            color = textcolor,//text color of the UI element
            fontSize = utils.fontsizefortoppar.nonScaledSp,
            fontFamily = FontFamily(Font(R.font.regular)),/* to include regular lipi fonts */
            textAlign = TextAlign.Center//to align the text of the UI element center align
        )
        Spacer(modifier = Modifier.padding(10.dp))

        /* Rate us Button Style*/
        Button(  //  creating the button
            onClick = { // button click
                if (checkForInternet(mainActivity)){ /* our logic for check for the internet availablity */
                    // The route gets "aboutus" as an extra path segment, giving
                    // Screen.feedback.route + "/aboutus".
                    navController.navigate(Screen.feedback.route + "/" + "aboutus")/* if internet availablity is true the screen will redirect to feedback screen*/
                }
                else{
                    // This uses utils.activity rather than mainActivity, and the !! throws if
                    // utils.activity is still null when there is no connection.
                    utils.ToastMessage(utils.activity!!,utils.activity!!.resources.getString(R.string.Please_check_your_internet_Connection))
                }

            },
            modifier = Modifier   /*  using the modifiers here */
                .width(utils.widthforaboutusbutton.dp)
                .padding(start = 20.dp, end = 20.dp, top = 0.dp, bottom = 0.dp),/* default start, end, top and bottom padding */

            shape = RoundedCornerShape(20.dp),//to change the corner circular edges of the UI element

            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color(android.graphics.Color.parseColor(if(utils.sharedHelper.getBoolean(mainActivity, utils.dark)){"#BEBEBE"}else{selectedcolor.value}))//normal button color
            )
        ) {
            /* Rate us button Font Style */
            Text(  /* UI element to display only the text */
                text = stringResource(id = R.string.rate_us),
                modifier = Modifier.align(alignment = Alignment.CenterVertically),
                color = Color.White,/* white text */
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.regular)),/* to include regular lipi fonts */
                textAlign = TextAlign.Center//to align the text of the UI element center align
            )
        }
        Spacer(modifier = Modifier.padding(10.dp))
        // Tapping Share disables this button, then re-enables it 1000 ms later on the main looper.
        // This stops rapid taps from opening several share choosers. The delayed post is not
        // cancelled, so it can still fire after the screen has left composition.
        Button(  //  creating the button
            /* Share Button Style*/
            onClick = {
                generalClick.value=false
                Share(mainActivity,shareMessage)
                val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        generalClick.value =true
                    }, 1000)
            },//click opens the intent
            modifier = Modifier   /*  using the modifiers here */
                .width(utils.widthforaboutusbutton.dp)
                .padding(start = 20.dp, end = 20.dp, top = 0.dp, bottom = 0.dp),/* default start, end, top and bottom padding */
            enabled = generalClick.value,

            shape = RoundedCornerShape(20.dp),//to change the corner circular edges of the UI element

            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color(android.graphics.Color.parseColor(if(utils.sharedHelper.getBoolean(mainActivity, utils.dark)){"#BEBEBE"}else{selectedcolor.value}))//normal button color
            )
        ) {
            /* Share button Font Style */
            Text(  /* UI element to display only the text */
                text = stringResource(id = R.string.share),
                modifier = Modifier.align(alignment = Alignment.CenterVertically),
                color = Color.White,/* white text */
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.regular)),/* to include regular lipi fonts */
                textAlign = TextAlign.Center//to align the text of the UI element center align
            )
        }

        Spacer(modifier = Modifier.padding(10.dp))
        Button(  //  creating the button
            onClick = {
                dialog.value = true

            },//click opens the rate us dialog
            modifier = Modifier   /*  using the modifiers here */
                .width(utils.widthforaboutusbutton.dp)
                .padding(start = 20.dp, end = 20.dp, top = 0.dp, bottom = 0.dp),/* default start, end, top and bottom padding */

            shape = RoundedCornerShape(20.dp),//to change the corner circular edges of the UI element

            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color(android.graphics.Color.parseColor(if(!utils.sharedHelper.getBoolean(mainActivity, utils.dark)){selectedcolor.value}else{"#BEBEBE"}))//normal button color
            )
        ) {
            /* button Font Style */
            Text(  /* UI element to display only the text */
                text = stringResource(id = R.string.Like_Us_On_fb),
                modifier = Modifier.align(alignment = Alignment.CenterVertically),
                color = Color.White,/* white text */
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.regular)),/* to include regular lipi fonts */
                textAlign = TextAlign.Center,//to align the text of the UI element center align
                lineHeight = 15.sp,
            )
        }
    }


    /*
    * handling the mobile back button in About Us Panel
    * */
    BackHandler {

        // Only themes 2 and 4 look at utils.screenBackHandler. For those, the exact text "Menu"
        // returns to that theme's menu screen, and any other value goes home.
        when(utils.APPTHEME)
        {
            //To Navigate to the Menu Screen
            2->{
                if (utils.screenBackHandler == "Menu"){
                    navController.navigate(Screen.menu.route)/*Menu Screen*/
                }
                else {
                    // Home takes four path arguments, and each is filled with the literal text
                    // "null", not a Kotlin null.
                    navController.navigate(Screen.home.route+"/" + "null" + "/" + "null" + "/" + "null" + "/" + "null")/*Home Screen*/
                }
            }
            //To Navigate to the Menu Screen in the Hamburger mode
            4->{
                if (utils.screenBackHandler == "Menu"){

                    navController.navigate(Screen.hambarMenuScreen.route)/*Menu Screen*/
                }
                else {
                    navController.navigate(Screen.home.route+"/" + "null" + "/" + "null" + "/" + "null" + "/" + "null")/*Home Screen*/
                }

            }
            else ->{
                navController.navigate(Screen.home.route+"/" + "null" + "/" + "null" + "/" + "null" + "/" + "null")/*Home Screen*/
            }
        }

    }
    // This is called on every recomposition, with the remembered dialog and dark-theme state
    // passed in.
    rateus_alert(
        dialog,darktheme,navController,mainActivity,"Manuvel"
    )


}

/**
 * Callers pass the activity here. A non-activity Context would need FLAG_ACTIVITY_NEW_TASK on the
 * intent before startActivity.
 */
fun Share(context: Context, value: String) {
    // ACTION_SEND with type text/plain offers the message to any app that accepts plain text.
    // EXTRA_TEXT carries the full message built by the caller.
    val sendIntent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        putExtra(Intent.EXTRA_SUBJECT, "Your subject")
        putExtra(Intent.EXTRA_TEXT, value)

    }
    // The chooser shows the app picker on every share, even when the user has set a default app
    // for ACTION_SEND.
    val shareIntent = Intent.createChooser(sendIntent, "ShareWith")
    ContextCompat.startActivity(context,shareIntent,null)
}
