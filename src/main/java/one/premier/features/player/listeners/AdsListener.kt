/*
 * Connects three ad flows to handlers built around the player's action dispatcher: the ad playing
 * state and the ad playlist from the observer, and the ad SDK's analytics events.
 */
package one.premier.features.player.listeners

import androidx.media3.common.Player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import valvovia.AdStartWatchedLambda
import valvovia.AdsSetDispatcher
import valvovia.AdsStateLogger

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.utils.AdsObserver

import ru.renritec.adsdk.sdk.AdSdk

internal class AdsListener(
    scope: CoroutineScope,
    dispatcher: IGenericsDispatcher<in PlayerAction>,
    adsObserver: AdsObserver,
) : Player.Listener {

    /**
     * Collection starts in the constructor, so the scope must already be active; cancelling it
     * stops all three collectors together.
     */
    init {
        adsObserver.adsIsPlaying
            .onEach (AdsStateLogger(dispatcher))
            .launchIn(scope)

        adsObserver.advertPlaylist
            .onEach (AdsSetDispatcher(dispatcher))
            .launchIn(scope)

        AdSdk.analytics
            .analyticsEventsFlow
            .onEach (AdStartWatchedLambda(dispatcher))
            .launchIn(scope)

    }

}
