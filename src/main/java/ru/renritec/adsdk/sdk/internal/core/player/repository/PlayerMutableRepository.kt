package ru.renritec.adsdk.sdk.internal.core.player.repository

import androidx.media3.exoplayer.ExoPlayer

/**
 * Мутабельный репозиторий, предоставляющий [ExoPlayer]
 * или null если плеер не привязан нигде, для записи плеера
 */
internal interface PlayerMutableRepository : PlayerRepository {

    /**
     * Null unbinds. In PlayerRepositoryImpl a non-null player is ignored while another one is
     * bound.
     */
    fun setPlayer(player: ExoPlayer?)
}
