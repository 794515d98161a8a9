package ru.renritec.adsdk.sdk.api.media3

import androidx.annotation.AnyThread
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import valvovia.LocalAdInsertionComponentsProvider
import ru.renritec.adsdk.sdk.AdSdk
import ru.renritec.adsdk.sdk.internal.common.di.Di

/**
 * A single provider is shared by every factory configured through this function.
 */
private val localAdInsertionComponentsProvider = LocalAdInsertionComponentsProvider()

private val adsLoaderController = Di.Controller.adsLoaderController

/**
 * Устанавливает компоненты вставки рекламы для этой медиа-фабрики,
 * если sdk включен, иначе очищает их.
 *
 * @return MediaSourceFactory с установленными компонентами рекламы
 */
@AnyThread
@Suppress("DEPRECATION")
public fun DefaultMediaSourceFactory.setAdvertSupport(): DefaultMediaSourceFactory {
    // Clearing removes components set by an earlier call, so a factory reused after deactivation
    // plays without ads.
    if (!AdSdk.isEnabled()) {
        clearLocalAdInsertionComponents()
        return this
    }

    // The shared ads loader controller from Di serves every factory.
    setLocalAdInsertionComponents(adsLoaderController, localAdInsertionComponentsProvider)
    return this
}
