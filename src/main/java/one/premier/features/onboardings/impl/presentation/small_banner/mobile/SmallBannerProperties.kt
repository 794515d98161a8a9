package one.premier.features.onboardings.impl.presentation.small_banner.mobile

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import kotlin.math.roundToInt

import one.premier.ui_mobile.tokens.resolution.Resolution

@Composable
fun calculateBannerHeight(
    resolution: Resolution,
    baseHeight: Dp
): Dp = (baseHeight.value * when (resolution) {
    Resolution.R_360 -> 0.4512195f
    Resolution.R_720 -> 0.15853658f
    Resolution.R_1024 -> 0.108333334f
}).roundToInt().dp

/**
 * States of the small communication banner: Skeleton draws the shimmering placeholder and takes no
 * clicks; Default draws the banner.
 */
object SmallBannerProperties {
    enum class State {
        Default,
        Skeleton,
    }
}
