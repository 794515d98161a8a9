/*
 * Gives each cue-point button a default handler that dispatches one matching UI action to the
 * implementer's player view model.
 */
package one.premier.features.player.listeners

import androidx.compose.runtime.Stable

import one.premier.features.player.actions.UI
import one.premier.features.player.listeners.ui.base.PlayerViewModelProvider

@Stable
internal interface CuePointIntentsListener : PlayerViewModelProvider {

    fun onSkipIntro() {
        playerViewModel.dispatch(UI.SkipIntro)
    }

    fun onWatchNext() {
        playerViewModel.dispatch(UI.WatchNext)
    }

    fun onWatchNextRecommendation() {
        playerViewModel.dispatch(UI.WatchNextRecommendation)
    }

    /**
     * This sends the same DisableAd action as onDisableAdClick in the fullscreen listener.
     */
    fun onDisableAd() {
        playerViewModel.dispatch(UI.DisableAd)
    }

    fun onWatchCaption() {
        playerViewModel.dispatch(UI.WatchCaptions)
    }

}
