/*
 * Carries the newest Media3 AdPlaybackState of one video, emitted each time the state machine
 * stores a new state or gets a listener.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.event

import androidx.annotation.OptIn
import androidx.media3.common.AdPlaybackState
import androidx.media3.common.util.UnstableApi
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.id.VideoId

@OptIn(UnstableApi::class)
internal class AdEngineUpdateAdPlaybackStateEvent(
    val videoId: VideoId,
    val adPlaybackState: AdPlaybackState,
) : AdEngineEvent
