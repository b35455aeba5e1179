/*
 * Brings Android lifecycle events into composition and shows a popup anchored at the top.
 * ComposableLifecycle ties observer registration to an effect keyed on the owner. The caller shows
 * and hides popuper's panel by changing the transition state it passes in.
 */
package com.sky.malayalambible.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.window.Popup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.sky.gnbbible.view.ThemeFivePagerPopuperthemefiveClosure1x1
import com.sky.gnbbible.view.ThemeFivePagerPopuperthemefiveClosure1x2
import com.sky.gnbbible.view.ThemeFivePagerPopuperthemefiveClosure1x3
import com.sky.malayalambible.MainActivity

// Pager composables: a lifecycle observer helper that forwards lifecycle events to a
// callback, and a popup that shows an animated word panel.
@Composable
fun ComposableLifecycle(owner:
                            LifecycleOwner = LocalLifecycleOwner.current, onEvent:
                            (LifecycleOwner, Lifecycle.Event) -> Unit)
{
    // Keyed on owner, so a new owner disposes the earlier effect and runs this block again.
    DisposableEffect(owner)
    {
        val observer = LifecycleEventObserver { source, event -> onEvent(source, event)
        }
        owner.lifecycle.addObserver(observer)
        // The block's last expression is the effect's dispose result, which Compose invokes when
        // owner changes or this leaves composition.
        PagerComposableLifecycleInvokeInlinedOnDisposeClosure1x1(owner, observer)
    }
}
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun popuper(resultCount:MutableState<Int>, topstate:MutableTransitionState<Boolean>, fonterFamily:
FontFamily, labelValue:TextFieldValue, context: MainActivity)
{

    // The popup draws in its own window at its parent's top start, overlaying the pager.
    Popup(alignment = Alignment.TopStart) {


        // Setting topstate's targetState to true slides the panel in and false slides it out, each
        // over 1000 ms.
        AnimatedVisibility(

            visibleState =topstate,
            enter = slideInVertically(tween(1000), ThemeFivePagerPopuperthemefiveClosure1x1),
            exit=slideOutVertically(tween(1000), ThemeFivePagerPopuperthemefiveClosure1x2),
            content = { ThemeFivePagerPopuperthemefiveClosure1x3(labelValue, resultCount, context, fonterFamily)(this) })
    }
}
