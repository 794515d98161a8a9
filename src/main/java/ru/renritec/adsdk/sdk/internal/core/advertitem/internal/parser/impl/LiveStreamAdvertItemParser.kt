/*
 * Parses advert items for live streams: parse passes its arguments unchanged to the
 * BaseAdvertItemParser implementation, and this class only supplies a tag and a live-stream
 * playlist builder.
 */
package ru.renritec.adsdk.sdk.internal.core.advertitem.internal.parser.impl

import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.time.Ms
import ru.renritec.adsdk.sdk.internal.core.advertitem.internal.parser.base.BaseAdvertItemParser
import ru.renritec.adsdk.sdk.internal.core.advertitem.internal.parser.internal.LivestreamAdvertItemPlaylistBuilder
import ru.renritec.adsdk.api.playoptions.AdvertItem
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.id.VideoId
import ru.renritec.adsdk.sdk.internal.core.advertitem.model.AdvertItemPlaylist

/**
 * Разбираем набор [AdvertItem] для прямых трансляций
 */
internal class LiveStreamAdvertItemParser() : BaseAdvertItemParser() {

    override val tag = "LiveStreamAdvertItemParser"

    override fun parse(
        videoId: VideoId,
        advertItems: Collection<AdvertItem>?,
        contentDuration: Ms?
    ): AdvertItemPlaylist? {
        return super.parse(videoId, advertItems, contentDuration)
    }

    /**
     * contentDuration is ignored, because the live builder fixes its own content duration at zero
     * and accepts only groups whose absolute offset is zero, so every later break is dropped.
     */
    override fun getPlaylistBuilder(contentDuration: Ms) = LivestreamAdvertItemPlaylistBuilder()
}
