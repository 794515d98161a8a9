/*
 * Defines channel-typed variants of row section actions, each pairing a GallerySectionInfo with
 * one payload and forwarding that payload to the matching generic RowSectionAction base with
 * Channel as the item type.
 */
package one.premier.features.showcases.core.presentationlayer.actions

import gpm.premier.component.presentationlayer.States
import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import kotlinx.collections.immutable.ImmutableList
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem

/**
 * Being sealed, a when over ChannelSectionAction can be exhaustive, while each variant still
 * satisfies RowSectionAction<Channel> for generic row handling.
 */
sealed interface ChannelSectionAction : RowSectionAction<Channel> {
    /**
     * The item list arrives wrapped in States, so the list and its state travel together in one
     * action.
     */
    data class UpdateSectionItems(
        override val sectionInfo: GallerySectionInfo,
        override val sectionItemsState: States<ImmutableList<ShowcaseItem<Channel>>>
    ) : RowSectionAction.UpdateSectionItems<Channel>(sectionItemsState = sectionItemsState), ChannelSectionAction

    /**
     * focusedItem is nullable and is passed to the base unchanged, null included.
     */
    data class UpdateSectionItemFocus(
        override val sectionInfo: GallerySectionInfo,
        override val focusedItem: Int?
    ) : RowSectionAction.UpdateSectionItemFocus<Channel>(focusedItem = focusedItem), ChannelSectionAction

    data class UpdateSectionItemSelection(
        override val sectionInfo: GallerySectionInfo,
        override val selectedItem: Int?
    ) : RowSectionAction.UpdateSectionItemSelection<Channel>(selectedItem = selectedItem), ChannelSectionAction

    data class UpdateSectionFocusedOnPending(
        override val sectionInfo: GallerySectionInfo,
        override val isFocusedOnPending: Boolean,
    ) : RowSectionAction.UpdateSectionFocusedOnPending<Channel>(isFocusedOnPending), ChannelSectionAction

    /**
     * Index and offset go to the base constructor positionally, index first, so their order must
     * match it.
     */
    data class SaveScrollState(
        override val sectionInfo: GallerySectionInfo,
        override val firstVisibleItemIndex: Int,
        override val firstVisibleItemScrollOffset: Int,
    ) : RowSectionAction.SaveScrollState<Channel>(firstVisibleItemIndex, firstVisibleItemScrollOffset),
        ChannelSectionAction
}
