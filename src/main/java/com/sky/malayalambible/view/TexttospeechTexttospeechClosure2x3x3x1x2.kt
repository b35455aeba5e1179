/*
 * Closes the text-to-speech bottom sheet. It clears showOption at once, and 5 ms later it launches
 * the sheet's hide animation in the shared coroutine scope from the main looper.
 */
package com.sky.malayalambible.view

import android.os.Handler
import android.os.Looper
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TexttospeechTexttospeechClosure2x3x3x1x2(private val showOption: AtomicReference<MutableState<Boolean>?>, private val scope: AtomicReference<CoroutineScope?>, private val texttoSpeech: ModalBottomSheetState):Function0<Unit> {
    override fun invoke() {
        val handler = Handler(Looper.getMainLooper())
        // hide() is a suspend call, so it needs scope.launch. The Handler only delays when that
        // launch happens.
        handler.postDelayed({
            scope.get()!!.launch {
                texttoSpeech.hide()
            }
        },5)
        // This runs before the posted block, because postDelayed returns at once.
        showOption.get()!!.value = false

    }
}
