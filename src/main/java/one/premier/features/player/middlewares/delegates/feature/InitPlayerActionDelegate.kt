/*
 * Handles the InitPlayer action: while the state is still Initing, it asks the shared pool to
 * create a player, then configures it and starts the follow-up flow. When the player is ready, it
 * is bound to the lifecycle, given a new view id, the preferred playback speed and text track, and
 * an events listener that is registered with both the pool and the player. It then dispatches
 * PlayerInited, ObserveFullscreenMode and PlayVideo in that order, or HandleError if the wrapper
 * holds no player.
 */
package one.premier.features.player.middlewares.delegates.feature

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import one.premier.base.flux.IDispatcher
import one.premier.base.injector.Injector
import one.premier.base.player.utils.setTextTrack
import one.premier.features.player.ExoPlayerEventsListener
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.errors.IllegalState
import one.premier.features.player.statanalytics.handheld.providers.PlayerViewIdHolder
import one.premier.features.player.wrapper.PlayerWrapper

class InitPlayerActionDelegate(
    private val dispatcher: IDispatcher<PlayerAction>,
    private val actualStateProvider: () -> PlayerState,
    private val scope: CoroutineScope
) : AbstractPlayerActionDelegate<PlayerState, Feature.InitPlayer>() {

    private val playerViewIdHolder by lazy {
        Injector.inject(null, PlayerViewIdHolder::class.java)
    }

    override fun consume(actualState: () -> PlayerState, action: Feature.InitPlayer) {
        // The state is read once, and the Initing snapshot is captured for the callback, so config
        // changes made before onReady are not seen.
        when(val laState = actualState.invoke()) {
            is PlayerState.Initing -> {
                playerWrapperPool.initPlayer(
                    scope = scope,
                    onReady = { playerWrapper -> initPlayerWithWrapper(action.lifecycleOwner, laState, playerWrapper) }
                )
            }
            else -> {
                // Any other state, for example Ready after a repeated InitPlayer, fails with
                // IllegalState instead of creating a second player.
                dispatcher.dispatch(UpdateAction.Fail(error = IllegalState("Can't init a player")))
            }
        }
    }

    private fun initPlayerWithWrapper(lifecycleOwner: LifecycleOwner, initingState: PlayerState.Initing, playerWrapper: PlayerWrapper) {
        val player = playerWrapper.player?.apply {
            bindToLifecycle(lifecycleOwner)
            playerViewIdHolder.generate()
            setPlaybackSpeed(initingState.playbackConfig.preferredPlaybackSpeed.playbackSpeed)
            setTextTrack(this, initingState.playbackConfig.preferredTextTrack)

            val playerEventsListener = ExoPlayerEventsListener(
                dispatcher = dispatcher,
                actualStateProvider = actualStateProvider,
                scope = scope
            )
            playerWrapperPool.addListener(playerEventsListener)
            addListener(listener = playerEventsListener)
        }

        // apply returns the player itself, so null here means the wrapper had no player and none
        // of the setup above ran.
        if (player != null) {
            dispatcher.dispatch(UpdateAction.PlayerInited(player = player))
            // The fullscreen delegate returns early unless the state is Ready, so it is dispatched
            // after PlayerInited.
            dispatcher.dispatch(Feature.ObserveFullscreenMode)
            dispatcher.dispatch(Feature.PlayVideo)
        } else {
            dispatcher.dispatch(Feature.HandleError(error = IllegalState(message = "CorePlayer is not initialized")))
        }
    }
}
