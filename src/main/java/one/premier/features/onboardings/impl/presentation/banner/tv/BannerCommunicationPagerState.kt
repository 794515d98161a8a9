/*
 * Holds the whole pager's state as one immutable value. The store starts from the default
 * instance, and the reducer copies it for each action.
 */
package one.premier.features.onboardings.impl.presentation.banner.tv

import androidx.compose.runtime.Stable
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigElement
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import one.premier.base.common.IState

/**
 * Sizes default to 0, so the first positive width or height update is always kept. Banners are
 * addressed by their position in the list.
 */
@Deprecated("Перейти на BannerBigState")
@Stable
data class BannerCommunicationPagerState(
    val elements: ImmutableList<OnboardingConfigElement> = persistentListOf(),
    val sidebarPadding: Int = 0,
    val width: Int = 0,
    val height: Int = 0,
    val currentPage: Int = 0,
    val isPagerFocused: Boolean = false,
    val banners: ImmutableList<BannerCommunicationState> = persistentListOf(),
) : IState
