/*
 * Holds one immutable snapshot of the TV promo banner's selection, focus target, layout sizes and
 * flags.
 */
package one.premier.ui.promo.banner.tv.entity

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.Dp

/**
 * Only the promo code button flag has a default, hidden.
 */
data class PromoBannerState(
    val selectedItemIndex: Int,
    val selectedItem: ContentMeta?,
    val showcasesFocusRequester: FocusRequester,
    val gridPadding: Dp,
    val bannerHeight: Dp,
    val sideBarPadding: Dp,
    val isTrailerAllowed: Boolean,
    val hasSubscription: Boolean,
    val activatePromoCodeButtonVisible: Boolean = false,
)
