/*
 * Builds the items of a lazy column: one item per entry of the menu list held in
 * themefivemenulist, each drawn by a HomeHomeClosure2x1x1x1x1x1x1x2x1 instance that is called with
 * the item scope and the item's index. The caller shares its state through Ref.ObjectRef boxes.
 * The item lambdas read each box's current element, wrap it in a new AtomicReference and pass it
 * on. The activity, navigation controller, book-name sheet state and pager state are passed
 * through as they are.
 */
package com.sky.malayalambible.view

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontFamily
import androidx.navigation.NavController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.sky.malayalambible.MainActivity
import kotlin.jvm.internal.Ref
import java.util.concurrent.atomic.AtomicReference

/**
 * The opt-in covers the whole class, so its members may use experimental Material, animation and
 * foundation APIs without further markers.
 */
@OptIn(
    ExperimentalMaterialApi::class, ExperimentalAnimationApi::class,
    ExperimentalAnimationApi::class, ExperimentalFoundationApi::class
)
/**
 * Implements Function1<LazyListScope, Unit>, so an instance can stand in for the content lambda of
 * a lazy list. It keeps no state of its own beyond the boxes it shares with the caller.
 */
class HomeLazyColumnItems(
    private val themefivemenulist: Ref.ObjectRef<List<bottompopup>>,
    private val themefoursubfunctionoftestament: Ref.ObjectRef<List<bottompopup>>,
    private val themefoursubfunctionofvisual_features: Ref.ObjectRef<List<bottompopup>>,
    private val themefoursubfunctionoffeature: Ref.ObjectRef<List<bottompopup>>,
    private val mainActivity: MainActivity,
    private val themefiveLazyRowstate: Ref.ObjectRef<LazyListState>,
    private val navController: NavController,
    private val rate_us: Ref.ObjectRef<MutableState<Boolean>>,
    private val booknames: ModalBottomSheetState,
    private val darkmode: Ref.ObjectRef<MutableState<Boolean>>,
    private val theme_statusbar: Ref.ObjectRef<MutableState<Int>>,
    private val theme: Ref.ObjectRef<MutableState<String>>,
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
    private val pagerState: PagerState
): Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        // The item count is the list size read at this call. An empty list yields no items, and a
        // later reassignment of themefivemenulist.element only takes effect when this content is
        // invoked again. Each item composition builds a new closure and new AtomicReference
        // wrappers, then calls the closure at once with this LazyItemScope and the index.
        lazyColumn.items(themefivemenulist.element.size) { item ->
            HomeHomeClosure2x1x1x1x1x1x1x2x1(
                AtomicReference(themefoursubfunctionoftestament.element),
                AtomicReference(themefoursubfunctionofvisual_features.element),
                AtomicReference(themefoursubfunctionoffeature.element), mainActivity,
                AtomicReference(themefiveLazyRowstate.element), navController, AtomicReference(rate_us.element), booknames,
                AtomicReference(themefivemenulist.element), AtomicReference(darkmode.element),
                AtomicReference(theme_statusbar.element), AtomicReference(theme.element), AtomicReference(themeopen.element),
                AtomicReference(houre.element), AtomicReference(minites.element), AtomicReference(timstramp.element),
                AtomicReference(share_pref_valueis.element), AtomicReference(fonterFamily.element),
                AtomicReference(sliderPosition.element), AtomicReference(fontSpacing.element),
                AtomicReference(lineheight.element), pagerState
            )(this, item)
        }
    }
}
