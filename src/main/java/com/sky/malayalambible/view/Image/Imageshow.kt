/*
 * Shows one image category as a grid, fetching its images from the network once and switching
 * between a no-connection view, a spinner and the grid. The images composable picks a toolbar
 * colour from saved preferences. On its first composition it queues a request through the
 * activity-scoped view model from a SideEffect. The Retrofit callback stores the body in the
 * top-level imageshown and sets the remembered alert flag, which recomposes the body into the
 * grid. Because imshow and imageshown are top-level, they outlive this screen and are shared by
 * every call of images.
 */
package com.sky.malayalambible.view.Image

import android.content.Context
import android.graphics.Color
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp
import com.sky.malayalambible.model.imagecatergories
import com.sky.malayalambible.ui.theme.fer
import com.sky.malayalambible.view.checkForInternet
import com.sky.malayalambible.view.gridcellimage
import com.sky.malayalambible.view.loadinDialog
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.viewmodel.newviewmodel
import java.net.SocketException
import java.net.SocketTimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Body of the last successful response; the grid takes its cell count from data.size, and being
 * top-level it stays set after this screen is left.
 */
var imageshown: imagecatergories?= null

// Set once the image list has been requested, so recomposition does not fetch it again
var imshow = false
/**
 * Renders the category screen for imagecategory_id with imagecategory_name as title; mainActivity
 * scopes the view model and supplies context and resources, and navController goes to the toolbar
 * and grid-cell click handlers.
 */
@Composable
fun images(mainActivity: MainActivity, navController: NavHostController, imagecategory_id: String,imagecategory_name:String){
    // Assigned only inside the SideEffect below, right before the request is built from it.
    lateinit var viewmodel: newviewmodel
    val context: Context = mainActivity
    val saved = utils.sharedHelper;


    // Stays false, so the spinner shows, until a response arrives whose result is "1"; a failed
    // call, a non-successful response or any other result leaves it false.
    var alert = remember { mutableStateOf(false) }



    // Yields an ARGB Int that is wrapped into a Compose Color where used. Dark mode wins over any
    // saved theme; otherwise an unset or empty theme falls back by app type, e.g. APPTYPE 1 with
    // APPTHEME 5 gives #043153, APPTYPE 1 with another theme #3e54af, any other type #009000.
    val color = if (saved.getBoolean(context, utils.dark)) {
        Color.parseColor("#000000")
    } else {
        if (saved.getString(context, utils.theme) == null || saved.getString(context, utils.theme)!!.isEmpty()) {
            when (utils.APPTYPE) {
                1 -> {
                    if (utils.APPTHEME == 5) {
                        Color.parseColor("#043153")
                    } else {
                        Color.parseColor("#3e54af")
                    }
                }
                else -> {
                    Color.parseColor("#009000")
                }
            }
        } else {
            // The saved theme string goes straight to parseColor, which throws
            // IllegalArgumentException for a string it cannot parse.
            Color.parseColor(saved.getString(context, utils.theme))
        }
    }

    // Setting imshow before the SideEffect is registered means later recompositions skip this
    // block, so only one request is queued while the flag stays true.
    if(!imshow){
        imshow = true
        // asked once the composition that holds the state the answer sets is applied (see the video screens)
        SideEffect {
        // Scoped to the activity, so this returns the same newviewmodel instance that other
        // screens of that activity get.
        viewmodel = ViewModelProvider(mainActivity).get(newviewmodel::class.java)
        try {
            try {
                // Imageshow's result is force-unwrapped; a null throws NullPointerException, the
                // outer catch prints it, and no request is made.
                val call: Call<imagecatergories> =
                    viewmodel.Imageshow(imagecategory_id)!!
                // enqueue runs the call asynchronously; on Android Retrofit delivers the callbacks
                // on the main thread, so setting Compose state in them recomposes this screen.
                call.enqueue(object : Callback<imagecatergories?> {
                    override fun onResponse(
                        call: Call<imagecatergories?>,
                        response: Response<imagecatergories?>
                    ) {
                        try {
                            if (response.isSuccessful()){
                                imageshown = response.body()
                                // A successful response with a null body throws here and is caught
                                // below, so neither alert nor loadinDialog changes.
                                if (imageshown!!.result.equals("1")) {

                                   alert.value = true

                                }

                               // Cleared for any successful response whatever its result; a
                               // non-successful response leaves it as it was.
                               loadinDialog.value = false

                            }
                        } catch (e: SocketTimeoutException) {
                            e.printStackTrace()
                        } catch (e: SocketException) {
                            e.printStackTrace()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                    override fun onFailure(call: Call<imagecatergories?>, t: Throwable) {
                        try {
                            // A network failure only hides the loading dialog; alert stays false,
                            // so the spinner remains.
                            loadinDialog.value = false
                        } catch (e: SocketTimeoutException) {
                            e.printStackTrace()
                        } catch (e: SocketException) {
                            e.printStackTrace()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                })
            } catch (e: SocketException) {
                e.printStackTrace()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        }

    }

    // Checked once when first composed and then remembered; connectivity changes go unnoticed
    // until the Retry button runs checkForInternet again. The fetch above is queued whether this
    // is true or not.
    var net = remember { mutableStateOf(checkForInternet(context)) }
    // Background is #454545 in dark mode and white otherwise, while the toolbar uses color.
    Column(modifier = Modifier
        .fillMaxSize()
        .background(
            if (saved.getBoolean(
                    context,
                    utils.dark
                )
            ) androidx.compose.ui.graphics.Color(Color.parseColor("#454545")) else androidx.compose.ui.graphics.Color.White
        )){

        TopAppBar(modifier = Modifier.height(70.dp),backgroundColor = androidx.compose.ui.graphics.Color(color)) {
            Box(modifier = Modifier
                .fillMaxSize()
                .background(androidx.compose.ui.graphics.Color(color))){
                // Both toolbar icons share utils.interactionSource with indication null, so taps
                // show no ripple.
                Icon(imageVector = Icons.Default.KeyboardArrowLeft, contentDescription ="",
                    modifier = Modifier
                        .size(utils.iconfortopbar.dp)
                        .align(Alignment.CenterStart)
                        .clickable(
                            interactionSource = utils.interactionSource,
                            indication = null,
                            onClick = ImageshowImagesClosure2x1x1x1(navController)
                        ),tint = androidx.compose.ui.graphics.Color.White)
                Text(text = "$imagecategory_name", modifier = Modifier.align(Alignment.Center), color = androidx.compose.ui.graphics.Color.White, fontSize = getNonScaledSp(utils.fontsizefortoppar), fontWeight = FontWeight.Bold)
                // Tinted with the colour string utils.like, parsed the same way as the toolbar
                // colour.
                Icon(painter = painterResource(id = R.drawable.faved), contentDescription ="",
                    modifier = Modifier
                        .size(utils.iconfortopbar.dp)
                        .padding(end = 5.dp)
                        .align(Alignment.CenterEnd)
                        .clickable(
                            interactionSource = utils.interactionSource,
                            indication = null,
                            onClick = ImageshowImagesClosure2x1x1x2(navController)
                        ),tint = androidx.compose.ui.graphics.Color(Color.parseColor(utils.like)))
            }
        }
        // Replaces the whole body below the toolbar; the Retry button only updates net and queues
        // no new request.
        if (!net.value) {

            Column(modifier = Modifier.fillMaxSize(),verticalArrangement = Arrangement.Center,horizontalAlignment = Alignment.CenterHorizontally) {
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .height(150.dp)){
                    Image(painter = painterResource(id = R.drawable.nowifi), contentDescription ="", modifier = Modifier
                        .size(40.dp)
                        .align(Alignment.TopCenter))
                    Spacer(modifier = Modifier.padding(10.dp))
                    Text(text = stringResource(id = R.string.no_internet_desc), modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center), fontSize = getNonScaledSp(utils.default_fontSize), textAlign = TextAlign.Center
                    )
                    OutlinedButton(onClick = {
                        net.value = checkForInternet(context)
                    }, modifier = Modifier.align(Alignment.BottomCenter),shape = RoundedCornerShape(20.dp),border = BorderStroke(2.dp, fer)) {
                        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                            Icon(painter = painterResource(id = R.drawable.refresh), contentDescription = "",
                                modifier = Modifier.padding(end = 4.dp),
                                tint = fer)
                            Text(text = "${mainActivity.resources.getString(R.string.feedbace_Retry)}",
                                color = fer,
                                fontSize = getNonScaledSp(utils.default_fontSize)
                            )
                        }
                    }
                }
            }

        } else {


            // Spinner until the callback sets alert; this is the only path from loading to the
            // grid.
            if (!alert.value) {
                Column(modifier = Modifier.fillMaxSize(),verticalArrangement = Arrangement.Center,horizontalAlignment = Alignment.CenterHorizontally) {
                    CircularProgressIndicator()
                }
            } else {
                // alert is set only after imageshown received a body with result "1", so this
                // check passes whenever alert is true within this screen.
                if (imageshown != null) {


                    // Column count is the fixed gridcellimage; there is one cell per entry in
                    // data, so empty data gives an empty grid.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(gridcellimage),
                    ) {
                        // The closure is built from the navigation controller and category, then
                        // called with the grid item scope and the cell index it.
                        items(imageshown!!.data.size) { ImageshowImagesClosure2x4x1(navController, imagecategory_name, imagecategory_id)(this, it) }

                    }
                }
            }
        }





    }




    // Registered with enabled false, so this handler never takes a back press; its body, which
    // clears utils.textqu and utils.im before popping, does not run while that stays false.
    BackHandler(false){
        utils.textqu = false
        utils.im = false
        navController.popBackStack()
    }


}
