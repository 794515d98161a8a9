/*
 * Signals that the ad engine of the given video has completed.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.event

import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.id.VideoId

internal class AdEngineCompletedEvent(
    val videoId: VideoId,
) : AdEngineEvent
