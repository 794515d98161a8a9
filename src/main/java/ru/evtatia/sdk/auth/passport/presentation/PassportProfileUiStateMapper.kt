/*
 * Turns a passport profile state into the state the screen renders, recording along the way
 * whether the loaded account has an email. Init, Loading and BindingProcess all show as Progress.
 */
package ru.evtatia.sdk.auth.passport.presentation

import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.passport.PassportProfile
import ru.evtatia.sdk.auth.utils.ResourceMapper

fun PassportProfile.State.mapToUiState(
    resourceMapper: ResourceMapper,
    resultData: ResultData,
): PassportProfileUiState {
    return when (this) {
        is PassportProfile.State.Content -> {
            val hasEmail = this.account.email.title != null
            // Content is the only branch that writes to resultData, so the flag is updated each
            // time loaded content is mapped.
            resultData.setUserHasEmail(hasEmail)
            PassportProfileUiState.Content(this.account)
        }

        is PassportProfile.State.Error -> {
            val errorInfo = resourceMapper.map(this.failure)
            PassportProfileUiState.Error(errorInfo)
        }

        is PassportProfile.State.Init -> {
            PassportProfileUiState.Progress
        }

        is PassportProfile.State.Loading -> {
            PassportProfileUiState.Progress
        }

        is PassportProfile.State.BindingProcess -> {
            PassportProfileUiState.Progress
        }
    }
}
