/*
 * Maps an action and the current OpenSbol state to the next state plus an optional effect, as a
 * transition table that issues no command itself. An action a state does not match keeps that
 * state. Transitions with an effect return early through with, and plain state changes reach just
 * at the end.
 */
package ru.evtatia.sdk.auth.openSbol.impl

import ru.evtatia.sdk.auth.openSbol.OpenSbol
import ru.evtatia.sdk.march.Command
import ru.evtatia.sdk.march.just
import ru.evtatia.sdk.march.with

class OpenSbolBusinessLogic : OpenSbol.BusinessLogic {

    override fun invoke(state: OpenSbol.State, action: OpenSbol.Action): Triple<OpenSbol.State, Command<*, OpenSbol.Action>?, OpenSbol.Effect?> {
        val nextState = when (state) {
            // From Empty, a received deeplink finishes with its data directly, without first
            // passing through Waiting.
            OpenSbol.State.Empty -> when (action) {
                OpenSbol.Action.Open -> return with(state, OpenSbol.Effect.Open)
                OpenSbol.Action.ShowDialog -> OpenSbol.State.OpenSbolDialog
                OpenSbol.Action.WaitForDeeplink -> OpenSbol.State.Waiting
                is OpenSbol.Action.DeeplinkReceived -> return with(state, OpenSbol.Effect.FinishWithData(action.data))
                else -> {
                    state
                }
            }
            OpenSbol.State.Waiting -> when (action) {
                OpenSbol.Action.Open -> return with(OpenSbol.State.Empty, OpenSbol.Effect.Open)
                OpenSbol.Action.Cancel -> return with(state, OpenSbol.Effect.Finish)
                is OpenSbol.Action.DeeplinkReceived -> return with(state, OpenSbol.Effect.FinishWithData(action.data))
                else -> {
                    state
                }
            }
            // DeeplinkReceived falls to else here, so a deeplink that arrives while the dialog is
            // shown is ignored.
            OpenSbol.State.OpenSbolDialog -> when (action) {
                OpenSbol.Action.Open -> return with(OpenSbol.State.Empty, OpenSbol.Effect.Open)
                OpenSbol.Action.Cancel -> return with(state, OpenSbol.Effect.Finish)
                else -> {
                    state
                }
            }
        }

        return just(nextState)
    }
}
