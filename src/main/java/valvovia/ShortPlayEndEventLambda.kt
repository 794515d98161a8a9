/*
 * Sends a play-end analytics event for a short video, built from the current and previous entities
 * and the captured playback states.
 */
package valvovia

import androidx.compose.runtime.MutableState
import gpm.tnt_premier.feature.analytics.events.shorts.PlayEndPremsPlayerEvent
import gpm.tnt_premier.objects.ShortVideo
import one.premier.features.shorts.businesslayer.objects.ShortVideoEntity

internal fun sendPlayEndEvent(
        hasReachedEnd: Boolean,
        currentIndex: ShortVideoEntity?,
        prevVideoEntity: ShortVideo?,
        sourceScreen: String,
        videoEntity: MutableState<*>,
        lastPoint: MutableState<Float>,
        pausePoint: MutableState<Float>,
        lastVideoEntity: MutableState<*>,
    ) {
        // Returns early when videoEntity is null, lastPoint is not positive, or lastPoint is 1000
        // or more past pausePoint; e.g. last 5400 with pause 5000 sends, with pause 4000 does not.
        if (videoEntity.value == null || !(lastPoint.value > 0f) || !(lastPoint.value - pausePoint.value < 1000f)) {
            return
        }
        // hasReachedEnd true sends "0" and false sends "1"; a null position is sent as "1".
        val finishedReason = if (!hasReachedEnd) 1 else 0
        PlayEndPremsPlayerEvent(
            currentIndex?.shortsVideo?.tvData?.id.toString(),
            currentIndex?.shortsVideo?.videoId.orEmpty(),
            finishedReason.toString(),
            (pausePoint.value / 1000L).toString(),
            (lastPoint.value / 1000L).toString(),
            prevVideoEntity?.videoId,
            ((currentIndex?.position ?: 0) + 1).toString(),
            lastVideoEntity.value != videoEntity.value,
            sourceScreen,
            "1.9.2"
        ).send()
}
