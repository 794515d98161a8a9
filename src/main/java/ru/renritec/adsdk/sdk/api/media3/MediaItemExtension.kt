package ru.renritec.adsdk.sdk.api.media3

import androidx.annotation.AnyThread
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import ru.renritec.adsdk.api.playoptions.AdvertItem
import ru.renritec.adsdk.sdk.AdSdk
import ru.renritec.adsdk.sdk.internal.common.clazz.getAdsUri
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.id.VideoId
import ru.renritec.adsdk.sdk.internal.common.di.Di
import ru.renritec.adsdk.sdk.internal.common.util.asMs
import ru.renritec.adsdk.sdk.internal.common.util.takePayload
import ru.renritec.adsdk.sdk.internal.core.analytics.model.AdAnalyticsEventInternal
import ru.renritec.adsdk.sdk.internal.core.analytics.model.AdAnalyticsEventParamsInternal

/**
 * Resolved once, when this file's top-level properties are first initialized.
 */
private val advertItemRepository = Di.Repository.advertItemRepository

private val analyticsRepository = Di.Repository.analyticsRepository

private val playerRepository = Di.Repository.playerRepository

/**
 * Устанавливает рекламу, если это возможно.
 *
 * Если sdk включен, плеер привязан и плейлист рекламы для видео установлен,
 * то сформирует конфигурацию рекламы, иначе установит null.
 *
 * @param videoId строка, уникальный идентификатор воспроизводимого видео
 * @param advert существующий набор рекламных данных
 * @param contentDurationMs продолжительность реального контента (не включая рекламных вставок)
 * @param isLiveStream true если это эфир
 *
 * @return MediaItem.Builder с установленной или не конфигурацией рекламы
 */
@AnyThread
public fun MediaItem.Builder.setAdvertSupportIfPossible(
    videoId: String,
    advert: Collection<AdvertItem>?,
    contentDurationMs: Long?,
    isLiveStream: Boolean,
): MediaItem.Builder {
    // событие аналитики о наличии рекламы для видео
    AdAnalyticsEventInternal(
        event = "ad_rule_response",
        params = AdAnalyticsEventParamsInternal(
            videoId = videoId,
            adplacestatus = if (advert.isNullOrEmpty()) "0" else "1",
        )
    ).let({ analyticsRepository.sendEvent(it) })

    // The ad_rule_response event above is sent even when the sdk is off. It reports "0" for null
    // or empty advert and "1" otherwise. Every early return below sets a null ads configuration,
    // which clears any earlier one on this builder.
    if (!AdSdk.isEnabled()) {
        setAdsConfiguration(null)
        return this
    }

    // With no bound player there are no ads, because the ads URI below is built from the player.
    val player = playerRepository.currentPlayerFlow.value as ExoPlayer?
    if (player == null) {
        setAdsConfiguration(null)
        return this
    }

    // A videoId from which takePayload yields null gets no ads.
    val uuid = videoId.takePayload()
    if (uuid == null) {
        setAdsConfiguration(null)
        return this
    }
    val videoUuid = VideoId(uuid)
    // A null duration stays null and is passed on as is.
    val contentDuration = contentDurationMs?.asMs()

    val adMidRolls = advertItemRepository.setAdPlaylistIfPossible(
        id = videoUuid,
        advertItems = advert,
        contentDuration = contentDuration,
        isLive = isLiveStream,
    )
    // False means no ad playlist was set for this video, so no ads configuration is added.
    if (!adMidRolls) {
        setAdsConfiguration(null)
        return this
    }

    setAdsConfiguration(
        MediaItem.AdsConfiguration.Builder(
            getAdsUri(videoUuid, player)
        ).build()
    )

    return this
}
