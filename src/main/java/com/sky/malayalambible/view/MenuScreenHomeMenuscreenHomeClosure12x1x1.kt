/*
 * Draws a full-screen festival popup inside a Box; the Box's scope is passed in so the children
 * can be aligned against it. The layers stack in call order: background picture, then a scrim,
 * then centred text, then a close icon on top. The banner URL, date and festival name are
 * top-level values that are read on each recomposition. Tapping the icon sets the shared popup
 * flag to false, so that AtomicReference must be filled before any tap or the !! call throws.
 */
package com.sky.malayalambible.view

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import java.util.concurrent.atomic.AtomicReference

internal class MenuScreenHomeMenuscreenHomeClosure12x1x1(
    private val boxScope: BoxScope,
    private val popupFestival: AtomicReference<MutableState<Boolean>?>
) {

    // Festival popup: banner image (or default picture), dimmed overlay, date and name, close icon
    @Composable
    operator fun invoke() {
        // A null URL and an empty URL both take the else branch, so the popup always has a
        // background picture.
        if (!bannerimageurl.isNullOrEmpty()) {
            // FillBounds stretches the loaded image to the Box's size whatever its aspect ratio,
            // and the content slot draws that image once it has loaded.
            SubcomposeAsyncImage(
                model = bannerimageurl,
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            ) {
                SubcomposeAsyncImageContent()
            }
        } else {
            Image(
                painter = painterResource(id = R.drawable.jesus),
                contentDescription = "",
                contentScale = ContentScale.FillBounds
            )
        }
        // This Box has no content; it paints the default bottom-sheet scrim over the picture so
        // the white text stays readable, and it must come after the image to sit above it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = ModalBottomSheetDefaults.scrimColor)
        ) {
        }
        // Modifier.align exists only inside BoxScope, so the captured scope is entered with
        // with(boxScope).
        Column(
            modifier = with(boxScope) { Modifier.align(Alignment.Center) }
        ) {
            // Both texts span the full width, which lets TextAlign.Center centre them; the date
            // uses the larger padding and sits above the name.
            Text(
                text = bannerfefivaldate,
                modifier = Modifier
                    .padding(utils.size18.dp)
                    .fillMaxWidth(),
                color = Color.White,
                fontSize = getNonScaledSp(utils.default_fontSize),
                fontWeight = FontWeight.ExtraBold,
                fontFamily = FontFamily(Font(R.font.regular)),
                textAlign = TextAlign.Center
            )
            Text(
                text = bannerfestivalName,
                modifier = Modifier
                    .padding(utils.size16.dp)
                    .fillMaxWidth(),
                color = Color.White,
                fontSize = getNonScaledSp(utils.default_fontSize),
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.regular)),
                textAlign = TextAlign.Center
            )
        }
        // Declared last, the icon draws above the other layers and receives taps first.
        Icon(
            painter = painterResource(id = R.drawable.close),
            modifier = with(boxScope) {
                // The modifier order matters here. Size and alignment fix the outer square first,
                // then rotate(45F) turns the drawable, and the 6 dp padding comes before
                // clickable. As a result, the tappable area is 12 dp smaller than iconfortopbar in
                // each dimension.
                Modifier
                    .size(utils.iconfortopbar.dp)
                    .align(Alignment.TopEnd)
            }
                .rotate(45F)
                .padding(Dp(6F))
                .clickable { popupFestival.get()!!.value = false },
            contentDescription = null,
            tint = Color.White
        )
        // Inside the Box this Spacer sits at the top-start corner. Its only size comes from 10 dp
        // of padding on each side, making it a 20 by 20 dp empty area.
        Spacer(modifier = Modifier.padding(Dp(10F)))
    }
}
