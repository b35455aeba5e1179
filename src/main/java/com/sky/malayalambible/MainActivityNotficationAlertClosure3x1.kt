/*
 * Builds the body of a notification dialog as a composable that is called like a function. The
 * title comes first, then an image if a URL is given, then either a Bible verse with its reference
 * or a plain description. An action button is added only for some notification types. The data
 * shared with other UI code comes in through AtomicReferences that are read when the content
 * composes, and the dismiss and button handlers receive these same references.
 */
package com.sky.malayalambible

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import coil.compose.rememberAsyncImagePainter

import com.sky.malayalambible.view.utils
import com.sky.malayalambible.viewModel.BibleViewModel
import com.sky.malayalambible.viewModel.verse_viewModel

import java.util.concurrent.atomic.AtomicReference

/**
 * The view models must be set in their AtomicReferences before this content composes. The get()!!
 * calls throw a NullPointerException when a reference is empty.
 */
internal class MainActivityNotficationAlertClosure3x1(
    private val notificationTittle: String,
    private val notificationImage: String?,
    private val notificationType: String?,
    private val verseViewModels: AtomicReference<verse_viewModel?>,
    private val booknum: String,
    private val chapernum: String,
    private val versenum: String,
    private val bibleViewModels: AtomicReference<BibleViewModel?>,
    private val notificationDec: String,
    private val open: AtomicReference<MutableState<Boolean>?>,
    private val mainActivity: MainActivity,
    private val statusBarColor: Int,
    private val notificationDeepLink: String?,
    private val navController: NavController,
    private val textButton: AtomicReference<String?>
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.wrapContentSize(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(modifier = Modifier.fillMaxWidth().padding(top = 10.dp, end = 15.dp)) {
                // The cancel icon sits at the top-right corner. Its click handler is built from
                // the shared open state and the activity.
                Icon(
                    painter = painterResource(R.drawable.cancel),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .clickable(onClick = MainActivityNotficationAlertClosure3x1x1x1x1(open, mainActivity))
                )
            }

            Text(
                text = notificationTittle,
                modifier = Modifier.padding(top = 9.dp),
                color = Color.Black,
                fontSize = utils.textcontent.nonScaledSp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )

            // Both a null and an empty image URL skip the image box, so no empty 300 by 270 dp
            // space is left behind. Coil loads the picture asynchronously from the string.
            if (!notificationImage.isNullOrEmpty()) {
                Box(modifier = Modifier.fillMaxWidth()) {
                    Image(
                        painter = rememberAsyncImagePainter(notificationImage),
                        contentDescription = null,
                        modifier = Modifier
                            .height(300.dp)
                            .width(270.dp)
                            .align(Alignment.Center)
                    )
                }
            }

            // Type "2" shows the referenced verse with its book, chapter and verse number
            if (notificationType == "2") {
                // booknum, chapernum and versenum are one-based numeric strings, and each is
                // reduced by one to give a zero-based index. For example "1", "1", "1" becomes 0,
                // 0, 0. A non-numeric string throws NumberFormatException while composing.
                Text(
                    text = verseViewModels.get()!!.getverse(
                        booknum.toInt() - 1,
                        chapernum.toInt() - 1,
                        versenum.toInt() - 1
                    ).toString(),
                    modifier = Modifier.padding(9.dp),
                    color = Color.Black,
                    fontSize = utils.default_fontSize.nonScaledSp,
                    textAlign = TextAlign.Center
                )
                // Produces the reference line aligned to the right edge. For booknum "43",
                // chapernum "03" and versenum "16", it looks up the book name at index 42 and
                // shows "-<name> 3:16".
                Text(
                    text = "-" +
                        bibleViewModels.get()!!.getBookname(booknum.toInt() - 1) +
                        " " +
                        booknumDisplay(chapernum) + ":" + booknumDisplay(versenum),
                    modifier = Modifier.fillMaxWidth().padding(end = 12.dp),
                    color = Color.Black,
                    fontSize = utils.default_fontSize.nonScaledSp,
                    textAlign = TextAlign.End
                )
            } else {
                // Any type other than "2", including null, shows the description text in place of
                // a verse.
                Text(
                    text = notificationDec,
                    modifier = Modifier.padding(9.dp),
                    color = Color.Black,
                    fontSize = utils.default_fontSize.nonScaledSp,
                    textAlign = TextAlign.Center
                )
            }

            // Only types "2" and "4" get an action button
            if (notificationType != "2" && notificationType != "4") {
                // Without a button, this spacer keeps a gap below the text.
                Spacer(modifier = Modifier.padding(top = 10.dp))
            } else {
                Box(modifier = Modifier.fillMaxWidth()) {
                    // The click handler receives every value that navigation might need: the type,
                    // the reference numbers, the deep link, the controller and the shared state.
                    Button(
                        onClick = MainActivityNotficationAlertClosure3x1x1x3x1(
                            mainActivity,
                            notificationType,
                            chapernum,
                            booknum,
                            notificationDeepLink,
                            open,
                            navController,
                            bibleViewModels,
                            versenum
                        ),
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(top = 8.dp, bottom = 10.dp),
                        shape = RoundedCornerShape(10.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color(statusBarColor)),
                        content = { MainActivityNotficationAlertClosure3x1x1x3x2(textButton)(this) }
                    )
                }
            }
        }
    }

    /**
     * Parsing to Int drops leading zeros, so "007" is shown as 7. A non-numeric value throws
     * NumberFormatException.
     */
    private fun booknumDisplay(value: String): Int = value.toInt()
}
