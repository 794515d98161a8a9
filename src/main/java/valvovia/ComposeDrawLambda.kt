/*
 * Compose drawing helpers for rounded shadows drawn through Android framework paints, a clipped
 * graphics layer, shrunken carousel keylines, a bottom indicator line and half-width reporters.
 * Most are factories that capture their arguments and return a lambda for a draw, layer or keyline
 * scope; the shadow and line helpers turn dp into pixels with the scope's density.
 */
package valvovia

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.carousel.Keyline
import androidx.compose.material3.carousel.KeylineList
import androidx.compose.material3.carousel.KeylineListScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.NativePaint
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Dp
import kotlinx.collections.immutable.ImmutableList
import one.premier.ui_core.shadow.RoundCornerShadow
import one.premier.ui_core.shadow.ShadowLayer
import kotlin.math.abs

/**
 * Fills the whole draw area with a transparent rounded rectangle, so the rectangle itself stays
 * invisible and only the shadow layer set on the framework paint shows.
 */
public inline fun DrawScope.drawShadow(
    roundCornerRadius: Dp,
    shadowLayer: ShadowLayer,
) {
    val paint = Paint()
    val frameworkPaint: NativePaint = paint.asFrameworkPaint()
    frameworkPaint.color = Color.Transparent.toArgb()
    frameworkPaint.setShadowLayer(
        shadowLayer.blurRadius.toPx(),
        shadowLayer.offsetX.toPx(),
        shadowLayer.offsetY.toPx(),
        shadowLayer.color.copy(alpha = shadowLayer.alpha).toArgb()
    )

    this.drawIntoCanvas { canvas ->
        canvas.drawRoundRect(
            left = 0f,
            top = 0f,
            right = this.size.width,
            bottom = this.size.height,
            radiusX = roundCornerRadius.toPx(),
            radiusY = roundCornerRadius.toPx(),
            paint = paint
        )
    }
}

/**
 * With clip set, content outside the shape is cut off, and the whole layer is drawn at the given
 * alpha.
 */
public fun clippedLayer(
    alpha: Float,
    shape: Shape,
): GraphicsLayerScope.() -> Unit = {
    this.alpha = alpha
    this.shape = shape
    clip = true
}

public fun roundCornerShadows(
    shadows: ImmutableList<RoundCornerShadow>,
    cornerRadius: Dp,
): CacheDrawScope.() -> DrawResult = {
    // Each shadow gets its own framework paint and a rounded path of the current size
    val shadowPaths = ArrayList<Pair<android.graphics.Paint, Path>>()
    for (i in 0 until shadows.size) {
        // Destructuring reads blurRadius, offsetY and color by position, so the order of
        // RoundCornerShadow's components matters; no horizontal offset is applied.
        val (blurRadius, offsetY, color) = shadows[i]
        val paint = android.graphics.Paint()
        paint.color = 0
        paint.setShadowLayer(blurRadius.toPx(), 0f, offsetY.toPx(), color)
        val outline = RoundedCornerShape(cornerRadius)
            .createOutline(size.copy(width = size.width, height = size.height), layoutDirection, this)
        val path = Path()
        path.addOutline(outline)
        shadowPaths.add(paint to path)
    }
    onDrawWithContent {
        // Shadows are painted before drawContent, so they sit beneath the content, and later
        // shadows in the list cover earlier ones.
        drawIntoCanvas { canvas ->
            for ((paint, path) in shadowPaths) {
                canvas.nativeCanvas.drawPath(path.asAndroidPath(), paint)
            }
        }
        drawContent()
    }
}

public fun shrinkKeylines(
    keylines: KeylineList,
    delta: Float,
): KeylineListScope.() -> Unit = {
    for (i in 0 until keylines.size) {
        val keyline: Keyline = keylines[i]
        // Subtracting abs(delta) shrinks every keyline by the same amount whatever the sign, e.g.
        // size 100 with delta 20 or -20 becomes 80; anchor flags are kept.
        add(keyline.size - abs(delta), keyline.isAnchor)
    }
}

public fun indicatorLine(
    border: BorderStroke,
    width: Dp,
): ContentDrawScope.() -> Unit = {
    drawContent()
    if (width != Dp.Hairline) {
        // Converts dp to pixels by hand, e.g. 2dp at density 3 gives 6px.
        val strokeWidth = density * width.value
        // Placing the stroke's center half its width above the bottom, here height minus 3px,
        // keeps the whole line inside the bounds.
        val y = size.height - strokeWidth / 2
        drawLine(border.brush, Offset(0f, y), Offset(size.width, y), strokeWidth)
    }
}

/**
 * Reports half the measured width in dp, e.g. 600px at density 2 gives 150.
 */
public fun halfWidthCallback(
    density: Float,
    onHalfWidth: (Float) -> Unit,
): (LayoutCoordinates) -> Unit = {
    onHalfWidth(it.size.width * 0.5f / density)
}

/**
 * Same value as halfWidthCallback, written into the state instead of passed to a callback.
 */
public fun halfWidthState(
    density: Float,
    state: MutableFloatState,
): (LayoutCoordinates) -> Unit = {
    state.floatValue = it.size.width * 0.5f / density
}
