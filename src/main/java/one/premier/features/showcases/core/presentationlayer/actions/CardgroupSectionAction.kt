/*
 * Defines the messages that update a row section holding ResultsItemCardgroup items, with the item
 * type of RowSectionAction fixed by one sealed interface. Each case is a data class that carries
 * the section's GallerySectionInfo plus one payload. Five of the six cases also extend the
 * matching generic RowSectionAction class and pass their payload to its constructor while
 * overriding the same properties.
 */
package one.premier.features.showcases.core.presentationlayer.actions

import gpm.premier.component.presentationlayer.States
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import kotlinx.collections.immutable.ImmutableList
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem

sealed interface CardgroupSectionAction : RowSectionAction<ResultsItemCardgroup> {

    /**
     * Only sectionItemsState goes to the parent constructor; sectionInfo and the nullable
     * itemsOrderKey are satisfied as overrides here.
     */
    data class UpdateSectionItems(
        override val sectionInfo: GallerySectionInfo,
        override val sectionItemsState: States<ImmutableList<ShowcaseItem<ResultsItemCardgroup>>>,
        override val itemsOrderKey: String?,
    ) : CardgroupSectionAction, RowSectionAction.UpdateSectionItems<ResultsItemCardgroup>(
        sectionItemsState = sectionItemsState,
    )

    data class UpdateSectionFocusedOnPending(
        override val sectionInfo: GallerySectionInfo,
        override val isFocusedOnPending: Boolean,
    ) : CardgroupSectionAction, RowSectionAction.UpdateSectionFocusedOnPending<ResultsItemCardgroup>(
        isFocusedOnPending = isFocusedOnPending,
    )

    data class UpdateSectionItemFocus(
        override val sectionInfo: GallerySectionInfo,
        override val focusedItem: Int?,
    ) : CardgroupSectionAction, RowSectionAction.UpdateSectionItemFocus<ResultsItemCardgroup>(
        focusedItem = focusedItem,
    )

    data class UpdateSectionItemSelection(
        override val sectionInfo: GallerySectionInfo,
        override val selectedItem: Int?,
    ) : CardgroupSectionAction, RowSectionAction.UpdateSectionItemSelection<ResultsItemCardgroup>(
        selectedItem = selectedItem,
    )

    /**
     * Both the first visible index and its offset are forwarded, so the parent receives the whole
     * saved position.
     */
    data class SaveScrollState(
        override val sectionInfo: GallerySectionInfo,
        override val firstVisibleItemIndex: Int,
        override val firstVisibleItemScrollOffset: Int,
    ) : CardgroupSectionAction, RowSectionAction.SaveScrollState<ResultsItemCardgroup>(
        firstVisibleItemIndex = firstVisibleItemIndex,
        firstVisibleItemScrollOffset = firstVisibleItemScrollOffset,
    )

    /**
     * Unlike the other cases it extends no RowSectionAction nested class, so a type check against
     * those classes never matches it.
     */
    data class UpdateTitle(
        override val sectionInfo: GallerySectionInfo,
        val title: String,
    ) : CardgroupSectionAction

}
