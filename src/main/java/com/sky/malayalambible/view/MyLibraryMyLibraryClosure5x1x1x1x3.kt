/*
 * Deletes the file at the path in filePaths, then rereads the directory filepath and publishes the
 * listing to fileSortedDescending and sample before setting filedelete to false.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState

import java.io.File
import java.util.concurrent.atomic.AtomicReference

internal class MyLibraryMyLibraryClosure5x1x1x1x3(
    private val filePaths: AtomicReference<MutableState<String>?>,
    private val fileSortedDescending: AtomicReference<List<File>?>,
    private val filepath: AtomicReference<File?>,
    private val sample: AtomicReference<MutableState<List<File>>?>,
    private val filedelete: AtomicReference<MutableState<Boolean>?>
) : Function0<Unit> {
    override fun invoke() {
        // Deleting first keeps the removed file out of the new listing; if delete fails, the file
        // stays listed.
        File(filePaths.get()!!.value).delete()
        fileSortedDescending.set(
            filepath.get()!!
                .listFiles()
                .toList()
        )
        sample.get()!!.value = fileSortedDescending.get()!!
        filedelete.get()!!.value = false
    }
}
