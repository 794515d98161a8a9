/*
 * Maps player events from the event bus onto PlayerEventsSourceImpl. Plain click events become the
 * matching PlayerSourceEvents object one-to-one. Rewind and play/pause events are rebuilt with a
 * playback snapshot from source.currentPlaybackInfo(). Closing the screen and starting preparation
 * update the source's resolvers and ads observer instead of emitting an event. Any other event
 * falls through to else and is dropped without effect.
 */
package valvovia

import one.premier.features.player.analytics.common.eventbus.PremierPlayerEvent
import one.premier.features.player.analytics.stat.handheld.eventsource.PlayerEventsSourceImpl
import one.premier.features.player.statanalytics.handheld.events.PlayerSourceEvents
import one.premier.features.player.statanalytics.handheld.eventsource.StopResolverAction

/**
 * Слушает события из EventBus и скармливает их EventsSource.
 */
internal class PlayerEventsCollector(private val source: PlayerEventsSourceImpl) {

    /**
     * обрабатываем только нужные нам события из проигрывателя
     */
    suspend fun emit(event: PremierPlayerEvent) {
        // Each click branch emits an object with the same name, so a new bus event is ignored
        // until a branch is added here.
        when (event) {
            PremierPlayerEvent.NextVideo -> source.emitEvent(PlayerSourceEvents.NextVideoClicked)
            PremierPlayerEvent.PrevVideo -> source.emitEvent(PlayerSourceEvents.PrevVideoClicked)
            PremierPlayerEvent.SeasonsClicked -> source.emitEvent(PlayerSourceEvents.SeasonsClicked)
            PremierPlayerEvent.EpisodeClicked -> source.emitEvent(PlayerSourceEvents.EpisodeClicked)
            PremierPlayerEvent.SettingsClicked -> source.emitEvent(PlayerSourceEvents.SettingsClicked)
            PremierPlayerEvent.ChromecastClicked -> source.emitEvent(PlayerSourceEvents.ChromecastClicked)
            PremierPlayerEvent.NextEpisodeClicked -> source.emitEvent(PlayerSourceEvents.NextEpisodeClicked)
            PremierPlayerEvent.SubtitlesAudioClicked -> source.emitEvent(PlayerSourceEvents.SubtitlesAudioClicked)
            PremierPlayerEvent.SeasonsEpisodesClicked -> source.emitEvent(PlayerSourceEvents.SeasonsEpisodesClicked)
            PremierPlayerEvent.PauseRecommendationClicked -> source.emitEvent(PlayerSourceEvents.PauseRecommendationClicked)
            PremierPlayerEvent.PauseRecommendationDisplayed -> source.emitEvent(PlayerSourceEvents.PauseRecommendationDisplayed)

            //закрыли экран
            PremierPlayerEvent.AnalyticsPlayerLoadingEvent.PlayerScreenClosed -> {
                // Both steps run on this single event: ad state is cleared first, then the stop
                // resolver gets VideoFragmentClosed.
                source.adsObserver.reset()
                source.videoStopResolver.handleEvent(StopResolverAction.VideoFragmentClosed)
            }
            is PremierPlayerEvent.AnalyticsPlayerLoadingEvent.VideoPreparingStarted -> {
                // Nothing is emitted here; only the TV-show flag from the event is passed to the
                // load resolver.
                source.videoLoadResolver.updateIsTvShow(event.isTvShow)
            }
            //обрабатываем изменение позиции из таймлайна
            is PremierPlayerEvent.RewindTimeline -> {
                // The playback info is read when this branch runs, so it reflects the player at
                // handling time, while the start and end positions come from the event itself.
                val playPause = PlayerSourceEvents.Rewind.RewindTimeline(
                    event.startPositionMs,
                    event.endPositionMs,
                    event.isForward,
                    source.currentPlaybackInfo()
                )
                source.emitEvent(playPause)
            }
            //обрабатываем даблкили на тапзоне
            is PremierPlayerEvent.RewindDoubleClick -> {
                // The argument order differs from the timeline case: direction, rewind step and
                // start position, then the snapshot.
                val playPause = PlayerSourceEvents.Rewind.RewindDoubleClick(
                    event.isForward,
                    event.rewindMs,
                    event.startPositionMs,
                    source.currentPlaybackInfo()
                )
                source.emitEvent(playPause)
            }

            is PremierPlayerEvent.PlayPauseChangedByUser -> {
                // isResumed is passed through unchanged together with a fresh playback snapshot.
                val playPause = PlayerSourceEvents.PlayPauseChangedByUser(event.isResumed, source.currentPlaybackInfo())
                source.emitEvent(playPause)
            }

            is PremierPlayerEvent.CaptionStarted -> {
                // No data from the caption event is forwarded; only the fact that it started is
                // emitted.
                source.emitEvent(PlayerSourceEvents.VideoPlayCaptions)
            }
            else -> Unit
        }
    }
}
