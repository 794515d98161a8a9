package ru.evtatia.sdk.auth.confirmationHelp.impl

import ru.evtatia.sdk.auth.confirmationHelp.ConfirmationHelp
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

internal class ConfirmationHelpBusinessLogic(
    private val showEffect: suspend (ConfirmationHelp.Effect) -> Unit,
    private val source: suspend () -> ConfirmationHelp.Action
) : (ConfirmationHelp.State, ConfirmationHelp.Action) -> Out<ConfirmationHelp.State, ConfirmationHelp.Action> {

    override fun invoke(
        state: ConfirmationHelp.State,
        action: ConfirmationHelp.Action
    ): Out<ConfirmationHelp.State, ConfirmationHelp.Action> = when (state) {
        is ConfirmationHelp.State.Content -> when (action) {
            // The state stays as it is; ShowSupport only emits its effect, then the next action is awaited.
            ConfirmationHelp.Action.ShowSupport -> Out(state) {
                output { showEffect(ConfirmationHelp.Effect.ShowSupport) }
                input(source)
            }
        }
    }
}
