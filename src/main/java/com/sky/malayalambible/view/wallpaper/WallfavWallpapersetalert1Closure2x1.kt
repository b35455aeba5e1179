/*
 * Builds the body of a "set wallpaper" choice dialog as a Compose column with a title and four
 * tappable rows: home screen, lock screen, both, and cancel. Each row's click handler is a
 * separate callable object built from this class's constructor values. The first three rows pass
 * all five values to their handlers, including the two shared `MutableState` flags. The cancel
 * row's handler gets only `openDialog`. The class keeps no state of its own; calling the instance
 * as a function draws the layout, so it must be called from inside a composable.
 */
package com.sky.malayalambible.view.wallpaper

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.google.accompanist.pager.PagerState
import com.sky.malayalambible.Entity.roomEntity.wallpaper_favourite
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.view.utils

/**
 * `openDialog` and `circlealert` are state objects owned by the caller; any write to them from the
 * row handlers makes every composable reading them recompose.
 */
internal class WallfavWallpapersetalert1Closure2x1(
    private val mainActivity: MainActivity,
    private val openDialog: MutableState<Boolean>,
    private val getallWall: List<wallpaper_favourite>,
    private val pager: PagerState,
    private val circlealert: MutableState<Boolean>
) {
    /**
     * Defining `invoke` as an operator lets a caller write
     * `WallfavWallpapersetalert1Closure2x1(...)()` as if it were a composable lambda.
     */
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.Start
        ) {
            // The title and all four labels size their text through
            // `getNonScaledSp(utils.default_fontSize)`, so changing that shared value resizes
            // every line of the dialog.
            Text(
                mainActivity.resources.getString(R.string.set_wallpaper),
                modifier = Modifier.padding(start = 20.dp, top = 12.dp),
                fontSize = getNonScaledSp(utils.default_fontSize),
                fontWeight = FontWeight.Black,
                fontFamily = FontFamily(Font(R.font.regular))
            )


            // A Spacer has no size of its own, so `padding(12.dp)` on all sides gives a 24dp
            // square; this is the 24dp gap between each pair of rows.
            Spacer(modifier = Modifier.padding(12.dp))

            // `fillMaxWidth` before `clickable` makes the whole dialog width tappable, not just
            // the icon and label. The handler object is built again on every recomposition because
            // it is not wrapped in `remember`.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 0.dp)
                    .clickable(
                        onClick = WallfavWallpapersetalert1Closure2x1x1x1(
                            mainActivity,
                            getallWall,
                            pager,
                            circlealert,
                            openDialog
                        )
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,

                ) {
                Icon(
                    painterResource(R.drawable.ic_baseline_home_24),
                    contentDescription = "",
                )


                Text(
                    mainActivity.resources.getString(R.string.home_screen),
                    modifier = Modifier.padding(start = 20.dp, top = 0.dp, end = 10.dp),
                    fontSize = getNonScaledSp(utils.default_fontSize),
                    fontFamily = FontFamily(Font(R.font.regular))
                )
            }

            Spacer(modifier = Modifier.padding(12.dp))
            // The lock-screen handler takes the same argument order as the home-screen one:
            // activity, list, pager, `circlealert`, then `openDialog`.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 0.dp)
                    .clickable(
                        onClick = WallfavWallpapersetalert1Closure2x1x1x3(
                            mainActivity,
                            getallWall,
                            pager,
                            circlealert,
                            openDialog
                        )
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,

                ) {
                Icon(
                    painterResource(R.drawable.ic_baseline_lock_24),
                    contentDescription = "",
                )


                Text(
                    mainActivity.resources.getString(R.string.lockscreen),
                    modifier = Modifier.padding(start = 20.dp, top = 0.dp, end = 10.dp),
                    fontSize = getNonScaledSp(utils.default_fontSize),
                    fontFamily = FontFamily(Font(R.font.regular))
                )
            }

            Spacer(modifier = Modifier.padding(12.dp))
            // This constructor takes `circlealert` before `getallWall` and `pager`, unlike the two
            // rows above. Anyone editing these calls must match each handler's own parameter
            // order.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 0.dp)
                    .clickable(
                        onClick = WallfavWallpapersetalert1Closure2x1x1x5(
                            mainActivity,
                            circlealert,
                            getallWall,
                            pager,
                            openDialog
                        )
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,

                ) {
                Icon(
                    painterResource(R.drawable.ic_baseline_smartphone_24),
                    contentDescription = "",
                )


                Text(
                    mainActivity.resources.getString(R.string.homeandlock),
                    modifier = Modifier.padding(start = 20.dp, top = 0.dp, end = 10.dp),
                    fontSize = getNonScaledSp(utils.default_fontSize),
                    fontFamily = FontFamily(Font(R.font.regular))
                )
            }


            Spacer(modifier = Modifier.padding(12.dp))
            // This row has no `fillMaxWidth`, so only the area under the icon and label responds
            // to taps. `remember(openDialog)` keeps one handler instance across recompositions and
            // builds a new one only if a different state object is passed in.
            Row(
                modifier = Modifier
                    .padding(start = 20.dp, top = 0.dp)
                    .clickable(
                        onClick = remember(openDialog) {
                            WallfavWallpapersetalert1Closure2x1x1x7x1(openDialog)
                        }
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,

                ) {
                // The `close` drawable is drawn rotated by 45 degrees around its centre.
                Icon(
                    painterResource(R.drawable.close),
                    contentDescription = "",
                    modifier = Modifier.rotate(45f)
                )


                Text(
                    mainActivity.resources.getString(R.string.choose_audio_texttospeech_cancel),
                    modifier = Modifier.padding(start = 20.dp, top = 0.dp, end = 10.dp),
                    fontSize = getNonScaledSp(utils.default_fontSize),
                    fontFamily = FontFamily(Font(R.font.regular))
                )
            }
            // Adds a 26dp gap (13dp of padding on each side) under the cancel row, slightly more
            // than the 24dp gaps between rows.
            Spacer(modifier = Modifier.padding(13.dp))


        }
    }
}
