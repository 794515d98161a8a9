/*
 * Draws one of several Compose shapes, or inserts a log row, chosen by an integer kind fixed at
 * construction. The secondary constructors set kind 4, 5 or 6, or take it from the caller, and
 * store two payloads and two Long values. invoke casts its argument and the payloads to the types
 * that kind expects and runs that branch. Kinds 0 and 2 to 5 draw into a DrawScope or
 * ContentDrawScope, kind 1 calls LogQueries.insertLog with a SqlPreparedStatement, and any other
 * kind reaches the mobile radio button drawing. A mismatch between kind and argument types fails
 * with ClassCastException.
 */
package valvovia

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.cash.sqldelight.db.SqlPreparedStatement

import com.misavel.prevention.LogQueries

import one.premier.ui_core.atoms.Rounding
import one.premier.ui_mobile.atoms.radiobutton.RadioButtonProperties
import one.premier.ui_mobile.molecules.progressbar.ProgressBarProperties
import one.premier.ui_mobile.molecules.progressbar.ProgressBarTokens
import one.premier.ui_mobile.molecules.progressindicator.ProgressIndicatorProperties
import one.premier.ui_mobile.molecules.progressindicator.ProgressIndicatorTokens
import one.premier.ui_mobile.molecules.progressindicator.drawProgressArc
import one.premier.ui_tv.atoms.radiobutton.RadioButtonTokens

/**
 * The meaning of the two Longs depends on kind: they are packed Color values for the drawing kinds
 * 2 and up, a packed Offset and Size for kind 0, and plain Long arguments to insertLog for kind 1.
 */
internal class ProgressAndRadioDrawer private constructor(
    private val kind: Int,
    private val firstColor: Long,
    private val secondColor: Long,
    private val first: Any?,
    private val second: Any?
) : Function1<Any?, Any?> {
    constructor(
        firstColor: Long,
        first: State<Dp>,
        second: RadioButtonProperties.State,
        secondColor: Long
    ) : this(6, firstColor, secondColor, first, second)

    constructor(
        firstColor: Long,
        first: RadioButtonTokens,
        secondColor: Long,
        second: Animatable<Dp, AnimationVector1D>
    ) : this(5, firstColor, secondColor, first, second)

    /**
     * Takes kind from the caller; here second is a State<Float>, which matches the cast in the
     * kind 3 branch.
     */
    constructor(
        first: Any?,
        second: State<Float>,
        firstColor: Long,
        secondColor: Long,
        kind: Int
    ) : this(kind, firstColor, secondColor, first, second)

    /**
     * The most general form: payload types are checked only when invoke casts them for the given
     * kind.
     */
    constructor(
        first: Any?,
        second: Any?,
        kind: Int,
        firstColor: Long,
        secondColor: Long
    ) : this(kind, firstColor, secondColor, first, second)

    constructor(
        first: ProgressIndicatorProperties.Type,
        firstColor: Long,
        second: Function0<Float>,
        secondColor: Long
    ) : this(4, firstColor, secondColor, first, second)

    /**
     * Each when block tests one kind and returns from it. A kind that none match reaches the final
     * radio button code, so kind 6 from the first constructor lands there.
     */
    override fun invoke(default: Any?): Any? {
        when (kind) {
            0 -> {
                val first = first as Brush
                val second = second as DrawStyle
                val default = default as ContentDrawScope

                // Content is drawn first so the rectangle sits on top of it. Offset(firstColor)
                // and Size(secondColor) reinterpret the two Longs as a packed position and size.
                default.drawContent()
                default.drawRect(brush = first, topLeft = Offset(firstColor), size = Size(secondColor), style = second)
                return Unit
            }
            else -> {}
        }
        when (kind) {
            1 -> {
                val first = first as String
                val packageName = second as String
                val logsQueries = default as SqlPreparedStatement

                // Here firstColor and secondColor are not colors. They go to insertLog as the two
                // Long arguments between the first string and packageName, and its result is
                // returned instead of Unit.
                return LogQueries.insertLog(first, firstColor, secondColor, packageName, logsQueries)
            }
            else -> {}
        }
        when (kind) {
            2 -> {
                val first = first as ProgressBarProperties.Type.Memory
                val second = second as MutableFloatState
                val default = default as DrawScope

                // Both bars share the height LINE_HEIGHT in pixels. Their widths are percentages
                // scaled by the float state; for example, 40 used percent times a scale of 2.5
                // gives a width of 100 px.
                val topOffset = with(default) { ProgressBarTokens.LINE_HEIGHT.toPx() }
                val memoryHeight = first.usedMemoryPercent().toFloat() * second.floatValue
                default.drawRect(
                    color = Color(firstColor.toULong()),
                    size = Size(memoryHeight, topOffset)
                )
                val applicationMemoryHeight = first.applicationMemoryPercent().toFloat() * second.floatValue
                // The application part is drawn over the right end of the used bar. With a used
                // width of 100 and an application width of 30, it starts at x = 70 and ends at
                // 100. A zero or negative width skips it.
                if (applicationMemoryHeight > 0.0f) {
                    val x = memoryHeight - applicationMemoryHeight

                    default.drawRect(
                        color = Color(secondColor.toULong()),
                        topLeft = Offset(x, 0.0f),
                        size = Size(applicationMemoryHeight, topOffset)
                    )
                }

                return Unit
            }
            else -> {}
        }
        when (kind) {
            3 -> {
                val first = first as one.premier.ui_tv.molecules.progressbar.ProgressBarTokens
                val second = second as State<Float>
                val default = default as DrawScope

                // The track spans the full width, and the fill spans the width times the progress
                // value; for example, 0.25 on a 400 px canvas fills 100 px. Both rectangles use
                // the same Rounding.XS2 corner value.
                val progressLineHeight = with(default) { first.PROGRESS_LINE_HEIGHT.toPx() }
                val size = default.size.width * second.value
                val radiusX = Rounding.XS2.value
                default.drawRoundRect(
                    color = Color(firstColor.toULong()),
                    size = Size(default.size.width, progressLineHeight),
                    cornerRadius = CornerRadius(radiusX)
                )
                default.drawRoundRect(
                    color = Color(secondColor.toULong()),
                    size = Size(size, progressLineHeight),
                    cornerRadius = CornerRadius(Rounding.XS2.value)
                )

                return Unit
            }
            else -> {}
        }
        when (kind) {
            4 -> {
                val first = first as ProgressIndicatorProperties.Type
                val second = second as Function0<Float>
                val default = default as DrawScope

                val strokeWidth = with(default) { ProgressIndicatorTokens.strokeWidth.toPx() }
                val backgroundArcColor = firstColor
                // InQueue draws eight short rounded dashes instead of a progress arc. Each slot is
                // 45 degrees, a dash covers 22.5, and the start is shifted back by 11.25. So the
                // first dash runs from 258.75 to 281.25, centred on 270 degrees.
                if (first == ProgressIndicatorProperties.Type.InQueue) {
                    val stroke = Stroke(cap = StrokeCap.Round, width = strokeWidth)
                    val angleStep = 360.0f / 8
                    val angleEffect = angleStep / 2
                    val spaceInDegrees = angleEffect / 2
                    val startOffset = 270.0f - spaceInDegrees
                    for (i in 0..7) {
                        drawProgressArc(
                            default,
                            startOffset + (i * angleStep),
                            angleEffect,
                            Color(backgroundArcColor.toULong()),
                            stroke
                        )
                    }
                } else {
                    // Otherwise a full 360-degree background ring is drawn, then the progress arc
                    // starting at 270 degrees. Its sweep is second() times 360; for example, 0.5
                    // gives 180 degrees, read fresh on each draw.
                    drawProgressArc(default, 270.0f, 360.0f, Color(backgroundArcColor.toULong()), Stroke(cap = StrokeCap.Butt, width = strokeWidth))
                    drawProgressArc(
                        default,
                        270.0f,
                        (second.invoke() * 360.0f),
                        Color(secondColor.toULong()),
                        Stroke(cap = StrokeCap.Round, width = strokeWidth)
                    )
                }

                return Unit
            }
            else -> {}
        }
        when (kind) {
            5 -> {
                val first = first as RadioButtonTokens
                val second = second as Animatable<Dp, *>
                val default = default as DrawScope

                // The outer ring is a stroked circle of RADIUS. The filled inner dot takes its
                // radius from the Animatable's current Dp value at draw time.
                val radius = with(default) { first.RADIUS.toPx() }
                val stroke = Stroke(width = with(default) { first.STROKE_WIDTH.toPx() })
                default.drawCircle(
                    radius = radius,
                    color = Color(firstColor.toULong()),
                    style = stroke
                )

                val r = with(default) { second.value.toPx() }
                default.drawCircle(
                    radius = r,
                    color = Color(secondColor.toULong()),
                    style = Fill
                )
                return Unit
            }
            else -> {}
        }
        val first = first as State<Dp>
        val second = second as RadioButtonProperties.State
        val default = default as DrawScope

        // This path uses the mobile radio button tokens rather than the TV ones used by kind 5,
        // and draws the outline ring before the inner dot.
        val tokens = one.premier.ui_mobile.atoms.radiobutton.RadioButtonTokens
        val radius = with(default) { tokens.STROKE_RADIUS.toPx() }
        val stroke = Stroke(width = with(default) { tokens.STROKE_WIDTH.toPx() })
        default.drawCircle(
            radius = radius,
            color = Color(firstColor.toULong()),
            style = stroke
        )
        // The inner dot is drawn only when the radius state is above zero, so 0.dp leaves just the
        // ring.
        if (first.value > 0.dp) {
            // A disabled radio button shows only the outline of its inner dot
            val style = if (second == RadioButtonProperties.State.Disabled) Stroke(width = with(default) { tokens.STROKE_WIDTH.toPx() }) as DrawStyle else Fill

            val r = with(default) { first.value.toPx() }
            default.drawCircle(
                radius = r,
                color = Color(secondColor.toULong()),
                style = style
            )
        }

        return Unit
    }
}
