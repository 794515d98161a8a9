/*
 * Hooks player analytics into action dispatch through two entry points split by timing.
 * handleBeforeDispatch reports the start of video preparation, then feeds every action to the
 * update and UI delegates. handleAfterDispatch sends the AppMetrica success-play event when
 * initial media data has been updated, reading the playback model from the state it is given.
 * Other actions pass through both entry points without any event from this class.
 */
package one.premier.features.player.analytics.common

import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.analytics.appmetrica.PlayerAppMetricaEventsHandler
import one.premier.features.player.analytics.common.delegates.PlayerActionAnalyticsDelegate
import one.premier.features.player.analytics.common.delegates.UiActionAnalyticsDelegate
import one.premier.features.player.analytics.common.delegates.UpdateActionAnalyticsDelegate
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.VideoLaunchedFromParam

class PlayerActionsAnalyticsHandler(
    private val appMetricaEventsHandler: PlayerAppMetricaEventsHandler,
    private val playerLoadingEventsAnalyticsHandler: PlayerLoadingEventsAnalyticsHandler,
    updateActionAnalyticsDelegate: UpdateActionAnalyticsDelegate,
    uiActionAnalyticsDelegate: UiActionAnalyticsDelegate
) {
    /**
     * The order is fixed: the update delegate sees each action before the UI delegate.
     */
    private val delegates: List<PlayerActionAnalyticsDelegate> = listOf(
            updateActionAnalyticsDelegate,
            uiActionAnalyticsDelegate
        )

        /**
         * The recommendation flag is true only when the state's videoLaunchedFromParam equals
         * RECOMMENDATION. Any other launch source is reported as not autoplay.
         */
        fun handleAfterDispatch(state: PlayerState, action: PlayerAction) {
            when (action) {
                is UpdateAction.InitialMediaDataUpdated -> {
                    appMetricaEventsHandler.onPlayerSuccessPlay(
                        playbackModel = state.playbackModel,
                        isRecommendation = state.videoLaunchedFromParam == VideoLaunchedFromParam.RECOMMENDATION
                    )
                }
                else -> {
                    // Do nothing
                }
            }
        }

        fun handleBeforeDispatch(state: PlayerState, action: PlayerAction) {
            when (action) {
                is Feature.PreparePlayerData -> {
                    // A missing film video id becomes an empty string, which the loading handler
                    // then stores as its current id.
                    playerLoadingEventsAnalyticsHandler.onVideoPreparingStarted(
                        videoId = action.mediaContentSource.mediaInfo.filmVideoId.orEmpty(),
                        isTvShow = action.mediaContentSource.mediaInfo.isTvShow
                    )
                }
                else -> {
                    // Do nothing
                }
            }
            // Delegates run for every action, including PreparePlayerData, and always after the
            // preparation event above.
            delegates.forEach { delegate ->
                delegate.processAction(state, action)
            }
        }
}
