/*
 * Supplies the content of a lazy row with Int.MAX_VALUE item slots, so the row can be scrolled
 * almost without end. Each slot is drawn by one tracked composable lambda, built on each invoke
 * from the items, spacing, list state, edge padding, promo section state, controller, row model
 * and item content held here.
 */
package valvovia

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlinx.collections.immutable.ImmutableList
import one.premier.feature.showcases.ui.mobile.rows.promo.`PromoBigSquareRowKt$PromoBigSquareRowContent_3GLzNTs$lambda$19$lambda$18$$inlined$circularItemsIndexed$1`
import one.premier.features.showcases.core.presentationlayer.sections.promo.PromoSectionController
import one.premier.features.showcases.core.presentationlayer.sections.promo.PromoSectionState

/**
 * Implements the LazyListScope content function itself, so an instance can be passed wherever a
 * lazy list expects its content block.
 */
class CircularRowBuilder(
    val items: ImmutableList<*>,
    val spacing: Float,
    val listState: LazyListState,
    val edgePadding: Float,
    val promoSectionState: PromoSectionState,
    val controller: PromoSectionController,
    val rowModel: PromoRowContext,
    val itemContent: Function2<*, *, *>
) : (LazyListScope) -> Unit {
    /**
     * The cast is unchecked because composableLambdaInstance returns a generic composable lambda.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(scope: LazyListScope) {
        // practically endless row of items
        scope.items(Int.MAX_VALUE, itemContent = composableLambdaInstance(
            -691744246, true, `PromoBigSquareRowKt$PromoBigSquareRowContent_3GLzNTs$lambda$19$lambda$18$$inlined$circularItemsIndexed$1`(
                items, spacing, listState, edgePadding, promoSectionState, controller, rowModel, itemContent
            )) as @Composable LazyItemScope.(Int) -> Unit)
    }
}
