/*
 * Corner radius sizes in Dp, from 0.dp up to 40.dp, plus an unbounded full value and a ready-made
 * badge Shape built from XS4.
 */
package one.premier.ui_core.atoms

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Rounding {
    val XS5: Dp = 0.dp
    val XS4: Dp = 4.dp
    val XS3: Dp = 8.dp
    val XS2: Dp = 12.dp
    val XS: Dp = 16.dp
    val s: Dp = 20.dp
    val m: Dp = 24.dp
    val l: Dp = 32.dp
    val XL: Dp = 40.dp
    /**
     * Int.MAX_VALUE becomes a radius larger than any component, so corners built from it round as
     * far as the shape allows.
     */
    val full: Dp = Int.MAX_VALUE.dp

    /**
     * A badge's corners: XS4, as the mobile badge rounds them.
     */
    val Badge: Shape = RoundedCornerShape(XS4)
}
