/*
 * Maps the VK ID flow state onto the screen's UI state.
 */
package ru.evtatia.sdk.auth.socialAccounts.vkId.presentation

import ru.evtatia.sdk.auth.socialAccounts.vkId.VkId

internal fun VkId.State.mapToUiState(): VkIdUiState.Progress {
    return when (this) {
        VkId.State.Progress -> VkIdUiState.Progress
    }
}
