/*
 * Holds the pager's snapshot: the source config, its elements, and one display state per banner.
 * The store starts from the all-default instance, which has no config and empty lists.
 */
package one.premier.features.onboardings.impl.presentation.banner.mobile

import androidx.compose.runtime.Stable
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfig
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigElement
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import one.premier.base.common.IState

@Deprecated("Перейти на BannerBigState")
@Stable
data class BannerCommunicationPagerState(
    val onboardingConfig: OnboardingConfig? = null,
    val elements: ImmutableList<OnboardingConfigElement> = persistentListOf(),
    val banners: ImmutableList<BannerCommunicationState> = persistentListOf()
) : IState
