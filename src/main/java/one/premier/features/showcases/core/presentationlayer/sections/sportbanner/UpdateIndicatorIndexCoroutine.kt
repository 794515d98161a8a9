/*
 * Wraps the given index in an indicator index update that the returned suspend block emits when
 * run.
 */
package one.premier.features.showcases.core.presentationlayer.sections.sportbanner

import kotlinx.coroutines.CoroutineScope

internal fun SportBannerController.updateIndicatorIndexCoroutine(index: Int): suspend CoroutineScope.() -> Unit = {
    pageIndicatorEvents.emit(SportBannerEvent.UpdateIndicatorCurrentIndex(index))
}
