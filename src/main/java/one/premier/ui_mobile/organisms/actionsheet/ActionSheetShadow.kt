/*
 * Provides two shadow modifiers for action sheets. The context variant passes its layers and
 * corner radius straight to roundCornerShadow. The other draws a single shadow behind the content
 * by painting a transparent rounded rectangle with a framework shadow layer, taking its blur and
 * vertical offset from ActionSheetTokens.
 */
package one.premier.ui_mobile.organisms.actionsheet

import android.annotation.SuppressLint
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.unit.Dp
import kotlinx.collections.immutable.ImmutableList
import one.premier.ui_core.shadow.RoundCornerShadow
import one.premier.ui_core.shadow.roundCornerShadow

/**
 * === Тень контекстного action sheet ===
 * Рисует переданные слои тени со скруглёнными углами.
 *
 * @param shadows параметры shadow-эффекта
 * @param cornerRadius радиус скруглений внутренней области эффекта
 */
fun Modifier.actionSheetContextShadow(
    shadows: ImmutableList<RoundCornerShadow>,
    cornerRadius: Dp,
): Modifier = roundCornerShadow(
    shadows,
    cornerRadius,
)

/**
 * composed supplies the composition scope that remember needs, and the Paint is rebuilt only when
 * shadowColor changes.
 */
@SuppressLint("UnnecessaryComposedModifier")
fun Modifier.actionSheetShadow(cornersRadius: Dp, shadowColor: Int): Modifier =
    composed {
        // Прозрачная заливка: видна только тень, отбрасываемая скруглённым прямоугольником
        val paint = remember(shadowColor) {
            Paint().apply {
                asFrameworkPaint().apply {
                    isAntiAlias = true
                    color = android.graphics.Color.TRANSPARENT
                }
            }
        }
        drawBehind {
            val radius = cornersRadius.toPx()
            // The shadow layer is set again on each draw, so toPx uses the current density. With
            // SHADOW_OFFSET_Y at -16 dp, the shadow is shifted upward, above the sheet.
            paint.asFrameworkPaint().setShadowLayer(
                ActionSheetTokens.SHADOW_BLUR_RADIUS.toPx(),
                0f,
                ActionSheetTokens.SHADOW_OFFSET_Y.toPx(),
                shadowColor,
            )
            drawIntoCanvas { canvas ->
                canvas.drawRoundRect(0f, 0f, size.width, size.height, radius, radius, paint)
            }
        }
    }
