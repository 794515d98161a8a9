/*
 * Pairs a Yandex video ad with one of its media files.
 */
package ru.valvoro.models

import com.yandex.mobile.ads.instream.model.MediaFile
import com.yandex.mobile.ads.video.models.ad.VideoAd

data class YandexAd(
    val videoAds: VideoAd,
    val mediaFile: MediaFile
)
