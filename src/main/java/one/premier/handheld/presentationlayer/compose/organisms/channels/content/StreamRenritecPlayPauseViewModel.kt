/*
 * Adapts the library play/pause view model for streams: pressing play first seeks the player to
 * its default position, then runs the inherited play handling.
 */
package one.premier.handheld.presentationlayer.compose.organisms.channels.content

import ru.renritec.player.core.player.CorePlayer
import ru.renritec.player.ui.playpause.renritec.RenritecPlayPauseViewModel

class StreamRenritecPlayPauseViewModel(
    player: CorePlayer,
) : RenritecPlayPauseViewModel(player) {

    override fun onPlayClicked() {
        corePlayer.seekToDefaultPosition()
        super.onPlayClicked()
    }
}
