/*
 * Emits an UpdateIndicatorCurrentIndex event with index 0 on the controller's page indicator flow;
 * invoke suspends while emit does.
 */
package one.premier.features.showcases.core.presentationlayer.sections.promo

class IndicatorResetUpdate(private val controller: PromoSectionController) {
    suspend operator fun invoke() =
        controller._pageIndicatorEventFlow.emit(
            PromoSectionEvent.UpdateIndicatorCurrentIndex(0)
        )
}
