package com.sky.malayalambible.view

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.text.font.FontFamily
import androidx.navigation.NavController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.sky.malayalambible.MainActivity
import kotlin.jvm.internal.Ref

@OptIn(
    ExperimentalMaterialApi::class, ExperimentalAnimationApi::class,
    ExperimentalAnimationApi::class, ExperimentalFoundationApi::class
)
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
        lazyColumn.items(themefivemenulist.element.size) { item ->
            when (item) {
                0 -> {
                    var theme_change= themefoursubfunctionoftestament.element
                    var force_rememberScopecurrent= rememberCoroutineScope()
                    val expand_bottom_sheet=booknames
                    HomeLazyColumnItemRow(theme_change, force_rememberScopecurrent, expand_bottom_sheet, mainActivity, themefiveLazyRowstate, navController,
                    themefoursubfunctionoftestament.element)

                }
                1 -> {
                    var theme_change1= themefoursubfunctionofvisual_features.element
                    var force_rememberScopecurrent1= rememberCoroutineScope()
                    val expand_bottom_sheet1=booknames
                    HomeLazyColumnItemRow(theme_change1, force_rememberScopecurrent1, expand_bottom_sheet1, mainActivity, themefiveLazyRowstate, navController,
                    themefoursubfunctionofvisual_features.element)
                }
                2 -> {
                    var theme_change2= themefoursubfunctionoffeature.element
                    var force_rememberScopecurrent2= rememberCoroutineScope()
                    val expand_bottom_sheet2=booknames
                    HomeLazyColumnItemRow(theme_change2, force_rememberScopecurrent2, expand_bottom_sheet2, mainActivity, themefiveLazyRowstate, navController,
                    themefoursubfunctionoffeature.element)
                }
                3 -> {
                    HomeLazyColumnItemRate(rate_us)
                }
                5 ->{
                    HomeLazyColumnItemFooter()
                }
            }
        }
    }
}
