package one.premier.video.presentationlayer.videos

import gpm.tnt_premier.objects.channels.Channel
import one.premier.base.flux.IEvent

sealed class UniversalGalleryEvents : IEvent {
    data class OnShowSubscriptionDialog(
        val productId: String?,
        val productCodes: List<Int>
    ) : UniversalGalleryEvents()

    data class OnShowChannel(val channel: Channel) : UniversalGalleryEvents()
}
