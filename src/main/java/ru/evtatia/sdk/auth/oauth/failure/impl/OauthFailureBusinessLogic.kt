package ru.evtatia.sdk.auth.oauth.failure.impl

import ru.evtatia.sdk.auth.oauth.failure.OauthFailure
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

internal class OauthFailureBusinessLogic(
    private val showEffect: suspend (OauthFailure.Effect) -> Unit,
    private val source: suspend () -> OauthFailure.Action
) : (OauthFailure.State, OauthFailure.Action) -> Out<OauthFailure.State, OauthFailure.Action> {

    override fun invoke(
        state: OauthFailure.State,
        action: OauthFailure.Action
    ): Out<OauthFailure.State, OauthFailure.Action> = when (state) {
        is OauthFailure.State.Content -> when (action) {
            // The state stays as it is; Exit only emits its effect, then the next action is awaited.
            OauthFailure.Action.Exit -> Out(state) {
                output { showEffect(OauthFailure.Effect.CloseScreen) }
                input(source)
            }
        }
    }
}
