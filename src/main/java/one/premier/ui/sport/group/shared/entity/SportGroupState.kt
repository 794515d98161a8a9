/*
 * Holds the immutable snapshot the sport group screen renders. It covers header loading status,
 * refresh and scroll position, subscription and profile data, onboarding, the selected gallery
 * item and the warning dialog. Every field has a default, so SportGroupState() is a valid starting
 * value.
 */
package one.premier.ui.sport.group.shared.entity

import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import gpm.tnt_premier.features.account.objects.ProfileConfigId
import gpm.tnt_premier.objects.feed.GallerySectionInfo

import one.premier.base.common.IState
import one.premier.feature.sport.entity.SportHeader
import one.premier.features.onboardings.api.presentation.OpenOnboardingDialogAdapter
import one.premier.features.pages.Screen
import one.premier.ui.promo.banner.tv.entity.ContentMeta

/**
 * Defaults describe a screen with nothing loaded: header Pending, profile config NotInitialized,
 * no screen, no saved scroll position, and index 0 with no item selected.
 */
data class SportGroupState(
    val pageInfoState: States<SportHeader> = Pending(),
    val isSwipeRefresh: Boolean = false,
    val cachedProfileConfigId: ProfileConfigId = ProfileConfigId.NotInitialized,
    val currentScreen: Screen.SportScreen? = null,
    val firstVisibleItemIndex: Int? = null,
    val firstVisibleItemScrollOffset: Int? = null,
    val hasSubscription: Boolean = false,
    val needScrollUp: Boolean = false,
    val openOnboardingDialogAdapter: OpenOnboardingDialogAdapter? = null,

    val selectedSection: GallerySectionInfo? = null,
    val selectedItemIndex: Int = 0,
    val selectedItem: ContentMeta? = null,
    val pageIndicatorVisible: Boolean = false,

    val sportWarningState: SportWarningState? = null,

    val isFirstItemFocused: Boolean = false,
    val needShowEmptyEvent: Boolean = false,
) : IState
