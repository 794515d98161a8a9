/*
 * Builds a display state for every configured element in one pass, using the current device type
 * and orientation. It then hands the whole list to the store as a single UpdateBanners action.
 */
package one.premier.features.onboardings.impl.presentation.banner.mobile

import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigElement
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

internal class BuildBannersLambda(
    private val elements: ImmutableList<OnboardingConfigElement>,
    private val onUpdate: (BannerCommunicationPagerAction) -> Unit,
    private val configuration: DeviceScreenConfiguration,
) {
    suspend operator fun invoke() {
        // Each state's index equals its position in elements, so index 0 is the first configured
        // element.
        val result = elements.mapIndexed { index, element ->
            element.toBannerCommunicationState(
                bannerIndex = index,
                isTablet = configuration.isTablet,
                isLandscape = configuration.isLandscape
            )
        }.toImmutableList()

        // The list replaces the banners in one action, even when elements is empty.
        onUpdate(BannerCommunicationPagerAction.UpdateBanners(result))
    }
}
