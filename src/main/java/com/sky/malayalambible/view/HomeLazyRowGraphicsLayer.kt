/*
 * Tilts content around its vertical axis in step with the horizontal scroll of the list held in
 * themefiveLazyRowstate, for use as a graphicsLayer block.
 */
package com.sky.malayalambible.view

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.jvm.internal.Ref

@OptIn(
    ExperimentalMaterialApi::class, ExperimentalAnimationApi::class,
    ExperimentalAnimationApi::class, ExperimentalFoundationApi::class
)
class HomeLazyRowGraphicsLayer(
    private val themefiveLazyRowstate: Ref.ObjectRef<LazyListState>
): Function1<GraphicsLayerScope, Unit> {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // rotationY is in degrees and the scroll offset is in pixels. When the first visible index
        // is not 1 and the offset is at most 143, the angle is offset/15 − 10: an offset of 0
        // gives −10, 75 gives −5 and 143 gives about −0.47. Every other case gives 0.
        graphicsLayer.rotationY =
            if (themefiveLazyRowstate.element.firstVisibleItemIndex != 1 && themefiveLazyRowstate.element.firstVisibleItemScrollOffset <=143){
                themefiveLazyRowstate.element.firstVisibleItemScrollOffset.toFloat()/15-10
            }else{
                0f
            }


    }
}
