/*
 * A ViewModel base that registers itself as a listener on the shared player at creation and
 * unregisters when cleared.
 */
package ru.renritec.player.core.ui

import androidx.annotation.CallSuper
import androidx.media3.common.Player
import ru.renritec.player.core.PlaybackProvider

/**
 * ViewModel, который ещё и слушает события плеера
 */
abstract class PlaybackComponentWithListenerViewModel(playbackProvider: PlaybackProvider) : PlaybackComponentViewModel(playbackProvider),
    Player.Listener {

    init {
        player.addListener(this)
    }

    @CallSuper
    public override fun onCleared() {
        // Subclasses overriding this must call super, or the player keeps this cleared ViewModel
        // as a listener.
        player.removeListener(this)
    }
}
