/*
 * Draws a single shadow behind the content on the native Android canvas. A rounded rectangle the
 * size of the element is painted with a transparent color and a shadow layer built from
 * ShadowLayer. Blur, offsets and corner radius go from dp to pixels with the current density.
 */
package one.premier.ui_core.shadow

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * [advancedShadow] позволяет задвать сложную настроечную имплементацию теней
 */
public fun Modifier.advancedShadow(shadowLayer: ShadowLayer, cornersRadius: Dp = 0.dp): Modifier =
    this.drawBehind {
        drawIntoCanvas { canvas ->
            with(canvas.nativeCanvas) {
                drawRoundRect(
                    0f,
                    0f,
                    this@drawBehind.size.width,
                    this@drawBehind.size.height,
                    cornersRadius.toPx(),
                    cornersRadius.toPx(),
                    android.graphics.Paint().apply {
                        // A transparent fill keeps the rectangle itself invisible, so only its
                        // shadow shows.
                        this.color = android.graphics.Color.TRANSPARENT
                        // The color's own alpha is replaced by shadowLayer.alpha. Black with alpha
                        // 0.3 becomes black at about 30% opacity.
                        this.setShadowLayer(
                            shadowLayer.blurRadius.toPx(),
                            shadowLayer.offsetX.toPx(),
                            shadowLayer.offsetY.toPx(),
                            shadowLayer.color
                                .copy(alpha = shadowLayer.alpha)
                                .toArgb()
                        )
                    }
                )
            }
        }
    }
