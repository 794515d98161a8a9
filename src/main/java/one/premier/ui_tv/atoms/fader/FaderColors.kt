/*
 * Supplies fade brushes: a vertical gradient that takes one color from fully transparent to fully
 * opaque between 97 dp and 428 dp from the top, a horizontal one that is opaque at the left edge
 * and clears by 467 dp, and a poster brush taken straight from the theme. The two stop tables hold
 * the same alphas in mirrored order. Each gradient converts its dp bounds to pixels with the
 * current density at call time.
 */
package one.premier.ui_tv.atoms.fader

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import one.premier.ui_tv.theme.PremierTheme

@Immutable
object FaderColors {

    /**
     * Offsets are fractions of the span from verticalStartY to verticalEndY, so stop 0.48 at alpha
     * 0.1485 lands at 97 + 0.48 × 331, about 255.9 dp.
     */
    private val verticalColorStops: Array<Pair<Float, Color>> = arrayOf(
        0.000f to Color(0xFF0F0F10).copy(alpha = 0.0000f),
        0.150f to Color(0xFF0F0F10).copy(alpha = 0.0122f),
        0.280f to Color(0xFF0F0F10).copy(alpha = 0.0426f),
        0.380f to Color(0xFF0F0F10).copy(alpha = 0.0889f),
        0.480f to Color(0xFF0F0F10).copy(alpha = 0.1485f),
        0.550f to Color(0xFF0F0F10).copy(alpha = 0.2191f),
        0.620f to Color(0xFF0F0F10).copy(alpha = 0.2983f),
        0.670f to Color(0xFF0F0F10).copy(alpha = 0.3837f),
        0.720f to Color(0xFF0F0F10).copy(alpha = 0.4728f),
        0.760f to Color(0xFF0F0F10).copy(alpha = 0.5633f),
        0.800f to Color(0xFF0F0F10).copy(alpha = 0.6528f),
        0.830f to Color(0xFF0F0F10).copy(alpha = 0.7388f),
        0.870f to Color(0xFF0F0F10).copy(alpha = 0.8189f),
        0.910f to Color(0xFF0F0F10).copy(alpha = 0.8908f),
        0.950f to Color(0xFF0F0F10).copy(alpha = 0.9519f),
        1.000f to Color(0xFF0F0F10).copy(alpha = 1.0000f),
    )

    /**
     * Exact mirror of the vertical table: each offset here is 1 minus a vertical offset, read in
     * reverse, with the same alphas, so 0.05 pairs with 0.9519 just as 0.95 does above.
     */
    private val horizontalColorStops: Array<Pair<Float, Color>> = arrayOf(
        0.000f to Color(0xFF0F0F10).copy(alpha = 1.0000f),
        0.050f to Color(0xFF0F0F10).copy(alpha = 0.9519f),
        0.090f to Color(0xFF0F0F10).copy(alpha = 0.8908f),
        0.130f to Color(0xFF0F0F10).copy(alpha = 0.8189f),
        0.170f to Color(0xFF0F0F10).copy(alpha = 0.7388f),
        0.200f to Color(0xFF0F0F10).copy(alpha = 0.6528f),
        0.240f to Color(0xFF0F0F10).copy(alpha = 0.5633f),
        0.280f to Color(0xFF0F0F10).copy(alpha = 0.4728f),
        0.330f to Color(0xFF0F0F10).copy(alpha = 0.3837f),
        0.380f to Color(0xFF0F0F10).copy(alpha = 0.2983f),
        0.450f to Color(0xFF0F0F10).copy(alpha = 0.2191f),
        0.520f to Color(0xFF0F0F10).copy(alpha = 0.1485f),
        0.620f to Color(0xFF0F0F10).copy(alpha = 0.0889f),
        0.720f to Color(0xFF0F0F10).copy(alpha = 0.0426f),
        0.850f to Color(0xFF0F0F10).copy(alpha = 0.0122f),
        1.000f to Color(0xFF0F0F10).copy(alpha = 0.0000f),
    )

    /**
     * Outside these bounds the gradient's default clamp mode holds the end colors: transparent
     * above 97 dp, fully opaque below 428 dp.
     */
    private val verticalStartY = 97.dp
    private val verticalEndY = 428.dp

    private val horizontalStartX = 0.dp
    private val horizontalEndX = 467.dp

    @Composable
    @ReadOnlyComposable
    fun faderPosterBrush(): Brush {
        return PremierTheme.colorScheme.bgPosters
    }

    @Composable
    @ReadOnlyComposable
    fun horizontalBrush(): Brush {
        // toPx multiplies by this density, so at density 2.0 the 467 dp end becomes 934 px.
        val density = LocalDensity.current

        return Brush.horizontalGradient(
            colorStops = *horizontalColorStops,
            startX = with(density) { horizontalStartX.toPx() },
            endX = with(density) { horizontalEndX.toPx() }
        )
    }

    @Composable
    @ReadOnlyComposable
    fun verticalBrush(): Brush {
        val density = LocalDensity.current

        return Brush.verticalGradient(
            colorStops = *verticalColorStops,
            startY = with(density) { verticalStartY.toPx() },
            endY = with(density) { verticalEndY.toPx() }
        )
    }

}
