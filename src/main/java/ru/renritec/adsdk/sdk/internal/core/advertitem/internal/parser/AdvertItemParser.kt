package ru.renritec.adsdk.sdk.internal.core.advertitem.internal.parser

import ru.renritec.adsdk.api.playoptions.AdvertItem
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.id.VideoId
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.time.Ms
import ru.renritec.adsdk.sdk.internal.core.advertitem.model.AdvertItemPlaylist

/**
 * Implementations return null when there is nothing to parse.
 */
internal interface AdvertItemParser {
    /**
     * Парсит список рекламных пунктов и транслирует их в массив
     *
     * @param videoId идентификатор видео
     * @param advertItems список рекламных пунктов
     * @param contentDuration Длительность видеоконтента
     */
    fun parse(
        videoId: VideoId,
        advertItems: Collection<AdvertItem>?,
        contentDuration: Ms?,
    ): AdvertItemPlaylist?
}
