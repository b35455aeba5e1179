/*
 * Renders a verse card in Compose. One Box stacks a background bitmap, a translucent black
 * overlay, the chosen verse with its book and chapter reference in one of three alignments, and
 * optional close and badge icons. The class holds the editor's shared MutableState values and is
 * called through invoke, so each recomposition re-reads them. The background is either decoded
 * from a picked image Uri when imageIndex is 0, or passed through UrlToBitmapConvert from
 * imageView.images[imageIndex - 1], and in both cases it is cached in circleAlert. Several
 * branches also copy circleAlert into the companion field imageEditerbitmap, so that field tracks
 * the bitmap being previewed.
 */
package com.sky.malayalambible.view.verseeditor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.Entity.roomEntity.verse
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.view.utils.Companion.heightfortextquotes
import com.sky.malayalambible.view.utils.Companion.iconfortopbar
import com.sky.malayalambible.view.utils.Companion.position
import com.sky.malayalambible.view.utils.Companion.imageEditerbitmap
import com.sky.malayalambible.viewModel.Apiviewmodel_viewmodel.images_viewmodel
import com.sky.malayalambible.viewModel.BibleViewModel
import kotlin.jvm.internal.Ref

/**
 * Every value the preview needs arrives as a constructor argument. The MutableState ones are read
 * during composition, so changing any of them from outside redraws this card. circleAlert, refresh
 * and alertPopup are also written here. context is a Ref.ObjectRef, so the Context is read through
 * its element field when an image is decoded. indexText, bookNum and chapterNum are numeric
 * strings that are parsed again on every draw.
 */
class AlertPopupContent(
    private val imageIndex: MutableState<Int>,
    private val refresh: MutableState<Boolean>,
    private val circleAlert: MutableState<Bitmap?>,
    private val imageUri: Uri?,
    private val mainActivity: MainActivity,
    private val imageView: images_viewmodel,
    private val loadingDialog: MutableState<Boolean>,
    private val fontAlignCenter: MutableState<Int>,
    private val fontAlignLeft: MutableState<Int>,
    private val fontAlignRight: MutableState<Int>,
    private val hide: MutableState<Boolean>,
    private val alertPopup: MutableState<Boolean>,
    private val hider: MutableState<Boolean>,
    private val context: Ref.ObjectRef<Context>,
    private val verseValue: List<verse>,
    private val indexText: String?,
    private val theme: MutableState<String>,
    private val slider: MutableState<Float>,
    private val sharedPrefFont: MutableState<FontFamily>,
    private val sliderPosition: MutableState<Float>,
    private val letterSpace: MutableState<Int>,
    private val lineHeight: MutableState<Int>,
    private val bibleViewModel: BibleViewModel,
    private val bookNum: String,
    private val chapterNum: String
) {

    /**
     * The invoke operator lets a caller draw the card by writing instance(). The Box wraps its
     * height, and its children are layered in declaration order: the bitmap is at the bottom, then
     * the overlay, then the text blocks, and the icons sit on top.
     */
    @Composable
    operator fun invoke() {
        Box(modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()) {
            // imageIndex 0 selects the user-picked image from imageUri. Any other value n selects
            // entry n - 1 of imageView.images, so imageIndex 3 uses images[2].
            if (imageIndex.value == 0) {
                // refresh.value?.not() == true holds only when refresh is false. For a picked
                // image, both refresh branches run the same steps, so flipping refresh here only
                // triggers another composition pass.
                if (refresh.value?.not() == true) {
                    // A bitmap already held in circleAlert is reused, so the Uri is decoded only
                    // while circleAlert is null. If circleAlert is cleared from outside, the next
                    // pass decodes the Uri again.
                    if (circleAlert.value != null) {
                        imageEditerbitmap = circleAlert.value
                        circleAlert.value?.let {
                            // FillBounds stretches the bitmap to the full width and to
                            // heightfortextquotes dp without keeping its aspect ratio. The click
                            // handler on this Image is empty, so tapping it changes nothing.
                            Image(
                                bitmap = it.asImageBitmap(),
                                contentDescription = null,
                                modifier = Modifier
                                    .clickable(onClick = {

                                    })
                                    .fillMaxWidth()
                                    .height(heightfortextquotes.dp),
                                contentScale = androidx.compose.ui.layout.ContentScale.FillBounds
                            )
                        }

                    } else {
                        // When imageUri is null and nothing is cached, this layer draws nothing,
                        // and only the black overlay and the text remain visible.
                        imageUri?.let {

                            // Load the picked image from the content resolver
                            circleAlert.value = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S_V2) {
                                // Below API level S_V2 (32) the older
                                // MediaStore.Images.Media.getBitmap reads the content Uri; from
                                // S_V2 on, ImageDecoder reads it. Either call runs during
                                // composition and throws if the Uri cannot be opened or decoded.
                                MediaStore.Images.Media.getBitmap(
                                    context.element.contentResolver,
                                    it
                                )
                            } else {
                                val source = ImageDecoder.createSource(
                                    context.element.contentResolver,
                                    it
                                )
                                ImageDecoder.decodeBitmap(source)

                            }
                            // Assigning circleAlert above is a state write, so Compose schedules a
                            // recomposition, and the next pass takes the cached-bitmap branch
                            // instead of decoding again.
                            imageEditerbitmap = circleAlert.value

                            // Tapping this Image flips refresh, which recomposes into the other
                            // refresh branch; that branch shows the same cached bitmap.
                            circleAlert.value?.let { bitmap ->
                                Image(

                                    bitmap = bitmap.asImageBitmap(),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .clickable(onClick = {
                                            refresh.value = !refresh.value!!
                                        })
                                        .fillMaxWidth()
                                        .height(heightfortextquotes.dp),
                                    contentScale = androidx.compose.ui.layout.ContentScale.FillBounds
                                )
                            }


                        }
                    }
                } else {
                    // This mirrors the refresh-false path: a cached bitmap is drawn first, and
                    // imageUri is decoded only when nothing is cached.
                    if (circleAlert.value != null) {

                        imageEditerbitmap = circleAlert.value
                        circleAlert.value?.let {
                            Image(
                                bitmap = it.asImageBitmap(),
                                contentDescription = null,
                                modifier = Modifier
                                    .clickable(onClick = {

                                    })
                                    .fillMaxWidth()
                                    .height(heightfortextquotes.dp),
                                contentScale = androidx.compose.ui.layout.ContentScale.FillBounds
                            )
                        }
                    } else {
                        imageUri?.let {

                            // The decode uses the same API-level split as the refresh-false path,
                            // and its result likewise becomes the cache for later passes.
                            circleAlert.value = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S_V2) {
                                MediaStore.Images.Media.getBitmap(
                                    context.element.contentResolver,
                                    it
                                )
                            } else {
                                val source = ImageDecoder.createSource(
                                    context.element.contentResolver,
                                    it
                                )
                                ImageDecoder.decodeBitmap(source)

                            }
                            imageEditerbitmap = circleAlert.value

                            circleAlert.value?.let { bitmap ->
                                Image(

                                    bitmap = bitmap.asImageBitmap(),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .clickable(onClick = {
                                            refresh.value = !refresh.value!!
                                        })
                                        .fillMaxWidth()
                                        .height(heightfortextquotes.dp),
                                    contentScale = androidx.compose.ui.layout.ContentScale.FillBounds
                                )
                            }


                        }
                    }
                }
            } else {
                // position is read from the shared utils companion. When it is 0, the remote image
                // goes through UrlToBitmapConvert while refresh is false. Any other value just
                // shows whatever circleAlert already holds.
                if (position == 0) {
                    // While refresh is false, UrlToBitmapConvert is called on every composition of
                    // this branch, with circleAlert and loadingDialog passed in. Tapping the image
                    // sets refresh to true, which moves to the branch that only displays the
                    // cached bitmap and does not call it.
                    if (refresh.value?.not() == true) {

                        // Download the selected background image into circleAlert
                        UrlToBitmapConvert(
                            mainActivity,
                            imageView.images[imageIndex.value!!.minus(
                                1
                            )].image,
                            circleAlert,
                            loadingDialog
                        )
                        // The image is drawn only once circleAlert is non-null, so a pass before
                        // any bitmap is present shows just the overlay and the text. This branch
                        // does not copy circleAlert into imageEditerbitmap; the refresh-true
                        // branch below does.
                        if (circleAlert.value != null) {


                            circleAlert.value?.let { it1 ->


                                Image(
                                    bitmap = it1.asImageBitmap(),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .clickable(onClick = {
                                            refresh.value = !refresh.value!!
                                        })
                                        .fillMaxWidth()
                                        .height(heightfortextquotes.dp),
                                    contentScale = androidx.compose.ui.layout.ContentScale.FillBounds
                                )

                            }


                        }


                    } else {

                        // Shows the cached bitmap. Tapping flips refresh back to false, and the
                        // next pass calls UrlToBitmapConvert again.
                        if (circleAlert.value != null) {


                            circleAlert.value?.let { it2 ->


                                Image(
                                    bitmap = it2.asImageBitmap(),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .clickable(onClick = {
                                            refresh.value = !refresh.value!!
                                        })
                                        .fillMaxWidth()
                                        .height(heightfortextquotes.dp),
                                    contentScale = androidx.compose.ui.layout.ContentScale.FillBounds
                                )

                            }


                        }
                        // This assignment runs even when circleAlert is null, in which case
                        // imageEditerbitmap becomes null as well.
                        imageEditerbitmap = circleAlert.value


                    }
                } else {
                    // When position is not 0, both refresh branches draw circleAlert as it is and
                    // then copy it into imageEditerbitmap. Here a tap only toggles refresh and
                    // loads nothing.
                    if (refresh.value?.not() == true) {

                        circleAlert.value?.let { it3 ->


                            Image(
                                bitmap = it3.asImageBitmap(),
                                contentDescription = null,
                                modifier = Modifier
                                    .clickable(onClick = {
                                        refresh.value = !refresh.value!!
                                    })
                                    .fillMaxWidth()
                                    .height(heightfortextquotes.dp),
                                contentScale = androidx.compose.ui.layout.ContentScale.FillBounds
                            )

                        }

                        imageEditerbitmap = circleAlert.value


                    } else {

                        circleAlert.value?.let { it4 ->


                            Image(

                                bitmap = it4.asImageBitmap(),
                                contentDescription = null,
                                modifier = Modifier
                                    .clickable(onClick = {
                                        refresh.value = !refresh.value!!
                                    })
                                    .fillMaxWidth()
                                    .height(heightfortextquotes.dp),
                                contentScale = androidx.compose.ui.layout.ContentScale.FillBounds
                            )

                        }

                        imageEditerbitmap = circleAlert.value


                    }
                }

            }
            // This Card has the same height as the background image and is black at alpha 0.6, so
            // the bitmap underneath shows through darkened. Its content block is empty.
            Card(
                modifier = Modifier
                    .height(heightfortextquotes.dp)
                    .fillMaxWidth()
                    .alpha(0.6f),
                backgroundColor = Color.Black

            ) {

            }


            // Each of the three alignment blocks tests its own state: center draws when
            // fontAlignCenter is -1, left when fontAlignLeft is 0, and right when fontAlignRight
            // is 1. The checks do not exclude one another, so if two states match, both text
            // blocks are drawn at the same centered spot, one over the other.
            if (fontAlignCenter.value == -1) {
                // align(Alignment.Center) comes from the outer BoxScope and places the text block
                // in the middle of the card, both vertically and horizontally.
                Box(
                    modifier = Modifier
                        .wrapContentHeight()
                        .align(Alignment.Center)
                ) {


                    // The Column centers its children horizontally. Because it wraps its height,
                    // Arrangement.Center has no spare vertical space to distribute.
                    Column(
                        modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center

                    ) {

                        // indexText is forced non-null and parsed, so "4" shows
                        // verseValue[4].content, while a null, non-numeric or out-of-range value
                        // throws. The font size is sliderPosition truncated by toInt, so 18.9
                        // becomes 18. Without fillMaxWidth this Text is only as wide as its
                        // content and is centered by the Column.
                        Text(
                            text = verseValue.get(
                                indexText!!.toInt()
                            ).content,
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(
                                    start = 20.dp,
                                    end = 20.dp,
                                    top = 0.dp,
                                    bottom = 0.dp
                                )
                                .alpha(slider.value),
                            color = Color(
                                android.graphics.Color.parseColor(
                                    theme.value
                                )
                            ),
                            fontSize = getNonScaledSp(sliderPosition.value.toInt()),
                            fontFamily = sharedPrefFont.value,
                            letterSpacing = getNonScaledSp(letterSpace.value),
                            textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                            lineHeight = getNonScaledSp(lineHeight.value)
                        )


                        // The reference line adds one to chapterNum, so chapterNum "0" with
                        // bookNum "1" renders "- " + getBookname(1) + " 1". theme.value goes
                        // through android.graphics.Color.parseColor, which accepts forms such as
                        // #RRGGBB, #AARRGGBB or a supported color name and throws
                        // IllegalArgumentException for anything else.
                        Text(
                            text = "- " + bibleViewModel.getBookname(
                                bookNum.toInt()
                            ) + " " + chapterNum!!.toInt().plus(1),
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(
                                    start = 20.dp,
                                    end = 7.dp,
                                    top = 0.dp,
                                    bottom = 0.dp
                                )
                                .alpha(slider.value),
                            color = Color(
                                android.graphics.Color.parseColor(
                                    theme.value
                                )
                            ),
                            fontSize = getNonScaledSp(sliderPosition.value.toInt()),
                            fontFamily = sharedPrefFont.value,
                            letterSpacing = getNonScaledSp(letterSpace.value),
                            textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                            lineHeight = getNonScaledSp(lineHeight.value)
                        )


                    }

                }
            }



            // The left layout repeats the same two Text items, but each one fills the width so
            // that TextAlign.Left has room to take effect. Without fillMaxWidth the Text would be
            // as wide as its content and would look centered.
            if (fontAlignLeft.value == 0) {
                Box(
                    modifier = Modifier
                        .wrapContentHeight()
                        .align(Alignment.Center)
                ) {


                    Column(
                        modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center

                    ) {

                        // Padding is applied after fillMaxWidth, so the text keeps a 20 dp inset
                        // on both sides within the full width. The reference line below uses only
                        // 7 dp at the end.
                        Text(
                            text = verseValue.get(
                                indexText!!.toInt()
                            ).content,
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.CenterHorizontally)
                                .padding(
                                    start = 20.dp,
                                    end = 20.dp,
                                    top = 0.dp,
                                    bottom = 0.dp
                                )
                                .alpha(slider.value),
                            color = Color(
                                android.graphics.Color.parseColor(
                                    theme.value
                                )
                            ),
                            fontSize = getNonScaledSp(sliderPosition.value.toInt()),
                            fontFamily = sharedPrefFont.value,
                            letterSpacing = getNonScaledSp(letterSpace.value),
                            textAlign = androidx.compose.ui.text.style.TextAlign.Left,
                            lineHeight = getNonScaledSp(lineHeight.value)
                        )


                        Text(
                            text = "- " + bibleViewModel.getBookname(
                                bookNum.toInt()
                            ) + " " + chapterNum!!.toInt().plus(1),
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.CenterHorizontally)
                                .padding(
                                    start = 20.dp,
                                    end = 7.dp,
                                    top = 0.dp,
                                    bottom = 0.dp
                                )
                                .alpha(slider.value),
                            color = Color(
                                android.graphics.Color.parseColor(
                                    theme.value
                                )
                            ),
                            fontSize = getNonScaledSp(sliderPosition.value.toInt()),
                            fontFamily = sharedPrefFont.value,
                            letterSpacing = getNonScaledSp(letterSpace.value),
                            textAlign = androidx.compose.ui.text.style.TextAlign.Left,
                            lineHeight = getNonScaledSp(lineHeight.value)
                        )


                    }

                }
            }

            // The right layout matches the left one, except that both Text items use
            // TextAlign.Right, so the lines end against the 20 dp and 7 dp end insets.
            if (fontAlignRight.value == 1) {
                Box(
                    modifier = Modifier
                        .wrapContentHeight()
                        .align(Alignment.Center)
                ) {


                    Column(
                        modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center

                    ) {

                        Text(
                            text = verseValue.get(
                                indexText!!.toInt()
                            ).content,
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.CenterHorizontally)
                                .padding(
                                    start = 20.dp,
                                    end = 20.dp,
                                    top = 0.dp,
                                    bottom = 0.dp
                                )
                                .alpha(slider.value),
                            color = Color(
                                android.graphics.Color.parseColor(
                                    theme.value
                                )
                            ),
                            fontSize = getNonScaledSp(sliderPosition.value.toInt()),
                            fontFamily = sharedPrefFont.value,
                            letterSpacing = getNonScaledSp(letterSpace.value),
                            textAlign = androidx.compose.ui.text.style.TextAlign.Right,
                            lineHeight = getNonScaledSp(lineHeight.value)
                        )


                        Text(
                            text = "- " + bibleViewModel.getBookname(
                                bookNum.toInt()
                            ) + " " + chapterNum!!.toInt().plus(1),
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.CenterHorizontally)
                                .padding(
                                    start = 20.dp,
                                    end = 7.dp,
                                    top = 0.dp,
                                    bottom = 0.dp
                                )
                                .alpha(slider.value),
                            color = Color(
                                android.graphics.Color.parseColor(
                                    theme.value
                                )
                            ),
                            fontSize = getNonScaledSp(sliderPosition.value.toInt()),
                            fontFamily = sharedPrefFont.value,
                            letterSpacing = getNonScaledSp(letterSpace.value),
                            textAlign = androidx.compose.ui.text.style.TextAlign.Right,
                            lineHeight = getNonScaledSp(lineHeight.value)
                        )


                    }

                }
            }
            // hide is forced non-null. When it is true, a close icon is drawn at the top end,
            // rotated 45 degrees, and tapping it sets alertPopup to false. The padding comes after
            // size, so the icon is drawn inside a box of iconfortopbar dp.
            if (hide.value!!) {
                Icon(
                    painter = painterResource(R.drawable.close),
                    contentDescription = "",
                    modifier = Modifier
                        .size(iconfortopbar.dp)
                        .rotate(45F)
                        .padding(
                            start = 0.dp,
                            end = 5.dp,
                            top = 10.dp,
                            bottom = 0.dp
                        )
                        .align(Alignment.TopEnd)
                        .clickable(onClick = {
                            alertPopup.value = false
                        }),
                    tint = Color.White
                )
            }
            // When hider is true, the playstoreicon drawable is drawn at 60 dp and 70% opacity in
            // the bottom-end corner, inset 6 dp from the right and bottom edges. It has no click
            // handler.
            if (hider.value!!) {
                Image(
                    painter = painterResource(id = R.drawable.playstoreicon),
                    contentDescription = "",
                    alpha=0.7f,
                    modifier = Modifier.size(60.dp)
                        .align(Alignment.BottomEnd)
                        .padding(start = 0.dp, end = 6.dp, top = 0.dp, bottom = 6.dp)
                )
            }

        }
    }
}
