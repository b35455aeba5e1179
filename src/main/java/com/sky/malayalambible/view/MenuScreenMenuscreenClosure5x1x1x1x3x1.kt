package com.sky.malayalambible.view

import com.sky.malayalambible.MainActivity

/**
 * The callback holds mainActivity for as long as the callback is kept.
 */
internal fun MenuScreenMenuscreenClosure5x1x1x1x3x1(mainActivity: MainActivity): () -> Unit = {
    // Finishes this activity together with the ones below it in the task.
    mainActivity.finishAffinity()
    mainActivity.finish()
}
