/*
 * Closed set of screen states; only the loading state exists.
 */
package ru.evtatia.sdk.auth.socialAccounts.vkId.presentation

sealed interface VkIdUiState {

    data object Progress : VkIdUiState
}
