package ru.renritec.adsdk.sdk.internal.core.adsloader.loader

import androidx.media3.exoplayer.source.ads.AdsLoader
import ru.renritec.adsdk.sdk.internal.common.clazz.base.SingleLaunch

/**
 * Загрузчик рекламы, который обеспечивает работу нашего SDK
 * с [androidx.media3.exoplayer.source.ads.AdsMediaSource].
 */
internal interface RenritecAdsLoader : AdsLoader, SingleLaunch
