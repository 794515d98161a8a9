/*
 * Defines the actions a sport banner section can emit. Each variant is a data class that names its
 * target section through GallerySectionInfo and carries one new piece of state, so two actions
 * with equal payloads compare equal.
 */
package one.premier.features.showcases.core.presentationlayer.actions

import gpm.premier.component.presentationlayer.States
import gpm.tnt_premier.objects.SportBannerState
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import kotlinx.collections.immutable.ImmutableList
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem

interface SportBannerAction : SectionAction {
    /**
     * Replaces the banner's items with a single States value that wraps an immutable list of
     * showcase items.
     */
    data class UpdateSportBannerItems(
        override val sectionInfo: GallerySectionInfo,
        val items: States<ImmutableList<ShowcaseItem<SportBannerState>>>
    ) : SportBannerAction

    data class UpdateSelectedItem(
        override val sectionInfo: GallerySectionInfo,
        val buttonAction: SportButtonAction
    ) : SportBannerAction

    data class UpdateSectionFocus(
        override val sectionInfo: GallerySectionInfo,
        val isFocused: Boolean
    ) : SportBannerAction

    /**
     * The current page and page count are nullable independently, so a handler must cope with
     * either one being absent.
     */
    data class UpdatePagerIndicatorState(
        override val sectionInfo: GallerySectionInfo,
        val currentPage: Int?,
        val pageCount: Int?
    ) : SportBannerAction
}
