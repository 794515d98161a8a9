/*
 * Preview content that passes one shimmer instance, and therefore a single frame loop, to ten
 * ImagePlaceholder items in a padded LazyColumn with a background. Both the padding and the item
 * spacing use Padding.x8.
 */
package one.premier.ui_core.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import one.premier.ui_core.atoms.Padding

@Composable
internal fun ShimmerEffectPreview(
    background: Color,
    shimmerColor: Color,
) {
    val shimmerEffect = rememberShimmerEffect(color = shimmerColor)

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(background)
            .padding(Padding.x8),
        verticalArrangement = Arrangement.spacedBy(Padding.x8),
    ) {
        repeat(times = 10) {
            // Stable keys 0 to 9.
            item(key = it) {
                ImagePlaceholder(shimmerEffect = shimmerEffect)
            }
        }
    }
}
