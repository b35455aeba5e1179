/*
 * Builds the app's menu bottom sheet. It assembles an ordered list of SettingEntity entries from
 * APPTYPE and from four category ids read through sharedHelper, then works out how many of them to
 * expose and passes the list, that count and the navigation, pager and sheet states to a content
 * closure drawn inside a ModalBottomSheetLayout. The same composition also creates a second sheet
 * state for AfterSbuscrption and composes Login. The list must be complete before its size is
 * taken, and the subscription entry must stay last for that size rule to hold.
 */
package com.sky.malayalambible.view

import android.content.Context

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.google.accompanist.pager.PagerState
import com.sky.malayalambible.Entity.roomEntity.SettingEntity
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.view.utils.Companion.APPTYPE
import com.sky.malayalambible.view.utils.Companion.navControllerrs
import com.sky.malayalambible.view.utils.Companion.sharedHelper

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.launch

/**
 * Nothing here is remembered except the coroutine scope and the sheet state. The entry list,
 * context holder and interaction source are rebuilt from scratch on every recomposition, so the
 * menu always reflects the current stored category ids.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
fun ModalBottomSheetSingleSwipe(
    modalBottomSheetState: ModalBottomSheetState,
    navController: NavController,
    fonterFamily: MutableState<FontFamily>,
    darkmode: MutableState<Boolean>,
    theme: MutableState<String>,
    booknames: ModalBottomSheetState,
    pagerState: PagerState,
    activity: MainActivity,
) {

    //===========setting bottomsheet===================//

    println("APPIDsCheck Video ${sharedHelper.getString(activity,"videocatid")}")
    // The video, image, text and wallpaper category ids logged here are the same keys that decide
    // below which optional entries join the menu.
    println("APPIDsCheck Image ${sharedHelper.getString(activity,"imagecatid")}")
    println("APPIDsCheck TextQuotes ${sharedHelper.getString(activity,"textcatid")}")
    println("APPIDsCheck Wallpaper ${sharedHelper.getString(activity,"wallcatid")}")

    // The context is wrapped so the content closure receives a holder rather than the raw value.
    val context = AtomicReference<Context?>(LocalContext.current)
    // This interaction source is created fresh on each composition and is only passed on to the
    // content closure.
    val interactionSource = MutableInteractionSource()


    // Entries 6 to 9 are common to both app types and are always appended after the type-specific
    // and optional entries.
    val settingEntity1 = SettingEntity(6, painterResource(R.drawable.ic_search_1),stringResource(R.string.label_search))
    val settingEntity2 =SettingEntity(7, painterResource(R.drawable.ic_verse_of_the_day),stringResource(R.string.label_dailyverse))
    val settingEntity3 =SettingEntity(8, painterResource(R.drawable.ic_my_library),stringResource(R.string.label_mylibrary))
    val settingEntity4 =
        SettingEntity(9, painterResource(R.drawable.ic_calender),stringResource(R.string.festival_cal))
    val settingEntities: List<SettingEntity> = listOf(
        settingEntity1, settingEntity2,settingEntity3,settingEntity4
    )

    // This list starts empty, and insertion order below is the display order.
    val iconsSetting = AtomicReference<ArrayList<SettingEntity>?>(ArrayList())
    if (APPTYPE==1){
        val settingEntity5 =SettingEntity(1, painterResource(R.drawable.oldtestaments),activity.getString(R.string.label_oldtestment))
        val settingEntity6 =SettingEntity(2, painterResource(R.drawable.newtestament),activity.getString(R.string.label_newtestment))
        val settingEntity7 =SettingEntity(3, painterResource(R.drawable.ic_quotes),activity.getString(R.string.label_Quotes))
        val settingEntity8 =SettingEntity(4, painterResource(R.drawable.ic_videos),activity.getString(R.string.label_Videos))
        val settingEntity9 =SettingEntity(5, painterResource(R.drawable.ic_wallpapers),stringResource(R.string.label_wallpapers))
        val settingEntity10 =SettingEntity(12, painterResource(R.drawable.ic_miracle_prayers),stringResource(R.string.label_miracle_prayers))
        val settingEntity11 =SettingEntity(10, painterResource(R.drawable.dollar),stringResource(R.string.subscription))


        // On the fresh list these index inserts put Old Testament at 0 and New Testament at 1,
        // ahead of everything else.
        if (!iconsSetting.get()!!.contains(settingEntity5)) {
                iconsSetting.get()!!.add(0, settingEntity5)
            }

            if (!iconsSetting.get()!!.contains(settingEntity6)) {
                iconsSetting.get()!!.add(1, settingEntity6)
            }
        // Quotes is added once if either imagecatid or textcatid is non-empty, and skipped only
        // when both are null or empty.
        if (sharedHelper.getString(activity,"imagecatid").isNullOrEmpty())
        {
            if (!sharedHelper.getString(activity,"textcatid").isNullOrEmpty()){
                iconsSetting.get()!!.add(settingEntity7)
            }

        }
        else{
            iconsSetting.get()!!.add(settingEntity7)

        }
        // Videos and Wallpapers are each gated on their own stored id being non-empty.
        if(!sharedHelper.getString(activity,"videocatid").isNullOrEmpty()){
            iconsSetting.get()!!.add(settingEntity8)
        }
        if(!sharedHelper.getString(activity,"wallcatid").isNullOrEmpty()){
            iconsSetting.get()!!.add(settingEntity9)
        }

        // With all ids set, the order becomes ids 1, 2, 3, 4, 5, 6, 7, 8, 9, 12, 10, which is 11
        // entries.
        iconsSetting.get()!!.addAll(settingEntities)

        if (!iconsSetting.get()!!.contains(settingEntity10)) {
            iconsSetting.get()!!.add(settingEntity10)
        }

        // The subscription entry (id 10) is appended last in this branch, which is what lets the
        // size rule below drop exactly it.
        if (!iconsSetting.get()!!.contains(settingEntity11)) {
            iconsSetting.get()!!.add(settingEntity11)
        }


    }else{
        // This branch has a single "Quran Books" entry (id 11) at the front, with no testament or
        // miracle-prayer entries; the optional-entry rules are the same.
        val settingEntity5 =SettingEntity(11, painterResource(R.drawable.new_new_testment),"Quran Books")
        val settingEntity7 =SettingEntity(3, painterResource(R.drawable.ic_quotes),activity.getString(R.string.label_Quotes))
        val settingEntity8 =SettingEntity(4, painterResource(R.drawable.ic_videos),activity.getString(R.string.label_Videos))
        val settingEntity9 =SettingEntity(5, painterResource(R.drawable.ic_wallpapers),stringResource(R.string.label_wallpapers))
        val settingEntity11 =SettingEntity(10, painterResource(R.drawable.dollar),stringResource(R.string.subscription))


        if (!iconsSetting.get()!!.contains(settingEntity5)) {
            iconsSetting.get()!!.add(0, settingEntity5)
        }
        if (sharedHelper.getString(activity,"imagecatid").isNullOrEmpty())
        {
            if (!sharedHelper.getString(activity,"textcatid").isNullOrEmpty()){
                iconsSetting.get()!!.add(settingEntity7)
            }

        }
        else{
            iconsSetting.get()!!.add(settingEntity7)

        }
        if(!sharedHelper.getString(activity,"videocatid").isNullOrEmpty()){
            iconsSetting.get()!!.add(settingEntity8)
        }
        if(!sharedHelper.getString(activity,"wallcatid").isNullOrEmpty()){
            iconsSetting.get()!!.add(settingEntity9)
        }

        // With all ids set, this yields 11, 3, 4, 5, 6, 7, 8, 9, 10, which is 9 entries.
        iconsSetting.get()!!.addAll(settingEntities)

        // Subscription is again kept last so the size reduction below removes it.
        if (!iconsSetting.get()!!.contains(settingEntity11)) {
            iconsSetting.get()!!.add(settingEntity11)
        }
    }


    // This scope is shared by the half-expanded effect, AfterSbuscrption and the content closure.
    val scope = rememberCoroutineScope()
    // each reader's own info sheet: two readers (a navigation's old and new) sharing one state re-measure each other
    modalBottomSheetStates = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)

    // AfterSbuscrption receives the freshly remembered per-reader state, not the menu sheet's
    // modalBottomSheetState parameter.
    AfterSbuscrption(
        activity = activity,
        modalBottomSheetState = modalBottomSheetStates,
        coroutineScope = scope,
        navController = navController
    )

    // The flag is a string resource compared against the literal "false", so any other value keeps
    // the subscription entry.
    val isSubEnabled = stringResource(R.string.label_Subscription_enable)

    // When subscriptions are disabled, the trailing subscription entry is not shown
    val iconsSettingSize = if (isSubEnabled == "false") {
        // For example, 11 entries in type 1 pass 10, and 9 in the other type pass 8. This only
        // hides subscription because it was appended last.
        iconsSetting.get()!!.size - 1
    } else {
        iconsSetting.get()!!.size
    }


    // Re-open the sheet whenever it settles towards the half-expanded state
    LaunchedEffect(key1 = modalBottomSheetState.currentValue) {
        // The effect restarts only when currentValue changes, and it acts when the sheet is
        // heading to HalfExpanded. The work runs on the remembered scope rather than the effect's
        // own coroutine.
        if (modalBottomSheetState.targetValue == ModalBottomSheetValue.HalfExpanded) {
            // The closure object is handed the menu sheet state so that state can be driven from
            // inside the launched coroutine.
            scope.launch(block = ModelBottomSheetSingleSwipeModalBottomSheetSingleSwipeClosure1x1(modalBottomSheetState))
        }
    }
    // Only the sheet is drawn, because the layout's own content is empty. The card background
    // reads darkmode.value, so toggling dark mode recomposes the sheet colour.
    ModalBottomSheetLayout(
        sheetContent = {
            Card(
                modifier = Modifier.wrapContentSize(),
                shape = RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp) , backgroundColor = if (darkmode.value) Color.Black else Color.White,
                content = { ModelBottomSheetSingleSwipeModalBottomSheetSingleSwipeClosure2x1(
                    context,
                    iconsSettingSize,
                    interactionSource,
                    iconsSetting,
                    scope,
                    navController,
                    activity,
                    modalBottomSheetState,
                    pagerState,
                    booknames,
                    darkmode
                )() }
            )
        },
        sheetState = modalBottomSheetState,
        sheetShape = RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp)
    ) {

    }

    // Login is given navControllerrs, loginpageBottom and scopelogin rather than this function's
    // navController or scope.
    Login(activity, navControllerrs, loginpageBottom, scopelogin)

}
