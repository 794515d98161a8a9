/*
 * Keeps video parameters in memory, one entry per VideoId. The map is a ConcurrentHashMap, so get
 * and set may be called from any thread.
 */
package ru.renritec.adsdk.sdk.internal.core.advertitem.datasource

import androidx.annotation.AnyThread
import java.util.concurrent.ConcurrentHashMap
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.id.VideoId
import ru.renritec.adsdk.sdk.internal.core.advertitem.repository.model.VideoParams

internal class AdvertItemLocalDataSource : AdvertItemDataSource {

    private val videoParams = ConcurrentHashMap<VideoId, VideoParams>()

    @AnyThread
    override fun getVideoParams(id: VideoId): VideoParams? {
        // Returns null for an id that was never set.
        return videoParams[id]
    }

    @AnyThread
    override fun setVideoParams(id: VideoId, params: VideoParams) {
        val isRewrite = videoParams.containsKey(id)
        // A later call for the same id replaces the earlier params.
        videoParams.put(id, params)
        // Trace messages only; nothing is logged here.
        if (isRewrite) {
            "setVideoParams rewrite $id"
        } else {
            "setVideoParams new $id"
        }
    }
}
