/*
 * Removes a read mark: it clears the adchanger flag, deletes the mark for the current booknum and
 * chapernum through deleter, then refreshes markbutton from finder.
 */
package com.sky.malayalambible.view

import androidx.compose.runtime.MutableState
import com.sky.malayalambible.viewModel.mark_viewModel
import java.util.concurrent.atomic.AtomicReference

internal class HomeLazyScrollViewClosure4x2x2x1x1x1x4(
    private val adchanger: AtomicReference<MutableState<Boolean>?>,
    private val marker: AtomicReference<mark_viewModel?>,
    private val booknum: MutableState<Int>,
    private val chapernum: MutableState<Int>,
    private val markbutton: AtomicReference<MutableState<Boolean>?>
) : Function0<Unit> {
    override fun invoke() {
        adchanger.get()!!.value = false
        marker.get()!!.deleter(booknum.value, chapernum.value)
        // finder is called after deleter with the same book and chapter, so markbutton is read for
        // the pair just cleared.
        markbutton.get()!!.value = marker.get()!!.finder(booknum.value, chapernum.value)
    }
}
