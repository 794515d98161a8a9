/*
 * Adapts the shared BannerSmallPager to mobile screens by choosing the page spacing and side
 * padding from the theme's resolution. Everything else is passed through unchanged.
 */
package one.premier.features.onboardings.impl.presentation.small_banner.mobile

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import one.premier.features.onboardings.api.presentation.banner.BannerSmallState
import one.premier.features.onboardings.impl.presentation.small_banner.BannerSmallPager
import one.premier.ui_mobile.theme.PremierTheme
import one.premier.ui_mobile.tokens.resolution.Resolution

@Composable
internal fun BannerSmallPagerMobile(
    state: BannerSmallState,
    modifier: Modifier = Modifier,
    pageContent: @Composable PagerScope.(page: Int) -> Unit,
    onPageSelected: (page: Int) -> Unit,
    onScroll: (scroll: Boolean) -> Unit,
) {
    val resolution = PremierTheme.resolution
    // Both values shrink on R_360: pages sit 12dp apart with 16dp side padding there, against 16dp
    // and 32dp on R_720 and R_1024.
    val horizontalSpacing = when (resolution) {
        Resolution.R_1024,
        Resolution.R_720,
        -> 16.dp
        Resolution.R_360 -> 12.dp
    }
    val contentPadding = when (resolution) {
        Resolution.R_1024,
        Resolution.R_720,
        -> PaddingValues(horizontal = 32.dp)
        Resolution.R_360 -> PaddingValues(horizontal = 16.dp)
    }

    // State, page content and callbacks go straight through. Only padding and spacing are decided
    // here, so page selection and scroll reporting are left to BannerSmallPager.
    BannerSmallPager(
        state = state,
        modifier = modifier,
        pageContent = pageContent,
        pageContentPadding = contentPadding,
        pageSpacing = horizontalSpacing,
        onScroll = onScroll,
        onPageSelected = onPageSelected,
    )
}
