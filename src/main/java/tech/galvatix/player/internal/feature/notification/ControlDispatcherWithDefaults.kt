/*
 * Gives every ControlDispatcher method a default body that returns false, so an implementing class
 * overrides only the controls it actually handles. In ControlDispatcher, false means the operation
 * was not dispatched to the player. Rewind and fast forward also report themselves as disabled by
 * default.
 */
package tech.galvatix.player.internal.feature.notification

import com.google.android.exoplayer2.ControlDispatcher
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player

/** Дефолтная реализация интерфейса [ControlDispatcher]. */
@Suppress("TooManyFunctions")
internal interface ControlDispatcherWithDefaults : ControlDispatcher {
    /**
     * Seeking is not forwarded, and the player is left untouched.
     */
    override fun dispatchSeekTo(player: Player, windowIndex: Int, positionMs: Long): Boolean = false

    /* See ControlDispatcher.isRewindEnabled. */
    override fun isRewindEnabled(): Boolean = false

    /* See ControlDispatcher.dispatchRewind. */
    override fun dispatchRewind(player: Player): Boolean = false

    /* See ControlDispatcher.isFastForwardEnabled. */
    override fun isFastForwardEnabled(): Boolean = false

    /* See ControlDispatcher.dispatchFastForward. */
    override fun dispatchFastForward(player: Player): Boolean = false

    /* See ControlDispatcher.dispatchNext. */
    override fun dispatchNext(player: Player): Boolean = false

    /* See ControlDispatcher.dispatchPrevious. */
    override fun dispatchPrevious(player: Player): Boolean = false

    /**
     * Repeat, shuffle and prepare calls are likewise ignored by default.
     */
    override fun dispatchSetRepeatMode(player: Player, repeatMode: Int): Boolean = false

    override fun dispatchSetShuffleModeEnabled(player: Player, shuffleModeEnabled: Boolean): Boolean = false

    override fun dispatchPrepare(player: Player): Boolean = false

    /**
     * Speed and pitch changes are also not applied unless overridden.
     */
    override fun dispatchSetPlaybackParameters(player: Player, playbackParameters: PlaybackParameters): Boolean = false
}
