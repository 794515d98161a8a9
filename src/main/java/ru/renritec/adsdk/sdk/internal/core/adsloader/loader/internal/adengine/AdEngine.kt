/*
 * Contract for a per-video ad engine: it can be activated, deactivated and killed, and is fed
 * Media3 load results for its video.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine

import ru.renritec.adsdk.sdk.internal.common.clazz.base.Killable
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.id.VideoId
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.event.Media3LoadResultEvent

internal sealed interface AdEngine: Killable {
    val videoId: VideoId

    fun activate()

    fun deactivate()

    fun media3LoadResultEventReceived(event: Media3LoadResultEvent)
}
