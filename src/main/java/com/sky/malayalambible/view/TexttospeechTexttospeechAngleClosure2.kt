/*
 * A Float callback that ignores its argument and does nothing.
 */
package com.sky.malayalambible.view

object TexttospeechTexttospeechAngleClosure2 : (Float) -> Unit {
    override fun invoke(p1: Float) {

    }

}
