/*
 * Refreshes the playback info provider when the media item changes. Watch time resets to zero
 * unless an ad is playing, and then the new item, its track info and its play options are copied
 * in.
 */
package valvovia

import one.premier.features.player.plugins.content.utils.playOptions
import one.premier.features.player.plugins.content.utils.trackInfo
import one.premier.features.player.statanalytics.handheld.events.PlayerSourceEvents
import one.premier.features.player.statanalytics.handheld.providers.PlaybackInfoProvider
import ru.renritec.player.mediasession.MediaSessionPlayer

internal class PlaybackInfoUpdater(
    private val mediaSessionPlayer: MediaSessionPlayer,
    private val playbackInfoProvider: PlaybackInfoProvider
) {

    suspend operator fun invoke(event: PlayerSourceEvents.MediaItemUpdated) {
        with(playbackInfoProvider) {
            if (!mediaSessionPlayer.isPlayingAd) {
                watchTime = 0L
            }
            mediaItem = event.mediaItem
            // Reads back the item just set, so a null item clears both track info and play
            // options.
            trackInfo = mediaItem?.trackInfo
            playOptions = mediaItem?.playOptions
        }
    }
}
