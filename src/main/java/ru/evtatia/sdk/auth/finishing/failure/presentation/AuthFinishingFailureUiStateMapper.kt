/*
 * Maps the domain failure state to screen Content, copying the support flag and using the message
 * text the caller passes in.
 */
package ru.evtatia.sdk.auth.finishing.failure.presentation

import ru.evtatia.sdk.auth.finishing.failure.AuthFinishingFailure

internal fun AuthFinishingFailure.State.mapToUiState(
    failure: String
): AuthFinishingFailureUiState.Content {
    return when (this){
        is AuthFinishingFailure.State.Content -> AuthFinishingFailureUiState.Content(
            showSupportButton = showSupportButton,
            failure = failure
        )
    }
}
