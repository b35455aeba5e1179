/*
 * Provides Compose pieces for a themed pager screen. The first forwards lifecycle events of a
 * LifecycleOwner to a callback while it stays in composition. The second shows a popup whose
 * content slides in and out under a caller-held transition state. The third is a flow layout that
 * places children left to right and wraps to a new row when the next child would pass the maximum
 * width. The flow layout measures all children first, recording row breaks in shared locals, then
 * applies the same wrap rule again while placing them.
 */
package com.sky.gnbbible.view

import android.os.Build
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.sky.malayalambible.MainActivity
import com.sky.malayalambible.R
import kotlin.math.max

/**
 * The effect is keyed only on owner, so the observer keeps calling the onEvent lambda that was
 * passed when the effect last started, until the owner changes or the composable leaves
 * composition.
 */
@Composable
fun ComposableLifecycle(
    owner: LifecycleOwner = LocalLifecycleOwner.current,
    onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit
) {
    // If `owner` changes, dispose and reset the effect
    DisposableEffect(owner) {
        // Create an observer that forwards each lifecycle event to onEvent
        val observer = LifecycleEventObserver { source, event ->
            onEvent(source, event)
        }

        // Add the observer to the lifecycle
        owner.lifecycle.addObserver(observer)

        // When the effect leaves the Composition, remove the observer
        onDispose {
            owner.lifecycle.removeObserver(observer)
        }
    }
}

@Composable
fun popuperthemefive(
    count: MutableState<Int>,
    state: MutableTransitionState<Boolean>,
    fonterFamily: FontFamily,
    word: TextFieldValue,
    mainActivity: MainActivity,
){
    // The popup is anchored to the top-start corner of its parent.
    Popup(
        alignment = Alignment.TopStart,
    ) {
        // Visibility follows state: changing state.targetState runs a 1000 ms vertical slide, with
        // the start and end offsets coming from ThemeFivePagerPopuperthemefiveClosure1x1 and
        // ThemeFivePagerPopuperthemefiveClosure1x2.
        AnimatedVisibility(
            visibleState = state,
            enter = slideInVertically(tween(1000), ThemeFivePagerPopuperthemefiveClosure1x1),
            exit = slideOutVertically(tween(1000), ThemeFivePagerPopuperthemefiveClosure1x2),
            content = { ThemeFivePagerPopuperthemefiveClosure1x3(word, count, mainActivity, fonterFamily)(this) }
        )
    }
}

@Composable
fun FlowLayout(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    val measurePolicy = flowLayoutMeasurePolicy()

    Layout(
        modifier = modifier,
        content = content,
        measurePolicy = measurePolicy
    )
}

/**
 * Example with maxWidth 100 and children of width/height 60/20, 50/30 and 30/10. The first child
 * sits at (0,0). For the second, 60+50 is over 100, so it wraps to y=20 and goes to (0,20). The
 * third goes to (50,20), since 50+30 fits. The unfixed size is then 80 by 50.
 */
fun flowLayoutMeasurePolicy(): MeasurePolicy = MeasurePolicy { measurables, constraints ->
    var startX = 0
    var startY = 0
    var rowHeight = 0
    var width = 0
    var height = 0
    var maxWidth = constraints.maxWidth
    var maxHeight = constraints.maxHeight

    // Placeables are kept in child order so the placement pass can walk them again.
    val placeable = mutableListOf<Placeable>()

    // Function to break lines based on available width
    fun newLine() {
        startX = 0
        startY += rowHeight
        rowHeight = 0
    }

    measurables.forEach { measurable ->
        val childConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        var childWidth = maxWidth
        var childHeight = maxHeight
        // With an unbounded width, children are measured with a maximum width of 0, and no row
        // ever wraps.
        if (childWidth == Constraints.Infinity) {
            childWidth = 0
        }
        if (childHeight == Constraints.Infinity) {
            childHeight = Constraints.Infinity
        }
        measurable.measure(childConstraints.copy(maxWidth = childWidth, maxHeight = childHeight)).also {
            placeable += it
            // A child wraps only when it would cross maxWidth. A child wider than maxWidth still
            // gets its own row and overflows it.
            if (startX + it.width > maxWidth) {
                newLine()
            }
            rowHeight = max(rowHeight, it.height)
            startX += it.width
            // The width records the widest row seen so far, and it is used only when the
            // constraints do not fix the width.
            width = max(width, startX)
        }
    }

    val layoutWidth = if (constraints.hasFixedWidth) {
        constraints.maxWidth
    } else {
        width
    }

    val layoutHeight = if (constraints.hasFixedHeight) {
        constraints.maxHeight
    } else {
        startY + rowHeight
    }

    layout(layoutWidth, layoutHeight) {
        var currentX = 0
        var currentY = 0
        // The measurement pass left startY and rowHeight at the values for the last row. Resetting
        // them lets placement start from the top, and lets it run again correctly without
        // remeasuring.
        startY = 0
        rowHeight = 0

        placeable.forEach { placeable ->
            if (currentX + placeable.width > maxWidth) {
                newLine()
                currentX = 0
                currentY = startY
            }
            placeable.placeRelative(currentX, currentY)
            currentX += placeable.width
            rowHeight = max(rowHeight, placeable.height)
        }
    }
}
