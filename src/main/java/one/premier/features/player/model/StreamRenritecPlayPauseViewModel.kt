/*
 * For streams, a play click first seeks the player to its default position, then runs the base
 * play handling.
 */
package one.premier.features.player.model

import ru.renritec.player.mediasession.MediaSessionPlayer
import ru.renritec.player.ui.playpause.renritec.RenritecPlayPauseViewModel

class StreamRenritecPlayPauseViewModel(
    player: MediaSessionPlayer
) : RenritecPlayPauseViewModel(player) {

    override fun onPlayClicked() {
        player.seekToDefaultPosition()
        super.onPlayClicked()
    }
}
