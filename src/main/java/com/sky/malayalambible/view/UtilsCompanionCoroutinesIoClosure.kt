/*
 * Adapts a no-argument suspend function into a suspend block that takes a CoroutineScope and
 * ignores it.
 */
package com.sky.malayalambible.view

import kotlinx.coroutines.CoroutineScope

internal class UtilsCompanionCoroutinesIoClosure(
    private val work: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        work()
    }
}
