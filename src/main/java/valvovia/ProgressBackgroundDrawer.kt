/*
 * Draws a rounded progress bar. A background rectangle fills the whole area; when showProgress is
 * set, a fill rectangle is drawn over it from the left edge, with its width scaled by the animated
 * progress value.
 */
package valvovia

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import one.premier.ui_core.atoms.Rounding

class ProgressBackgroundDrawer(
    val backgroundColor: Color,
    val showProgress: Boolean,
    val progressColor: Color,
    val progress: Animatable<Float, *>
) : (DrawScope) -> Unit {
    public override fun invoke(p1: DrawScope) {
        with(p1) {
            drawRoundRect(
                color = backgroundColor,
                size = Size(size.width, size.height),
                cornerRadius = CornerRadius(Rounding.XS2.toPx())
            )
            // The fill is drawn after the background, so it sits on top. Example: progress.value
            // 0.4 on a 200px-wide area gives an 80px fill. The value is not clamped to 0..1.
            if (showProgress) {
                drawRoundRect(
                    color = progressColor,
                    size = size.copy(width = size.width * progress.value),
                    cornerRadius = CornerRadius(Rounding.XS2.toPx())
                )
            }
        }
    }

}
