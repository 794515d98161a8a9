/*
 * Coroutine body that asks the shorts screen template's controller to preload favorites for one
 * short video.
 */
package valvovia

import gpm.tnt_premier.objects.ShortVideo
import kotlinx.coroutines.CoroutineScope
import one.premier.handheld.presentationlayer.compose.templates.shorts.ShortsMainScreenTemplate

class FavoritesPreloadCoroutine(
    val video: ShortVideo?,
    val template: ShortsMainScreenTemplate
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope): Unit {
        // The local copy allows a smart cast; a null video skips preloading.
        val shortVideo = video
        if (shortVideo != null) {
            template.controller.preloadFavorites(shortVideo)
        }
    }
}
