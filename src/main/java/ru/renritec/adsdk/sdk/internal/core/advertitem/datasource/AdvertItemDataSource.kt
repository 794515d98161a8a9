package ru.renritec.adsdk.sdk.internal.core.advertitem.datasource

import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.id.VideoId
import ru.renritec.adsdk.sdk.internal.core.advertitem.repository.model.VideoParams

/**
 * Per-video [VideoParams] store. getVideoParams returns null when nothing is known for the id.
 */
internal interface AdvertItemDataSource {
    /**
     * Возвращает [VideoParams] по [id].
     *
     * @param id - идентификатор видео.
     */
    fun getVideoParams(id: VideoId): VideoParams?

    /**
     * Устанавливает [params] для [id].
     *
     * @param id - идентификатор видео.
     * @param params - параметры видео.
     */
    fun setVideoParams(id: VideoId, params: VideoParams)
}
