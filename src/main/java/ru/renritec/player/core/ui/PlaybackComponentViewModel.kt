package ru.renritec.player.core.ui

import androidx.compose.runtime.Stable
import androidx.lifecycle.ViewModel
import androidx.media3.common.Player
import ru.renritec.player.core.PlaybackProvider

/**
 * The player is taken from the provider once, at construction, and stays the same for the
 * ViewModel's lifetime.
 */
@Stable
abstract class PlaybackComponentViewModel(
    playbackProvider: PlaybackProvider,
) : ViewModel() {
    /** Плеер (низкоуровневая прослойка) */
    val player: Player = playbackProvider.player

    /** Провайдер, при помощи которого создавался этот компонент */
    val playbackProvider: PlaybackProvider = playbackProvider
}
