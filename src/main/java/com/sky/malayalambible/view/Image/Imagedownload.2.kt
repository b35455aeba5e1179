/*
 * Saves a downloaded image as a JPEG under the public Pictures directory and provides the dialogs,
 * the bottom sheet and the loading spinner used around that download. folderpath builds the target
 * path, and saveMediaToStorage1 uses it both to skip images already on disk and as the write
 * target. After writing, saveMediaToStorage1 sets the shared utils.ALERTCONTENT message and sets
 * the caller's MutableState flags to true, which drive the dialog composables. Each dialog shows
 * only while its openDialog flag is true and clears that flag when dismissed.
 */
package com.sky.malayalambible.view.image

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.width
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.sky.malayalambible.Entity.gentral_model.nativead_model
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.view.DefaultAlertDialodContent
import com.sky.malayalambible.view.utils
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.ArrayList

// Writes the bitmap as a JPEG into the app's Pictures folder, unless that image is already saved there.
fun saveMediaToStorage1(
    bitmap: Bitmap,
    context: MainActivity,
    urlindex: Int,
    showdialod: MutableState<Boolean>,
    urlwithad: ArrayList<nativead_model>,
    alert: MutableState<Boolean>
) {
    try {

        // The existence check is keyed only on image_id, so a second save of the same image does
        // nothing and raises no alert.
        if (!folderpath(urlwithad[urlindex].image_id.toString(),context).exists()){
            // This is the same folder that folderpath builds, created here so the FileOutputStream
            // below has a parent directory.
            val imagesDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    .toString() + File.separator + context.resources.getString(R.string.app_name).replace(" ","") +File.separator+"Image"
            val file = File(imagesDir)
            if (!file.exists()) {
                // If the directories cannot be made, opening the stream below throws, and the
                // catch only prints the trace, so no dialog is shown.
                file.mkdirs()
            }

            val path = folderpath(urlwithad[urlindex].image_id.toString(),context)
            val fos: OutputStream = FileOutputStream(path)
            // Quality 100 is the highest JPEG setting, and the result is JPEG whatever the
            // bitmap's source format was.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                val intent =  Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.parse("file://" + path));
                context.sendBroadcast( intent );
           }else{
               context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)))
           }
            // The message is set before the flags so that the dialog shown by those flags reads
            // the saved-in-gallery text.
            utils.ALERTCONTENT = context.resources.getString(R.string.label_saved_in_Gallery)
            alert.value = true
            showdialod.value = true
        }

    } catch (e: Exception) {
        // Any failure, including an out-of-range urlindex, is swallowed here and leaves both flags
        // unchanged.
        e.printStackTrace()
    }
}
/**
 * The path is Pictures/<app name without spaces>/Image/IMG_<id>.jpg; for example, an app name "My
 * App" and id 42 give Pictures/MyApp/Image/IMG_42.jpg.
 */
fun folderpath(image_id: String,mainActivity: MainActivity): File {
    val imagesDir =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + mainActivity.resources.getString(
            R.string.app_name
        ).replace(" ", "")+File.separator+"Image"
    val file = File(imagesDir)
    return File(file, "IMG_${image_id}.jpg")
}
@Composable
fun SimpleAlertDialog(mainActivity: MainActivity,openDialog : MutableState<Boolean>){

    // The dialog is composed only while the flag is true, so setting it false in onDismissRequest
    // removes it on the next recomposition.
    if (openDialog.value){

        AlertDialog(
            onDismissRequest = {
                // Dismiss the dialog when the user clicks outside the dialog or on the back
                // button.
                openDialog.value = false
            },
            buttons = {
                Card(modifier = Modifier
                    .width(300.dp)
                    .height(150.dp)){
                    // The returned object is invoked at once to emit the card's content, and it
                    // receives the same openDialog state so it can close the dialog.
                    ImagedownloadSimpleAlertDialogClosure2x1(openDialog, mainActivity)()

                }
            }
        )
    }

}
@Composable
fun AlertDialog(mainActivity: MainActivity,openDialog : MutableState<Boolean>){

    // This call resolves to the Material AlertDialog because its named arguments match that
    // overload, not this function's own parameters.
    if (openDialog.value){
        AlertDialog(
            onDismissRequest = {
                // Dismiss the dialog when the user clicks outside the dialog or on the back
                // button.
                openDialog.value = false
            },
            buttons = {
                DefaultAlertDialodContent()
            }
        )
    }

}
@Composable
fun MainScreenimage(
    sheetState: ModalBottomSheetState,
    navController: NavController,
    mainActivity: MainActivity
) {

    // The layout's main content is empty, so only the sheet is drawn, and its visibility is
    // controlled by sheetState.
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            BottomSheetimage(navController, sheetState,mainActivity)
        },
        sheetBackgroundColor = Color.Transparent
    ) {

    }
}

// The image's info sheet: terms, privacy policy, report the image for copyright, and cancel.
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheetimage(navController: NavController, sheetState: ModalBottomSheetState, mainActivity: MainActivity) {
    // This scope is tied to the composition and is handed to the report and cancel handlers
    // together with sheetState.
    val coroutineScope = rememberCoroutineScope()
    Column(Modifier.fillMaxWidth().padding(10.dp)) {
        Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(10.dp)) {
            Column {
                // Each pair links a string resource to its click handler, and the list order sets
                // the row order in the card.
                for ((label, action) in listOf(
                    R.string.Terms to ImagedownloadBottomSheetimageClosure1x1x1x1(navController),
                    R.string.label_privacy_policy to ImagedownloadBottomSheetimageClosure1x1x1x2(navController),
                    R.string.label_report to ImagedownloadBottomSheetimageClosure1x1x1x3(mainActivity, coroutineScope, sheetState)
                )) {
                    // Because clickable comes before padding, the tap area includes the 15.dp
                    // padding around the text.
                    Text(stringResource(label), Modifier.fillMaxWidth().clickable(onClick = action).padding(15.dp), textAlign = TextAlign.Center)
                }
            }
        }
        Spacer(Modifier.padding(5.dp))
        // Cancel sits in its own card, and the whole card is the tap target.
        Card(Modifier.fillMaxWidth().clickable(onClick = ImagedownloadBottomSheetimageClosure1x2x1(coroutineScope, sheetState)), shape = RoundedCornerShape(10.dp)) {
            Text(stringResource(R.string.label_cancel), Modifier.padding(15.dp), textAlign = TextAlign.Center)
        }
    }
}

// Stands in the pager while an image loads.
@Composable
fun LoadingItem() {
    // fillMaxSize lets the spinner centre itself in whatever space the parent gives this item.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
