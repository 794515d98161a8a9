package tech.galvatix.player.common.domain

import com.google.android.exoplayer2.ControlDispatcher
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player

/**
 * Создание дефолтных реализаций всех методов интерфейса [ControlDispatcher].
 *
 * @property dispatchFastForward по умолчанию false
 * @property dispatchSetRepeatMode по умолчанию false
 * @property dispatchNext по умолчанию false
 * @property dispatchPrepare по умолчанию false
 * @property dispatchPrevious по умолчанию false
 * @property dispatchRewind по умолчанию false
 * @property dispatchSeekTo по умолчанию false
 * @property dispatchSetShuffleModeEnabled по умолчанию false
 * @property dispatchSetPlaybackParameters по умолчанию false
 * @property isRewindEnabled по умолчанию false
 * @property isFastForwardEnabled по умолчанию false
 *
 */
internal interface ControlDispatcherWithDefaults : ControlDispatcher {
    /**
     * @property dispatchFastForward по умолчанию false
     */
    override fun dispatchFastForward(player: Player): Boolean = false

    /**
     * @property dispatchSetRepeatMode по умолчанию false
     */
    override fun dispatchSetRepeatMode(player: Player, repeatMode: Int): Boolean = false

    /**
     * @property dispatchNext по умолчанию false
     */
    override fun dispatchNext(player: Player): Boolean = false

    /**
     * @property dispatchPrepare по умолчанию false
     */
    override fun dispatchPrepare(player: Player): Boolean = false

    /**
     * @property dispatchPrevious по умолчанию false
     */
    override fun dispatchPrevious(player: Player): Boolean = false

    /**
     * @property dispatchRewind по умолчанию false
     */
    override fun dispatchRewind(player: Player): Boolean = false

    /**
     * @property dispatchSeekTo по умолчанию false
     */
    override fun dispatchSeekTo(player: Player, windowIndex: Int, positionMs: Long): Boolean = false

    /**
     * @property dispatchSetPlaybackParameters по умолчанию false
     */
    override fun dispatchSetPlaybackParameters(
        player: Player,
        playbackParameters: PlaybackParameters,
    ): Boolean = false

    /**
     * @property dispatchSetShuffleModeEnabled по умолчанию false
     */
    override fun dispatchSetShuffleModeEnabled(player: Player, shuffleModeEnabled: Boolean): Boolean = false

    /**
     * @property isRewindEnabled по умолчанию false
     */
    override fun isRewindEnabled(): Boolean = false

    /**
     * @property isFastForwardEnabled по умолчанию false
     */
    override fun isFastForwardEnabled(): Boolean = false
}
