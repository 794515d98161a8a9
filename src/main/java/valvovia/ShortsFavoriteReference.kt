/*
 * Forwards each video it is called with to the controller's favoriteClicked, usable as a plain
 * callback.
 */
package valvovia

import gpm.tnt_premier.objects.ShortVideo

import one.premier.features.shorts.presentationlayer.controllers.ShortsController

class ShortsFavoriteReference(private val receiver: ShortsController) : Function1<ShortVideo, Unit> {
    override fun invoke(video: ShortVideo) {
        receiver.favoriteClicked(video)
    }
}
