/*
 * Routes gallery events to the page's listener: a subscription-dialog event passes on its product
 * id and product codes, and a channel event passes its channel to the sport-translation click
 * handler.
 */
package one.premier.handheld.presentationlayer.compose.universalgallery

import one.premier.base.common.IEvent
import one.premier.video.presentationlayer.videos.UniversalGalleryEvents

/**
 * Обработчик событий UniversalGalleryEvents для страницы галереи
 */
class UniversalGalleryEventCollector(
    private val page: UniversalGalleryPage
) : suspend (IEvent) -> Unit {
    override suspend fun invoke(value: IEvent) {
        // Event types other than these two fall through with no action.
        when (value) {
            is UniversalGalleryEvents.OnShowSubscriptionDialog -> {
                page.pageListener.onShowDialogSubscription(value.productId, value.productCodes)
            }
            is UniversalGalleryEvents.OnShowChannel -> page.pageListener.onWatchSportTranslationClick(value.channel)
        }
    }
}
