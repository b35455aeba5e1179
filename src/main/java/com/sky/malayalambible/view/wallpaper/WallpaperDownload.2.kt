/*
 * Sets, saves and downloads wallpaper bitmaps. A bitmap from getBitmapFromURL can be applied to
 * the home and/or lock screen by onWallpaperChanged, or written as a JPEG by saveMediaToStorage1
 * to the path folderpath4 builds under the public Pictures folder. The UI is driven through
 * MutableState flags: the set path closes the dialog, the save path raises an alert, and
 * SimpleAlertDialog1 composes its dialog only while its flag is true. getBitmapFromURL does
 * blocking network I/O on the calling thread.
 */
package com.sky.malayalambible.view.wallpaper

import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.Entity.gentral_model.nativead_model
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.view.utils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

fun onWallpaperChanged(
    bitmap: Bitmap?,
    onHomeScreen: Boolean,
    onLockScreen: Boolean,
    mainActivity: MainActivity,
    openDialog: MutableState<Boolean>,
) {
    val wallpaperManager = WallpaperManager.getInstance(mainActivity)
    try {
        // When both flags are true the bitmap is applied twice, once per screen flag. When neither
        // is true nothing is set, but the toast still shows and the dialog still closes.
        if (onLockScreen && onHomeScreen) {
            wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
            wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
        } else if (onLockScreen) {
            wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
        } else if (onHomeScreen) {
            wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
        }
        // The toast is posted to the main looper, so it appears even when this function runs on a
        // background thread.
        Handler(Looper.getMainLooper()).post {
            val msg = mainActivity.resources.getString(R.string.wallpaper_set)
            utils.ToastMessage(mainActivity, msg)
        }
        openDialog.value = false
    } catch (e: IOException) {
        e.printStackTrace()
        val msg = mainActivity.resources.getString(R.string.error)
        utils.ToastMessage(mainActivity, msg)
    }
}

fun saveMediaToStorage1(
    bitmap: Bitmap, mainActivity: MainActivity, index: Int,
        setAlert: MutableState<Boolean>,
    wallpaperList: ArrayList<nativead_model>,
    viewToast: MutableState<Boolean>,
) {
    try {
        val file = folderpath4(mainActivity.resources.getString(R.string.img_)+wallpaperList[index].image_id,mainActivity)
        // An existing file makes the whole save a no-op with no alert, so saving the same image_id
        // twice writes only once.
        if (!file.exists()) {
            val filename: String

            filename= Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + mainActivity.resources.getString(R.string.app_name).replace(" ", "") + File.separator + mainActivity.resources.getString(R.string.wallpapers)
            val rootDirectory1 = File(filename)
            // FileOutputStream cannot create missing parent folders, so the app and wallpapers
            // folders are created first.
            if (!rootDirectory1.exists()) {
                rootDirectory1.mkdirs()
            }

            val file = folderpath4(mainActivity.resources.getString(R.string.img_)+wallpaperList[index].image_id,mainActivity)
            val out = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
            out.close()

            // Tell the media scanner about the new file so that it is
            // immediately available to the user.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                val contentUri = Uri.parse("file://$file")
                mediaScanIntent.data = contentUri
                mainActivity.sendBroadcast(mediaScanIntent)
            } else {
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://$file"))
                mainActivity.sendBroadcast(intent)
            }
            // The message is stored before the flags are raised, so the alert reads it when it
            // shows. It is read through utils.activity, not mainActivity.
            utils.ALERTCONTENT = utils.activity!!.resources.getString(R.string.label_saved_in_Gallery)
            viewToast.value = true
            setAlert.value = true
        }
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
}

/**
 * Builds the path but creates no folders. Spaces are stripped from the app name, so a name such as
 * "My App" gives the folder Pictures/MyApp/ followed by the wallpapers string. The image_ prefix
 * and ".jpg" are wrapped around wall_id.
 */
fun folderpath4( wall_id: String,mainActivity: MainActivity): File {
    val rootDirectory = File(Environment.getExternalStoragePublicDirectory( Environment.DIRECTORY_PICTURES).toString() + File.separator + mainActivity.resources.getString(R.string.app_name).replace(" ", "") + File.separator + mainActivity.resources.getString(R.string.wallpapers))
    return File(rootDirectory, mainActivity.resources.getString(R.string.img_)+wall_id+".jpg")
}


/**
 * Returns null on any IOException. It also returns null when BitmapFactory cannot decode the
 * response body.
 */
fun getBitmapFromURL(src: String?): Bitmap? {
    return try {
        val url = URL(src)
        val connection = url.openConnection() as HttpURLConnection
        connection.doInput = true
        connection.connect()
        val input: InputStream = connection.inputStream
        val myBitmap = BitmapFactory.decodeStream(input)

        myBitmap
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}

/**
 * The dialog exists only while openDialog is true. Dismissing clears the flag, which removes the
 * dialog on the next recomposition. Its content is a fixed 300×150 dp card that gets the same
 * state.
 */
@Composable
fun SimpleAlertDialog1(mainActivity: MainActivity,openDialog: MutableState<Boolean>) {
    if (openDialog.value) {
        AlertDialog(
            onDismissRequest = {
                openDialog.value = false
            },
            buttons = {
                Card(modifier = Modifier.width(300.dp).height(150.dp)) {
                    WallpaperDownloadSimpleAlertDialog1Closure2x1(mainActivity,openDialog)
                }
            }
        )
    }
}
