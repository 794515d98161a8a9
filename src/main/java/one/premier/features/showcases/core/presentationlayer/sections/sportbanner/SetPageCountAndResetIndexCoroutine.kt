package one.premier.features.showcases.core.presentationlayer.sections.sportbanner

import kotlinx.coroutines.CoroutineScope

// Publishes the page count of the given items, then moves the indicator to the first page
internal fun SportBannerController.setPageCountAndResetIndexCoroutine(items: List<*>): suspend CoroutineScope.() -> Unit = {
    pageIndicatorEvents.emit(SportBannerEvent.SetIndicatorPageCount(items.size))
    pageIndicatorEvents.emit(SportBannerEvent.UpdateIndicatorCurrentIndex(0))
}
