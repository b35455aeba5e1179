/*
 * Fills a lazy list with festival cards, or with a single "no data" row when there are no
 * festivals. When festivalList holds entries, one FestivalCardItem is emitted per element.
 * Otherwise one NoDataItem is emitted. All the Ref holders are handed on unchanged, so each card
 * reads their current elements and writes back the popup, loader and index states that the caller
 * owns.
 */
package com.sky.malayalambible.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance

import com.sky.malayalambible.Entity.roomEntity.local_festival_srorage
import com.sky.malayalambible.MainActivity

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import kotlin.jvm.internal.Ref

internal class FestivalListContent(
    private val festivalList: Ref.ObjectRef<ArrayList<local_festival_srorage>>,
    private val formatter: SimpleDateFormat,
    private val mainActivity: MainActivity,
    private val currentDate: Ref.ObjectRef<Date>,
    private val cardColor: Ref.LongRef,
    private val monthList: Ref.ObjectRef<List<String>>,
    private val randomColor: Ref.ObjectRef<ArrayList<String>>,
    private val blackColor: Ref.LongRef,
    private val popupFestival: Ref.ObjectRef<MutableState<Boolean>>,
    private val bitmapLoader: Ref.ObjectRef<MutableState<Boolean>>,
    private val festivalIndex: Ref.ObjectRef<MutableState<Int>>
) : Function1<LazyListScope, Unit> {
    override fun invoke(LazyColumn: LazyListScope) {
        // The list's size is read when this builder runs, so the item count is fixed until the
        // builder runs again; isNullOrEmpty sends both a null and an empty list to the no-data
        // row. composableLambdaInstance wraps each row body under a fixed key with tracking on, so
        // the body can be recomposed in place.
        if (!festivalList.element.isNullOrEmpty()) LazyColumn.items(
            festivalList.element.size,
            itemContent = composableLambdaInstance(-915049399, true, FestivalCardItem(
                festivalList,
                formatter,
                mainActivity,
                currentDate,
                cardColor,
                monthList,
                randomColor,
                blackColor,
                popupFestival,
                bitmapLoader,
                festivalIndex
            ))
        )
        else LazyColumn.item(content = composableLambdaInstance(-966481911, true, NoDataItem(
            blackColor
        )))
    }
}
