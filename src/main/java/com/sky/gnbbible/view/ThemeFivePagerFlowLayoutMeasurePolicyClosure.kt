/*
 * Lays out children left to right in rows, starting a new row when the next child would pass the
 * maximum width, and always reports the full incoming maximum width and height as its own size.
 */
package com.sky.gnbbible.view

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

internal object ThemeFivePagerFlowLayoutMeasurePolicyClosure : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        return layout(constraints.maxWidth,constraints.maxHeight){
            val modifiedMeasurableList = measurables.map{
                // Each child is measured with the parent's own constraints, so one child may be as
                // wide as the whole layout.
                val placeable = it.measure(constraints)
                placeable
            }

            var xPos = 0
            var yPos = 0
            var maxHeightInARow = 0

            for (placeable in modifiedMeasurableList){
                // wrap to the next row when the item no longer fits
                if (placeable.width + xPos > constraints.maxWidth){
                    xPos = 0
                    // The next row starts below the tallest child of the finished row; for
                    // example, heights 20 and 30 move yPos down by 30.
                    yPos += maxHeightInARow
                    maxHeightInARow = 0
                }
                placeable.placeRelative(xPos,yPos)
                xPos += placeable.width
                if(maxHeightInARow<placeable.height){
                    maxHeightInARow = placeable.height
                }
            }

        }
    }

}
