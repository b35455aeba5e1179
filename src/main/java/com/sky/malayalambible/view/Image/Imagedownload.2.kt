package com.sky.malayalambible.view.image

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.compose.foundation.layout.height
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
import com.sky.malayalambible.view.simpleAlertDialogContent
import com.sky.malayalambible.view.utils
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.ArrayList

// Writes the bitmap as a JPEG into the app's Pictures folder, unless that image is already saved there.
private fun saveMediaToStorage1(
    bitmap: Bitmap,
    context: MainActivity,
    urlindex: Int,
    showdialod: MutableState<Boolean>,
    urlwithad: ArrayList<nativead_model>,
    alert: MutableState<Boolean>
) {
    try {

        if (!folderpath(urlwithad[urlindex].image_id.toString(),context).exists()){
            val imagesDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    .toString() + File.separator + context.resources.getString(R.string.app_name).replace(" ","") +File.separator+"Image"
            val file = File(imagesDir)
            if (!file.exists()) {
                file.mkdirs()
            }

            val path = folderpath(urlwithad[urlindex].image_id.toString(),context)
            val fos: OutputStream = FileOutputStream(path)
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
            utils.setALERTCONTENT(context.resources.getString(R.string.label_saved_in_Gallery))
            alert.value = true
            showdialod.value = true
        }

    } catch (e: Exception) {
        e.printStackTrace()
    }
}
fun folderpath(image_id: String,mainActivity: MainActivity): File {
    val imagesDir =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + mainActivity.resources.getString(
            R.string.app_name
        ).replace(" ", "")+File.separator+"Image"
    val file = File(imagesDir)
    val f = "IMG_${image_id}" + ".jpg"
    val path = File(file, f)
    return path
}
@Composable
fun SimpleAlertDialog(mainActivity: MainActivity,openDialog : MutableState<Boolean>){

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
                    simpleAlertDialogContent(openDialog,mainActivity)

                }
            }
        )
    }

}
@Composable
fun AlertDialog(mainActivity: MainActivity,openDialog : MutableState<Boolean>){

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

    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            BottomSheetimage(navController, sheetState,mainActivity)
        },
        sheetBackgroundColor = Color.Transparent
    ) {

    }
}
