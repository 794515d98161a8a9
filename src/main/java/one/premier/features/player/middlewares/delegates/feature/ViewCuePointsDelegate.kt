/*
 * Turns cue-point actions into player state updates. A View action filters the incoming chapter
 * list by where INTRO, PROGRAM and CAPTIONS sit, and keys the result by second. It then starts one
 * coroutine that follows playback and marks the latest passed point as current. GoToNext, Cancel,
 * DisableCuePoint and position-discontinuity actions move, stop, blank or re-resolve that current
 * point. All changes go out through the dispatcher, and cuePointJob holds the single running
 * progress collector, which only a View starts.
 */
package one.premier.features.player.middlewares.delegates.feature

import androidx.media3.common.Player
import gpm.tnt_premier.objects.uma.ChapterType
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.CuePoint
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.isPlayerReady
import one.premier.features.player.data.sameWithOld
import one.premier.features.player.middlewares.delegates.BasePlayerMiddleware
import ru.renritec.player.mediasession.MediaSessionPlayer

class ViewCuePointsDelegate(
    dispatcher: IGenericsDispatcher<PlayerAction>,
    private val scope: CoroutineScope,
): BasePlayerMiddleware<Feature.CuePointAction>(dispatcher) {
    /**
     * At most one progress collector runs at a time: each View cancels and replaces it, and Cancel
     * clears it.
     */
    private var cuePointJob: Job? = null

    override fun consume(actualState: () -> PlayerState, action: Feature.CuePointAction) {
        val state = actualState()

        action ?: return
        if (!state.isPlayerReady()) return

        // Every action is dropped quietly until the player is ready and a media session player is
        // available.
        val player = mediaSessionPlayer ?: return

        val cuePointMap = state.cuePointState.cuePointMap
        val currentCuePoint = state.cuePointState.currentCuePoint

        when (action) {
            is Feature.CuePointAction.View -> {
                // A repeated View for the same track number and title returns here, so the running
                // collector is not restarted and the list is not rebuilt.
                if (state.cuePointState.sameWithOld(action.trackNumber, action.title)) return

                var cuePoints = action.cuePoints

                // Each index is -1 when that chapter type is absent, which is why the flags below
                // test both order and presence.
                val hasIntro = cuePoints.indexOfFirst { item -> item.chapterType == ChapterType.INTRO }
                val hasProgram = cuePoints.indexOfFirst { item -> item.chapterType == ChapterType.PROGRAM }
                val hasCaptions = cuePoints.indexOfFirst { item -> item.chapterType == ChapterType.CAPTIONS }

                val hasCaptionsSort = hasCaptions != -1
                val hasIntroSort = hasIntro != -1
                val hasProgramSort = hasProgram != -1


                // True when captions exist but intro or program is missing or out of order. For
                // example, intro 0, program 2 and captions 1 gives program > captions.
                val needCollapseTitles = hasCaptionsSort
                    && (hasIntro > hasProgram || hasProgram > hasCaptions || !hasIntroSort || !hasProgramSort)
                val needMoveForward = hasIntro < hasProgram
                    && (hasIntroSort && hasProgramSort)
                val needMoveBefore = hasIntro + 1 <= hasProgram
                    && hasProgram < hasCaptions
                    && (hasCaptionsSort && hasIntroSort && hasProgramSort)

                // Cases are tried in this order. All three present in intro < program < captions
                // order keeps the list unchanged. Otherwise captions with bad order drops INTRO
                // and PROGRAM. Otherwise intro before program drops CAPTIONS. Anything else keeps
                // only MIDROLL and PROMO.
                val updated = when {
                    needMoveBefore -> cuePoints

                    needCollapseTitles -> cuePoints.filter {
                        it.chapterType != ChapterType.INTRO && it.chapterType != ChapterType.PROGRAM
                    }

                    needMoveForward -> cuePoints.filter {
                        it.chapterType != ChapterType.CAPTIONS
                    }

                    else -> cuePoints.filter {
                        it.chapterType == ChapterType.MIDROLL || it.chapterType == ChapterType.PROMO
                    }
                }.toImmutableList()


                // Duplicate times keep the last cue point but the first position. Iteration
                // follows list order, so the lastOrNull lookups below pick the latest passed point
                // only when the list ascends by time.
                val cuePointMap = updated.associateBy { it.timeSeconds }

                dispatcher.dispatch(UpdateAction.InitCuePoints(updated, action.trackNumber, action.title, cuePointMap))

                dispatcher.dispatch(Feature.FetchRecommendation)

                // The previous collector is cancelled before the new one starts, so two collectors
                // never dispatch against different maps.
                cuePointJob?.cancel()
                cuePointJob = null

                cuePointJob = scope.launch {
                    getProgressChanged(player)
                        .collect { progressSeconds ->
                            setCuePoint(cuePointMap.entries.lastOrNull { (time, _) -> time <= progressSeconds }?.value)
                        }
                }

                // Applies a restore time saved when the same item was removed. The follow-up
                // dispatch passes no argument.
                if (state.cuePointState.timeRestore >= 0L && cuePointMap.isNotEmpty()) {
                    selectCuePointAt(state.cuePointState.timeRestore, cuePointMap)
                    dispatcher.dispatch(UpdateAction.UpdateCuePointTimeRestore())
                }
            }
            Feature.CuePointAction.GoToNext -> {
                if (currentCuePoint == null) return

                // Position of the current point in key order, or null if it is no longer in the
                // map.
                val index = cuePointMap.entries.firstOrNull { it.value == currentCuePoint }?.key?.let { cuePointMap.keys.indexOf(it).takeIf { it >= 0 } }
                // A missing index gives Int.MIN_VALUE + 1, which is negative, so elementAtOrNull
                // yields null. The last point also yields null, and that null is dispatched as the
                // new current point.
                val cuePoint = cuePointMap.entries.elementAtOrNull((index?: Int.MIN_VALUE) + 1)?.value

                if (cuePoint?.chapterType == ChapterType.PROGRAM) {
                    // Seeks only when the next point is PROGRAM. For example, 90 seconds becomes
                    // 90000 ms.
                    player.seekTo(cuePoint.timeSeconds.seconds.inWholeMilliseconds)
                }

                dispatcher.dispatch(UpdateAction.UpdateCurrentCuePoint(cuePoint))
            }
            Feature.CuePointAction.Cancel -> {
                cuePointJob?.cancel()
                cuePointJob = null
            }
            is Feature.CuePointAction.DisableCuePoint -> {
                // A NO_CUEPOINT placeholder is set rather than null, and the recommendation data
                // is cleared with it.
                dispatcher.dispatch(
                    UpdateAction.UpdateCurrentCuePoint(CuePoint(
                        chapterType = ChapterType.NO_CUEPOINT,
                    ))
                )
                dispatcher.dispatch(UpdateAction.SetRecommendationData(null))
            }
            is Feature.CuePointAction.OnPlayerPositionDiscontinuity -> {
                /* Проверка:
                    seek в пределах того же медиа-элемента обновляет текущую точку,
                    удаление того же медиа-элемента с ненулевой позицией
                    сохраняет позицию для последующего восстановления.
                 */
                val newPosition = action.newPosition
                val oldPosition = action.oldPosition
                // Truncates to whole seconds. For example, 12999 ms gives 12.
                val positionSeconds = newPosition.positionMs.milliseconds.inWholeSeconds

                val newMediaItemTitle = newPosition.mediaItem?.mediaMetadata?.title
                val oldMediaItemTitle = oldPosition.mediaItem?.mediaMetadata?.title

                val compareMediaItem = newPosition.mediaItemIndex == oldPosition.mediaItemIndex
                val compareTitle = newMediaItemTitle == oldMediaItemTitle
                // True only when both the index and the title match, which means the same media
                // item.
                val isMediaTransition = compareMediaItem && compareTitle

                val isSeek = action.reason == Player.DISCONTINUITY_REASON_SEEK

                val isSameMediaItemSeek = isSeek && isMediaTransition

                val isRemoved = action.reason == Player.DISCONTINUITY_REASON_REMOVE

                when {
                    isSameMediaItemSeek -> {
                        // 2.5.seconds.inWholeSeconds truncates to 2, so a seek to 12 s reports 14.
                        dispatcher.dispatch(UpdateAction.InteractPositionCuePoint(positionSeconds + 2.5.seconds.inWholeSeconds))
                        selectCuePointAt(positionSeconds, cuePointMap)
                    }
                    // Stores the position for the next View to restore. A zero position is not
                    // stored.
                    isRemoved && isMediaTransition && positionSeconds != 0L -> {
                        dispatcher.dispatch(UpdateAction.UpdateCuePointTimeRestore(positionSeconds))
                    }
                }
            }
        }
    }

    private fun getProgressChanged(
        player: MediaSessionPlayer,
    ): Flow<Long> {
        // Each emission reads the player's current position and ignores the emitted value.
        // distinctUntilChanged then lets through one value per whole-second change.
        return player.progressStateChanged
            .map {
                player.currentPosition.milliseconds.inWholeSeconds
            }
            .distinctUntilChanged()
    }

    private fun setCuePoint(cuePoint: CuePoint?) {
        dispatcher.dispatch(UpdateAction.UpdateCurrentCuePoint(cuePoint))
    }

    private fun selectCuePointAt(positionSeconds: Long, items: Map<Long, CuePoint>) {
        // Same rule as the progress collector: the last entry in map order whose time is at or
        // before the position, or null before the first point.
        val selected = items.entries.lastOrNull { (time, _) -> time <= positionSeconds }?.value
        dispatcher.dispatch(UpdateAction.UpdateCurrentCuePoint(selected))
    }
}
