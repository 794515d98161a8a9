/*
 * Returns a suspend block that emits an indicator index update of zero each time it runs.
 */
package one.premier.features.showcases.core.presentationlayer.sections.sportbanner

import kotlinx.coroutines.CoroutineScope

internal fun SportBannerController.zeroIndicatorIndexCoroutine(): suspend CoroutineScope.() -> Unit = {
    pageIndicatorEvents.emit(SportBannerEvent.UpdateIndicatorCurrentIndex(0))
}
