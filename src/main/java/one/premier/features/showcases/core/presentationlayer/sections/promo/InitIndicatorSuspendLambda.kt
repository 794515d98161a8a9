/*
 * Emits the item count as the indicator's page count, then resets its current index to zero, in
 * that order.
 */
package one.premier.features.showcases.core.presentationlayer.sections.promo

internal suspend fun initIndicator(
    controller: PromoSectionController,
    items: List<*>
) {

    controller._pageIndicatorEventFlow.emit(PromoSectionEvent.SetIndicatorPageCount(items.size))
    controller._pageIndicatorEventFlow.emit(PromoSectionEvent.UpdateIndicatorCurrentIndex(0))
}
