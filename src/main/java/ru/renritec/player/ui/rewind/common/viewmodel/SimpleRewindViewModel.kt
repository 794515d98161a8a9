/*
 * A rewind view model that reports the same rewindMs, 10000 by default, as both the backward and
 * forward step, and passes the visibility time unchanged to the base class.
 */
package ru.renritec.player.ui.rewind.common.viewmodel

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import ru.renritec.player.core.PlaybackProvider

/**
 * Одинаковое время перемотки назад и вперёд
 */
@OptIn(UnstableApi::class)
class SimpleRewindViewModel(
    player: PlaybackProvider,
    private val rewindMs: Long = 10000,
    rewindVisibleTimeMs: Long = 1000,
) : RewindViewModel(player = player, rewindVisibleTimeMs = rewindVisibleTimeMs) {
    override val backwardMs: Long
        get() = rewindMs
    override val forwardMs: Long
        get() = rewindMs
}
