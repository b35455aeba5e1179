/*
 * A Function0<Unit> whose invoke does nothing, usable wherever a callback is required.
 */
package com.sky.malayalambible.view

internal object HomeNoOpAction : Function0<Unit> {
    override fun invoke() {}
}
