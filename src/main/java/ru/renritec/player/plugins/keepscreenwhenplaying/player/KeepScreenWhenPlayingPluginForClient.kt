/*
 * Turns player events into the shared keep-screen flag. Once onInit registers it as a listener,
 * the loading, playing and play-when-ready callbacks recompute whether playback is active, and
 * they allow sleep only when it is not. Idle, ended and error states always allow sleep.
 */
package ru.renritec.player.plugins.keepscreenwhenplaying.player

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import ru.renritec.player.core.player.CorePlayer
import ru.renritec.player.core.plugin.PlayerClientPlugin
import ru.renritec.player.plugins.keepscreenwhenplaying.manager.KeepScreenManager

internal class KeepScreenWhenPlayingPluginForClient(
    private val keepScreenManager: KeepScreenManager,
) : PlayerClientPlugin(),
    Player.Listener {

    override fun customCommandsSupported(): List<String> = emptyList()

    override fun onInit(corePlayer: CorePlayer) {
        super.onInit(corePlayer)
        val player = corePlayer

        // This registration is what makes the callbacks below run; without it the flag is never
        // changed.
        player.addListener(this)
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
        val isCurrentlyPlaying = player.isActivelyPlaying()
        keepScreenManager.setAllowScreenSleep(!isCurrentlyPlaying)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        val isCurrentlyPlaying = player.isActivelyPlaying()
        keepScreenManager.setAllowScreenSleep(!isCurrentlyPlaying)
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        val isCurrentlyPlaying = player.isActivelyPlaying()
        keepScreenManager.setAllowScreenSleep(!isCurrentlyPlaying)
    }

    /**
     * Only IDLE and ENDED force the flag here. BUFFERING and READY leave it to the other
     * callbacks, which derive it from the player's state.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_IDLE,
            Player.STATE_ENDED,
            -> {
                keepScreenManager.setAllowScreenSleep(true)
            }

            else -> Unit
        }
    }

    /**
     * A failed playback allows sleep whatever the player's other flags say.
     */
    override fun onPlayerError(error: PlaybackException) {
        keepScreenManager.setAllowScreenSleep(true)
    }

    private companion object {
        /**
         * && binds tighter than ||, so this reads as isPlaying or (isLoading and playWhenReady).
         * For example, buffering with playWhenReady true and isPlaying false gives true, which
         * keeps the screen on. Loading while paused gives false.
         */
        private fun CorePlayer.isActivelyPlaying(): Boolean {
            return isPlaying || isLoading && playWhenReady
        }
    }
}
