/*
 * Signals a switch from prevVideoId to newVideoId; either id may be null.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.event

import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.id.VideoId

internal class Media3VideoChangedEvent(
    val prevVideoId: VideoId?,
    val newVideoId: VideoId?,
) : Media3Event
