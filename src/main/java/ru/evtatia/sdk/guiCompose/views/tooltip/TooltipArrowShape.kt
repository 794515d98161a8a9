/*
 * Builds the tooltip arrow's outline as a triangle that fills the given size, with its tip at
 * bottom centre for Top and at top centre for Bottom.
 */
package ru.evtatia.sdk.guiCompose.views.tooltip

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class TooltipArrowShape(private val direction: TooltipDirection) : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val myPath = Path()
        when(direction) {
            TooltipDirection.Top -> {
                // A new Path starts at (0,0), so no moveTo is needed; for a 12×6 size this traces
                // (0,0), (6,6), (12,0), back to (0,0).
                myPath.lineTo(size.width / 2f, size.height)
                myPath.lineTo(size.width, 0f)
                myPath.lineTo(0f, 0f)
            }
            TooltipDirection.Bottom -> {
                // For a 12×6 size this traces (0,6), (6,0), (12,6), (0,6).
                myPath.moveTo(0f, size.height)
                myPath.lineTo(size.width / 2f, 0f)
                myPath.lineTo(size.width, size.height)
                myPath.lineTo(0f, size.height)
            }
        }

        return Outline.Generic(myPath)
    }
}
