/*
 * Applies quality, playback speed and subtitle choices from the settings menu to both state and
 * player. A quality choice can first be held back behind a warning: playback pauses and a
 * QualityWarningRequired error is stored. A later forced selection records agreement, hides the
 * warning and applies the quality. Hiding the warning clears the error and resumes playback.
 */
package one.premier.features.player.middlewares.delegates.ui

import one.premier.base.player.utils.isQualitySupported
import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.UI
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.errors.PlayerRequirementsError
import one.premier.features.player.middlewares.delegates.BasePlayerMiddleware

internal class SettingClickedUiActionDelegate(
    dispatcher: IGenericsDispatcher<PlayerAction>
) : BasePlayerMiddleware<UI.Settings>(dispatcher) {

    override fun consume(actualState: () -> PlayerState, action: UI.Settings) {
        when(action) {
            is UI.QualitySelected -> {
                val force = action.isForce
                val videoQuality = action.videoQuality
                val wasWarningShown = actualState().wasQualityWarningShown
                // A warning is needed only when the choice is not forced, no warning was shown
                // yet, and the player is missing or does not support the quality; a missing player
                // counts as unsupported.
                val hasToBeWarning = !force && !wasWarningShown &&
                        mediaSessionPlayer.let { it == null || !it.isQualitySupported(videoQuality) }
                if (hasToBeWarning) {
                    mediaSessionPlayer?.pause()
                    UpdateAction.RequirementsError(
                        PlayerRequirementsError.QualityWarningRequired(action.videoQuality)
                    ).also(dispatcher::dispatch)
                    // Returning here leaves the quality unchanged until a forced selection
                    // arrives.
                    return
                }
                if (action.isForce) {
                    UpdateAction.QualityWarningAgreed.also(dispatcher::dispatch)
                    // This UI action goes out through the dispatcher; this class's
                    // QualityWarningHidden branch clears the error and resumes playback.
                    UI.QualityWarningHidden.also(dispatcher::dispatch)
                }
                UpdateAction.VideoQualityChanged(action.videoQuality).also(dispatcher::dispatch)
                // State is updated before the player, and with no wrapper only the state changes.
                mediaSessionPlayerWrapper?.setVideoQuality(action.videoQuality)
            }

            is UI.PlaybackSpeedSelected -> {
                UpdateAction.PlaybackSpeedChanged(action.playbackSpeedType).also(dispatcher::dispatch)
                mediaSessionPlayerWrapper?.setPlaybackSpeed(action.playbackSpeedType)
            }

            is UI.TextTrackSelected -> {
                UpdateAction.TextTrackChanged(action.textTrackModel).also(dispatcher::dispatch)
                // A null track model disables subtitles instead of selecting a track.
                action.textTrackModel?.let {
                    mediaSessionPlayerWrapper?.setTextTrack(it)
                } ?: mediaSessionPlayerWrapper?.disableSubtitles()
            }

            is UI.QualityWarningHidden -> {
                UpdateAction.RequirementsError(null).also(dispatcher::dispatch)
                // Resumes the playback that was paused when the warning was raised.
                mediaSessionPlayer?.play()
            }
        }
    }
}
