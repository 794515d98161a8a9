/*
 * Returns a suspend block that, once run, emits an indicator index update carrying the given index
 * unchanged.
 */
package one.premier.features.showcases.core.presentationlayer.sections.sportbanner

import kotlinx.coroutines.CoroutineScope

internal fun SportBannerController.updateIndicatorIndexAltCoroutine(index: Int): suspend CoroutineScope.() -> Unit = {
    pageIndicatorEvents.emit(SportBannerEvent.UpdateIndicatorCurrentIndex(index))
}
