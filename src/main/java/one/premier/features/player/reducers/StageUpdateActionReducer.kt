/*
 * Maps each stage-related update action to a new PlayerState by copying the current state with a
 * new playerStage and, for some actions, fresh default sub-states. The stage moves to
 * INITIALIZING_PLAYER, then to PROMO or READY, passes through PREPARING or PREPARING_PROMO while
 * data loads, and returns to READY once main content takes over. Any subtype not matched below
 * comes back as the same state instance.
 */
package one.premier.features.player.reducers

import androidx.compose.runtime.mutableStateOf
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.CuePointState
import one.premier.features.player.data.ExoPlayerState
import one.premier.features.player.data.Gestures
import one.premier.features.player.data.PlaybackModel
import one.premier.features.player.data.PlayerStage
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.Restrictions
import one.premier.features.player.data.UiAppearance
import one.premier.features.player.data.states.createMssPendingState

/**
 * Редьюсер, который преобразует [UpdateAction.StageUpdateAction] и их наследников
 * в новых [PlayerState].
 */
class StageUpdateActionReducer : IPlayerReducer<UpdateAction.StageUpdateAction> {
    override fun reduce(currentState: PlayerState, action: UpdateAction.StageUpdateAction): PlayerState {
        return when (action) {
            is UpdateAction.PlayerInitializing -> {
                currentState.copy(
                    playerStage = PlayerStage.INITIALIZING_PLAYER,
                )
            }

            is UpdateAction.PlayerInitialized -> {
                // forPromo decides whether the player starts in PROMO or READY. exoPlayerState
                // gets a brand-new Compose state holder set to UNDEFINED instead of having its
                // value changed, so the old holder object is not reused. Appearance, gestures and
                // MSS state also go back to defaults, while the zoom gesture state is taken from
                // the action.
                currentState.copy(
                    playerStage = if (action.forPromo) PlayerStage.PROMO else PlayerStage.READY,
                    exoPlayerState = mutableStateOf(ExoPlayerState.UNDEFINED),
                    //скидываем все ограничения
                    restrictions = Restrictions(),
                    uiAppearance = UiAppearance(),
                    surfaceZoomGesturesState = action.zoomGesturesState,
                    gestures = Gestures(),
                    mssState = createMssPendingState()
                )
            }

            is UpdateAction.SwitchToMainContentAfterPromo -> {
                // Only the stage changes here, so restrictions, cue points and promo fields stay
                // as they were until MainContentPlaybackStarted clears them.
                currentState.copy(
                    playerStage = PlayerStage.READY,
                )
            }

            is UpdateAction.MainContentPlaybackStarted -> {
                // Clears restrictions, cue points, the promo video and its onboarding params
                // together, so no promo data is left once main content plays.
                currentState.copy(
                    playerStage = PlayerStage.READY,
                    restrictions = Restrictions(),
                    cuePointState = CuePointState(),
                    promoVideo = null,
                    promoVideoOnboardingParams = null,
                )
            }

            is UpdateAction.PlaybackStarted -> {
                // Only raises the flag; playerStage is left untouched.
                currentState.copy(isPlaybackStarted = true)
            }

            is UpdateAction.StartPreparingPlayerData -> {
                // playbackModel goes back to an empty PlaybackModel so nothing from the previous
                // content carries into the new preparation; the source and the promo onboarding
                // params come from the action.
                currentState.copy(
                    playerStage = PlayerStage.PREPARING,
                    mediaContentSource = action.mediaContentSource,
                    playbackModel = PlaybackModel(),
                    promoVideoOnboardingParams = action.promoOnboardingParams,
                )
            }

            is UpdateAction.StartPreparingPromoData -> {
                currentState.copy(
                    playerStage = PlayerStage.PREPARING_PROMO,
                )
            }
            else -> {
                // Other StageUpdateAction subtypes fall through with no change.
                currentState
            }
        }
    }
}
