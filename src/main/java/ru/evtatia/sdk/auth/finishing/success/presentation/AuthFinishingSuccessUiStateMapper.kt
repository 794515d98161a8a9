/*
 * Converts a domain AuthFinishingSuccess.State into the screen's UI state, with one branch per
 * state type.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation

import ru.evtatia.sdk.auth.finishing.success.AuthFinishingSuccess
import ru.evtatia.sdk.auth.utils.ResourceMapper

/**
 * Fields pass through unchanged except each error's failure, which resourceMapper.map turns into a
 * String. The when has no else branch, so any new State subtype needs its own branch here.
 */
internal fun AuthFinishingSuccess.State.mapToUiState(
    resourceMapper: ResourceMapper
): AuthFinishingSuccessUiState = when (this) {
    is AuthFinishingSuccess.State.Content -> AuthFinishingSuccessUiState.Content(applicationInfo = applicationInfo)
    is AuthFinishingSuccess.State.Progress -> AuthFinishingSuccessUiState.Progress
    is AuthFinishingSuccess.State.ErrorAccount -> AuthFinishingSuccessUiState.Error.ErrorAccount(
        accessToken = accessToken,
        failure = resourceMapper.map(failure)
    )
    is AuthFinishingSuccess.State.ErrorAcquire -> AuthFinishingSuccessUiState.Error.ErrorAcquire(
        failure = resourceMapper.map(failure)
    )
}
