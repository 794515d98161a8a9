/*
 * Defines the root set of showcase screen actions, all of them IAction values. The data objects
 * are payload-free signals, and the data classes carry a section list, a single section, banner
 * info or an error.
 */
package one.premier.features.showcases.core.presentationlayer.actions

import gpm.tnt_premier.objects.feed.GallerySectionInfo
import one.premier.base.common.IAction
import one.premier.features.pages.Screen
import one.premier.features.showcases.core.presentationlayer.UpdateBannerInfo

sealed interface ShowcasesAction : IAction {

    data object FocusRequested: ShowcasesAction

    /**
     * Carries the whole section list at once, while AddSection and DeleteSection carry one section
     * each. The screen may be null.
     */
    data class UpdateSections(
        val sections: List<GallerySectionInfo>,
        val sendCacheFalseParam: Boolean,
        val screen: Screen?
    ) : ShowcasesAction

    data class AddSection(
        val section: GallerySectionInfo
    ) : ShowcasesAction

    data class DeleteSection(
        val section: GallerySectionInfo
    ) : ShowcasesAction

    data object BannerInfoUpdated : ShowcasesAction

    data object EditWatchHistory : ShowcasesAction

    data object FinishWatchHistoryEditing : ShowcasesAction

    data class BannerInfoNeedUpdate(
        val updateBannerInfo: UpdateBannerInfo
    ) : ShowcasesAction

    data object NeedRequestFocus : ShowcasesAction

    data class SetError(
        val error: Throwable?
    ) : ShowcasesAction
}
