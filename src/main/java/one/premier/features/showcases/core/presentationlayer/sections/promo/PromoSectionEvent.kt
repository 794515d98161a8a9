/*
 * Events sent on the indicator flow: one carries the page count, the other the current page index.
 */
package one.premier.features.showcases.core.presentationlayer.sections.promo

import one.premier.base.common.IEvent

sealed interface PromoSectionEvent : IEvent {

    data class SetIndicatorPageCount(val count: Int) : PromoSectionEvent
    data class UpdateIndicatorCurrentIndex(val index: Int) : PromoSectionEvent
}
