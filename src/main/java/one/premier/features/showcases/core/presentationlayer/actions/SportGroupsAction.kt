/*
 * Defines the closed set of row-section actions for sections whose items carry SportGroupsState.
 * Each case is both a SportGroupsAction and the matching generic RowSectionAction subclass, so it
 * can be handled through the shared row-section type or by an exhaustive when over this sealed
 * interface.
 */
package one.premier.features.showcases.core.presentationlayer.actions

import gpm.premier.component.presentationlayer.States
import gpm.tnt_premier.objects.SportGroupsState
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import kotlinx.collections.immutable.ImmutableList
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem

sealed interface SportGroupsAction : RowSectionAction<SportGroupsState> {

    /**
     * isFocusedOnPending is both overridden as a property and passed to the parent constructor.
     */
    data class UpdateSectionFocusedOnPending(
        override val sectionInfo: GallerySectionInfo,
        override val isFocusedOnPending: Boolean
    ) : SportGroupsAction,
        RowSectionAction.UpdateSectionFocusedOnPending<SportGroupsState>(isFocusedOnPending)

    /**
     * itemsOrderKey is overridden but not passed to the parent constructor, and it may be null.
     */
    data class UpdateSectionItems(
        override val sectionInfo: GallerySectionInfo,
        override val sectionItemsState: States<ImmutableList<ShowcaseItem<SportGroupsState>>>,
        override val itemsOrderKey: String?
    ) : SportGroupsAction, RowSectionAction.UpdateSectionItems<SportGroupsState>(
        sectionItemsState
    )

    /**
     * focusedItem is nullable, so an action can carry null instead of a number.
     */
    data class UpdateSectionItemFocus(
        override val sectionInfo: GallerySectionInfo,
        override val focusedItem: Int?,
    ) : SportGroupsAction, RowSectionAction.UpdateSectionItemFocus<SportGroupsState>(focusedItem)

    /**
     * selectedItem is nullable in the same way as focusedItem.
     */
    data class UpdateSectionItemSelection(
        override val sectionInfo: GallerySectionInfo,
        override val selectedItem: Int?,
    ) : SportGroupsAction, RowSectionAction.UpdateSectionItemSelection<SportGroupsState>(selectedItem)

    /**
     * Both scroll values go to the parent by named arguments, so reordering either parameter list
     * cannot mix up the index and the offset.
     */
    data class SaveScrollState(
        override val sectionInfo: GallerySectionInfo,
        override val firstVisibleItemIndex: Int,
        override val firstVisibleItemScrollOffset: Int
    ) : SportGroupsAction, RowSectionAction.SaveScrollState<SportGroupsState>(
        firstVisibleItemIndex = firstVisibleItemIndex,
        firstVisibleItemScrollOffset = firstVisibleItemScrollOffset
    )
}
