/*
 * Sends a play-start analytics event for a short video when launched, but only if the player is
 * visible and the entity has a non-empty video id. Position and duration are read from their
 * states at the moment the block runs.
 */
package valvovia

import androidx.compose.runtime.MutableState

import gpm.tnt_premier.feature.analytics.events.shorts.PlayStartPremsPlayerEvent
import gpm.tnt_premier.objects.ShortVideo

import kotlinx.coroutines.CoroutineScope

import one.premier.features.shorts.businesslayer.objects.ShortVideoEntity

class ShortPlayStartLambda(
    private val entity: ShortVideoEntity?,
    private val isAutoStart: Boolean,
    private val video: ShortVideo?,
    private val source: String,
    private val visibleState: MutableState<Boolean>,
    private val positionState: MutableState<Float>,
    private val durationState: MutableState<Float>,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (visibleState.value) {
            // The autostart field is inverted: false sends "1", true sends "0". A null position
            // sends "1" and position 4 sends "5"; a missing tvData id becomes the text "null".
            if (!entity?.shortsVideo?.videoId.isNullOrEmpty()) {
                // Positions are converted from milliseconds to seconds
                PlayStartPremsPlayerEvent(
                    entity?.shortsVideo?.tvData?.id.toString(),
                    entity?.shortsVideo?.videoId ?: "",
                    (if (!isAutoStart) 1 else 0).toString(),
                    (positionState.value / 1000).toString(),
                    (durationState.value / 1000).toString(),
                    video?.videoId,
                    ((entity?.position ?: 0) + 1).toString(),
                    source,
                    "1.9.2",
                ).send()
            }
        }
    }
}
