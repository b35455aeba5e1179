/*
 * Wraps an AsyncTaskCoroutine as a suspend block that passes its stored result, cast unchecked to
 * O, to onPostExecute.
 */
package com.sky.malayalambible.view

import kotlinx.coroutines.CoroutineScope

internal class UtilsCompanionAsyncTaskCoroutineCallAsyncClosure3<I, O>(
    private val coroutine: utils.Companion.AsyncTaskCoroutine<I, O>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        coroutine.onPostExecute(coroutine.result as O)
    }
}
