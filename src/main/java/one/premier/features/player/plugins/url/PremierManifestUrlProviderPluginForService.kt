/*
 * Listens to the playback service's player and forwards timeline changes and media item
 * transitions, together with the plugin's player, to a ManifestInfoProvider. onInit must run
 * before any events can arrive, because it is what registers the listener.
 */
package one.premier.features.player.plugins.url

import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.UnstableApi
import one.premier.features.player.provider.info.player.ManifestInfoProvider
import org.koin.java.KoinJavaComponent
import ru.renritec.player.mediasession.PlaybackService
import ru.renritec.player.mediasession.plugins.player.MediaSessionPlayerServicePlugin
import ru.renritec.player.merging.MergingPlayer

@OptIn(UnstableApi::class)
class PremierManifestUrlProviderPluginForService : MediaSessionPlayerServicePlugin(), Player.Listener {

    /**
     * Resolved lazily from Koin when the first callback is forwarded.
     */
    private val manifestInfoProvider: ManifestInfoProvider by KoinJavaComponent.getKoin().inject()

    override fun onInit(playbackService: PlaybackService, player: MergingPlayer) {
        // The listener is attached to the service's player rather than to the player argument.
        playbackService.player.addListener(this)
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        // player is read on every callback rather than captured once at init.
        manifestInfoProvider.onTimelineChanged(player = player, timeline = timeline, reason = reason)
    }

    /**
     * mediaItem can be null, for example when the playlist becomes empty, and it is passed on
     * unchanged.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        manifestInfoProvider.onMediaItemTransition(player = player, mediaItem = mediaItem, reason = reason)
    }
}
