/*
 * Defines the broadcast-row versions of the generic row section actions. Each data class extends
 * the matching RowSectionAction class, passes its payload to that class's constructor and also
 * overrides the same property. Each one also implements SportBroadcastAction, so a single object
 * matches both generic row handling and broadcast-specific handling.
 */
package one.premier.features.showcases.core.presentationlayer.actions

import gpm.premier.component.presentationlayer.States
import gpm.tnt_premier.objects.SportBroadcastState
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import kotlinx.collections.immutable.ImmutableList
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem

interface SportBroadcastAction : RowSectionAction<SportBroadcastState> {

    /**
     * itemsOrderKey is overridden but not passed to the parent constructor, so only the item state
     * goes there. The key may be null.
     */
    data class UpdateSectionItems(
        override val sectionInfo: GallerySectionInfo,
        override val sectionItemsState: States<ImmutableList<ShowcaseItem<SportBroadcastState>>>,
        override val itemsOrderKey: String?
    ) : RowSectionAction.UpdateSectionItems<SportBroadcastState>(sectionItemsState), SportBroadcastAction

    data class UpdateSectionFocusedOnPending(
        override val sectionInfo: GallerySectionInfo,
        override val isFocusedOnPending: Boolean
    ) : RowSectionAction.UpdateSectionFocusedOnPending<SportBroadcastState>(isFocusedOnPending), SportBroadcastAction

    /**
     * Focus and selection are separate actions, and each carries a nullable item index.
     */
    data class UpdateSectionItemFocus(
        override val sectionInfo: GallerySectionInfo,
        override val focusedItem: Int?
    ) : RowSectionAction.UpdateSectionItemFocus<SportBroadcastState>(focusedItem), SportBroadcastAction

    data class UpdateSectionItemSelection(
        override val sectionInfo: GallerySectionInfo,
        override val selectedItem: Int?
    ) : RowSectionAction.UpdateSectionItemSelection<SportBroadcastState>(selectedItem), SportBroadcastAction

    /**
     * Both the first visible item's index and its scroll offset go to the parent constructor, and
     * neither value is nullable.
     */
    data class SaveScrollState(
        override val sectionInfo: GallerySectionInfo,
        override val firstVisibleItemIndex: Int,
        override val firstVisibleItemScrollOffset: Int
    ) : RowSectionAction.SaveScrollState<SportBroadcastState>(firstVisibleItemIndex, firstVisibleItemScrollOffset),
        SportBroadcastAction
}
