/*
 * Defines the actions for a row section of catch-up items, each pairing a GallerySectionInfo with
 * one state change. Every case extends the matching RowSectionAction class, fixed to CatchUpsItem,
 * and also implements CatchUpsAction.
 */
package one.premier.features.showcases.core.presentationlayer.actions

import gpm.premier.component.presentationlayer.States
import gpm.tnt_premier.objects.CatchUpsItem
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import kotlinx.collections.immutable.ImmutableList
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem

/**
 * Being sealed, a when over CatchUpsAction is exhaustive across just the five data classes below.
 */
sealed interface CatchUpsAction : RowSectionAction<CatchUpsItem> {

    /**
     * The items state is passed to the parent constructor as well as being overridden here, and
     * itemsOrderKey may be null.
     */
    data class UpdateSectionItems(
        override val sectionInfo: GallerySectionInfo,
        override val sectionItemsState: States<ImmutableList<ShowcaseItem<CatchUpsItem>>>,
        override val itemsOrderKey: String?
    ) : RowSectionAction.UpdateSectionItems<CatchUpsItem>(sectionItemsState),
        CatchUpsAction


    data class UpdateSectionItemFocus(
        override val sectionInfo: GallerySectionInfo,
        override val focusedItem: Int?
    ) : RowSectionAction.UpdateSectionItemFocus<CatchUpsItem>(focusedItem),
        CatchUpsAction

    /**
     * Like focusedItem above, selectedItem is nullable, so null is a valid payload.
     */
    data class UpdateSectionItemSelection(
        override val sectionInfo: GallerySectionInfo,
        override val selectedItem: Int?
    ) : RowSectionAction.UpdateSectionItemSelection<CatchUpsItem>(selectedItem),
        CatchUpsAction

    data class UpdateSectionFocusedOnPending(
        override val sectionInfo: GallerySectionInfo,
        override val isFocusedOnPending: Boolean
    ) : RowSectionAction.UpdateSectionFocusedOnPending<CatchUpsItem>(isFocusedOnPending),
        CatchUpsAction

    /**
     * Both scroll values are passed to the parent in order, index first, then offset.
     */
    data class SaveScrollState(
        override val sectionInfo: GallerySectionInfo,
        override val firstVisibleItemIndex: Int,
        override val firstVisibleItemScrollOffset: Int
    ) : RowSectionAction.SaveScrollState<CatchUpsItem>(
        firstVisibleItemIndex, firstVisibleItemScrollOffset
    ), CatchUpsAction
}
