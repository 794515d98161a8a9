/*
 * Loads one page of cards for a view-progress section and reports the outcome to the controller's
 * dispatcher. First it dispatches HidePendingToEnd. Then, only if cards came back, it merges them
 * with the current items, updates the load-more flag, and dispatches UpdateSectionItems.
 */
package valvovia

import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.feed.ItemType

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

import one.premier.features.showcases.core.presentationlayer.actions.ViewProgressCardsSectionAction
import one.premier.features.showcases.core.presentationlayer.sections.viewprogresscards.ViewProgressCardsController

internal class ViewProgressCardsLoader(
    private val controller: ViewProgressCardsController,
    private val info: GallerySectionInfo,
    private val static: Int,
    private val items: ImmutableList<SectionItems>
) {

    suspend operator fun invoke() {
        val cards =
            controller.feedProvider.feedCardface(
                true, info.url, ItemType.CARDFEEDSOURCE, true, true, static
            )
        // This is dispatched before the null check, so the pending entry is hidden even when the
        // load returns nothing.
        controller.dispatcher.handle(
            ViewProgressCardsSectionAction.HidePendingToEnd(info)
        )
        cards ?: return
        val listOfSectionItems = controller.getMergedSectionItems(cards, items)
        // A null hasNext counts as no further page and turns load-more off.
        controller.cardsLoadMoreEnabled = cards.hasNext ?: false
        // The order key is derived from the merged list. init = false marks this as a follow-up
        // update, not the first fill.
        controller.dispatcher.handle(
            ViewProgressCardsSectionAction.UpdateSectionItems(
                section = info,
                items = Success(listOfSectionItems.toImmutableList()),
                key = controller.calculateItemsOrderKey(listOfSectionItems),
                init = false
            )
        )
    }
}
