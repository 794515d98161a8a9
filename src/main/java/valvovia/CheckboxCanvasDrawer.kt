/*
 * Paints a checkbox each time it is called with a DrawScope: a rounded square box, then a
 * checkmark stroked along part of its length. Two State values are read on every call: one sets
 * how much of the checkmark is traced, the other moves the checkmark's corner points. The box is
 * either one filled square, when fill and stroke colors match, or an inset fill plus a centred
 * border stroke. The PathHolder passed as drawState carries the paths and PathMeasure, which are
 * reset and rebuilt on every draw, so one holder serves all frames of one drawer. Both variant
 * branches share the same geometry and differ only in the token set they read.
 */
package valvovia

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.util.lerp
import one.premier.ui_mobile.atoms.checkbox.CheckboxTokens
import kotlin.math.floor
import kotlin.math.max

/**
 * Draws a square box and a checkmark traced up to checkProgress; variant selects the token set.
 */
class CheckboxCanvasDrawer(
    private val fillColor: Color,
    private val strokeColor: Color,
    private val checkmarkColor: Color,
    private val checkProgressState: State<Number>,
    private val animationProgressState: State<Number>,
    private val drawState: Any,
    private val variant: Int, // 0 uses the atoms checkbox tokens, anything else the legacy widget tokens
) : (DrawScope) -> Unit {
    /**
     * Fixes variant to 1, so this path always uses the legacy widget tokens; State<Float> is
     * accepted for State<Number> because Compose's State is covariant in its type.
     */
    internal constructor(
        boxColor: Color,
        borderColor: Color,
        checkMarkColor: Color,
        drawCheck: State<Float>,
        drawCenter: State<Float>,
        pathHolder: PathHolder,
    ) : this(boxColor, borderColor, checkMarkColor, drawCheck, drawCenter, pathHolder, 1)

    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            if (variant == 0) {
                // drawState must be a PathHolder here, or the cast throws ClassCastException.
                val holder = drawState as PathHolder
                // Rounds the checkmark stroke width down to a whole pixel.
                val strokeWidth = floor(CheckboxTokens.STROKE_WIDTH.toPx())
                val cornerRadius = CheckboxTokens.BOX_RADIUS.toPx()
                val borderStrokeWidth = CheckboxTokens.BORDER_STROKE_WIDTH.toPx()
                // Only the width is read, so the box is drawn as a square even if the draw area is
                // taller or shorter.
                val boxSize = size.width

                // With equal colors a border would not show, so one full-size fill covers the
                // whole box.
                if (fillColor == strokeColor) {
                    drawRoundRect(
                        color = fillColor,
                        topLeft = Offset.Zero,
                        size = Size(boxSize, boxSize),
                        cornerRadius = CornerRadius(cornerRadius),
                        style = Fill
                    )
                } else {
                    // The fill sits inside the border. For a 48px box with a 2px border, the fill
                    // starts at (2,2) and is 44px wide, and its corner radius shrinks by 2px but
                    // never goes below 0.
                    val fillBoxTopLeft = Offset(borderStrokeWidth, borderStrokeWidth)
                    val fillBoxSize = boxSize - (2 * borderStrokeWidth)
                    val fillCornerRadius =
                        max(0f, cornerRadius - borderStrokeWidth)
                    drawRoundRect(
                        color = fillColor,
                        topLeft = fillBoxTopLeft,
                        size = Size(fillBoxSize, fillBoxSize),
                        cornerRadius = CornerRadius(fillCornerRadius),
                        style = Fill
                    )

                    val stroke = Stroke(width = borderStrokeWidth)
                    // A stroke is centred on its outline, so offsetting by half the width keeps
                    // the border inside the box. With the same numbers, the outline starts at
                    // (1,1) and is 46px wide, so the stroke covers 0 to 48px.
                    val strokeBoxTopLeft = Offset(borderStrokeWidth / 2, borderStrokeWidth / 2)
                    val strokeBoxSize = boxSize - borderStrokeWidth
                    val strokeCornerRadius = cornerRadius - (borderStrokeWidth / 2)
                    drawRoundRect(
                        color = strokeColor,
                        topLeft = strokeBoxTopLeft,
                        size = Size(strokeBoxSize, strokeBoxSize),
                        cornerRadius = CornerRadius(strokeCornerRadius),
                        style = stroke
                    )
                }

                // Both states are read at draw time, so each frame uses their current values.
                val checkProgress = checkProgressState.value.toFloat()
                val animProgress = animationProgressState.value.toFloat()
                val checkStroke = Stroke(width = strokeWidth, cap = StrokeCap.Round)

                val sizePx = size.width
                // Each min value applies at animation progress 0 and each max value at 1, as
                // fractions of the box width. At 0 the points are (0.281, 0.531), (0.416, 0.66)
                // and (0.72, 0.33), which form a check shape. At 1 every y is 0.5, so the three
                // points lie on one horizontal line.
                val minStartParam = 0.416f
                val maxStartParam = 0.5f
                val minEndParam = 0.66f
                val maxEndParam = 0.5f
                val minMidParam = 0.531f
                val maxMidParam = 0.5f
                val minCornerParam = 0.33f
                val maxCornerParam = 0.5f

                // Linear interpolation; for example, at animation progress 0.5, startParam is
                // 0.416 + 0.5 × (0.5 − 0.416) = 0.458.
                val startParam = lerp(minStartParam, maxStartParam, animProgress)
                val endParam = lerp(minEndParam, maxEndParam, animProgress)
                val midParam = lerp(minMidParam, maxMidParam, animProgress)
                val cornerParam = lerp(minCornerParam, maxCornerParam, animProgress)

                // The path is reused across frames, so it is cleared before the three points are
                // added again; otherwise old segments would pile up.
                holder.checkPath.reset()
                holder.checkPath.moveTo(0.281f * sizePx, midParam * sizePx)
                holder.checkPath.lineTo(startParam * sizePx, endParam * sizePx)
                holder.checkPath.lineTo(0.72f * sizePx, cornerParam * sizePx)

                // forceClosed is false, so the measured length covers only the two strokes of the
                // check and not a closing edge back to the start.
                holder.pathMeasure.setPath(holder.checkPath, false)
                // Cleared so the drawn path holds only this frame's segment.
                holder.pathToDraw.reset()
                // Takes the first checkProgress fraction of the length: 0 gives an empty path, 1
                // the whole check, 0.5 the first half measured along both strokes. true makes the
                // segment start with a moveTo.
                holder.pathMeasure.getSegment(
                    0f,
                    holder.pathMeasure.length * checkProgress,
                    holder.pathToDraw,
                    true
                )

                // Round caps give the checkmark rounded ends and joins where its segments end.
                drawPath(
                    path = holder.pathToDraw,
                    color = checkmarkColor,
                    style = checkStroke
                )
            } else {
                // This branch has the same geometry with the legacy tokens.
                val holder = drawState as PathHolder
                // Same pixel rounding as the other branch, applied to the legacy stroke width
                // token.
                val strokeWidth =
                    floor(one.premier.ui_mobile.legacy.widgets.checkbox.CheckboxTokens.strokeWidth.toPx())
                val cornerRadius =
                    one.premier.ui_mobile.legacy.widgets.checkbox.CheckboxTokens.radiusSize.toPx()
                val borderStrokeWidth =
                    one.premier.ui_mobile.legacy.widgets.checkbox.CheckboxTokens.borderStrokeWidth.toPx()
                val boxSize = size.width

                // The same single-fill or fill-plus-border choice as the other branch, using the
                // legacy radius and border width.
                if (fillColor == strokeColor) {
                    drawRoundRect(
                        color = fillColor,
                        topLeft = Offset.Zero,
                        size = Size(boxSize, boxSize),
                        cornerRadius = CornerRadius(cornerRadius),
                        style = Fill
                    )
                } else {
                    val fillBoxTopLeft = Offset(borderStrokeWidth, borderStrokeWidth)
                    val fillBoxSize = boxSize - (2 * borderStrokeWidth)
                    val fillCornerRadius =
                        max(0f, cornerRadius - borderStrokeWidth)
                    drawRoundRect(
                        color = fillColor,
                        topLeft = fillBoxTopLeft,
                        size = Size(fillBoxSize, fillBoxSize),
                        cornerRadius = CornerRadius(fillCornerRadius),
                        style = Fill
                    )

                    val stroke = Stroke(width = borderStrokeWidth)
                    val strokeBoxTopLeft = Offset(borderStrokeWidth / 2, borderStrokeWidth / 2)
                    val strokeBoxSize = boxSize - borderStrokeWidth
                    val strokeCornerRadius = cornerRadius - (borderStrokeWidth / 2)
                    drawRoundRect(
                        color = strokeColor,
                        topLeft = strokeBoxTopLeft,
                        size = Size(strokeBoxSize, strokeBoxSize),
                        cornerRadius = CornerRadius(strokeCornerRadius),
                        style = stroke
                    )
                }

                // From here on, the checkmark is built and trimmed exactly as in the first branch,
                // only at the legacy stroke width.
                val checkProgress = checkProgressState.value.toFloat()
                val animProgress = animationProgressState.value.toFloat()
                val checkStroke = Stroke(width = strokeWidth, cap = StrokeCap.Round)

                val sizePx = size.width
                val minStartParam = 0.416f
                val maxStartParam = 0.5f
                val minEndParam = 0.66f
                val maxEndParam = 0.5f
                val minMidParam = 0.531f
                val maxMidParam = 0.5f
                val minCornerParam = 0.33f
                val maxCornerParam = 0.5f

                val startParam = lerp(minStartParam, maxStartParam, animProgress)
                val endParam = lerp(minEndParam, maxEndParam, animProgress)
                val midParam = lerp(minMidParam, maxMidParam, animProgress)
                val cornerParam = lerp(minCornerParam, maxCornerParam, animProgress)

                // The holder's paths are shared with the other branch's logic, so the reset is
                // needed here as well.
                holder.checkPath.reset()
                holder.checkPath.moveTo(0.281f * sizePx, midParam * sizePx)
                holder.checkPath.lineTo(startParam * sizePx, endParam * sizePx)
                holder.checkPath.lineTo(0.72f * sizePx, cornerParam * sizePx)

                holder.pathMeasure.setPath(holder.checkPath, false)
                holder.pathToDraw.reset()
                holder.pathMeasure.getSegment(
                    0f,
                    holder.pathMeasure.length * checkProgress,
                    holder.pathToDraw,
                    true
                )

                // Draws only the trimmed segment, not the full checkPath.
                drawPath(
                    path = holder.pathToDraw,
                    color = checkmarkColor,
                    style = checkStroke
                )
            }
        }
    }
}
