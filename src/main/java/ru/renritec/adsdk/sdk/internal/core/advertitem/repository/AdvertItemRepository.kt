/*
 * Read side of the advert item store: returns the stored playlist and live flag for a video id.
 */
package ru.renritec.adsdk.sdk.internal.core.advertitem.repository

import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.id.VideoId
import ru.renritec.adsdk.sdk.internal.core.advertitem.repository.model.VideoParams

internal interface AdvertItemRepository {

    /**
     * @return `null` если нет видео
     */
    fun getVideoParams(id: VideoId): VideoParams?
}
