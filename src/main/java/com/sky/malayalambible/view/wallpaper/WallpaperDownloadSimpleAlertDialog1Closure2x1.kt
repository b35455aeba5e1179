/*
 * Holds the body of a wallpaper-download info dialog as a reusable composable function object. It
 * builds a bold title, a storage-permission message and a right-aligned green "allow" action. The
 * dialog's open flag and the activity pass through untouched to the click handler, which holds the
 * only logic.
 */
package com.sky.malayalambible.view.wallpaper

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.nonScaledSp
import com.sky.malayalambible.view.utils

/**
 * Each string comes from the activity's resources, so the text follows the device locale.
 */
class WallpaperDownloadSimpleAlertDialog1Closure2x1(private val mainActivity: MainActivity, private val openDialog: MutableState<Boolean>) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = mainActivity.resources.getString(R.string.info),
            modifier = Modifier.padding(start = 20.dp, top = 10.dp),
            fontSize = utils.default_fontSize.nonScaledSp,
            fontWeight = FontWeight.Black,
            fontFamily = FontFamily(Font(R.font.regular))
        )
        // Spacer padding around a zero-size spacer adds about 20dp of vertical gap between title
        // and message.
        Spacer(modifier = Modifier.padding(10.dp))
        Text(
            text = mainActivity.resources.getString(R.string.storage_permission),
            modifier = Modifier.padding(start = 20.dp, top = 40.dp,end=10.dp),
            fontSize = utils.default_fontSize.nonScaledSp,
            fontFamily = FontFamily(Font(R.font.regular))
        )
        // This roughly 40dp gap, plus the column's bottom arrangement, sets the allow action apart
        // below the message.
        Spacer(modifier = Modifier.padding(20.dp))
        // Alignment.End pushes the allow text to the right edge. Most dialog action buttons sit
        // there.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.End
        ) {
            Text(
                text = mainActivity.resources.getString(R.string.allow),
                modifier = Modifier
                    .padding(end = 15.dp, bottom = 10.dp)
                    .clickable(onClick = remember(openDialog, mainActivity) {
                        WallpaperDownloadSimpleAlertDialog1Closure2x1x1x1x1(openDialog, mainActivity)
                    }),
                color = Color.Green,
                fontSize = utils.default_fontSize.nonScaledSp,
                fontFamily = FontFamily(Font(R.font.regular)),
                textAlign = TextAlign.End
            )
        }
    }

}
