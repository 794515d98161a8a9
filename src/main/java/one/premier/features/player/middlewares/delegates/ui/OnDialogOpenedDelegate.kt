/*
 * Pauses playback when the payment selection dialog opens; any state other than Ready makes the
 * safe cast fail and returns without pausing.
 */
package one.premier.features.player.middlewares.delegates.ui

import one.premier.features.player.actions.UI
import one.premier.features.player.data.PlayerState
import one.premier.features.player.middlewares.delegates.feature.AbstractPlayerActionDelegate

class OnDialogOpenedDelegate : AbstractPlayerActionDelegate<PlayerState, UI.OnSelectPaymentDialogOpened>() {
    override fun consume(actualState: () -> PlayerState, action: UI.OnSelectPaymentDialogOpened) {
        val state = actualState() as? PlayerState.Ready ?: return
        state.player.value.pause()
    }
}
