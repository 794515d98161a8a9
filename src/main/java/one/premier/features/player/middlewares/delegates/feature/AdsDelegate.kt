/*
 * Turns ad lifecycle actions into UI state updates and side effects through the dispatcher. Start,
 * stop and end actions toggle the ad overlay flag and push fresh picture-in-picture params, which
 * are read from the media session player at that moment. AdsSet turns the ad playlist into midroll
 * progress markers. AdWatched rewrites the markers already held in state so that watched ones stay
 * flagged.
 */
package one.premier.features.player.middlewares.delegates.feature

import androidx.compose.runtime.internal.StabilityInferred
import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PipParams
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.SideEffect
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.AdIndicator
import one.premier.features.player.data.PlayerState
import one.premier.features.player.middlewares.delegates.BasePlayerMiddleware

@StabilityInferred(parameters = 0)
class AdsDelegate(
    dispatcher: IGenericsDispatcher<in PlayerAction>,
) : BasePlayerMiddleware<Feature.AdsAction>(dispatcher) {

    override fun consume(
        actualState: () -> PlayerState,
        action: Feature.AdsAction
    ) {
        // Read once on entry. Only AdWatched uses it, so markers are taken from the state as it
        // was before anything in this call was dispatched.
        val state = actualState()

        when (action) {
            is Feature.AdsStarted -> {
                dispatcher.dispatch(UpdateAction.AdOverlayChanged(true))
                // Params are built after the overlay flag is raised, so they reflect the player at
                // this point of the ad start.
                dispatcher.dispatch(SideEffect.UpdatePictureInPictureParams(buildPipParams()))
                dispatcher.dispatch(SideEffect.AdStarted)
            }

            is Feature.AdsCounterShown -> {
                // Raises the overlay only; unlike AdsStarted it neither refreshes PiP params nor
                // emits a side effect.
                dispatcher.dispatch(UpdateAction.AdOverlayChanged(true))
            }

            is Feature.AdsStopped,
            is Feature.AdsEnded,
                -> {
                // Stopped and ended ads are handled identically: the overlay is dropped and PiP
                // params are rebuilt.
                dispatcher.dispatch(UpdateAction.AdOverlayChanged(false))
                dispatcher.dispatch(SideEffect.UpdatePictureInPictureParams(buildPipParams()))
            }

            is Feature.AdsSet -> {
                // Only entries whose name contains "midroll" (case-sensitive) and that have a
                // start are kept; a null name fails the == true check. Example: start 90 gives
                // startMs 90000f. A null playlist yields null indicators.
                val indicators = action.advertPlaylist
                    ?.filter { it.name?.contains("midroll") == true }
                    ?.mapNotNull { advert ->
                        advert.start?.let { offset ->
                            AdIndicator(
                                name = advert.name.orEmpty(),
                                startMs = offset.toFloat() * 1000
                            )
                        }
                    }

                dispatcher.dispatch(UpdateAction.UpdateAdIndicators(indicators))
            }

            is Feature.AdWatched -> {
                // Every marker whose name equals action.name is flagged, including duplicates, and
                // the OR keeps earlier flags set. Null adIndicators stay null.
                dispatcher.dispatch(
                    UpdateAction.UpdateAdIndicators(
                        state
                            .adIndicators
                            ?.map { current ->
                                current.copy(isWatched = current.name == action.name || current.isWatched)
                            }
                    )
                )
            }
        }
    }

    /**
     * With no media session player, both flags read false. Promo is never reported as playing.
     */
    fun buildPipParams() = PipParams(
        isPlaying = mediaSessionPlayer?.isPlaying() == true,
        isAdvertPlaying = mediaSessionPlayer?.isPlayingAd() == true,
        isPromoPlaying = false
    )

    companion object
}
