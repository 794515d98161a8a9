package one.premier.ui_core.shimmer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/**
 * The shimmer effect shared by the placeholders below it, so their sweeps stay aligned; null
 * where none is provided.
 */
val LocalShimmer: ProvidableCompositionLocal<ShimmerEffect?> = staticCompositionLocalOf { null }

/**
 * Draws the provided [LocalShimmer] effect over this element, or an effect of its own when none
 * is provided.
 */
@Composable
fun Modifier.shimmer(): Modifier =
    shimmerEffect(LocalShimmer.current ?: rememberShimmerEffect(Color.Transparent))

/**
 * A placeholder of the given size and [shape] filled with the shimmer.
 */
@Composable
fun ShimmerBox(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
) {
    Spacer(modifier = modifier.clip(shape).shimmer())
}
