/*
 * Click handler for sharing the selected image. When checkForInternet passes and the image list is
 * non-empty, it resets utils.position, clears the hide and openDialog flags, raises the
 * circular-alert flag, and hands the image at index-1, the verse identifiers, the scope, the sheet
 * and the alert state to walldownbitmapshare1. Otherwise it shows the no-internet toast.
 */
package com.sky.malayalambible.view.verseeditor

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import com.sky.malayalambible.view.checkForInternet
import com.sky.malayalambible.view.utils
import com.sky.malayalambible.viewModel.Apiviewmodel_viewmodel.images_viewmodel

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

class VerseditorShareBottomSheetvClosure2x2(
    private val mainActivity: MainActivity,
    private val imageview: images_viewmodel,
    private val hide: MutableState<Boolean>,
    private val openDialog: MutableState<Boolean>,
    private val circlealert: AtomicReference<MutableState<Boolean>?>,
    private val index: MutableState<Int>,
    private val navController: NavHostController,
    private val indextext: String?,
    private val booknum: String?,
    private val chapternum: String?,
    private val BibleViewModels: String?,
    private val coroutineScope: CoroutineScope,
    private val ShareBottomSheet: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        // && short-circuits, so the list is not checked when offline; a null or empty list also
        // takes the toast branch.
        if (checkForInternet(mainActivity)&& !imageview.images.isNullOrEmpty()){
            utils.position = 0
            hide.value=false
            openDialog.value=false

            // get()!! throws on an empty reference; the same state object is passed on below.
            circlealert.get()!!.value=true

            // index.value must be at least 1 here, since it selects images[index.value-1].
            walldownbitmapshare1(mainActivity,
                imageview.images.get(index.value-1).image,
                navController,index,
                indextext,
                booknum,
                chapternum,
                BibleViewModels, coroutineScope, ShareBottomSheet, circlealert.get()!!)

        }
        else{
            utils.ToastMessage(mainActivity, mainActivity.resources.getString(R.string.no_internet_desc))
        }
    }
}
