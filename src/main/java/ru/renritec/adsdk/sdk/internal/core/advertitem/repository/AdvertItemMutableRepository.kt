/*
 * Adds one write to the read-only repository. It builds an ad playlist for a video from its advert
 * items, stores it, and reports whether a playlist was produced.
 */
package ru.renritec.adsdk.sdk.internal.core.advertitem.repository

import ru.renritec.adsdk.api.playoptions.AdvertItem
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.id.VideoId
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.time.Ms

internal interface AdvertItemMutableRepository : AdvertItemRepository {
    /**
     * @return `true`, если не null
     */
    fun setAdPlaylistIfPossible(
        id: VideoId,
        advertItems: Collection<AdvertItem>?,
        contentDuration: Ms?,
        isLive: Boolean
    ): Boolean
}
