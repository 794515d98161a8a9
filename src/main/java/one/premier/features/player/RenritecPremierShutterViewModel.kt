/*
 * Shutter view model built on the library base class with a fixed 2500 ms visibility. On every
 * play or pause change it calls renewShutterFadingTimer after the base handling.
 */
package one.premier.features.player

import ru.renritec.player.core.player.CorePlayer
import ru.renritec.player.ui.shutter.renritec.RenritecShutterViewModel

open class RenritecPremierShutterViewModel(
    player: CorePlayer,
) : RenritecShutterViewModel(player, SHUTTER_VISIBILITY_MS) {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        renewShutterFadingTimer()
    }

    companion object {
        const val SHUTTER_VISIBILITY_MS = 2500L
    }
}
