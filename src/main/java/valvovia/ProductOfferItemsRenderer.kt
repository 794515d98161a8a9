/*
 * Composable grid item renderer that draws the catalog item at a given index as a
 * NewProductOfferItem. It passes along the shared width and the subscription flag from offerState.
 * Clicks are routed through a ClickOrTextLimitHandler that wraps onItemClick together with the
 * index.
 */
package valvovia

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.objects.CatalogItem

import kotlinx.collections.immutable.ImmutableList

import one.premier.features.specialoffer.presentation.items.NewProductOfferAction
import one.premier.features.specialoffer.presentation.items.NewProductOfferItem
import one.premier.features.specialoffer.presentation.items.NewProductOfferState

class ProductOfferItemsRenderer(
    private val items: ImmutableList<CatalogItem>,
    private val itemWidth: Float,
    private val offerState: NewProductOfferState,
    private val onItemClick: (NewProductOfferAction) -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope, i: Int) = with(scope) {
        // Throws if i is outside items. The caller must pass indices within items.size.
        val item = items[i]
        val hasSubscription = offerState.hasSubscription
        // Keyed on the callback and the index, so the same wrapper survives recompositions until
        // either of them changes.
        val onItemClickWithLimit = remember(onItemClick, i) {
            ClickOrTextLimitHandler(onItemClick, i)
        }

        NewProductOfferItem(
            item,
            itemWidth.dp,
            hasSubscription,
            onItemClickWithLimit,
        )
    }
}
