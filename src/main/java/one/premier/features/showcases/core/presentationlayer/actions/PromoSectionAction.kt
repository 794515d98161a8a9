/*
 * Defines the actions for a promo section, which extend only SectionAction, so each case keeps its
 * own fields rather than handing them to a shared row base class. Every case names its target
 * section by GallerySectionInfo.
 */
package one.premier.features.showcases.core.presentationlayer.actions

import gpm.premier.component.presentationlayer.States
import gpm.tnt_premier.objects.ResultsItemPromo
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import kotlinx.collections.immutable.ImmutableList
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem

sealed interface PromoSectionAction : SectionAction {
    data class UpdateSectionActive(
        override val sectionInfo: GallerySectionInfo,
        val isActive: Boolean,
    ) : PromoSectionAction

    data class UpdatePromoSectionItems(
        override val sectionInfo: GallerySectionInfo,
        val items: States<ImmutableList<ShowcaseItem<ResultsItemPromo>>>,
    ) : PromoSectionAction

    /**
     * The selection is carried as a ButtonAction, not as an item index.
     */
    data class UpdateSelectedItem(
        override val sectionInfo: GallerySectionInfo,
        val buttonAction: ButtonAction,
    ) : PromoSectionAction

    /**
     * Both values are nullable, so the action can be sent while the page or the count is unknown.
     */
    data class UpdatePagerIndicatorState(
        override val sectionInfo: GallerySectionInfo,
        val currentPage: Int?,
        val pageCount: Int?,
    ) : PromoSectionAction
}
