/*
 * Emits an UpdateIndicatorCurrentIndex event with the given index on the controller's page
 * indicator flow; invoke suspends while emit does.
 */
package one.premier.features.showcases.core.presentationlayer.sections.promo

class IndicatorIndexUpdate(private val controller: PromoSectionController, private val index: Int) {
    suspend operator fun invoke() =
        controller._pageIndicatorEventFlow.emit(
            PromoSectionEvent.UpdateIndicatorCurrentIndex(index)
        )
}
