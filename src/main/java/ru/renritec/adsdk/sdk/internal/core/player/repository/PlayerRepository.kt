package ru.renritec.adsdk.sdk.internal.core.player.repository

import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.flow.StateFlow

/**
 * Репозиторий, предоставляющий [ExoPlayer]
 * или null если плеер не привязан нигде
 */
internal interface PlayerRepository {

    /**
     * Плеер или null если плеер не привязан нигде
     */
    val currentPlayerFlow: StateFlow<ExoPlayer?>
}
