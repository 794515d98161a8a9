/*
 * Draws the trailing actions of the phone confirmation top bar, called as an invoke operator
 * inside the bar's RowScope.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.ui.compose.TopBarHelpItem

internal class PhoneConfirmTopBarContent(
    val productType: Config.ProductType,
    val state: PhoneConfirmUiState,
    val onHelpClick: () -> Unit,
) {
    @Composable
    operator fun RowScope.invoke() {
        // WEBBANKIR gets no help item in any state.
        when (productType) {
            Config.ProductType.WEBBANKIR -> { }
            else -> {
                // Init draws nothing; in Content the help item is disabled while isProgress is
                // true, so it can't be tapped during a request.
                if (state is PhoneConfirmUiState.Content) {
                    TopBarHelpItem(
                        onClick = onHelpClick,
                        enabled = !state.isProgress
                    )
                }
            }
        }
    }
}
