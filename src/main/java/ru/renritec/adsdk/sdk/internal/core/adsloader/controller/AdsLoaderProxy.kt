/*
 * Wraps an ads loader so that media3 can forward ad calls to it but cannot reconfigure or release
 * it. start, the prepare results and stop pass straight through to the delegate. release only
 * drops the delegate, after which every call does nothing.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.controller

import androidx.annotation.AnyThread
import androidx.annotation.MainThread
import androidx.annotation.OptIn
import androidx.media3.common.AdViewProvider
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.source.ads.AdsLoader
import androidx.media3.exoplayer.source.ads.AdsMediaSource
import java.io.IOException

/**
 * Экземпляр управляет [RenritecAdsLoaderImpl] таким образом,
 * что бы установка [setPlayer] стала no-op, а освобождение [release] лишь отвязывало делегата,
 * таким образом [ExoPlayer] под капотом [AdsMediaSource] никогда не сможет
 * разрушить существование [AdsLoader], который не был создан самостоятельно
 */
@OptIn(UnstableApi::class)
class AdsLoaderProxy(adsLoader: AdsLoader) : AdsLoader {

    /**
     * Volatile because release may run on any thread while the forwarding methods read this field
     * on the main thread. Once the field is null, nothing in this class sets it again.
     */
    @Volatile
    private var delegate: AdsLoader? = adsLoader

    @MainThread
    override fun start(
        adsMediaSource: AdsMediaSource,
        adTagDataSpec: DataSpec,
        adsId: Any,
        adViewProvider: AdViewProvider,
        eventListener: AdsLoader.EventListener,
    ) {
        delegate?.start(
            adsMediaSource,
            adTagDataSpec,
            adsId,
            adViewProvider,
            eventListener,
        )
    }

    // Игнорируем
    override fun setPlayer(player: Player?) {}

    // Игнорируем
    override fun setSupportedContentTypes(vararg contentTypes: Int) {}

    @MainThread
    override fun handlePrepareComplete(
        adsMediaSource: AdsMediaSource,
        adGroupIndex: Int,
        adIndexInAdGroup: Int
    ) {
        delegate?.handlePrepareComplete(adsMediaSource, adGroupIndex, adIndexInAdGroup)
    }

    @MainThread
    override fun handlePrepareError(
        adsMediaSource: AdsMediaSource,
        adGroupIndex: Int,
        adIndexInAdGroup: Int,
        exception: IOException,
    ) {
        delegate?.handlePrepareError(adsMediaSource, adGroupIndex, adIndexInAdGroup, exception)
    }

    @MainThread
    override fun stop(adsMediaSource: AdsMediaSource, eventListener: AdsLoader.EventListener) {
        delegate?.stop(adsMediaSource, eventListener)
    }

    @AnyThread
    override fun release() {
        // The wrapped loader keeps running after this. Killing it is left to whoever created it,
        // which is why media3 releasing its AdsMediaSource cannot end the loader.
        delegate = null
    }
}
