/*
 * Converts the domain token-issue state into screen state. The when has no else branch, so every
 * AuxTokenIssue.State variant needs its own case here.
 */
package ru.evtatia.sdk.auth.auxToken.presentation

import ru.evtatia.sdk.auth.auxToken.AuxTokenIssue
import ru.evtatia.sdk.auth.utils.ResourceMapper

internal fun AuxTokenIssue.State.mapToUiState(
    resourceMapper: ResourceMapper
): AuxTokenIssueUiState {
    return when (this) {
        is AuxTokenIssue.State.AuxAuthorizationInfo -> {
            AuxTokenIssueUiState.Content(
                account = account,
                applicationInfo = applicationInfo,
                isIssuingToken = false
            )
        }

        is AuxTokenIssue.State.AuxAuthorizationInfoError -> {
            // This is the only branch that uses resourceMapper, turning the failure into display
            // text.
            AuxTokenIssueUiState.Error(resourceMapper.map(failure))
        }

        is AuxTokenIssue.State.LoadingAuxAuthorizationInfo -> {
            AuxTokenIssueUiState.Progress
        }

        is AuxTokenIssue.State.IssuingToken -> {
            // Both the loaded and issuing states become Content with the same fields, so the
            // account stays visible while a token is issued.
            AuxTokenIssueUiState.Content(
                account = account,
                applicationInfo = applicationInfo,
                isIssuingToken = true
            )
        }
    }
}
