/*
 * Turns cue-point buttons shown over playback into feature or navigation actions: skip intro,
 * watch next, recommendation, captions, disable cue point, disable ads and promo shown. State is
 * read once per action, and every action is ignored until the player reports ready.
 */
package one.premier.features.player.middlewares.delegates.ui

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.SideEffect
import one.premier.features.player.actions.UI
import one.premier.features.player.data.NavigationTarget
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.isPlayerReady
import one.premier.features.player.middlewares.delegates.BasePlayerMiddleware
import org.koin.java.KoinJavaComponent

class CuePointUIActionDelegate(dispatcher: IGenericsDispatcher<in PlayerAction>) :
    BasePlayerMiddleware<UI.CuePointUIAction>(dispatcher) {

    private val accountManager: AccountManager by KoinJavaComponent.getKoin().inject()

    @Suppress("CyclomaticComplexMethod")
    override fun consume(actualState: () -> PlayerState, action: UI.CuePointUIAction) {
        val state = actualState()
        // If the player isn't ready, every cue-point action returns here without dispatching
        // anything, including the promo analytics case.
        if (!state.isPlayerReady()) return
        when (action) {
            UI.SkipIntro -> {
                dispatcher.dispatch(Feature.CuePointAction.GoToNext)
            }
            UI.WatchNext -> dispatcher.dispatch(Feature.PlayNext)
            is UI.WatchNextRecommendation -> dispatcher.dispatch(Feature.PlayRecommendation)
            // Watching captions and disabling the cue point lead to the same feature action, which
            // disables the current cue point.
            UI.WatchCaptions, UI.DisableCuePoint -> dispatcher.dispatch(Feature.CuePointAction.DisableCuePoint)
            UI.DisableAd -> {
                // With no playback model the disable-ads navigation is skipped. Otherwise the
                // target gets true when the account is not authorized and false when it is.
                if (state.playbackModel == null) return
                dispatcher.dispatch(
                    SideEffect.Navigate(
                        NavigationTarget.DisableAds(!accountManager.isAuthorized())
                    )
                )
            }
            // Only analytics reacts to it.
            UI.PromoCuePointAction.SendPromoShownAnalyticsEvent -> Unit
        }
    }
}
