/*
 * Shows a spinning progress indicator with the ads_breaking string centred beneath it, inside a
 * column that shrinks to its content. The string is read from the activity's resources on every
 * composition.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R

/**
 *
 * Progress indicator with the ads_breaking message below it.
 *
 **/
internal class HomeGifImageClosure2x1(private val mainActivity: MainActivity) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.wrapContentSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A Spacer padded by 10.dp on every side takes up 20.dp, so there is a 20.dp gap above
            // the spinner and another between the spinner and the text.
            Spacer(Modifier.padding(10.dp))
            CircularProgressIndicator()
            Spacer(Modifier.padding(10.dp))
            val adsBreaking = mainActivity.resources.getString(R.string.ads_breaking)
            // The colour is fixed to black, so the text does not follow any theme colour.
            Text(
                text = adsBreaking,
                modifier = Modifier.padding(10.dp),
                color = Color.Black,
                textAlign = TextAlign.Center
            )
        }
    }
}
