/*
 * Shows a modal rating dialog with five face icons, a header and subtitle that follow the chosen
 * face, and two buttons for postponing or acting on the choice. The caller owns the rate_us flag
 * that decides visibility. The chosen index lives in remembered state wrapped in an
 * AtomicReference, and it is handed with the icon list to helper closures that build the icon
 * grid, the two button actions and the submit label. The submit button's colour comes from saved
 * preferences and app constants, and openPlayStore turns a URL reference into a view intent.
 */
package com.sky.malayalambible.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import java.util.concurrent.atomic.AtomicReference


/**
 * Draws nothing unless rate_us is true. The screen, navController and activity are not used for
 * layout; they are passed on to the button closures.
 */
@Composable
fun rateus_alert(
    rate_us: MutableState<Boolean>,
    darkmode: MutableState<Boolean>,
    navController: NavController,
    mainActivity: MainActivity,
    screen: String
) {
    // The activity doubles as the Context for the shared-preference reads below.
    val darkModeActiv = mainActivity
    // Resolves the submit colour as an ARGB Int in order: if the saved dark flag is set, black.
    // Otherwise, if no theme string is saved, a fixed colour chosen from utils.APPTYPE and
    // utils.APPTHEME (APPTYPE 1 with APPTHEME 5 gives the first, APPTYPE 1 with any other theme
    // the second, any other APPTYPE the third). Otherwise the saved string is parsed, so it must
    // be a format Color.parseColor accepts or that call throws IllegalArgumentException.
    val parsedColor = if (utils.sharedHelper.getBoolean(
            darkModeActiv,
            utils.dark
        )
    ) android.graphics.Color.parseColor("#000000") else if (utils.sharedHelper.getString(
            darkModeActiv,
            utils.theme
        ).isNullOrEmpty()
    ) if (utils.APPTYPE == 1) if (utils.APPTHEME == 5) android.graphics.Color.parseColor("#043153") else android.graphics.Color.parseColor(
        "#3e54af"
    ) else android.graphics.Color.parseColor("#009000") else android.graphics.Color.parseColor(
        utils.sharedHelper.getString(
            darkModeActiv,
            utils.theme
        )
    )

    // Passed only to the grid content closure.
    val interactionSource = MutableInteractionSource()
    val uriHandler = LocalUriHandler.current
    // Holds -1 while no face is chosen, otherwise a position in icon. remember keeps the value
    // across recompositions, so the new AtomicReference made on each pass always wraps the same
    // state. Reading .value here makes the dialog recompose when a closure changes it.
    val demo = AtomicReference<MutableState<Int>?>(remember { mutableStateOf(-1) })
    // Logs the current selection on every recomposition.
    println("demo Value Onclick " + demo.get()!!.value)

    // List order matters because the selection indexes by position: position 0 is the face with id
    // 1, position 4 the face with id 5. The first three share the help-us and feedback texts. The
    // last two reuse their label as the header and use the rate-us and store-rating texts.
    val icon = listOf(
        RateusIcon(
            1,
            R.drawable.ic_rate_us_one,
            stringResource(id = R.string.label_terrible),
            R.drawable.ic_rate_us_one_selected,
            stringResource(id = R.string.label_please_help_us),
            stringResource(id = R.string.label_give_your_valuable_feedback),
            stringResource(id = R.string.feedback)
        ),
        RateusIcon(
            2,
            R.drawable.ic_rate_us_two,
            stringResource(id = R.string.label_bad),
            R.drawable.ic_rate_us_two_selected,
            stringResource(id = R.string.label_please_help_us),
            stringResource(id = R.string.label_give_your_valuable_feedback),
            stringResource(id = R.string.feedback)
        ),
        RateusIcon(
            3,
            R.drawable.ic_rate_us_three,
            stringResource(id = R.string.label_okay),
            R.drawable.ic_rate_us_three_selected,
            stringResource(id = R.string.label_please_help_us),
            stringResource(id = R.string.label_give_your_valuable_feedback),
            stringResource(id = R.string.feedback)
        ),
        RateusIcon(
            4,
            R.drawable.ic_rate_us_four,
            stringResource(id = R.string.label_good),
            R.drawable.ic_rate_us_four_selected,
            stringResource(id = R.string.label_good),
            textRate = stringResource(id = R.string.label_rate_us),
            texted = stringResource(id = R.string.label_give_your_rating_on_store)
        ),
        RateusIcon(
            5,
            R.drawable.ic_rate_us_five,
            stringResource(id = R.string.label_great),
            R.drawable.ic_rate_us_five_selected,
            stringResource(id = R.string.label_great),
            textRate = stringResource(id = R.string.label_rate_us),
            texted = stringResource(id = R.string.label_give_your_rating_on_store)
        )
    )

    // Read here because composition locals can only be read during composition; the submit closure
    // runs later from a click.
    val context = LocalContext.current
    // Wrapped so the store URL can travel to the submit closure by reference.
    val url = AtomicReference<String?>("http://play.google.com/store/apps/details?id=com.sky.malayalambible")

    // Back press and outside taps are disabled, so those gestures never reach onDismissRequest.
    // The button closures also receive rate_us.
    if (rate_us.value) {
        AlertDialog(
            onDismissRequest = {
                rate_us.value = false
            }, backgroundColor = Color.DarkGray,
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            ),
            buttons = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(300.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    // A Box stacks its children instead of laying them out in sequence. The 150dp
                    // header column, the 230dp grid and the button row all start from the same
                    // white 300dp area. The grid's bottom arrangement and the row's BottomCenter
                    // alignment keep them clear of each other.
                    Box(
                        contentAlignment = Alignment.TopStart,
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White)
                            .height(300.dp)
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(150.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Center
                        ) {
                            // Both dark and light mode use the same colours here
                            Card(
                                modifier = Modifier
                                    .size(80.dp)
                                    .padding(10.dp)
                                    .background(if (darkmode.value) Color.White else Color.White), content = {
                                    Image(
                                        painter = painterResource(id = R.drawable.maplogo),
                                        contentDescription = "Bible logo",
                                        modifier = Modifier.size(80.dp)
                                    )
                                }
                            )
                            // The header and subtitle below change with the selection; with none
                            // chosen they show fixed help-us texts.
                            Spacer(modifier = Modifier.padding(3.dp))
                            // Example: a selection of 3 shows icon[3].texte, which is the
                            // label_good text of the face with id 4.
                            if (demo.get()!!.value != -1) {
                                Text(
                                    text = icon[demo.get()!!.value].texte,
                                    color = if (darkmode.value) Color.Black else Color.Black,
                                    fontSize = getNonScaledSp(utils.default_fontSize),
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = FontFamily(
                                        Font(
                                            R.font.regular
                                        )
                                    ),
                                    textAlign = TextAlign.Center,
                                )
                            } else {
                                // Fallback header while the selection is still -1.
                                Text(
                                    text = stringResource(id = R.string.label_please_help_us),
                                    color = if (darkmode.value) Color.Black else Color.Black,
                                    fontSize = getNonScaledSp(utils.default_fontSize),
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = FontFamily(
                                        Font(
                                            R.font.regular
                                        )
                                    ),
                                    textAlign = TextAlign.Center,
                                )
                            }
                            Spacer(modifier = Modifier.padding(3.dp))
                            // Uses the same index as the header. For example, a selection of 0
                            // shows the valuable-feedback text and a selection of 4 shows the
                            // store-rating text.
                            if (demo.get()!!.value != -1) {
                                Text(
                                    text = icon[demo.get()!!.value].texted,
                                    color = if (darkmode.value) Color.Black else Color.Black,
                                    fontSize = getNonScaledSp(utils.default_fontSize),
                                    textAlign = TextAlign.Center,
                                )
                            } else {
                                // Fallback subtitle, matching what the first three faces show.
                                Text(
                                    text = stringResource(id = R.string.label_give_your_valuable_feedback),
                                    color = if (darkmode.value) Color.Black else Color.Black,
                                    fontSize = getNonScaledSp(utils.default_fontSize),
                                    textAlign = TextAlign.Center,
                                    fontFamily = FontFamily(
                                        Font(
                                            R.font.regular
                                        )
                                    ),
                                )
                            }
                        }
                        // Five fixed columns give one cell per face in a single row. The closure
                        // gets the shared selection so a tap can update it, which recomposes the
                        // header, subtitle and button colour.
                        LazyVerticalGrid(
                            columns = GridCells.Fixed(count = 5),
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(230.dp)
                                .padding(4.dp),
                            verticalArrangement = Arrangement.Bottom,
                            horizontalArrangement = Arrangement.SpaceBetween,
                            content = RateusAlertRateusAlertClosure2x1x1x2(icon, demo, interactionSource, darkmode)
                        )
                        Spacer(modifier = Modifier.padding(10.dp))
                        // Pinned to the bottom centre of the Box, under the icon row.
                        Row(
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.Center,
                            modifier = Modifier.padding(bottom = 10.dp)
                                .align(Alignment.BottomCenter).fillMaxWidth()
                        ) {
                            // Receives rate_us and the selection, so postponing can hide the
                            // dialog and reset the choice through the same state objects.
                            OutlinedButton(
                                onClick = RateusAlertRateusAlertClosure2x1x1x3x1(screen, mainActivity, rate_us, demo),
                                colors = ButtonDefaults.buttonColors(
                                    backgroundColor = Color.White
                                ), modifier = Modifier.align(Alignment.Bottom), content = {
                                    Text(
                                        text = stringResource(id = R.string.label_remind_me_later),
                                        fontSize = getNonScaledSp(utils.default_fontSize),
                                        fontFamily = FontFamily(
                                            Font(
                                                R.font.regular
                                            )
                                        ), color = Color.Black
                                    )
                                }
                            )
                            Spacer(modifier = Modifier.padding(10.dp))
                            // Receives everything the submit path may need: selection, icons,
                            // navigation, context and the store URL. Its background stays light
                            // grey until a face is chosen, then switches to the resolved theme
                            // colour. The label comes from a closure fed the same selection and
                            // icons.
                            Button(
                                onClick = RateusAlertRateusAlertClosure2x1x1x3x2(
                                    screen,
                                    mainActivity,
                                    demo,
                                    icon,
                                    navController,
                                    rate_us,
                                    context,
                                    url
                                ),
                                colors = ButtonDefaults.buttonColors(
                                    backgroundColor = if (demo.get()!!.value == -1) Color.LightGray else Color(
                                        parsedColor
                                    )
                                ),
                                content = { RateusAlertRateusAlertClosure2x1x1x3x3(demo, icon)(this) }
                            )
                        }
                        Spacer(modifier = Modifier.padding(10.dp))
                    }
                }
            }, title = null, text = null, shape = RoundedCornerShape(15.dp)
        )
    }
}

// Opens the store page; failures to start the activity are ignored
internal fun openPlayStore(url: AtomicReference<String?>, context: Context) {
    // Builds an implicit VIEW intent, so the system picks whichever app handles the URI.
    val intent = Intent()
    intent.action = Intent.ACTION_VIEW
    // The URL is read at call time, so any value set on the reference before the click is used.
    intent.data = Uri.parse(url.get())

    try {
        // Throws if no activity can handle the URI, for example on a device without a store app or
        // browser.
        context.startActivity(intent)
    } catch (e: Exception) {
    }
}
