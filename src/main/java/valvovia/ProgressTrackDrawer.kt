/*
 * Draws a horizontal progress bar as a draw callback. It paints a full-width track and, over it, a
 * fill whose width is the progress fraction times the available width, both with the same corner
 * radius. type selects the bar height: 0 uses ProgressBarTokens, and any other value uses
 * ProgressIndicatorTokens. progress.value is read inside invoke, so the current value is taken
 * each time the bar is drawn.
 */
package valvovia

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

import one.premier.features.onboardings.impl.presentation.molecules.progress.ProgressIndicatorTokens
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_mobile.molecules.progressbar.ProgressBarTokens

class ProgressTrackDrawer(
    val progress: State<Float>,
    val trackColor: Color,
    val progressColor: Color,
    val type: Int
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        when (type) {
            0 -> {
                val barHeight = with(scope) { ProgressBarTokens.LINE_HEIGHT.toPx() }
                // For example, progress 0.25 on a 400 px wide scope gives a 100 px fill starting
                // at the left edge.
                val progressWidth = progress.value * scope.size.width

                // The track is drawn first so the fill paints over it. Both rectangles start at
                // the top-left corner of the scope.
                scope.drawRoundRect(
                    color = trackColor,
                    size = Size(scope.size.width, barHeight),
                    cornerRadius = CornerRadius(Rounding.XS2.value, Rounding.XS2.value)
                )

                scope.drawRoundRect(
                    color = progressColor,
                    size = Size(progressWidth, barHeight),
                    cornerRadius = CornerRadius(Rounding.XS2.value, Rounding.XS2.value)
                )
            }
            else -> {
                // Only the height token differs from the type 0 branch; widths, colours and corner
                // radius are computed the same way.
                val barHeight = with(scope) { ProgressIndicatorTokens.LINE_HEIGHT.toPx() }
                val progressWidth = progress.value * scope.size.width

                scope.drawRoundRect(
                    color = trackColor,
                    size = Size(scope.size.width, barHeight),
                    cornerRadius = CornerRadius(Rounding.XS2.value, Rounding.XS2.value)
                )

                scope.drawRoundRect(
                    color = progressColor,
                    size = Size(progressWidth, barHeight),
                    cornerRadius = CornerRadius(Rounding.XS2.value, Rounding.XS2.value)
                )
            }
        }
    }
}
