/*
 * Emits an event that sets the controller's indicator current index back to zero, without sending
 * a new page count.
 */
package one.premier.features.showcases.core.presentationlayer.sections.promo

internal suspend fun resetIndicatorIndex(
    controller: PromoSectionController
) {
    controller._pageIndicatorEventFlow.emit(PromoSectionEvent.UpdateIndicatorCurrentIndex(0))
}
