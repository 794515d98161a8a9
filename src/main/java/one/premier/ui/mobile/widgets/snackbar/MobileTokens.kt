package one.premier.ui.mobile.widgets.snackbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object MobileTokens : SnackbarTokens {
    /**
     * Ignores all three flags and always returns 8.dp.
     */
    @Composable
    override fun verticalSpacer(
        hasTitle: Boolean,
        hasIcon: Boolean,
        hasButton: Boolean,
    ): Dp = 8.dp
}
