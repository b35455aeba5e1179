/*
 * Click handler that marks one file in the list for deletion. It writes the file's full path into
 * filepaths and then raises the filedelete flag, so code observing that flag can act on the path.
 */
package com.sky.malayalambible.view

import android.os.Environment
import androidx.compose.runtime.MutableState
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import java.io.File
import java.util.concurrent.atomic.AtomicReference

internal class MyLibraryMyLibraryClosure2x3x1x11x1x1x2x1x2(
    private val filepaths: AtomicReference<MutableState<String>?>,
    private val mainActivity: MainActivity,
    private val sample: AtomicReference<MutableState<List<File>>?>,
    private val index: Int,
    private val filedelete: AtomicReference<MutableState<Boolean>?>
) : Function0<Unit> {
    override fun invoke() {
        // Same path rule as the open handler: storage root / Downloads / app name without spaces /
        // sample[index] name.
        filepaths.get()!!.value = File(
            "${Environment.getExternalStorageDirectory().absolutePath}/${Environment.DIRECTORY_DOWNLOADS}/${
                mainActivity.resources.getString(
                    R.string.app_name
                ).replace(" ", "")
            }/${sample.get()!!.value[index].name}"
        ).toString()
        // The flag is set last, so the path is already current when observers react.
        filedelete.get()!!.value = true
    }
}
