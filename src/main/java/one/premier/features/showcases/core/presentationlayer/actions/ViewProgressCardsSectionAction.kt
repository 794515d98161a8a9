/*
 * Defines the actions a progress-cards row section can emit for ResultsItemCardgroup items, each
 * identifying its target section through sectionInfo. Five variants extend a nested
 * RowSectionAction base class and pass their values to its constructor; AddSectionItems and
 * HidePendingToEnd implement only this interface. Because the interface is sealed, a when over it
 * can be checked for exhaustiveness.
 */
package one.premier.features.showcases.core.presentationlayer.actions

import gpm.premier.component.presentationlayer.States
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import kotlinx.collections.immutable.ImmutableList
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem

/**
 * Every variant overrides sectionInfo, so any action can be routed to its section without casting.
 */
sealed interface ViewProgressCardsSectionAction : RowSectionAction<ResultsItemCardgroup> {

    /**
     * Index and offset are both overridden properties and base constructor arguments, so the base
     * sees the same values.
     */
    data class SaveScrollState(
        override val sectionInfo: GallerySectionInfo,
        override val firstVisibleItemIndex: Int,
        override val firstVisibleItemScrollOffset: Int,
    ) : RowSectionAction.SaveScrollState<ResultsItemCardgroup>(
        firstVisibleItemIndex,
        firstVisibleItemScrollOffset
    ),
        ViewProgressCardsSectionAction

    /**
     * Only sectionItemsState reaches the base constructor; itemsOrderKey may be null.
     */
    data class UpdateSectionItems(
        override val sectionInfo: GallerySectionInfo,
        override val sectionItemsState: States<ImmutableList<ShowcaseItem<ResultsItemCardgroup>>>,
        override val itemsOrderKey: String?,
        override val allowAutoScrollToStart: Boolean,
    ) : RowSectionAction.UpdateSectionItems<ResultsItemCardgroup>(
        sectionItemsState
    ),
        ViewProgressCardsSectionAction

    /**
     * Carries a plain list with no States wrapper and no RowSectionAction base class.
     */
    data class AddSectionItems(
        override val sectionInfo: GallerySectionInfo,
        val sectionItems: List<ShowcaseItem<ResultsItemCardgroup>>,
    ) : ViewProgressCardsSectionAction

    /**
     * A null focusedItem is accepted and passed to the base unchanged.
     */
    data class UpdateSectionItemFocus(
        override val sectionInfo: GallerySectionInfo,
        override val focusedItem: Int?,
    ) : RowSectionAction.UpdateSectionItemFocus<ResultsItemCardgroup>(
        focusedItem
    ),
        ViewProgressCardsSectionAction

    data class UpdateSectionFocusedOnPending(
        override val sectionInfo: GallerySectionInfo,
        override val isFocusedOnPending: Boolean,
    ) : RowSectionAction.UpdateSectionFocusedOnPending<ResultsItemCardgroup>(
        isFocusedOnPending
    ),
        ViewProgressCardsSectionAction

    /**
     * As with focus, a null selectedItem is passed to the base unchanged.
     */
    data class UpdateSectionItemSelection(
        override val sectionInfo: GallerySectionInfo,
        override val selectedItem: Int?,
    ) : RowSectionAction.UpdateSectionItemSelection<ResultsItemCardgroup>(
        selectedItem
    ),
        ViewProgressCardsSectionAction

    /**
     * Holds only the section info, so equal instances target the same section.
     */
    data class HidePendingToEnd(
        override val sectionInfo: GallerySectionInfo,
    ) : ViewProgressCardsSectionAction
}
