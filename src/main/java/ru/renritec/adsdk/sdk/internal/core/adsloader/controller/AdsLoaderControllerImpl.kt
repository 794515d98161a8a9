/*
 * Keeps one ads loader running for whichever ExoPlayer the player repository currently reports,
 * and hands media3 a proxy to that loader rather than the loader itself. A coroutine started at
 * construction collects the current-player flow on the given dispatcher and rebuilds the loader
 * and its proxy for every emitted player. getAdsLoader reads the same flow's value on the main
 * thread and returns the proxy built for that player. Because media3 only ever sees the proxy, the
 * loader is started and stopped here through launch and kill, not by media3.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.controller

import android.app.Application
import androidx.annotation.MainThread
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ads.AdsLoader
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.renritec.adsdk.sdk.internal.common.clazz.getPlayerId
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.RenritecAdsLoaderImpl
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.di.RenritecAdsLoaderDi
import ru.renritec.adsdk.sdk.internal.core.player.repository.PlayerRepository

/**
 * Хранит рабочий экземпляр [RenritecAdsLoader] под каждый [ExoPlayer]
 * а также позволяет проксировать [AdsLoader.Provider] для [AdsMediaSource]
 */
internal class AdsLoaderControllerImpl(
    playerRepository: PlayerRepository,
    playerChangeListenDispatcher: CoroutineDispatcher,
    private val applicationRef: AtomicReference<Application?>,
) : AdsLoaderController {

    private val currentPlayerFlow = playerRepository.currentPlayerFlow
    private val scope = CoroutineScope(SupervisorJob())

    private var adsLoaderProxy: AdsLoaderProxy? = null
    private var renritecAdsLoader: RenritecAdsLoaderImpl? = null

    init {
        scope.launch(playerChangeListenDispatcher) {
            currentPlayerFlow
                .onEach(::onPlayerChanged)
                .collect()
        }
    }

    /**
     * Old objects are torn down before anything new is built. Releasing the proxy first means an
     * AdsMediaSource still holding it stops forwarding calls before the loader behind it is
     * killed.
     */
    private fun onPlayerChanged(player: ExoPlayer?) {
        adsLoaderProxy?.release()
        adsLoaderProxy = null

        renritecAdsLoader?.kill()
        renritecAdsLoader = null

        // With no player, both fields stay null, so getAdsLoader returns null until another player
        // arrives.
        if (player == null) return

        // Without an application no loader is built, and the fields stay null until the next
        // player change.
        val application = applicationRef.get() ?: return

        val di = RenritecAdsLoaderDi(player = player, application = application)

        val _renritecAdsLoader = RenritecAdsLoaderImpl(di)

        // The proxy wraps the new loader before launch, while the loader field is assigned only
        // after launch has returned.
        adsLoaderProxy = AdsLoaderProxy(adsLoader = _renritecAdsLoader)
        _renritecAdsLoader.launch()
        renritecAdsLoader = _renritecAdsLoader
    }

    /**
     * Возвращает экземпляр [AdsLoader] для действительного *(текущего активного)* плеера.
     *
     * Если [ExoPlayer] недоступен, вернёт `null`.
     * @param adsConfiguration Конфигурация рекламы, содержащая целевой плеер
     * (который должен спроектировать их дистрибуцию).
     */
    @MainThread
    override fun getAdsLoader(adsConfiguration: MediaItem.AdsConfiguration): AdsLoader? {
        // No current player means no loader, whatever the configuration asks for.
        val currentPlayer = currentPlayerFlow.value ?: return null

        val currentPlayerId = currentPlayer.getPlayerId()
        val targetPlayerId = adsConfiguration.adTagUri.getPlayerId()

        // The proxy is returned only when the player id taken from the ad tag URI equals the
        // current player's id. A tag aimed at any other player gets null.
        return when (targetPlayerId) {
            // This can still be null if no application was available when the current player was
            // set.
            currentPlayerId -> adsLoaderProxy
            // целевой плеер не совпадает с текущим
            else -> null
        }
    }

    private companion object {
        const val TAG = "AdsLoaderController"
    }
}
