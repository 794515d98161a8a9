/*
 * Draws the small onboarding banner from a BannerSectionState, choosing what to show by the
 * section's items state. On Success it shows a pager once a small-banner state exists, with one
 * BannerCommunicationSmall per page and all click, page and scroll callbacks passed straight
 * through. On Pending it requests a load and shows a skeleton. Any other state draws nothing.
 */
package one.premier.feature.showcases.ui.mobile.rows.banner

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success

import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.composeatomic.modifiers.conditional
import one.premier.features.onboardings.impl.presentation.small_banner.mobile.BannerCommunicationSmall
import one.premier.features.onboardings.impl.presentation.small_banner.mobile.BannerSmallPagerMobile
import one.premier.features.onboardings.impl.presentation.small_banner.mobile.SmallBannerProperties
import one.premier.features.showcases.core.presentationlayer.sections.banner.BannerSectionState

@Composable
internal fun ShowcaseBannerSmallBlock(
    sectionState: BannerSectionState,
    isVisible: Boolean,
    height: Dp,
    loadSection: () -> Unit,
    onActionClick: (Int) -> Unit,
    onCloseClick: () -> Unit,
    onLinkClick: (String) -> Unit,
    onPageSelected: (Int) -> Unit,
    onScroll: (attached: Boolean) -> Unit,
) {
    // Reading the value here subscribes this block to changes, so it recomposes when the section
    // moves between states.
    val state = sectionState.sectionItemsState.value
    when (state) {
        is Success<*> -> {
            // Without a small-banner state nothing is drawn, even though the items have loaded.
            val smallBannerState = sectionState.smallBannerState.value ?: return
            val density = LocalDensity.current
            BannerSmallPagerMobile(
                state = smallBannerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .conditional(
                        condition = isVisible,
                        modifier = {
                            offset {
                                // The lambda offset is resolved at placement and moves the pager
                                // down by height in pixels only when isVisible is true. For
                                // example, 16.dp at density 2 gives 32 px.
                                IntOffset(x = 0, y = with(density) { height.roundToPx() })
                            }
                        }
                    ),
                pageContent = { page ->
                    BannerCommunicationSmall(
                        state = smallBannerState,
                        elementState = smallBannerState.elements[page],
                        appHorizontalPadding = height,
                        onActionClick = onActionClick,
                        onCloseClick = onCloseClick,
                        onLinkClick = onLinkClick,
                    )
                },
                onPageSelected = onPageSelected,
                onScroll = onScroll,
            )
        }

        is Pending<*> -> {
            // The effect sits inside the Pending branch, so it runs once each time that branch
            // enters composition and runs again if the state leaves Pending and later returns.
            LaunchedMainEffect(
                Unit
            ) {
                loadSection()
            }

            // The skeleton gets no callbacks, so it reacts to no clicks.
            BannerCommunicationSmall(
                state = SmallBannerProperties.State.Skeleton,
                appHorizontalPadding = height,
            )
        }

        else -> Unit
    }
}
