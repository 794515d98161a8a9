/*
 * Returns a suspend block which, once run, emits an indicator index update to zero.
 */
package one.premier.features.showcases.core.presentationlayer.sections.sportbanner

import kotlinx.coroutines.CoroutineScope

internal fun SportBannerController.resetIndicatorIndexCoroutine(): suspend CoroutineScope.() -> Unit = {
    pageIndicatorEvents.emit(SportBannerEvent.UpdateIndicatorCurrentIndex(0))
}
