/*
 * Passes player binding to the player repository. bind and unbind are ignored while the SDK is
 * disabled. unbindPlayerInternal has no such check, so deactivation can clear the player after the
 * SDK is switched off.
 */
package ru.renritec.adsdk.sdk.internal.adsdk

import androidx.annotation.MainThread
import androidx.media3.exoplayer.ExoPlayer
import ru.renritec.adsdk.api.player.AdSdkPlayerApi
import ru.renritec.adsdk.sdk.AdSdk
import ru.renritec.adsdk.sdk.internal.common.di.Di
import ru.renritec.adsdk.sdk.internal.core.player.repository.PlayerMutableRepository

/**
 * Управление установкой плеера
 */
internal class AdSdkPlayerViewModel : AdSdkPlayerApi {

    /**
     * Lazy, so the repository is taken from Di only on first use.
     */
    private val playerRepository: PlayerMutableRepository by lazy {
        Di.Repository.playerRepository
    }

    /**
     * установка текущего плеера
     *
     * @param player - текущий плеер
     */
    @MainThread
    override fun bind(player: ExoPlayer) {
        if (!AdSdk.isEnabled()) {
            return
        }
        playerRepository.setPlayer(player)
    }

    /**
     * отвязка текущего плеера
     */
    @MainThread
    override fun unbind() {
        if (!AdSdk.isEnabled()) {
            return
        }
        unbindPlayerInternal()
    }

    @MainThread
    fun unbindPlayerInternal() {
        playerRepository.setPlayer(null)
    }
}
