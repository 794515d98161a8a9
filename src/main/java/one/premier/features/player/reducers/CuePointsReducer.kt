/*
 * Updates cue point state, such as chapter markers, skip timers, recommendations and restore time,
 * depending on the player stage. During PROMO, only a reset of the position to zero is handled.
 * During READY, the full set of cue point actions applies, and other stages ignore every action.
 * The last interacted position is held in a Compose mutable long state inside the cue point state
 * and is written in place. Because of that, it is shared across state copies and read by later
 * current-cue-point updates.
 */
package one.premier.features.player.reducers

import androidx.compose.runtime.mutableLongStateOf
import gpm.tnt_premier.extensions.orZero
import gpm.tnt_premier.objects.uma.ChapterType
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PlayerStage
import one.premier.features.player.data.PlayerState

class CuePointsReducer : IPlayerReducer<UpdateAction.CuePointStateAction> {
    override fun reduce(currentState: PlayerState, action: UpdateAction.CuePointStateAction): PlayerState {
        return when (currentState.playerStage) {
            PlayerStage.PROMO -> reduceCuePointsPromo(currentState, action)
            PlayerStage.READY -> reduceCuePointsReady(currentState, action)
            else -> currentState
        }
    }

    private fun reduceCuePointsPromo(currentState: PlayerState, action: UpdateAction.CuePointStateAction): PlayerState {
        val cuePointState = currentState.cuePointState

        return when (action) {
            is UpdateAction.InteractPositionCuePoint -> {
                // In promo, only position zero matters. It zeroes a nonzero show timer on the
                // current cue point and otherwise returns the same state.
                if (action.positionSec == 0L) {
                    val currentCuePoint = cuePointState.currentCuePoint
                    if (currentCuePoint?.showTimerSeconds.orZero() != 0L) {
                        val newCuePoint = currentCuePoint?.copy(showTimerSeconds = 0)
                        if (newCuePoint != null) {
                            return currentState.copy(
                                cuePointState = cuePointState.copy(
                                    currentCuePoint = newCuePoint,
                                )
                            )
                        }
                    }
                }
                currentState
            }
            else -> currentState
        }
    }

    private fun reduceCuePointsReady(currentState: PlayerState, action: UpdateAction.CuePointStateAction): PlayerState {
        val cuePointState = currentState.cuePointState

        return when (action) {
            is UpdateAction.InitCuePoints -> {
                // Init replaces the chapter list and its lookup map, drops the current cue point
                // and creates a fresh position holder at zero. Writes to the old holder no longer
                // reach this state.
                currentState.copy(
                    cuePointState = cuePointState.copy(
                        cuePoints = action.cuePoints,
                        cuePointMap = action.cuePointBySeconds,
                        currentCuePoint = null,
                        lastInteractPosition = mutableLongStateOf(0L),
                        trackNumber = action.trackNumber,
                        title = action.title,
                    )
                )
            }

            is UpdateAction.UpdateCurrentCuePoint -> {
                // A CAPTIONS cue point cannot replace a current NO_CUEPOINT one, so such an update
                // is ignored.
                val isBlockedAndNeedReturn =
                    cuePointState.currentCuePoint?.chapterType == ChapterType.NO_CUEPOINT &&
                            action.cuePoint?.chapterType == ChapterType.CAPTIONS
                if (isBlockedAndNeedReturn) return currentState

                val lastInteractPosition = cuePointState.lastInteractPosition.value
                // The skip is shown at once, with the timer zeroed, for a CAPTIONS cue point the
                // user has already reached. For example, timeSeconds 120 with a last position of
                // 130 qualifies.
                val isAllowShowSkip = action.cuePoint?.let {
                    it.chapterType == ChapterType.CAPTIONS && lastInteractPosition >= it.timeSeconds
                } == true

                // Stored recommendation data is attached only to CAPTIONS cue points; every other
                // type gets null.
                val isRecommendation = cuePointState.recommendationData.takeIf { action.cuePoint?.chapterType == ChapterType.CAPTIONS }

                currentState.copy(
                    cuePointState = cuePointState.copy(
                        currentCuePoint = action.cuePoint?.let { cuePoint ->
                            if (isAllowShowSkip) {
                                cuePoint.copy(
                                    showTimerSeconds = 0,
                                    recommendationData = isRecommendation,
                                )
                            } else {
                                cuePoint.copy(
                                    recommendationData = isRecommendation,
                                )
                            }
                        },
                    )
                )
            }

            is UpdateAction.SetRecommendationData -> {
                currentState.copy(
                    cuePointState = cuePointState.copy(
                        recommendationData = action.recommendationData,
                    )
                )
            }

            is UpdateAction.InteractPositionCuePoint -> {
                val currentCuePoint = currentState.cuePointState.currentCuePoint
                // This writes the shared position holder in place before copying, so the new value
                // is also visible through the previous state.
                cuePointState.lastInteractPosition.value = action.positionSec

                // The timer is zeroed once the position reaches the start of a CAPTIONS cue point.
                // For example, a position of 300 against timeSeconds 300 qualifies, while 299
                // keeps the timer.
                val newCuePoint = if (currentCuePoint?.chapterType == ChapterType.CAPTIONS && action.positionSec >= currentCuePoint.timeSeconds) {
                    currentCuePoint.copy(
                        showTimerSeconds = 0,
                    )
                } else {
                    currentCuePoint
                }

                return currentState.copy(
                    cuePointState = cuePointState.copy(
                        currentCuePoint = newCuePoint,
                    )
                )
            }

            is UpdateAction.UpdateCuePointTimeRestore -> {
                // The restore time is stored in seconds exactly as the action gives it.
                return currentState.copy(
                    cuePointState = cuePointState.copy(
                        timeRestore = action.timeRestoreSec,
                    )
                )
            }

            else -> currentState
        }
    }
}
