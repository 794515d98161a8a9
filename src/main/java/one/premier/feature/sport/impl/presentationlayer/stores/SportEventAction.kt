/*
 * Defines the closed set of IAction values for the sport event screen. They cover scroll requests,
 * loading state, the loaded SportEvent or a failure, subscription and dialog flags, profile id,
 * list position and a channel code. Being sealed, they allow exhaustive matching.
 */
package one.premier.feature.sport.impl.presentationlayer.stores

import gpm.tnt_premier.features.account.objects.ProfileConfigId
import one.premier.base.common.IAction
import one.premier.feature.sport.entity.SportEvent
import one.premier.features.pages.Screen

internal sealed class SportEventAction : IAction {
    data object NeedScrollUp : SportEventAction()
    data object ScrolledUp : SportEventAction()
    data class ShowLoading(val isLoading: Boolean) : SportEventAction()
    /**
     * isSwipeRefresh defaults to false, so Loading(screen) means a non-swipe load, and
     * currentScreen may be null.
     */
    data class Loading(
        val currentScreen: Screen.SportEvent?,
        val isSwipeRefresh: Boolean = false
    ) : SportEventAction()
    data class Fail(val error: Throwable) : SportEventAction()
    data class Success(val sportEvent: SportEvent) : SportEventAction()
    data class UpdateUserSubscription(val hasSubscription: Boolean) : SportEventAction()
    data class ShowEndedDialog(val isShow: Boolean) : SportEventAction()
    data class ShowNotStartedYetDialog(val isShow: Boolean) : SportEventAction()
    data class ProfileId(val cachedProfileId: ProfileConfigId) : SportEventAction()
    /**
     * Both values are nullable, so a position can be sent with the index or the offset unknown.
     */
    data class UpdateListPosition(
        val firstVisibleItemIndex: Int?,
        val firstVisibleItemScrollOffset: Int?
    ) : SportEventAction()

    data class SaveChannelUmaCode(
        val channelUmaCode: String
    ) : SportEventAction()
}
