/*
 * Applies one of the colour space's two stored transfer functions to a Number and clamps the value
 * between rgb.e and rgb.f.
 */
package valvovia

import androidx.compose.ui.graphics.colorspace.Rgb

/**
 * Rgb color space transfer function.
 */
class RgbTransferLambda(
    val rgb: Rgb,
    val mode: Int,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (mode) {
            // Mode 0 clamps the input before decoding, while every other mode encodes first and
            // then clamps the result.
            0 -> return rgb.eotfOrig.invoke(
                (o as Number).toDouble().coerceIn(rgb.e.toDouble(), rgb.f.toDouble())
            )
            else -> return rgb.oetfOrig.invoke((o as Number).toDouble())
                .coerceIn(rgb.e.toDouble(), rgb.f.toDouble())
        }
    }
}
