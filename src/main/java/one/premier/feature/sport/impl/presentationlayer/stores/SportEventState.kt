/*
 * Holds the immutable state of a sport event screen: the event's load status, refresh and loading
 * flags, saved list scroll position, subscription flag, dialog flags and a saved channel code.
 * Every field has a default, so a bare instance starts pending and shows nothing.
 */
package one.premier.feature.sport.impl.presentationlayer.stores

import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import gpm.tnt_premier.features.account.objects.ProfileConfigId
import one.premier.base.common.IState
import one.premier.feature.sport.entity.SportEvent
import one.premier.features.pages.Screen

/**
 * Each change goes through copy in the store's reducer, so fields an action does not name keep
 * their previous values.
 */
internal data class SportEventState(
    val pageInfoState: States<SportEvent> = Pending(),
    val isSwipeRefresh: Boolean = false,
    val cachedProfileConfigId: ProfileConfigId = ProfileConfigId.NotInitialized,
    val currentScreen: Screen.SportEvent? = null,
    val firstVisibleItemIndex: Int? = null,
    val firstVisibleItemScrollOffset: Int? = null,
    val hasSubscription: Boolean = false,
    val needScrollUp: Boolean = false,
    val isShowNotStartedYetDialog: Boolean = false,
    val isShowEndedDialog: Boolean = false,
    val channelUmaCode: String? = null,
    val isLoading: Boolean = false,
) : IState
