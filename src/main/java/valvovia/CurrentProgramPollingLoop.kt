/*
 * Once a minute, finds the program now airing on the player's channel and dispatches it as
 * CurrentProgramUpdated, looping until the scope stops being active. The player state is read
 * again through the provider on each pass, so a channel switch is picked up.
 */
package valvovia

import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PlayerState
import one.premier.features.player.middlewares.delegates.feature.CurrentProgramUpdateDelegate
import one.premier.features.player.presentation.ChannelProgramUi

class CurrentProgramPollingLoop(
    private val playerStateProvider: () -> PlayerState,
    private val delegate: CurrentProgramUpdateDelegate,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        while (coroutineScope.isActive) {
            // The wait comes before the lookup, so the first update arrives a minute after start;
            // delay also throws on cancellation, which ends the loop.
            delay(1.minutes)
            // With no channelUi in the state, ui is null, and that null is still dispatched.
            val ui: ChannelProgramUi? = playerStateProvider().channelUi?.let { delegate.findCurrentProgram(it) }

            delegate.dispatcher.dispatch(UpdateAction.CurrentProgramUpdated(ui))
        }
    }
}
