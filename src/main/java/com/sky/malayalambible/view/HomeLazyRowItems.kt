/*
 * Supplies the content of a lazy row with two items, each rendered by HomeContent with its index,
 * so HomeContent chooses what each index shows. The class carries a large set of shared UI state:
 * Ref.ObjectRef boxes around Compose MutableState values, a list of verses and a pager state, plus
 * sheet states, a transition state, a lazy list state, a coroutine scope and the activity held
 * directly. The invoke method unwraps each box to its current element and forwards it alongside
 * the directly held values. This turns one long parameter list into a single object that can be
 * passed where row content is expected.
 */
package com.sky.malayalambible.view

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.navigation.NavController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * Uses the same class-wide opt-ins as the column items, plus the pager API that the PagerState
 * parameters need.
 */
@OptIn(
    ExperimentalMaterialApi::class, ExperimentalAnimationApi::class,
    ExperimentalAnimationApi::class, ExperimentalFoundationApi::class, ExperimentalPagerApi::class
)
/**
 * Implements Function1<LazyListScope, Unit> so it can be passed as lazy row content. Two pager
 * states arrive: pagerState is held directly, and PagerState is a box whose element is unwrapped
 * at each composition. The BoxWithConstraints scope is captured from the caller and handed on
 * unchanged.
 */
class HomeLazyRowItems(
    private val mainActivity: MainActivity,
    private val boxWithConstraints: BoxWithConstraintsScope,
    private val darkmode: Ref.ObjectRef<MutableState<Boolean>>,
    private val theme: Ref.ObjectRef<MutableState<String>>,
    private val themefiveLazyColumstate: Ref.ObjectRef<LazyListState>,
    private val themefiveLazyRowstate: Ref.ObjectRef<LazyListState>,
    private val themefivemenulist: Ref.ObjectRef<List<bottompopup>>,
    private val themefoursubfunctionoftestament: Ref.ObjectRef<List<bottompopup>>,
    private val themefoursubfunctionofvisual_features: Ref.ObjectRef<List<bottompopup>>,
    private val themefoursubfunctionoffeature: Ref.ObjectRef<List<bottompopup>>,
    private val navController: NavController,
    private val rate_us: Ref.ObjectRef<MutableState<Boolean>>,
    private val booknames: ModalBottomSheetState,
    private val theme_statusbar: Ref.ObjectRef<MutableState<Int>>,
    private val themeopen: Ref.ObjectRef<MutableState<Boolean>>,
    private val houre: Ref.ObjectRef<MutableState<Int>>,
    private val minites: Ref.ObjectRef<MutableState<Int>>,
    private val timstramp: Ref.ObjectRef<MutableState<Long>>,
    private val share_pref_valueis: Ref.ObjectRef<MutableState<String>>,
    private val fonterFamily: Ref.ObjectRef<MutableState<FontFamily>>,
    private val sliderPosition: Ref.ObjectRef<MutableState<Float>>,
    private val fontSpacing: Ref.ObjectRef<MutableState<Float>>,
    private val lineheight: Ref.ObjectRef<MutableState<Float>>,
    @OptIn(ExperimentalPagerApi::class)
    private val pagerState: PagerState,
    private val state: Ref.ObjectRef<MutableState<Boolean>>,
    private val readAllverser: Ref.ObjectRef<List<verse>>,
    private val booknum: Ref.ObjectRef<MutableState<Int>>,
    private val chapernum: Ref.ObjectRef<MutableState<Int>>,
    private val BookTitle: Ref.ObjectRef<MutableState<String>>,
    private val counter: Ref.ObjectRef<MutableState<Boolean>>,
    private val sk: Ref.ObjectRef<MutableState<Boolean>>,
    private val modalBottomSheetStateWidget: ModalBottomSheetState,
    private val modalBottomSheetStateSetting: ModalBottomSheetState,
    private val startIndex: Ref.IntRef,
    private val counters: Ref.ObjectRef<MutableState<Int>>,
    private val ShareBottomSheet: ModalBottomSheetState,
    private val verseContent: Ref.ObjectRef<MutableState<String>>,
    private val verseIndex: Ref.ObjectRef<MutableState<Int>>,
    private val makeNote: Ref.ObjectRef<MutableState<Boolean>>,
    private val PopUp_state: MutableTransitionState<Boolean>,
    private val ticksetter: Ref.ObjectRef<MutableState<String>>,
    private val tempbooknumber: Ref.ObjectRef<MutableState<Int>>,
    private val choose_audio_texttospeech_sheet: ModalBottomSheetState,
    private val tts_index: Ref.ObjectRef<MutableState<Int>>,
    @OptIn(ExperimentalPagerApi::class)
    private val PagerState: Ref.ObjectRef<PagerState>,
    private val pagerStateforlazycolumn: LazyListState,
    private val text: Ref.ObjectRef<MutableState<AnnotatedString>>,
    private val audiovisibale: Ref.ObjectRef<MutableState<Boolean>>,
    private val texttoSpeech: ModalBottomSheetState,
    private val readyToDraw: Ref.ObjectRef<MutableState<Boolean>>,
    private val fontSizeValue: Ref.ObjectRef<MutableState<Float>>,
    private val scope: CoroutineScope
): Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) {
        // There are always exactly two items, indexes 0 and 1, whatever the lists hold.
        // HomeContent is built for each item and called at once with this LazyItemScope and the
        // index. The boxes are unwrapped inside the item lambda, so each composition reads their
        // current elements. HomeContent receives the same MutableState objects, so writes to their
        // value reach the caller. startIndex.element, however, is a plain Int copied at this
        // point, so changing it inside HomeContent does not update the IntRef.
        lazyRow.items(2) { item ->
            HomeContent(
                mainActivity, boxWithConstraints, darkmode.element, theme.element, themefiveLazyColumstate.element,
                themefiveLazyRowstate.element, themefivemenulist.element, themefoursubfunctionoftestament.element,
                themefoursubfunctionofvisual_features.element, themefoursubfunctionoffeature.element, navController,
                rate_us.element, booknames, theme_statusbar.element, themeopen.element, houre.element, minites.element,
                timstramp.element, share_pref_valueis.element, fonterFamily.element, sliderPosition.element,
                fontSpacing.element, lineheight.element, pagerState, state.element, readAllverser.element, booknum.element,
                chapernum.element, BookTitle.element, counter.element, sk.element, modalBottomSheetStateWidget,
                modalBottomSheetStateSetting, startIndex.element, counters.element, ShareBottomSheet, verseContent.element,
                verseIndex.element, makeNote.element, PopUp_state, ticksetter.element, tempbooknumber.element,
                choose_audio_texttospeech_sheet, tts_index.element, PagerState.element, pagerStateforlazycolumn, text.element,
                audiovisibale.element, texttoSpeech, readyToDraw.element, fontSizeValue.element, scope
            )(this, item)
        }
    }
}
