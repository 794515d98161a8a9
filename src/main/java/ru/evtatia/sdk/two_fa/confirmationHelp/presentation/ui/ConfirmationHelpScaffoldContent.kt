/*
 * Provides the scaffold's body as a composable function object: the body fills the screen inside
 * the scaffold's padding and shows ContentState with the action callback when the UI state is
 * Content.
 */
package ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal class ConfirmationHelpScaffoldContent(
    private val uiState: ConfirmationHelpUiState,
    private val onAction: () -> Unit,
): @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // Any other UI state draws nothing, leaving an empty column that still fills the
            // screen.
            when(uiState) {
                is ConfirmationHelpUiState.Content -> ContentState(uiState, onAction)
                else -> {}
            }
        }
    }

}
