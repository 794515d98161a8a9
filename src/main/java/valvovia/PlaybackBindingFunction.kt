package valvovia

import ru.renritec.player.core.PlaybackProvider
import ru.renritec.player.ui.loading.nokeepcontentstub.NoKeepContentOnPlayerResetStubViewModel
import ru.renritec.player.ui.surface.common.PlayerSurfaceView

/**
 * Variants 0 and 1 create the stub view model, the others attach a player view
 * to the playback provider.
 */
class PlaybackBindingFunction(
    val playbackProvider: PlaybackProvider,
    val variant: Int,
) : Function1<Any, Any> {

    /**
     * Variants 0 and 1 build a new view model on every call. Other variants throw
     * ClassCastException unless p1 is a PlayerSurfaceView.
     */
    override fun invoke(p1: Any): Any = when (variant) {
        0 -> NoKeepContentOnPlayerResetStubViewModel(playbackProvider)
        1 -> NoKeepContentOnPlayerResetStubViewModel(playbackProvider)
        2 -> { (p1 as PlayerSurfaceView).attachToPlaybackProvider(playbackProvider); Unit }
        else -> { (p1 as PlayerSurfaceView).attachToPlaybackProvider(playbackProvider); Unit }
    }
}
