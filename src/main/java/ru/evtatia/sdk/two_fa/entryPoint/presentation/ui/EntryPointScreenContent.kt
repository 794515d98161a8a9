/*
 * Draws the entry-point screen for one EntryPointUiState: a full-size, padded, centred box holding
 * either the init view or the initial-error view.
 */
package ru.evtatia.sdk.two_fa.entryPoint.presentation.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.evtatia.sdk.two_fa.utils.InitState
import ru.evtatia.sdk.two_fa.utils.InitialErrorState

@Composable
fun EntryPointScreenContent(
    uiState: EntryPointUiState,
    values: PaddingValues
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(values),
        contentAlignment = Alignment.Center
    ) {
        // The when is exhaustive over the sealed state, so adding a state fails compilation here
        // until it is handled.
        when(uiState) {
            is EntryPointUiState.Init -> {
                InitState()
            }
            is EntryPointUiState.InitialError -> {
                InitialErrorState(
                    failureDescription = uiState.failureDescription,
                    actionText = uiState.actionText,
                    failureTitle = uiState.failureTitle,
                    onAction = uiState.onAction
                )
            }
        }
    }
}
