/*
 * Draws the help action in the email confirmation top bar, shown only for content state.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import ru.evtatia.sdk.two_fa.utils.TopBarHelpItem

internal class TopBarContent(private val state: EmailConfirmUiState, private val onHelpClick: () -> Unit) {
    @Composable
    operator fun RowScope.invoke() {
        // Any other state leaves the row empty.
        if (state is EmailConfirmUiState.Content) {
            // Help is disabled while the progress indicator is showing.
            TopBarHelpItem(
                onClick = onHelpClick,
                enabled = !state.isEnabledProgressIndicator
            )
        }
    }
}
