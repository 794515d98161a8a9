/*
 * Declares the closed set of IAction events for the sport group screen: objects with no data
 * signal plain events, while data classes carry the payload each event needs, such as a loaded
 * header, an error, a selection or a list position.
 */
package one.premier.ui.sport.group.shared.impl.ui.flux

import gpm.tnt_premier.features.account.objects.ProfileConfigId
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import one.premier.base.common.IAction
import one.premier.feature.sport.entity.SportHeader
import one.premier.features.onboardings.api.presentation.OpenOnboardingDialogAdapter
import one.premier.features.pages.Screen
import one.premier.shared.common.resources.TextResource
import one.premier.ui.promo.banner.tv.entity.ContentMeta

/**
 * Because the class is sealed, every subclass is declared here, so a when over SportGroupAction
 * can be exhaustive without an else branch.
 */
sealed class SportGroupAction : IAction {
    data object NeedScrollUp : SportGroupAction()

    data object ScrolledUp : SportGroupAction()

    object FirstItemFocused : SportGroupAction()

    data class Init(
        val openOnboardingDialogAdapter: OpenOnboardingDialogAdapter
    ) : SportGroupAction()

    /**
     * isSwipeRefresh defaults to false, so a caller that omits it describes a load not started by
     * swiping; currentScreen may be null.
     */
    data class Loading(
        val currentScreen: Screen.SportScreen?,
        val isSwipeRefresh: Boolean = false,
    ) : SportGroupAction()

    data class Success(
        val sportHeader: SportHeader
    ) : SportGroupAction()

    data class Fail(
        val error: Throwable
    ) : SportGroupAction()

    data class UpdateProfileInfo(
        val cachedProfileId: ProfileConfigId
    ) : SportGroupAction()

    data class UpdateUserSubscription(
        val hasSubscription: Boolean
    ) : SportGroupAction()

    data class SportShelvesChanged(
        val needShowEmptyEvent: Boolean,
    ) : SportGroupAction()

    /**
     * The index is always present, while the item and the section may each be null.
     */
    data class SelectItemAndSection(
        val selectedItemIndex: Int,
        val selectedItem: ContentMeta?,
        val selectedSection: GallerySectionInfo?,
    ) : SportGroupAction()

    data class OpenWarningDialog(
        val message: TextResource,
    ) : SportGroupAction()

    object CloseWarningDialog : SportGroupAction()

    /**
     * Both values are nullable, so a position can be sent with either part unknown.
     */
    data class UpdateListPosition(
        val firstVisibleItemIndex: Int?,
        val firstVisibleItemScrollOffset: Int?,
    ) : SportGroupAction()
}
