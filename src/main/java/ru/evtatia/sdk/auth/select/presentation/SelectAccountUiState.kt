/*
 * Holds the select-account screen's UI states; Content is the only one.
 */
package ru.evtatia.sdk.auth.select.presentation

sealed interface SelectAccountUiState {

    data object Content : SelectAccountUiState
}
