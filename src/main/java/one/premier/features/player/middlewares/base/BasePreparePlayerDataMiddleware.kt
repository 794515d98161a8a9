/*
 * Handles the prepare-player-data feature action in a fixed order. It first dispatches the start
 * of preparation with the content source and any promo onboarding parameters. It then dispatches
 * whether to ask about continuing playback. Only after both dispatches does it hand the source and
 * the state getter to the subclass's onPrepare.
 */
package one.premier.features.player.middlewares.base

import androidx.compose.runtime.internal.StabilityInferred
import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.content.MediaContentSource
import one.premier.features.player.middlewares.delegates.BasePlayerMiddleware

@StabilityInferred(parameters = 0)
abstract class BasePreparePlayerDataMiddleware(
    dispatcher: IGenericsDispatcher<in PlayerAction>,
) : BasePlayerMiddleware<Feature.PreparePlayerData>(dispatcher) {

    override fun consume(
        actualState: () -> PlayerState,
        action: Feature.PreparePlayerData,
    ) {
        val mediaContentSource = action.mediaContentSource
        val mediaLaunchOptions = action.mediaLaunchOptions

        dispatcher.dispatch(
            UpdateAction.StartPreparingPlayerData(
                mediaContentSource,
                mediaLaunchOptions?.promoVideoOnboardingParams,
            )
        )

        dispatcher.dispatch(
            UpdateAction.UpdateResumePointState.UpdateAskContinueToPlay(
                action.mediaLaunchOptions?.askContinuePlay ?: false
            )
        )

        // The state is passed as a getter, so subclasses can read it when they need it rather than
        // receive a snapshot taken here.
        onPrepare(mediaContentSource, actualState)
    }

    abstract fun onPrepare(
        mediaContentSource: MediaContentSource,
        actualState: () -> PlayerState,
    )
}
