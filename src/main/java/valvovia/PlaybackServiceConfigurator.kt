/*
 * Exposes the playback service's ExoPlayer configuration as a one-argument function, so a builder
 * can be handed to the service to adjust.
 */
package valvovia

import androidx.media3.exoplayer.ExoPlayer
import ru.renritec.player.mediasession.PlaybackService

/**
 * Passes the [ExoPlayer.Builder] to [PlaybackService.configureExoPlayer].
 */
class PlaybackServiceConfigurator(
    private val service: PlaybackService,
) : Function1<ExoPlayer.Builder, Unit> {
    override fun invoke(builder: ExoPlayer.Builder) {
        service.configureExoPlayer(builder)
    }
}
