/*
 * Converts the domain SelectAccount state into the screen's UI state.
 */
package ru.evtatia.sdk.auth.select.presentation

import ru.evtatia.sdk.auth.select.SelectAccount

fun SelectAccount.State.mapToUiState(): SelectAccountUiState.Content =
    when (this) {
        // The when has no else branch, so each new State value must be mapped here.
        SelectAccount.State.Content -> SelectAccountUiState.Content
    }
