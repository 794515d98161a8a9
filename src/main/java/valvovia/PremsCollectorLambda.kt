/*
 * Runs one of two collections for a PremsFragment: kind 0 collects the SDK's global feed events,
 * and any other kind collects the view model's film-entity load events, cancelling work on an
 * older value when a newer one arrives.
 */
package valvovia

import gpm.tnt_premier.handheld.presentationlayer.fragments.tabs.PremsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import tech.jalveno.sdk.videoplatform.feed.api.VideoplatformFeedSdkApi

class PremsCollectorLambda(val fragment: PremsFragment, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> VideoplatformFeedSdkApi.events.collect(VideoFeedEventCollector(fragment))
            else -> fragment.viewModel.filmEntityLoadedEvents.collectLatest(FilmEntityLoadedCollector(fragment, null))
        }
    }
}
