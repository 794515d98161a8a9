/*
 * Handles video platform feed events for one fragment, mostly by writing log lines through the
 * fragment's logger. Errors also show a loading-error toast and log the event's message. Only the
 * watch-button open click does more than log: it asks the fragment's view model to load the film.
 * The collector keeps no state of its own, so each event is handled independently.
 */
package valvovia

import gpm.tnt_premier.handheld.presentationlayer.fragments.tabs.PremsFragment
import kotlinx.coroutines.flow.FlowCollector
import one.premier.features.billing.yoocassa.R
import one.premier.uikit.toast
import tech.jalveno.sdk.videoplatform.feed.api.events.VideoplatformFeedEvent

class VideoFeedEventCollector(private val fragment: PremsFragment) :
    FlowCollector<VideoplatformFeedEvent> {

    override suspend fun emit(value: VideoplatformFeedEvent) {
        when (value) {
            is VideoplatformFeedEvent.OnError -> {
                // activity is null once the fragment is detached; the toast is then skipped, but
                // logging still happens.
                fragment.activity?.toast(R.string.loading_error)
                fragment.logger.message(message = value.message)
                // Records a Throwable named after the error subtype; any other error subtype gets
                // only the toast and the message log.
                when (value) {
                    is VideoplatformFeedEvent.OnError.WebViewNotAvailable -> fragment.logger.error(
                        Throwable("VideoplatformFeedEvent.OnError.WebViewNotAvailable")
                    )

                    is VideoplatformFeedEvent.OnError.WebPageLoadingFailed -> fragment.logger.error(
                        Throwable("VideoplatformFeedEvent.OnError.WebPageLoadingFailed")
                    )
                }
            }

            is VideoplatformFeedEvent.OnPlayButtonClick -> fragment.logger.debug(
                "VideoplatformFeedEvent.OnPlayButtonClick (isPlayerPlaying: ${value.isPlaying})"
            )

            is VideoplatformFeedEvent.OnSoundButtonClick -> {
                // Sound clicks are logged only when sound was turned on; a click with
                // isSoundEnabled false produces nothing.
                if (value.isSoundEnabled) {
                    fragment.logger.debug("VideoplatformFeedEvent.OnSoundButtonClick")
                }
            }

            is VideoplatformFeedEvent.OnVideoOpenClick -> {
                val slug = value.slug
                when (value) {
                    is VideoplatformFeedEvent.OnVideoOpenClick.Title -> fragment.logger.debug("VideoplatformFeedEvent.OnVideoOpenClick.Title (slug: $slug)")
                    is VideoplatformFeedEvent.OnVideoOpenClick.ButtonWatch -> {
                        fragment.logger.debug("VideoplatformFeedEvent.OnVideoOpenClick.ButtonWatch (slug: $slug)")
                        // The slug is passed as the film id; a title click only logs and loads
                        // nothing.
                        fragment.viewModel.loadFilmEntity(
                            id = slug,
                        )
                    }
                }
            }

            is VideoplatformFeedEvent.OnPlayerReady -> fragment.logger.debug("VideoplatformFeedEvent.OnPlayerReady")
        }
    }

}
