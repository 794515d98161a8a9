/*
 * Turns the loading state into the screen's UI state, with the resource mapper producing the error
 * text.
 */
package ru.evtatia.sdk.auth.loading.presentation

import ru.evtatia.sdk.auth.api.model.SocialAccountAuthFailure
import ru.evtatia.sdk.auth.loading.AuthLoading
import ru.evtatia.sdk.auth.utils.ResourceMapper

internal fun AuthLoading.State.mapToUiState(resourceMapper: ResourceMapper): AuthLoadingUiState {
    // The flag is set by checking the type of the original failure, not the mapped text.
    return when (this) {
        is AuthLoading.State.Progress -> AuthLoadingUiState.Progress
        is AuthLoading.State.Error -> AuthLoadingUiState.Error(
            failure = resourceMapper.map(failure),
            isSocialAccountFailure = failure is SocialAccountAuthFailure
        )
    }
}
