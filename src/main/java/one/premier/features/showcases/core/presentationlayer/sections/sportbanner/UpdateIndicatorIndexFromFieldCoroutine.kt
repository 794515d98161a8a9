/*
 * Returns a deferred suspend block, and the index update is emitted only when a caller runs it.
 */
package one.premier.features.showcases.core.presentationlayer.sections.sportbanner

import kotlinx.coroutines.CoroutineScope

internal fun SportBannerController.updateIndicatorIndex(index: Int): suspend CoroutineScope.() -> Unit = {
    pageIndicatorEvents.emit(SportBannerEvent.UpdateIndicatorCurrentIndex(index))
}
