package ru.evtatia.sdk.auth.qrAuth.success.impl

import ru.evtatia.sdk.auth.qrAuth.success.QrAuthSuccess
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

internal class QrAuthSuccessBusinessLogic(
    private val showEffect: suspend (QrAuthSuccess.Effect) -> Unit,
    private val source: suspend () -> QrAuthSuccess.Action
) : (QrAuthSuccess.State, QrAuthSuccess.Action) -> Out<QrAuthSuccess.State, QrAuthSuccess.Action> {

    override fun invoke(
        state: QrAuthSuccess.State,
        action: QrAuthSuccess.Action
    ): Out<QrAuthSuccess.State, QrAuthSuccess.Action> = when (state) {
        is QrAuthSuccess.State.Content -> when (action) {
            // The state stays as it is; Close only emits its effect, then the next action is awaited.
            QrAuthSuccess.Action.Close -> Out(state) {
                output { showEffect(QrAuthSuccess.Effect.CloseScreen) }
                input(source)
            }
        }
    }
}
