/*
 * Stacks several shadows behind the content. For each RoundCornerShadow in list order it sets a
 * shadow layer on one shared transparent paint and draws a rounded rectangle the size of the
 * element. Because every rectangle is drawn on the same canvas, later shadows are painted over
 * earlier ones. An empty list draws nothing.
 */
package one.premier.ui_core.shadow

import android.annotation.SuppressLint
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.unit.Dp
import kotlinx.collections.immutable.ImmutableList

/**
 * [roundCornerShadow] вешает список из теней на composable.
 *
 * Чем позже тень в списке передана, тем выше она ляжет
 *
 * @param shadows      список [RoundCornerShadow] со значением радиуса тени и цвета
 * @param cornerRadius радиус округления
 */
@SuppressLint("UnnecessaryComposedModifier")
public fun Modifier.roundCornerShadow(
    shadows: ImmutableList<RoundCornerShadow>,
    cornerRadius: Dp
): Modifier =
    this.composed {
        this.drawBehind {
            drawIntoCanvas { canvas ->
                canvas.apply {
                    // One Paint serves every shadow. Each pass overwrites its shadow layer before
                    // drawing, so a shadow uses only its own settings.
                    val paint = Paint()
                    // The loop runs between save and restore, so the canvas state is returned to
                    // what it was once all shadows are drawn.
                    this.save()
                    shadows.forEach { shadow ->
                        with(paint.asFrameworkPaint()) {
                            this.color = android.graphics.Color.TRANSPARENT
                            // The horizontal offset is fixed at zero, and only dropY moves the
                            // shadow vertically. The color Int is used as a raw ARGB value, with
                            // its alpha kept.
                            setShadowLayer(
                                shadow.radius.toPx(),
                                0f,
                                shadow.dropY.toPx(),
                                shadow.color
                            )
                        }
                        // Every shadow uses the same corner radius, converted from dp to pixels on
                        // each draw.
                        canvas.drawRoundRect(
                            left = 0f,
                            top = 0f,
                            right = this@drawBehind.size.width,
                            bottom = this@drawBehind.size.height,
                            radiusX = cornerRadius.toPx(),
                            radiusY = cornerRadius.toPx(),
                            paint = paint
                        )
                    }
                    this.restore()
                }
            }
        }
    }
