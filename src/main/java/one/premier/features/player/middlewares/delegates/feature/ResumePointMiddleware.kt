/*
 * Handles the player's resume-point actions: it decides where playback starts, records that choice
 * in the store and tells the player to start there. ResolveResumePoint launches a coroutine that
 * fetches saved progress from the server. It then either starts playback at once or, on a
 * fullscreen TV player, stores the point and shows a continue-watching dialog. The dialog's Replay
 * and Continue actions finish the start. Other actions clear the state, seed a known start time,
 * or copy the media session's current position into the store.
 */
package one.premier.features.player.middlewares.delegates.feature

import gpm.tnt_premier.extensions.orZero
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.video.businesslayer.providers.VideoProvider

import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import one.premier.shared.common.coroutines.runCatchingCancellable

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PlaybackModel
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.PlayerType
import one.premier.features.player.data.hasContent
import one.premier.features.player.data.isPromo
import one.premier.features.player.isLiveOrDownload
import one.premier.features.player.middlewares.delegates.BasePlayerMiddleware
import one.premier.features.player.provider.StartTimeProvider
import one.premier.features.player.provider.UmaProvider

import org.koin.java.KoinJavaComponent

class ResumePointMiddleware constructor(
    dispatcher: IGenericsDispatcher<PlayerAction>,
    private val scope: CoroutineScope
) : BasePlayerMiddleware<Feature.ResumePoint>(dispatcher) {

    /**
     * Holds the most recent resolve coroutine, so a new ResolveResumePoint can cancel one still
     * running and only the latest request dispatches a start.
     */
    private var job: Job? = null

    /**
     * Resolved lazily from the global Koin container on first use, not through the constructor.
     */
    private val videoProvider: VideoProvider by KoinJavaComponent.getKoin().inject()
    private val umaProvider: UmaProvider by KoinJavaComponent.getKoin().inject()
    private val startTimeProvider: StartTimeProvider by KoinJavaComponent.getKoin().inject()
    private val accountManager: AccountManager by KoinJavaComponent.getKoin().inject()

    override fun consume(actualState: () -> PlayerState, action: Feature.ResumePoint) {
        // Every action variant is refused when the state has no content; an error is dispatched
        // and nothing else happens.
        val state = actualState().takeIf { it.hasContent() }
        if (state == null) {
            dispatchError("Unable to ResolveResumePoint in state=${actualState().javaClass.simpleName}")
            return
        }
        when (action) {
            is Feature.ResumePoint.ResolveResumePoint -> {
                dispatcher.dispatch(UpdateAction.UpdateResumePointState.UpdatePlayWhenReady(action.playWhenReady))
                job?.cancel()
                // Reads the state again after the playWhenReady dispatch, so the coroutine gets
                // the newest snapshot rather than the one checked above.
                val updatedState = actualState()
                job = scope.launch(exceptionHandler) { resolveResumePoint(updatedState) }
            }

            is Feature.ResumePoint.OnNewVideoStarted -> {
                startTimeProvider.clear()
                dispatcher.dispatch(UpdateAction.UpdateResumePointState.Clear)
            }

            is Feature.ResumePoint.SetupResumePoint -> {
                action.run {
                    // The conversion truncates, e.g. 90500 ms becomes 90 s for the cue-point
                    // restore, while the start time and content position keep the full
                    // milliseconds.
                    val restoreTimeSec = resumePointMs.milliseconds.inWholeSeconds
                    dispatcher.dispatch(UpdateAction.UpdateCuePointTimeRestore(restoreTimeSec))
                    startTimeProvider.setStartTime(videoId.orEmpty(), resumePointMs)
                    dispatcher.dispatch(UpdateAction.UpdateResumePointState.Clear)
                    dispatcher.dispatch(UpdateAction.UpdateResumePointState.UpdateContentPosition(resumePointMs))
                }
            }

            is Feature.ResumePoint.OnResumePointReplay -> {
                setPromoLoadingTimeoutPaused(state, false)
                // Replay ignores any stored point and always starts from zero.
                playWithResumePoint(state, resumePointMs = 0L)
            }

            is Feature.ResumePoint.OnResumePointContinue -> {
                setPromoLoadingTimeoutPaused(state, false)
                // Continue uses the server point stored when the dialog was shown; if none is
                // stored, it falls back to zero.
                playWithResumePoint(state, resumePointMs = state.resumePointState.resumePointMs.orZero())
            }

            is Feature.ResumePoint.PauseMainContentWhenReady -> {
                dispatcher.dispatch(UpdateAction.UpdateResumePointState.UpdatePlayWhenReady(false))
            }

            is Feature.ResumePoint.OnRetryPlayback ->
                updateContentPositionFromSession()

            is Feature.ResumePoint.OnResolveAdFlowCompleted -> {
                updateContentPositionFromSession()
                dispatcher.dispatch(UpdateAction.UpdateResumePointState.UpdateAskContinueToPlay(true))
            }
        }
    }

    internal suspend fun resolveResumePoint(context: PlayerState) {
        val resumePointFromServerMs = context.playbackModel?.let { fetchVideoProgress(it) } ?: 0L
        val contentPositionMs = context.resumePointState.contentPositionMs
        val askContinuePlay = context.resumePointState.askContinuePlay
        // The dialog needs all five conditions. For example, a server progress of 120 s (120000
        // ms) with no local position shows it on a fullscreen TV player when askContinuePlay is
        // set.
        val shouldShowDialog = context.playerConfig.playerType == PlayerType.FULLSCREEN
            && isTv()
            && askContinuePlay
            && resumePointFromServerMs > 0
            && contentPositionMs.orZero() == 0L

        if (!shouldShowDialog) {
            // A local position wins over the server one whenever it is non-null, even 0L, because
            // the elvis operator only replaces null.
            playWithResumePoint(
                context = context,
                resumePointMs = contentPositionMs ?: resumePointFromServerMs
            )
        } else {
            dispatcher.dispatch(
                UpdateAction.UpdateResumePointState.UpdateResumePoint(
                    resumePointMs = resumePointFromServerMs
                )
            )
            // The promo loading timeout stays paused while the dialog waits; Replay and Continue
            // resume it.
            setPromoLoadingTimeoutPaused(context, paused = true)
            showContinueWatchingDialog(filmVideoId = context.playbackModel?.currentVideoInfo?.videoId)
        }
    }

    private suspend fun fetchVideoProgress(playbackModel: PlaybackModel): Long {
        // Live or downloaded content and signed-out users skip the network call and start at zero.
        if (playbackModel.contentInfo.mediaType.isLiveOrDownload() || !accountManager.isAuthorized()) {
            return 0
        }
        // The slug falls back to contentId, then to an empty string. A failed call that is not a
        // cancellation gives (0, false), so playback starts from the beginning.
        val (time, isFree) = runCatchingCancellable {
            videoProvider.getVideoProgress(
                slug = playbackModel.contentInfo.slug
                    ?: playbackModel.contentInfo.contentId
                    ?: "",
                seasonNumber = playbackModel.currentVideoInfo.seasonNumber,
                activeVideoId = playbackModel.currentVideoInfo.episodeNumber,
                episodeType = playbackModel.currentVideoInfo.typeInfo
            )
        }.getOrNull() ?: Pair(0, false)
        // Free content always restarts at zero. Otherwise, seconds become milliseconds, e.g. 75
        // becomes 75000.
        return (if (isFree) 0 else time).seconds.inWholeMilliseconds
    }

    private fun setPromoLoadingTimeoutPaused(context: PlayerState, paused: Boolean) {
        // Only promo content has a loading timeout to pause or resume; for other content this does
        // nothing.
        if (context.isPromo()) {
            when {
                paused -> dispatcher.dispatch(Feature.PromoVideoAction.PauseLoadingTimeout)
                else -> dispatcher.dispatch(Feature.PromoVideoAction.ResumeLoadingTimeout)
            }
        }
    }

    /**
     * Stores the point first, then asks for playback from it, using the playWhenReady value
     * carried in the given snapshot.
     */
    private fun playWithResumePoint(context: PlayerState, resumePointMs: Long) {
        dispatcher.dispatch(
            UpdateAction.UpdateResumePointState.UpdateResumePoint(resumePointMs = resumePointMs)
        )
        dispatcher.dispatch(
            Feature.PlayWithResolvedResumePoint(
                playWhenReady = context.resumePointState.playWhenReady,
                startTimeMs = resumePointMs
            )
        )
    }

    private fun updateContentPositionFromSession() {
        // -9223372036854775807L marks an unset player position
        val contentPositionMs = mediaSessionPlayer
            ?.contentPosition
            ?.takeIf { it != -9223372036854775807L }

        // Dispatches null when there is no session player or its position is unset, which clears
        // the stored position.
        dispatcher.dispatch(UpdateAction.UpdateResumePointState.UpdateContentPosition(contentPositionMs))
    }

    private suspend fun showContinueWatchingDialog(filmVideoId: String?) {
        when (filmVideoId) {
            // The thrown error ends the resolve coroutine and goes to the exception handler it was
            // launched with. By then, the resume point is already stored and any promo timeout is
            // paused.
            null -> error("filmVideoId is null")
            else -> {
                val result = umaProvider.getTrackInfo(filmVideoId)
                val dto = result.getOrNull() ?: error("Failed to get trackInfo")
                dispatcher.dispatch(
                    UpdateAction.ContinueWatchingDialogUpdate.Show(
                        thumbnailUrl = dto.thumbnailUrl,
                        titleForPlayer = dto.titleForPlayer,
                        name = dto.tv?.name
                    )
                )
            }
        }
    }
}
