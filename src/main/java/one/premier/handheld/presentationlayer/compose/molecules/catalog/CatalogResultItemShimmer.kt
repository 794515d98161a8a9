package one.premier.handheld.presentationlayer.compose.molecules.catalog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import one.premier.ui.core.widgets.shimmerEffect

/**
 * The placeholder of a catalog result card while it loads: a shimmering poster of [ratio]
 * (width to height).
 */
@Composable
internal fun Shimmer(
    modifier: Modifier,
    ratio: Float,
) {
    Box(modifier = modifier.aspectRatio(ratio).clipRoundedCorners(12.dp).shimmerEffect())
}

/**
 * Clips the content to rounded corners of [radius].
 */
internal fun Modifier.clipRoundedCorners(radius: Dp): Modifier = clip(RoundedCornerShape(radius))
