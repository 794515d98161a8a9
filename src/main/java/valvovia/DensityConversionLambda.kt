/*
 * Turns a Density into a one-argument function whose work is picked by variant. Variant 0 strokes
 * a white rounded outline on a DrawScope. Variants 1 to 3 convert named constants to pixels.
 * Variant 4 formats a font variation setting as text. Any other variant returns 56dp in pixels.
 */
package valvovia

import androidx.compose.material.BottomSheetScaffoldKt
import androidx.compose.material.DrawerKt
import androidx.compose.material.ModalBottomSheetKt
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class DensityConversionLambda(
    @JvmField val density: Density,
    @JvmField val variant: Int
) : (Any?) -> Any? {
    public override fun invoke(p1: Any?): Any? {
        // The variant is fixed at construction, and p1 must match it; variant 4 with a non-Setting
        // argument throws ClassCastException. Example: the default case at density 2.5 returns
        // 140f.
        when (variant) {
            0 -> {
                val scope = p1 as DrawScope
                // The corner radius of 100f is in raw pixels, but the 1dp stroke width is scaled,
                // so at density 3 the stroke is 3px wide.
                scope.drawRoundRect(
                    color = Color.White,
                    cornerRadius = CornerRadius(100.0f, 100.0f),
                    style = Stroke(width = with(density) { Dp(1f).toPx() })
                )
                return Unit
            }
            // Variants 1 to 3 ignore p1.
            1 -> return with(density) { DrawerKt.b.toPx() }
            2 -> return with(density) { BottomSheetScaffoldKt.b.toPx() }
            3 -> return with(density) { ModalBottomSheetKt.a.toPx() }
            4 -> {
                val setting = p1 as FontVariation.Setting
                // Produces text such as 'wght' 700.0, with the value resolved against the held
                // density.
                return "'" + setting.axisName + "' " + setting.toVariationValue(density)
            }
            else -> return with(density) { Dp(56f).toPx() }
        }
    }
}
