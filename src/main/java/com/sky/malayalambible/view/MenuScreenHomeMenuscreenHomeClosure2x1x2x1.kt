/*
 * Fills a lazy grid with menu entries, one per index, each drawn as an icon above a bold centred
 * label taken from the same position in the shared settings list. The class is passed to the grid
 * builder as a function of LazyGridScope, so it gets all its inputs through the constructor.
 * Mutable inputs sit in AtomicReference holders that are read only inside item content, when items
 * compose. A tap hands the index and the same holders, navigation controller, pager and sheet
 * states to MenuScreenHomeMenuscreenHomeClosure2x1x2x1x1x1.
 */
package com.sky.malayalambible.view

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.sky.malayalambible.R
import com.sky.malayalambible.Entity.roomEntity.SettingEntity
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.getNonScaledSp
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

/**
 * The icon list and dark mode holders must be set before items compose, since both are read with a
 * non-null assertion that throws when empty. The other holders are passed on unread.
 */
@ExperimentalMaterialApi
@ExperimentalPagerApi
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
@ExperimentalComposeUiApi
@ExperimentalAnimationApi
internal class MenuScreenHomeMenuscreenHomeClosure2x1x2x1(
	private val size: Int,
	private val iconsSetting: AtomicReference<java.util.ArrayList<SettingEntity>?>,
	private val coroutineScope: AtomicReference<CoroutineScope?>,
	private val mainActivity: MainActivity,
	private val menuscreenToHomeLoader: AtomicReference<MutableState<Boolean>?>,
	private val navController: NavController,
	private val rateUs: AtomicReference<MutableState<Boolean>?>,
	private val booknames: ModalBottomSheetState,
	private val pagerState: PagerState,
	private val modalBottomSheetStates: AtomicReference<ModalBottomSheetState?>,
	private val darkmode: AtomicReference<MutableState<Boolean>?>
) : Function1<LazyGridScope, Unit> {
	/**
	 * The count sets the index range, so the icon list needs at least that many entries: with 13
	 * items a list of 12 fails at index 12. The bottom gap comes before clickable, so it lies
	 * outside the tap area. The 20 dp vertical padding comes after it, so it enlarges the tap
	 * area.
	 */
	override fun invoke(gridScope: LazyGridScope) {
		// Outside app type 1 the grid always shows 13 entries
		gridScope.items(count = if (utils.APPTYPE==1) size else 13, itemContent = { index ->
			Column(
				modifier = Modifier
					.padding(
						0.dp, 0.dp, 0.dp, utils.size10Padding.dp
					)
					.clickable(onClick = MenuScreenHomeMenuscreenHomeClosure2x1x2x1x1x1(
						iconsSetting,
						index,
						coroutineScope,
						mainActivity,
						menuscreenToHomeLoader,
						navController,
						rateUs,
						booknames,
						pagerState,
						modalBottomSheetStates
					))
					.padding(0.dp, 20.dp, 0.dp, 20.dp)
					.wrapContentSize(),
				horizontalAlignment = Alignment.CenterHorizontally
			){
				// The painter is read from the list each time the item composes.
				Image(painter = iconsSetting.get()!![index].img, contentDescription = "painters", modifier = Modifier.size(
					utils.settingIcons.dp))
				Column(
					modifier = Modifier.fillMaxWidth(),
					horizontalAlignment = Alignment.CenterHorizontally,
					verticalArrangement = Arrangement.Center
				) {
					// The label is white when the dark mode state is true and black otherwise.
					// Reading that state here makes a change to it recompose the label.
					Text(
						iconsSetting.get()!![index].name,
						modifier = Modifier.fillMaxWidth(),
						color = if (darkmode.get()!!.value) Color.White else Color.Black,
						fontSize = getNonScaledSp(
							14
						),
						fontWeight = FontWeight.Bold,
						fontFamily = FontFamily(Font(R.font.regular)),
						textAlign = TextAlign.Center
					)
				}

			}

		})
	}
}
