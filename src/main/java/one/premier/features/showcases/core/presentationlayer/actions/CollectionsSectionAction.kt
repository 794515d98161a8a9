/*
 * Defines the actions for a row section whose items are ResultsItemCardgroup cards. Each case is a
 * data class that subclasses the matching generic RowSectionAction class, fixed to
 * ResultsItemCardgroup, and also implements this sealed interface, so a handler can match it
 * either as a generic row action or as a collection action. Every case carries the
 * GallerySectionInfo of its target section and passes its own payload up to the base constructor.
 */
package one.premier.features.showcases.core.presentationlayer.actions

import gpm.premier.component.presentationlayer.States
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import kotlinx.collections.immutable.ImmutableList
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem

/**
 * Being sealed, a when over these cases can be exhaustive without an else branch.
 */
sealed interface CollectionsSectionAction : RowSectionAction<ResultsItemCardgroup> {
    /**
     * Generated equals compares sectionInfo and the flag, so the same flag for different sections
     * gives unequal actions.
     */
    data class UpdateSectionFocusedOnPending(
        override val sectionInfo: GallerySectionInfo,
        override val isFocusedOnPending: Boolean,
    ) : RowSectionAction.UpdateSectionFocusedOnPending<ResultsItemCardgroup>(isFocusedOnPending = isFocusedOnPending),
        CollectionsSectionAction

    data class UpdateSectionItems(
        override val sectionInfo: GallerySectionInfo,
        override val sectionItemsState: States<ImmutableList<ShowcaseItem<ResultsItemCardgroup>>>,
    ) : RowSectionAction.UpdateSectionItems<ResultsItemCardgroup>(sectionItemsState = sectionItemsState),
        CollectionsSectionAction

    data class UpdateSectionItemSelection(
        override val sectionInfo: GallerySectionInfo,
        override val selectedItem: Int?,
    ) : RowSectionAction.UpdateSectionItemSelection<ResultsItemCardgroup>(selectedItem = selectedItem),
        CollectionsSectionAction

    data class UpdateSectionItemFocus(
        override val sectionInfo: GallerySectionInfo,
        override val focusedItem: Int?,
    ) : RowSectionAction.UpdateSectionItemFocus<ResultsItemCardgroup>(focusedItem = focusedItem), CollectionsSectionAction

    /**
     * The base constructor takes its two arguments by position, so the index must stay ahead of
     * the offset here.
     */
    data class SaveScrollState(
        override val sectionInfo: GallerySectionInfo,
        override val firstVisibleItemIndex: Int,
        override val firstVisibleItemScrollOffset: Int,
    ) : RowSectionAction.SaveScrollState<ResultsItemCardgroup>(firstVisibleItemIndex, firstVisibleItemScrollOffset),
        CollectionsSectionAction
}
