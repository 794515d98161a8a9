/*
 * Draws a rounded shimmer placeholder for either button orientation, sized from CellButtonTokens
 * and tinted by the skeleton color.
 */
package one.premier.ui_mobile.molecules.cellbutton

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import one.premier.composeatomic.modifiers.conditional
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect

/**
 * Takes no modifier, so its size and shape come only from the tokens.
 */
@Composable
fun CellButtonSkeleton(isHorizontal: Boolean) {
    val skeletonSize = CellButtonTokens.skeletonSize(isHorizontal)
    // For horizontal, the token width is Dp.Unspecified, so size fixes only the 40 dp height and
    // fillMaxWidth then stretches the box across the parent; vertical stays 116 by 72 dp.
    Box(
        modifier = Modifier
            .size(skeletonSize)
            .conditional(
                condition = isHorizontal,
                modifier = {
                    this.fillMaxWidth()
                },
            )
            .clip(RoundedCornerShape(Rounding.XS3))
            .shimmerEffect(rememberShimmerEffect(CellButtonColors.skeleton())),
    )
}
