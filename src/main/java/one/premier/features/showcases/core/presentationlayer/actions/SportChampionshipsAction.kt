/*
 * Defines the closed set of actions that a row section of sport championship items can emit, each
 * tagged with the GallerySectionInfo of its row. Every case implements this sealed interface, so a
 * `when` over it can be exhaustive. Each case also extends the matching generic RowSectionAction
 * class, fixed to SportChampionshipState, and passes its payload up to that parent's constructor.
 * Because the cases are data classes, actions with equal fields compare equal.
 */
package one.premier.features.showcases.core.presentationlayer.actions

import gpm.premier.component.presentationlayer.States
import gpm.tnt_premier.objects.SportChampionshipState
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import kotlinx.collections.immutable.ImmutableList
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem

sealed interface SportChampionshipsAction: RowSectionAction<SportChampionshipState> {
    /**
     * Only sectionItemsState goes to the parent constructor; sectionInfo and the nullable
     * itemsOrderKey are overrides held by this class.
     */
    data class UpdateSectionItems(
        override val sectionInfo: GallerySectionInfo,
        override val sectionItemsState: States<ImmutableList<ShowcaseItem<SportChampionshipState>>>,
        override val itemsOrderKey: String?,
    ): SportChampionshipsAction,
        RowSectionAction.UpdateSectionItems<SportChampionshipState>(
            sectionItemsState = sectionItemsState,
        )

    /**
     * The focused index is nullable and passed to the parent unchanged.
     */
    data class UpdateSectionItemFocus(
        override val sectionInfo: GallerySectionInfo,
        override val focusedItem: Int?,
    ): SportChampionshipsAction,
        RowSectionAction.UpdateSectionItemFocus<SportChampionshipState>(
            focusedItem = focusedItem,
        )

    data class UpdateSectionItemSelection(
        override val sectionInfo: GallerySectionInfo,
        override val selectedItem: Int?,
    ): SportChampionshipsAction,
        RowSectionAction.UpdateSectionItemSelection<SportChampionshipState>(
            selectedItem = selectedItem,
        )

    data class UpdateSectionFocusedOnPending(
        override val sectionInfo: GallerySectionInfo,
        override val isFocusedOnPending: Boolean,
    ): SportChampionshipsAction,
        RowSectionAction.UpdateSectionFocusedOnPending<SportChampionshipState>(
            isFocusedOnPending = isFocusedOnPending,
        )

    /**
     * Both scroll values go to the parent; unlike the focus and selection indexes they are
     * non-null, so every saved scroll state has a position.
     */
    data class SaveScrollState(
        override val sectionInfo: GallerySectionInfo,
        override val firstVisibleItemIndex: Int,
        override val firstVisibleItemScrollOffset: Int,
    ): SportChampionshipsAction,
        RowSectionAction.SaveScrollState<SportChampionshipState>(
            firstVisibleItemIndex = firstVisibleItemIndex,
            firstVisibleItemScrollOffset = firstVisibleItemScrollOffset,
        )
}
