/*
 * Turns player error actions into state updates, side effects and navigation. A requirements error
 * is skipped if the state already holds the same one. Otherwise it may stop the media session, is
 * stored in state, and is then followed by either a subscribe dialog on TV or navigation to an
 * availability-error screen. Stub errors and general errors end up as a PlayerStub in state.
 * During the promo stage they are reported as a promo loading failure instead. A general error is
 * first mapped to a stub chosen by its error type.
 */
package one.premier.features.player.middlewares.delegates.feature

import one.premier.base.errors.R
import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.SideEffect
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.NavigationTarget
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.isPlayerReady
import one.premier.features.player.data.isPromoStage
import one.premier.features.player.data.errors.PlayerRequestError
import one.premier.features.player.data.errors.PlayerRequirementsError
import one.premier.features.player.data.errors.PlayerStub
import one.premier.features.player.logger.playerStateLogger
import one.premier.features.player.middlewares.delegates.BasePlayerMiddleware
import one.premier.features.player.utils.ExceptionSource
import one.premier.features.player.utils.hasSameRequirementsError
import one.premier.features.player.R as PlayerR

internal class HandleErrorActionDelegate(
    dispatcher: IGenericsDispatcher<PlayerAction>,
) : BasePlayerMiddleware<Feature.Error>(dispatcher) {

    override fun consume(
        actualState: () -> PlayerState,
        action: Feature.Error,
    ) {
        when (action) {
            is Feature.HandleRequirementsError -> {
                val currentState = actualState.invoke()
                val errorRequirement = action.error
                // A repeated action carrying the same requirements error is not logged and
                // dispatches nothing, so the dialog or navigation is not triggered again.
                if (currentState.hasSameRequirementsError(errorRequirement)) {
                    return
                }
                playerStateLogger.e(errorRequirement) { "Player requirements error" }

                // Playback is stopped only when the player is ready and the error is
                // SubscriptionRequired with isContinueDisableAds false. Other requirement errors
                // leave the media session running here.
                if (currentState.isPlayerReady()) {
                    (errorRequirement as? PlayerRequirementsError.SubscriptionRequired)?.let {
                        if (!it.isContinueDisableAds) {
                            mediaSessionPlayerWrapper?.stop()
                        }
                    }
                }

                // The error is stored before any side effect, so the state holds it whether a
                // dialog or a navigation follows.
                dispatcher.dispatch(UpdateAction.RequirementsError(error = errorRequirement))

                // Only on TV, with SubscriptionRequired and canWatchByAge true, does the subscribe
                // dialog open for the product id and navigation get skipped. Every other case
                // falls through to the navigation below.
                if (errorRequirement is PlayerRequirementsError.SubscriptionRequired && isTv()) {
                    if (errorRequirement.canWatchByAge) {
                        dispatcher.dispatch(SideEffect.OpenSubscribeDialog(errorRequirement.productId))
                        return
                    }
                }
                dispatcher.dispatch(
                    SideEffect.Navigate(
                        navigationTarget = NavigationTarget.ResolveAvailabilityPlayerError(
                            error = errorRequirement,
                        ),
                    ),
                )
            }

            is Feature.HandleStubError -> {
                val currentState = actualState.invoke()
                val stubError = action.stub

                // In the promo stage, a non-null stub ends promo loading instead of being shown. A
                // null stub is still dispatched as StubError(null), even during promo.
                if (currentState.isPromoStage() && stubError != null) {
                    dispatcher.dispatch(Feature.PromoVideoAction.LoadingFailed)
                    return
                }

                dispatcher.dispatch(UpdateAction.StubError(stub = stubError))
            }

            is Feature.HandleError -> {
                val currentState = actualState.invoke()
                val error = action.error

                // In the promo stage, every general error becomes promo LoadingFailed whether it
                // is null or not. Only a non-null error gets logged.
                if (currentState.isPromoStage()) {
                    error?.let {
                        playerStateLogger.e(error) { "Player coming video error" }
                    }
                    dispatcher.dispatch(Feature.PromoVideoAction.LoadingFailed)
                    return
                }

                playerStateLogger.e(error) { "Player error" }

                // This is null when there is no content source or no MediaInfo, and it is passed
                // to PlayerStub.build unchanged.
                val filmVideoId = currentState.mediaContentSource?.mediaInfo?.filmVideoId

                // RequestPageFailed gives a stub tagged with ExceptionSource.PageInfo. NoInternet
                // gives a retry that reloads the video content, plus a secondary downloads button.
                // Anything else, including a null error, gives the generic unavailable stub, whose
                // button reloads the player.
                val stub = when (error) {
                    is PlayerRequestError.RequestPageFailed -> {
                        PlayerStub.build(filmVideoId, exceptionSource = ExceptionSource.PageInfo)
                    }

                    is PlayerRequestError.NoInternet -> {
                        PlayerStub.build(
                            filmVideoId,
                            title = context.getString(R.string.error_network_connection),
                            buttonText = context.getString(R.string.action_retry),
                            secondaryButtonText = context.getString(PlayerR.string.player_move_to_downloads),
                            buttonAction = PlayerStub.ButtonAction.ReloadVideoContent,
                        )
                    }

                    else -> {
                        PlayerStub.build(
                            filmVideoId,
                            title = context.getString(PlayerR.string.player_stub_video_unavailable_title),
                            subtitle = context.getString(PlayerR.string.player_stub_video_unavailable_subtitle),
                            buttonText = context.getString(PlayerR.string.player_stub_button_try_again),
                            buttonAction = PlayerStub.ButtonAction.ReloadPlayer,
                        )
                    }
                }

                if (currentState.isPromoStage() && stub != null) {
                    dispatcher.dispatch(Feature.PromoVideoAction.LoadingFailed)
                    return
                }

                // The stub is dispatched as PlayerStub.build returned it, with no null check at
                // this point.
                dispatcher.dispatch(UpdateAction.StubError(stub))
            }
        }
    }
}
