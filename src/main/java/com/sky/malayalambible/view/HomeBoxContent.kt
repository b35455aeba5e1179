/*
 * Fills a box-with-constraints scope with a full-size, grey, horizontally laid-out lazy row whose
 * items come from HomeLazyRowItems. Almost every argument is state the caller already owns, such
 * as Ref.ObjectRef holders, sheet states and pager states, and it is passed straight through
 * unchanged. Only hour, minitites and aleramTime are created here: each is read from shared
 * preferences once and remembered. They are then wrapped by objectRefOf into fresh holders, so the
 * row's items see the same remembered MutableState on every recomposition.
 */
package com.sky.malayalambible.view

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.navigation.NavController
import com.google.accompanist.pager.PagerState
import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.MainActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun BoxWithConstraintsScope.HomeBoxContent(
    themefiveLazyRowstate: Ref.ObjectRef<LazyListState>,
    mainActivity: MainActivity,
    darkmode: Ref.ObjectRef<MutableState<Boolean>>,
    theme: Ref.ObjectRef<MutableState<String>>,
    themefiveLazyColumstate: Ref.ObjectRef<LazyListState>,
    themefivemenulist: Ref.ObjectRef<List<bottompopup>>,
    themefoursubfunctionoftestament: Ref.ObjectRef<List<bottompopup>>,
    themefoursubfunctionofvisual_features: Ref.ObjectRef<List<bottompopup>>,
    themefoursubfunctionoffeature: Ref.ObjectRef<List<bottompopup>>,
    navController: NavController,
    rate_us: Ref.ObjectRef<MutableState<Boolean>>,
    booknames: ModalBottomSheetState,
    theme_statusbar: Ref.ObjectRef<MutableState<Int>>,
    themeopen: Ref.ObjectRef<MutableState<Boolean>>,
    share_pref_valueis: Ref.ObjectRef<MutableState<String>>,
    fonterFamily: Ref.ObjectRef<MutableState<FontFamily>>,
    sliderPosition: Ref.ObjectRef<MutableState<Float>>,
    fontSpacing: Ref.ObjectRef<MutableState<Float>>,
    lineheight: Ref.ObjectRef<MutableState<Float>>,
    pagerState: PagerState,
    state: Ref.ObjectRef<MutableState<Boolean>>,
    readAllverser: Ref.ObjectRef<List<verse>>,
    booknum: Ref.ObjectRef<MutableState<Int>>,
    chapernum: Ref.ObjectRef<MutableState<Int>>,
    BookTitle: Ref.ObjectRef<MutableState<String>>,
    counter: Ref.ObjectRef<MutableState<Boolean>>,
    sk: Ref.ObjectRef<MutableState<Boolean>>,
    modalBottomSheetStateWidget: ModalBottomSheetState,
    modalBottomSheetStateSetting: ModalBottomSheetState,
    startIndex: Ref.IntRef,
    counters: Ref.ObjectRef<MutableState<Int>>,
    ShareBottomSheet: ModalBottomSheetState,
    verseContent: Ref.ObjectRef<MutableState<String>>,
    verseIndex: Ref.ObjectRef<MutableState<Int>>,
    makeNote: Ref.ObjectRef<MutableState<Boolean>>,
    PopUp_state: MutableTransitionState<Boolean>,
    ticksetter: Ref.ObjectRef<MutableState<String>>,
    tempbooknumber: Ref.ObjectRef<MutableState<Int>>,
    choose_audio_texttospeech_sheet: ModalBottomSheetState,
    tts_index: Ref.ObjectRef<MutableState<Int>>,
    pagerStateRef: Ref.ObjectRef<PagerState>,
    pagerStateforlazycolumn: LazyListState,
    text: Ref.ObjectRef<MutableState<AnnotatedString>>,
    audiovisibale: Ref.ObjectRef<MutableState<Boolean>>,
    texttoSpeech: ModalBottomSheetState,
    readyToDraw: Ref.ObjectRef<MutableState<Boolean>>,
    fontSizeValue: Ref.ObjectRef<MutableState<Float>>,
    scope: CoroutineScope,
) {
    // A stored hour of 0 means none was saved yet, so 8 is used instead
    val hour: MutableState<Int> = remember {
        // Because of remember, this preference read happens only on first composition, and later
        // preference changes are not picked up while the composable stays. A stored 21 yields 21
        // (the stored value is read a second time), while a stored 0 yields 8.
        mutableStateOf(
            if (utils.sharedHelper.getInt(mainActivity, utils.hour) == 0) 8 else utils.sharedHelper.getInt(
                mainActivity,
                utils.hour
            )
        )
    }
    // Unlike hour, no default is substituted here, so a stored 0 stays 0. It is read once, on
    // first composition.
    val minitites: MutableState<Int> = remember {
        mutableStateOf(
            utils.sharedHelper.getInt(
                mainActivity,
                utils.minities
            )
        )
    }
    // The stored Long is taken as-is and remembered across recompositions.
    val aleramTime: MutableState<Long> = remember {
        mutableStateOf(
            utils.sharedHelper.getLong(
                mainActivity,
                utils.aleramTime
            )
        )
    }

    // With userScrollEnabled set to false, the user cannot drag the row. It moves only when code
    // scrolls themefiveLazyRowstate. The colour string is parsed again on every recomposition of
    // this row.
    LazyRow(
        modifier = Modifier
            .background(Color(android.graphics.Color.parseColor("#DEDEDE")))
            .fillMaxSize(),
        state = themefiveLazyRowstate.element,
        userScrollEnabled = false,
    ) {
        // HomeLazyRowItems builds a value that is immediately invoked with this row's content
        // scope, and that invocation is what adds the row's items. The three remembered states get
        // new ObjectRef wrappers on each recomposition. Because each wrapper's element is the
        // remembered MutableState, writes to element.value still persist.
        HomeLazyRowItems(
            mainActivity, this@HomeBoxContent, darkmode, theme, themefiveLazyColumstate, themefiveLazyRowstate,
            themefivemenulist, themefoursubfunctionoftestament, themefoursubfunctionofvisual_features,
            themefoursubfunctionoffeature, navController, rate_us, booknames, theme_statusbar, themeopen, objectRefOf(hour),
            objectRefOf(minitites), objectRefOf(aleramTime), share_pref_valueis, fonterFamily, sliderPosition, fontSpacing,
            lineheight, pagerState, state, readAllverser, booknum, chapernum, BookTitle, counter, sk,
            modalBottomSheetStateWidget, modalBottomSheetStateSetting, startIndex, counters, ShareBottomSheet, verseContent,
            verseIndex, makeNote, PopUp_state, ticksetter, tempbooknumber, choose_audio_texttospeech_sheet, tts_index,
            pagerStateRef, pagerStateforlazycolumn, text, audiovisibale, texttoSpeech, readyToDraw, fontSizeValue, scope,
        )(this)
    }
}

/** The value in a [Ref.ObjectRef], the holder the theme-5 closures take. */
internal fun <T> objectRefOf(value: T) = Ref.ObjectRef<T>().apply { element = value }
