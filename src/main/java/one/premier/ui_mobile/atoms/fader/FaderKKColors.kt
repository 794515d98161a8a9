/*
 * Builds the KK fader brushes from one dark base color: a vertical gradient from clear to opaque
 * and, only at R_1024 and R_720, a horizontal gradient from opaque to clear. Gradient bounds are
 * kept in dp and turned into pixels with the current LocalDensity, so every function here must run
 * during composition. FaderKK calls verticalBrush and horizontalBrush, and horizontalBrush gets
 * its x range from the two getters.
 */
package one.premier.ui_mobile.atoms.fader

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import one.premier.ui_mobile.tokens.resolution.Resolution

/**
 * Fader_KK — цвета градиентов для разрешений 1024/720/360.
 *
 *  Вертикальный переход: прозрачный → непрозрачный.
 *
 *  Горизонтальный переход — только 1024 и 720. На 360px не используется.
 */
object FaderKKColors {

    /** Базовый цвет #0F0F10. */
    private val faderColor = Color(0xFF0F0F10)

    /**
     * Alpha rises from 0 at the top to 1 at the bottom, slowly at first and steeply after about
     * 0.6.
     */
    private val verticalStops: List<Pair<Float, Color>> = listOf(
        0.00f to faderColor.copy(alpha = 0.00f),
        0.15f to faderColor.copy(alpha = 0.01f),
        0.28f to faderColor.copy(alpha = 0.04f),
        0.38f to faderColor.copy(alpha = 0.09f),
        0.48f to faderColor.copy(alpha = 0.15f),
        0.55f to faderColor.copy(alpha = 0.22f),
        0.62f to faderColor.copy(alpha = 0.30f),
        0.67f to faderColor.copy(alpha = 0.38f),
        0.72f to faderColor.copy(alpha = 0.47f),
        0.76f to faderColor.copy(alpha = 0.56f),
        0.80f to faderColor.copy(alpha = 0.65f),
        0.83f to faderColor.copy(alpha = 0.74f),
        0.87f to faderColor.copy(alpha = 0.82f),
        0.91f to faderColor.copy(alpha = 0.89f),
        0.95f to faderColor.copy(alpha = 0.95f),
        1.00f to faderColor.copy(alpha = 1.00f),
    )

    /**
     * Mirror of verticalStops: each position x here pairs with position 1 - x there at the same
     * alpha, for example 0.05 here and 0.95 there both at 0.95. The gradient runs from opaque at
     * the start edge to clear at the end.
     */
    private val horizontalStops: List<Pair<Float, Color>> = listOf(
        0.00f to faderColor.copy(alpha = 1.00f),
        0.05f to faderColor.copy(alpha = 0.95f),
        0.09f to faderColor.copy(alpha = 0.89f),
        0.13f to faderColor.copy(alpha = 0.82f),
        0.17f to faderColor.copy(alpha = 0.74f),
        0.20f to faderColor.copy(alpha = 0.65f),
        0.24f to faderColor.copy(alpha = 0.56f),
        0.28f to faderColor.copy(alpha = 0.47f),
        0.33f to faderColor.copy(alpha = 0.38f),
        0.38f to faderColor.copy(alpha = 0.30f),
        0.45f to faderColor.copy(alpha = 0.22f),
        0.52f to faderColor.copy(alpha = 0.15f),
        0.62f to faderColor.copy(alpha = 0.09f),
        0.72f to faderColor.copy(alpha = 0.04f),
        0.85f to faderColor.copy(alpha = 0.01f),
        1.00f to faderColor.copy(alpha = 0.00f),
    )

    /**
     * At R_1024 the vertical gradient starts 102dp above the box top and ends at 549dp, a span of
     * 651dp. With the default clamp, the last 123dp of the 672dp box stay fully opaque.
     */
    private val verticalBrushStartY1024 = (-102).dp
    private val verticalBrushStartY720 = 105.dp
    private val verticalBrushStartY360 = 118.dp
    private val verticalBrushEndY1024 = 549.dp
    private val horizontalBrushStartX1024 = 264.dp
    private val horizontalBrushEndX1024 = 1089.dp
    private val horizontalBrushEndX720 = 443.dp

    @Composable
    @ReadOnlyComposable
    fun verticalBrush(resolution: Resolution): Brush =
        with(LocalDensity.current) {
            val startY = when (resolution) {
                Resolution.R_1024 -> verticalBrushStartY1024.toPx()
                Resolution.R_720  -> verticalBrushStartY720.toPx()
                Resolution.R_360  -> verticalBrushStartY360.toPx()
            }
            // With Float.POSITIVE_INFINITY, Compose resolves the end to the bottom of the drawn
            // area. At R_720 the gradient therefore runs from 105dp to the 460dp box bottom.
            val endY = when (resolution) {
                Resolution.R_1024 -> verticalBrushEndY1024.toPx()
                else              -> Float.POSITIVE_INFINITY
            }
            Brush.verticalGradient(
                colorStops = verticalStops.toTypedArray(),
                startY = startY,
                endY = endY,
            )
        }

    @Composable
    @ReadOnlyComposable
    fun horizontalBrush(resolution: Resolution): Brush? = when (resolution) {
        // Start is 264dp at R_1024 and 0 at R_720, so at R_1024 the left 264dp are clamped fully
        // opaque.
        Resolution.R_1024,
        Resolution.R_720 -> Brush.horizontalGradient(
            colorStops = horizontalStops.toTypedArray(),
            startX = getHorizontalBrushStartX(resolution),
            endX = getHorizontalBrushEndX(resolution),
        )
        Resolution.R_360 -> null
    }

    @Composable
    @ReadOnlyComposable
    fun getHorizontalBrushEndX(resolution: Resolution): Float = with(
        LocalDensity.current
    ) {
        when (resolution) {
            Resolution.R_1024 -> horizontalBrushEndX1024.toPx()
            Resolution.R_720 -> horizontalBrushEndX720.toPx()
            else -> Float.POSITIVE_INFINITY
        }
    }

    @Composable
    @ReadOnlyComposable
    fun getHorizontalBrushStartX(resolution: Resolution): Float = with(
        LocalDensity.current
    ) {
        when (resolution) {
            Resolution.R_1024 -> horizontalBrushStartX1024.toPx()
            else -> 0f
        }
    }
}
