/*
 * Routes each player action to the sub-reducer for its type and returns the new PlayerState that
 * sub-reducer builds. Each sub-reducer is created on first use and then kept for the life of this
 * PlayerReducer, so reducers for action kinds that never arrive are never built. Some sub-reducers
 * serve more than one action type. The common reducer takes both player closing and lifecycle
 * updates, the settings reducer takes four track, speed and quality changes, and the error reducer
 * takes two error kinds. Visibility and container-size UI actions are applied inline rather than
 * through a sub-reducer.
 */
package one.premier.features.player.reducers

import one.premier.features.player.actions.ExoAction
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.UI
import one.premier.features.player.actions.UpdateAction.*
import one.premier.features.player.data.PlayerState

class PlayerReducer : IPlayerReducer<PlayerAction> {

    /**
     * Kotlin's default lazy is synchronized, so this instance is built only once. The same
     * instance handles both PlayerClosing and UpdateLifecycleState.
     */
    private val commonPlayerReducer = lazy {
        CommonPlayerReducer()
    }
    private val continueWatchingDialogReducer = lazy {
        ContinueWatchingDialogReducer()
    }
    private val stageUpdateActionReducer = lazy {
        StageUpdateActionReducer()
    }
    private val changeOrientationReducer = lazy {
        ChangeOrientationReducer()
    }
    private val mediaContentDataReducer = lazy {
        MediaContentDataReducer()
    }
    /**
     * Receives VideoQualityChanged, PlaybackSpeedChanged, TextTrackChanged and AudioTrackChanged,
     * so its reducer takes the broad PlayerAction type and sorts the actions itself.
     */
    private val playerSettingsReducer = lazy {
        PlayerSettingsReducer()
    }
    private val pipReducer = lazy {
        PipReducer()
    }
    private val cuePointsReducer = lazy {
        CuePointsReducer()
    }
    /**
     * Takes every ExoAction; in reduce, its branch comes after all the UpdateAction branches.
     */
    private val exoPlayerEventsReducer = lazy {
        ExoPlayerEventsReducer()
    }
    /**
     * Shared by RequirementsError and StubError.
     */
    private val errorReducer = lazy {
        ErrorReducer()
    }
    private val uiAppearanceReducer = lazy {
        UiAppearanceReducer()
    }
    private val playerConfigReducer = lazy {
        PlayerConfigReducer()
    }
    private val qualityWarningReducer = lazy {
        QualityWarningReducer()
    }
    private val isPausedByUserReducer = lazy {
        IsPausedByUserReducer()
    }
    private val isPausedByDeeplinkReducer = lazy {
        IsPausedByDeeplinkReducer()
    }
    private val videoLaunchedFromParamReducer = lazy {
        VideoLaunchedFromParamReducer()
    }
    private val adOverlayReducer = lazy {
        AdOverlayReducer()
    }
    private val swipeControlModeReducer = lazy {
        UpdateSwipeControlModeActionReducer()
    }
    private val gestureReducer = lazy {
        GestureReducer()
    }
    private val mssReducer = lazy {
        MssReducer()
    }
    private val resumePointReducer = lazy {
        ResumePointReducer()
    }
    private val adIndicatorsReducer = lazy {
        AdIndicatorsReducer()
    }
    private val currentProgramUpdateReducer = lazy {
        CurrentProgramUpdateReducer()
    }
    private val promoVideoReducer = lazy {
        PromoVideoReducer()
    }

    /**
     * Branches are tested from top to bottom and the first matching type wins. A new action type
     * that also matches an earlier is-check would therefore never reach a later branch. Each
     * sub-reducer gets the current state, and its result is returned directly, with no merging
     * here.
     */
    override fun reduce(currentState: PlayerState, action: PlayerAction): PlayerState {
        // UI actions other than visibility and container-size changes, and any action without a
        // branch, return the current state unchanged.
        return when (action) {
            is ContinueWatchingDialogUpdate -> continueWatchingDialogReducer.value.reduce(currentState, action)
            is StageUpdateAction -> stageUpdateActionReducer.value.reduce(currentState, action)
            is OrientationChanged -> changeOrientationReducer.value.reduce(currentState, action)
            is VideoQualityChanged,
            is PlaybackSpeedChanged,
            is TextTrackChanged,
            is AudioTrackChanged -> playerSettingsReducer.value.reduce(currentState, action)
            is MediaContentDataUpdate -> mediaContentDataReducer.value.reduce(currentState, action)
            is RequirementsError,
            is StubError -> errorReducer.value.reduce(currentState, action)
            is PipUpdateAction -> pipReducer.value.reduce(currentState, action)
            is CuePointStateAction -> cuePointsReducer.value.reduce(currentState, action)
            is UiAppearanceUpdated -> uiAppearanceReducer.value.reduce(currentState, action)
            is PlayerConfigUpdated -> playerConfigReducer.value.reduce(currentState, action)
            is QualityWarningAgreed -> qualityWarningReducer.value.reduce(currentState, action)
            is IsPausedByUserUpdated -> isPausedByUserReducer.value.reduce(currentState, action)
            is IsPausedByDeeplinkUpdated -> isPausedByDeeplinkReducer.value.reduce(currentState, action)
            is AdOverlayChanged -> adOverlayReducer.value.reduce(currentState, action)
            is SetVideoLaunchedFromParam -> videoLaunchedFromParamReducer.value.reduce(currentState, action)
            is PlayerClosing -> commonPlayerReducer.value.reduce(currentState, action)
            is UpdateSwipeControlMode -> swipeControlModeReducer.value.reduce(currentState, action)
            is UpdateGesture -> gestureReducer.value.reduce(currentState, action)
            is MssUpdateAction -> mssReducer.value.reduce(currentState, action)
            is UpdateResumePointState -> resumePointReducer.value.reduce(currentState, action)
            is UpdateAdIndicators -> adIndicatorsReducer.value.reduce(currentState, action)
            is UpdateLifecycleState -> commonPlayerReducer.value.reduce(currentState, action)
            is CurrentProgramUpdated -> currentProgramUpdateReducer.value.reduce(currentState, action)
            is ExoAction -> exoPlayerEventsReducer.value.reduce(currentState, action)
            is PromoUpdateAction -> promoVideoReducer.value.reduce(currentState, action)
            is UI -> when (action) {
                is UI.OnVisibilityChanged -> currentState.copy(
                    isVisible = action.isVisible
                )
                is UI.OnContainerSizeChanged -> currentState.copy(
                    containerSize = action.containerSize
                )
                else -> currentState
            }
            else -> currentState
        }
    }
}
