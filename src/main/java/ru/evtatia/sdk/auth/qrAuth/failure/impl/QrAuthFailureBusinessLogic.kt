/*
 * Reducer for the QR-auth failure screen, which maps each state and action pair to an Out that
 * keeps the state and emits a one-off effect. Both actions lead to a screen-level effect and then
 * wait for the next action from source.
 */
package ru.evtatia.sdk.auth.qrAuth.failure.impl

import ru.evtatia.sdk.auth.qrAuth.failure.QrAuthFailureContract
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

internal class QrAuthFailureBusinessLogic(
    private val showEffect: suspend (QrAuthFailureContract.Effect) -> Unit,
    private val source: suspend () -> QrAuthFailureContract.Action
) : (QrAuthFailureContract.State, QrAuthFailureContract.Action) -> Out<QrAuthFailureContract.State, QrAuthFailureContract.Action> {

    override fun invoke(
        state: QrAuthFailureContract.State,
        action: QrAuthFailureContract.Action
    ): Out<QrAuthFailureContract.State, QrAuthFailureContract.Action> {
        // Content is the only state handled, so both branches return the state they received.
        return when (state) {
            is QrAuthFailureContract.State.Content -> {
                when (action) {
                    QrAuthFailureContract.Action.Close -> {
                        // State is kept as is; output runs the suspend effect call, then
                        // input(source) sets up the next action to be read from source.
                        Out(state) {
                            output { showEffect(QrAuthFailureContract.Effect.CloseScreen) }
                            input(source)
                        }
                    }
                    QrAuthFailureContract.Action.RetryScan -> {
                        Out(state) {
                            // Retry does not change local state; it only asks the host to show the
                            // scan screen.
                            output { showEffect(QrAuthFailureContract.Effect.ShowScanScreen) }
                            input(source)
                        }
                    }
                }
            }
        }
    }

}
