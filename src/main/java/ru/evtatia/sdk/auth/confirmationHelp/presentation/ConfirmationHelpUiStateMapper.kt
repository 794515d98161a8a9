/*
 * Turns a domain confirmation-help state into the screen state, taking the texts and action
 * visibility from the caller.
 */
package ru.evtatia.sdk.auth.confirmationHelp.presentation

import ru.evtatia.sdk.auth.confirmationHelp.ConfirmationHelp

/**
 * Only the Content case is matched, and none of its data is read, so the result depends only on
 * the arguments.
 */
internal fun ConfirmationHelp.State.mapToUiState(
    title: String,
    description: String,
    isActionVisible: Boolean
): ConfirmationHelpUiState =
    when (this) {
        is ConfirmationHelp.State.Content -> ConfirmationHelpUiState.Content(
            title = title,
            description = description,
            isActionVisible = isActionVisible,
        )
    }
