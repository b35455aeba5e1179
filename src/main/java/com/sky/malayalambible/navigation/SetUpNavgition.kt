/*
 * Builds the app's navigation graph: one NavHost ties the given controller to every destination
 * route and opens on the splash route. Each route string is a Screen entry's base route plus
 * optional argument placeholders. Each destination's content either draws a screen directly or
 * calls a factory that takes the activity and controller and returns a function, which is then
 * invoked with the back-stack entry. A few destinations write a marker into the shared
 * utils.screenBackCondition before drawing. The activity reaches every destination and the
 * controller all but the subscription one; the view model reaches only the image editor.
 */
package com.sky.malayalambible.navigation

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.view.EditImageViewModel
import com.sky.malayalambible.view.Image.images
import com.sky.malayalambible.view.Image.quotes
import com.sky.malayalambible.view.MiraclePrayers
import com.sky.malayalambible.view.utils

/**
 * Callers must only run this on API 33 or higher, because the annotation limits the whole graph to
 * Tiramisu devices.
 */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
@Composable
fun SetUpNavigation(
    navController: NavHostController,
    mainActivity: MainActivity,
    viewmodel: EditImageViewModel
) {
    // startDestination names the splash route, so splash shows first even though it is registered
    // near the end; the order of the composable calls does not decide which screen opens.
    NavHost(navController = navController, startDestination = Screen.splash.route) {
        composable(Screen.miracelHome.route) {
            // This assignment runs as a side effect each time the destination composes, so the
            // shared field holds whatever value the latest composing destination wrote.
            utils.screenBackCondition = "miracleprayerhome"
            MiraclePrayers(mainActivity, navController)
        }
        // With no space in the template, a route made of the base route plus "/3" matches here,
        // and index reaches the delegated content as the string "3".
        composable(
            Screen.description.route + "/{index}",
            content = { SetUpNavgitionSetUpNavigationClosure1x2(mainActivity, navController)(it) }
        )
        composable(
            Screen.menu.route,
            content = { SetUpNavgitionSetUpNavigationClosure1x3(navController, mainActivity)(it) }
        )
        composable(
            Screen.onboard.route,
            content = { SetUpNavgitionSetUpNavigationClosure1x4(navController, mainActivity)(it) }
        )
        composable(
            Screen.hambarMenuScreen.route,
            content = { SetUpNavgitionSetUpNavigationClosure1x5(navController, mainActivity)(it) }
        )
        // The template has a space before every slash after the first. A navigate string must copy
        // that layout, such as base + "/1 /2 /name /10", or it will not match this destination.
        composable(
            Screen.home.route + "/{counter} /{chap} /{bookname} /{versecount}",
            content = { SetUpNavgitionSetUpNavigationClosure1x6(mainActivity, navController)(it) }
        )
        composable(
            Screen.search.route,
            content = { SetUpNavgitionSetUpNavigationClosure1x7(mainActivity, navController)(it) }
        )
        composable(
            Screen.wallpapercat.route,
            content = { SetUpNavgitionSetUpNavigationClosure1x15(navController, mainActivity)(it) }
        )
        // This template puts a space before the first slash, unlike the description and feedback
        // routes, so callers must add that space after the base route.
        composable(
            Screen.wallpapers.route + " /{imagecategoryid} /{imagecategoryname}",
            content = { SetUpNavgitionSetUpNavigationClosure1x16(mainActivity, navController)(it) }
        )
        composable(
            Screen.videocategory.route,
            content = { SetUpNavgitionSetUpNavigationClosure1x17(navController, mainActivity)(it) }
        )
        composable(
            Screen.videoshow.route + " /{category_id} /{category_name}",
            content = { SetUpNavgitionSetUpNavigationClosure1x18(navController, mainActivity)(it) }
        )
        composable(
            Screen.videoplay.route + " /{index} /{video_id} /{category_name1}",
            content = { SetUpNavgitionSetUpNavigationClosure1x19(navController, mainActivity)(it) }
        )
        // This destination uses the same two-argument template as videofav, so only the base route
        // string decides which destination a navigate call reaches.
        composable(
            Screen.favvideo.route + " /{videoimage} /{id}",
            content = { SetUpNavgitionSetUpNavigationClosure1x20(navController, mainActivity)(it) }
        )
        composable(
            Screen.feedback.route + "/{screenName}",
            content = { SetUpNavgitionSetUpNavigationClosure1x21(navController, mainActivity)(it) }
        )
        composable(
            Screen.AboutUs.route,
            content = { SetUpNavgitionSetUpNavigationClosure1x22(navController, mainActivity)(it) }
        )
        composable(
            Screen.videofav.route + " /{videoimage} /{id}",
            content = { SetUpNavgitionSetUpNavigationClosure1x26(navController, mainActivity)(it) }
        )
        composable(
            Screen.wallpapersdownload.route + " /{index} /{value}",
            content = { SetUpNavgitionSetUpNavigationClosure1x27(mainActivity, navController)(it) }
        )
        composable(
            Screen.termsandCondition.route,
            content = { SetUpNavgitionSetUpNavigationClosure1x28(navController, mainActivity)(it) }
        )
        composable(
            Screen.privacy.route,
            content = { SetUpNavgitionSetUpNavigationClosure1x29(navController, mainActivity)(it) }
        )


        composable(
            Screen.mylib.route,
            content = { SetUpNavgitionSetUpNavigationClosure1x8(mainActivity, navController)(it) }
        )
        composable(
            Screen.daily_verse.route,
            content = { SetUpNavgitionSetUpNavigationClosure1x9(mainActivity, navController)(it) }
        )
        composable(Screen.quotes.route) {
            // The marker is set before quotes is drawn, so it is already in place while that
            // screen composes.
            utils.screenBackCondition = "QuotesScreen"
            quotes(mainActivity = mainActivity, navController = navController)
        }

        composable(Screen.imageshow.route + " /{imagecategoryid} /{imagecategoryname}") {
            utils.screenBackCondition = "ImageScreen"
            // getString gives null when the arguments or the key are absent, and toString on that
            // null yields the text "null", so images then receives "null" rather than a null
            // value.
            val imagecategoryid =
                it.arguments?.getString("imagecategoryid").toString()
            val imagecategoryname =
                it.arguments?.getString("imagecategoryname").toString()
            images(
                mainActivity = mainActivity,
                navController = navController,
                imagecategory_id = imagecategoryid,
                imagecategory_name = imagecategoryname
            )
        }
        composable(
            Screen.singleimage.route + " /{index} /{value} /{id}",
            content = { SetUpNavgitionSetUpNavigationClosure1x12(mainActivity, navController)(it) }
        )
        composable(
            Screen.favouriter.route + " /{position}",
            content = { SetUpNavgitionSetUpNavigationClosure1x14(navController, mainActivity)(it) }
        )
        composable(
            Screen.fav.route + " /{index}",
            content = { SetUpNavgitionSetUpNavigationClosure1x23(navController, mainActivity)(it) }
        )
        composable(
            Screen.texteditor.route,
            content = { SetUpNavgitionSetUpNavigationClosure1x34(mainActivity, navController)(it) }
        )
        composable(
            Screen.textquoteseditor.route + " /{imagecategoryid} /{imagecategoryname} /{index}",
            content = { SetUpNavgitionSetUpNavigationClosure1x35(mainActivity, navController)(it) }
        )
        composable(
            Screen.CalendarScreen.route,
            content = { SetUpNavgitionSetUpNavigationClosure1x30(mainActivity, navController)(it) }
        )
        // The subscription factory is the only one given the activity without the navigation
        // controller.
        composable(
            Screen.subscription.route,
            content = { SetUpNavgitionSetUpNavigationClosure1x13(mainActivity)(it) }
        )
        composable(
            Screen.wallapaperfav.route + " /{index}",
            content = { SetUpNavgitionSetUpNavigationClosure1x24(navController, mainActivity)(it) }
        )
        // This is the graph's start destination, as named in the NavHost call above.
        composable(
            Screen.splash.route,
            content = { SetUpNavgitionSetUpNavigationClosure1x25(navController, mainActivity)(it) }
        )
        // No argument types are declared, so BibleViewModels is read as a plain string path
        // segment like the other placeholders.
        composable(
            Screen.quotesImagecategory.route + " /{index} /{booknum} /{chapternum} /{BibleViewModels}",
            content = { SetUpNavgitionSetUpNavigationClosure1x31(mainActivity, navController)(it) }
        )
        composable(
            Screen.quotesImage.route + " /{imagecategoryid} /{imagecategoryname} /{index} /{indextext} /{booknum} /{chapternum} /{BibleViewModels}",
            content = { SetUpNavgitionSetUpNavigationClosure1x32(mainActivity, navController)(it) }
        )
        // This is the only destination given the shared EditImageViewModel. Its five placeholders
        // match the last five of the quotesImage template and must be filled in that order with
        // the same space-separated layout.
        composable(
            Screen.Imageeditor.route + " /{index} /{indextext} /{booknum} /{chapternum} /{BibleViewModels}",
            content = { SetUpNavgitionSetUpNavigationClosure1x33(navController, mainActivity, viewmodel)(it) }
        )




    }
}
