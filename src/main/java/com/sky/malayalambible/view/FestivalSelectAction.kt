/*
 * Shows a button that opens the detail screen for the selected festival. On click it reads the
 * festival at the current index and copies its title, image and description into the shared utils
 * fields. Then it closes the popup and sets the next-screen flag.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.sky.malayalambible.Entity.roomEntity.local_festival_srorage
import com.sky.malayalambible.R

import kotlin.jvm.internal.Ref

/**
 * festivalindexgetter must hold a valid index into allvaluegetter_festival. Otherwise get throws
 * IndexOutOfBoundsException. For example, with a list of 3 the index must be 0 to 2.
 */
@Composable
internal fun FestivalDetailsDialog(
    allvaluegetter_festival: Ref.ObjectRef<ArrayList<local_festival_srorage>>,
    festivalindexgetter: Ref.ObjectRef<MutableState<Int>>,
    popupfestival: Ref.ObjectRef<MutableState<Boolean>>,
    nextscreen: Ref.ObjectRef<MutableState<Boolean>>,

    ) {
    // The utils fields are set before nextscreen becomes true, so the next screen finds them
    // filled in.
    androidx.compose.material.OutlinedButton(
        modifier = Modifier.padding(10.dp), onClick = {
            println("Festival image onRead "+ allvaluegetter_festival.element.get(festivalindexgetter.element.value).festivel_image)
            utils.festivalname = allvaluegetter_festival.element.get(festivalindexgetter.element.value).festivel_title
            utils.festivalimage = allvaluegetter_festival.element.get(festivalindexgetter.element.value).festivel_image
            utils.festivalcontent  = allvaluegetter_festival.element.get(festivalindexgetter.element.value).festivel_description
            popupfestival.element.value = false
            nextscreen.element.value = true
        }) {
        // The button label comes from a string resource.
        Text(text = stringResource(id = R.string.label_show_details))
    }
}
