/*
 * Sends the pager an Init action with the banner index and the default minimum banner height,
 * rounded to whole pixels for the given density.
 */
package one.premier.features.onboardings.impl.presentation.banner.tv

import androidx.compose.ui.unit.Density

private suspend fun InitBannerPagerEffect(
    onAction: (BannerCommunicationPagerAction) -> Unit,
    index: Int,
    density: Density
) {
    val defaultBannerHeight = BANNER_DEFAULT_MIN_SIZE
    onAction(
        BannerCommunicationPagerAction.Init(
            index,
            with(density) { defaultBannerHeight.roundToPx() }
        )
    )
}
